/*
 * Tags terminal tab contents with a machine id stored as user data, builds an info banner for
 * those sessions, and brings a tagged tab to the front. The banner's "don't show" action writes an
 * application-wide PropertiesComponent flag that isBannerDismissed reads back, so callers check it
 * before building a new banner. focus must run on the EDT.
 */
package com.intellij.clion.stm32.wrapper.shared

import com.intellij.ide.IdeBundle
import com.intellij.ide.util.PropertiesComponent
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.EditorNotificationPanel
import com.intellij.ui.content.Content
import com.intellij.util.concurrency.annotations.RequiresEdt
import javax.swing.JComponent
import org.jetbrains.annotations.ApiStatus

/**
 * Метки и общие действия для STM32Cube-сессий в IDE-терминале.
 */
@ApiStatus.Internal
object CubeTerminalTabs {
    val MACHINE_ID_KEY: Key<String> = Key.create("STM32CubeTerminalMachineId")
    private const val BANNER_DISMISSED_KEY = "stm32.cube.terminal.banner.dismissed"

    /**
     * A null content is ignored, so nothing is tagged.
     */
    fun mark(content: Content?, machineId: String) {
        content?.putUserData(MACHINE_ID_KEY, machineId)
    }

    /**
     * Returns null both for null content and for a tab never passed to mark.
     */
    fun getMark(content: Content?): String? = content?.getUserData(MACHINE_ID_KEY)

    fun isBannerDismissed(): Boolean =
        PropertiesComponent.getInstance().isTrueValue(BANNER_DISMISSED_KEY)

    fun createBanner(text: String, onClose: () -> Unit): JComponent =
        EditorNotificationPanel(EditorNotificationPanel.Status.Info).apply {
            setText(text)
            // The flag is saved before onClose runs, so later isBannerDismissed calls return true.
            createActionLabel(IdeBundle.message("label.dont.show")) {
                PropertiesComponent.getInstance().setValue(BANNER_DISMISSED_KEY, true)
                onClose()
            }
            // A plain close only runs onClose and leaves the flag unset.
            setCloseAction { onClose() }
        }

    @RequiresEdt
    fun focus(project: Project, content: Content?) {
        content ?: return
        // If the content has no manager, the selection does nothing.
        val select = Runnable { content.manager?.setSelectedContent(content, true) }
        // неактивное окно терминала сначала активируется, вкладка выбирается после этого
        val toolWindow = ToolWindowManager.getInstance(project).getToolWindow("Terminal")
        // Without a Terminal tool window, the tab is selected directly.
        if (toolWindow != null && !toolWindow.isActive) toolWindow.activate(select) else select.run()
    }
}
