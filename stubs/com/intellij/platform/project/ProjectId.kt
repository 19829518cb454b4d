// Stand-in for the IDE host.
package com.intellij.platform.project

data class ProjectId(val value: String)
