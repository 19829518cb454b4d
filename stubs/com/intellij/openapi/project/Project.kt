// Stand-in for the IDE host.
package com.intellij.openapi.project

class Project {
    val toolWindowManager = com.intellij.openapi.wm.ToolWindowManager()
}
