/*
 * Serializable record pairing one bundle's identity with its license texts.
 */
package com.intellij.clion.stm32.wrapper.shared

import kotlinx.serialization.Serializable

@Serializable
data class CubeBundleLicenses(
    val bundle: CubeBundleId,
    val licenses: List<String>,
)
