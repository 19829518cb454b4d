// Stand-in for the IDE host.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project

class ToolWindow {
    var isActive = false

    /**
     * Sets the flag and runs the runnable at once on the caller's thread; the IDE's
     * ToolWindow.activate may run it later, once activation completes.
     */
    fun activate(runnable: Runnable) {
        isActive = true
        runnable.run()
    }
}

class ToolWindowManager {
    private val windows = mutableMapOf<String, ToolWindow>()

    fun getToolWindow(id: String) = windows[id]

    fun registerToolWindow(id: String) = ToolWindow().also { windows[id] = it }

    companion object {
        fun getInstance(project: Project) = project.toolWindowManager
    }
}
