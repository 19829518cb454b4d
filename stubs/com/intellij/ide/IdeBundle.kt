// Stand-in for the IDE host.
package com.intellij.ide

object IdeBundle {
    fun message(key: String): String = mapOf("label.dont.show" to "Don't show").getValue(key)
}
