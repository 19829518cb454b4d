/*
 * Checks the shared pieces against the stubbed host: both request types round-trip through kotlinx
 * JSON, each backend hands a project only its own requests, and CubeTerminalTabs tags, banners and
 * focuses terminal tabs. The delivery tests share assertOwnRequests, which registers the backends,
 * subscribes A before emitting and expects B's request to be skipped.
 */
package com.intellij.clion.stm32.wrapper.shared

import com.intellij.clion.stm32.wrapper.shared.CubeTerminalTabs.getMark
import com.intellij.clion.stm32.wrapper.shared.rpc.*
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.project.ProjectId
import com.intellij.ui.content.*
import javax.swing.JButton
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import kotlinx.serialization.json.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CubeSharedTest {
    @Test
    fun `license request survives the wire`() {
        val bundles = listOf("1", "2").map { CubeBundleLicenses(CubeBundleId("F4", it), listOf("BSD", it)) }
        val request = ShowLicensesRequest("T", "", listOf(LicenseSection.Licenses("G", bundles), LicenseSection.Error("P", "bad")))
        val json = Json.encodeToString(request)
        // The encoded object has exactly these three keys, so a renamed or extra property fails
        // here as well as in the round trip.
        assertEquals(setOf("dialogTitle", "emptyMessage", "sections"), Json.parseToJsonElement(json).jsonObject.keys)
        assertEquals(request, Json.decodeFromString<ShowLicensesRequest>(json))
    }

    @Test
    fun `terminal request survives the wire`() {
        // The null third argument checks that a null value survives encoding and decoding.
        val request = CubeTerminalRequest("m", "T", null, "help", true, "")
        assertEquals(request, Json.decodeFromString<CubeTerminalRequest>(Json.encodeToString(request)))
    }

    @Test
    fun `license api delivers a project's own requests`() = assertOwnRequests(CubeLicenseBackend,
        List(3) { ShowLicensesRequest("$it", "", listOf()) }) { CubeLicenseApi.getInstance().licenseRequests(it) }

    @Test
    fun `terminal api delivers a project's own requests`() = assertOwnRequests(CubeTerminalBackend,
        List(3) { CubeTerminalRequest("$it", "", null, null, false, "") }) { CubeTerminalApi.getInstance().terminalRequests(it) }

    private fun <T> assertOwnRequests(backend: ProjectRequests<T>, sent: List<T>, subscribe: suspend (ProjectId) -> Flow<T>) = runBlocking {
        CubeRpcStartup().start()
        // Subscribes before anything is emitted; take(2) ends the list after A's two requests.
        val received = async(start = CoroutineStart.UNDISPATCHED) { subscribe(ProjectId("A")).take(2).toList() }
        // Sends indexes 0 and 2 to A and index 1 to B, so A should receive sent[0] and then
        // sent[2].
        sent.forEachIndexed { i, request -> backend.emit(ProjectId(if (i == 1) "B" else "A"), request) }
        assertEquals(listOf(sent[0], sent[2]), received.await())
    }

    @Test
    fun `mark tags a tab with its machine id`() {
        val tab = Content()
        CubeTerminalTabs.mark(tab, "m")
        assertEquals("m", getMark(tab))
        // A tab that was never marked, and a null tab, both give null.
        assertNull(getMark(Content()))
        assertNull(getMark(null))
    }

    @Test
    fun `only don't show persists the banner's dismissal`() {
        var closed = 0
        val banner = CubeTerminalTabs.createBanner("") { closed++ }
        // The first JButton is taken as don't show and the second as close.
        val (dontShow, close) = banner.components.filterIsInstance<JButton>()
        close.doClick()
        assertFalse(CubeTerminalTabs.isBannerDismissed())
        dontShow.doClick()
        assertTrue(CubeTerminalTabs.isBannerDismissed())
        // Both clicks ran the close callback, once each.
        assertEquals(2, closed)
    }

    @Test
    fun `focus activates an inactive terminal and selects the tab`() {
        val project = Project()
        val tab = Content().also(ContentManager()::addContent)
        // No Terminal window is registered yet, and the tab is still selected.
        CubeTerminalTabs.focus(project, tab)
        assertSame(tab, tab.manager?.selectedContent)
        val window = ToolWindowManager.getInstance(project).registerToolWindow("Terminal")
        // A null tab leaves the newly registered window inactive.
        CubeTerminalTabs.focus(project, null)
        assertFalse(window.isActive)
        val terminalTab = Content().also(ContentManager()::addContent)
        CubeTerminalTabs.focus(project, terminalTab)
        assertTrue(window.isActive)
        assertSame(terminalTab, terminalTab.manager?.selectedContent)
    }
}
