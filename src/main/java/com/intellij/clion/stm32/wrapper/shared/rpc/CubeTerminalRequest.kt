package com.intellij.clion.stm32.wrapper.shared.rpc

import kotlinx.serialization.Serializable
import org.jetbrains.annotations.ApiStatus

/**
 * Wire DTO for [CubeTerminalApi.terminalRequests].
 */
@Serializable
@ApiStatus.Internal
data class CubeTerminalRequest(
  val machineId: String,
  val tabName: String,
  /** Optional shell command line for the tab. */
  val shellCommand: List<String>?,
  /** Optional command string for the tab. */
  val command: String?,
  val requestFocus: Boolean,
  /** Text shown to the user in the tab. */
  val banner: String,
)
