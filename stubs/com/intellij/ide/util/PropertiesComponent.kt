// Stand-in for the IDE host.
package com.intellij.ide.util

object PropertiesComponent {
    /**
     * Values live only in memory here, unlike the IDE's PropertiesComponent, which persists them
     * across restarts.
     */
    private val trueValues = mutableSetOf<String>()

    fun getInstance(): PropertiesComponent = this

    fun isTrueValue(name: String): Boolean = name in trueValues

    fun setValue(name: String, value: Boolean) {
        if (value) trueValues += name else trueValues -= name
    }
}
