/*
 * Serializable request data for a license dialog, carrying its title, a message string, and
 * license sections.
 */
package com.intellij.clion.stm32.wrapper.shared.rpc

import kotlinx.serialization.Serializable
import org.jetbrains.annotations.ApiStatus

/**
 * The kotlinx.serialization plugin builds this class's serializer, so LicenseSection must be
 * serializable too.
 */
@Serializable
@ApiStatus.Internal
data class ShowLicensesRequest(
  val dialogTitle: String,
  val emptyMessage: String,
  val sections: List<LicenseSection>,
)
