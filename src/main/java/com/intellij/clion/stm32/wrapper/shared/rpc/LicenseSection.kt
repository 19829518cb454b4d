/*
 * A serializable sealed result for one titled group of licenses, holding either the collected
 * bundle licenses or an error message.
 */
package com.intellij.clion.stm32.wrapper.shared.rpc

import com.intellij.clion.stm32.wrapper.shared.CubeBundleLicenses
import kotlinx.serialization.Serializable
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
@Serializable
sealed interface LicenseSection {
    /**
     * Both cases carry this title, so a heading can be shown without checking which case it is.
     */
    val groupTitle: String

    @Serializable
    data class Licenses(
        override val groupTitle: String,
        val bundles: List<CubeBundleLicenses>,
    ) : LicenseSection

    @Serializable
    data class Error(
        override val groupTitle: String,
        val message: String,
    ) : LicenseSection
}
