/*
 * Serializable name-and-version pair that identifies a Cube bundle.
 */
package com.intellij.clion.stm32.wrapper.shared

import kotlinx.serialization.Serializable

@Serializable
data class CubeBundleId(
    val name: String,
    val version: String,
)
