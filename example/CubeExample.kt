/*
 * Demonstrates, in one process, that each project's frontend gets only its own requests: the
 * backends are registered, A subscribes to license and terminal requests, and the backend then
 * emits one of each for B and then for A. Each collector stops after its first item, so
 * runBlocking returns once A's two requests have been handled.
 */
package com.intellij.clion.stm32.wrapper.shared.example

import com.intellij.clion.stm32.wrapper.shared.*
import com.intellij.clion.stm32.wrapper.shared.rpc.*
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.project.ProjectId
import com.intellij.ui.content.*
import javax.swing.JPanel
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.take
import kotlinx.serialization.json.Json

/** The backend emits requests for projects A and B; the frontend of A receives its own. */
fun main() = runBlocking {
    CubeRpcStartup().start()
    val project = Project()
    ToolWindowManager.getInstance(project).registerToolWindow("Terminal")
    val (a, b) = ProjectId("A") to ProjectId("B")
    // UNDISPATCHED runs the collector up to its subscription right away. The shared flow keeps no
    // replay, so a collector started after the emits below would miss them.
    launch(start = CoroutineStart.UNDISPATCHED) {
        CubeLicenseApi.getInstance().licenseRequests(a).take(1).collect { println("license: " + Json.encodeToString(it)) }
    }
    launch(start = CoroutineStart.UNDISPATCHED) {
        CubeTerminalApi.getInstance().terminalRequests(a).take(1).collect {
            println("terminal: " + Json.encodeToString(it))
            val tab = Content().also(ContentManager()::addContent)
            CubeTerminalTabs.mark(tab, it.machineId)
            val view = JPanel()
            if (!CubeTerminalTabs.isBannerDismissed()) view.add(CubeTerminalTabs.createBanner(it.banner, view::removeAll))
            if (it.requestFocus) CubeTerminalTabs.focus(project, tab)
            println("tab: ${CubeTerminalTabs.getMark(tab)}, selected: ${tab.manager?.selectedContent == tab}")
        }
    }
    val bundle = CubeBundleLicenses(CubeBundleId("STM32CubeF4", "1.28.0"), listOf("BSD-3-Clause"))
    // B's requests don't pass A's filter, so neither collector sees them, and take(1) gets A's
    // request instead.
    CubeLicenseBackend.emit(b, ShowLicensesRequest("B", "", listOf()))
    CubeLicenseBackend.emit(a, ShowLicensesRequest("Licenses", "None",
        listOf(LicenseSection.Licenses("Firmware", listOf(bundle)), LicenseSection.Error("Packs", "unreadable"))))
    CubeTerminalBackend.emit(b, CubeTerminalRequest("b", "", null, "", false, ""))
    CubeTerminalBackend.emit(a, CubeTerminalRequest("board-a", "STM32Cube", listOf("sh"), null, true, "Connected"))
}
