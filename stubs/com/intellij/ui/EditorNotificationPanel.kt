// Stand-in for the IDE host.
package com.intellij.ui

import javax.swing.*

class EditorNotificationPanel(status: Status) : JPanel() {
    enum class Status { Info }

    fun setText(text: String) {
        add(JLabel(text))
    }

    fun createActionLabel(text: String, action: Runnable) = JButton(text).also { it.addActionListener { action.run() }; add(it) }

    // Adds close as a second JButton labelled Close, whereas the platform panel shows a close
    // icon, not an action label.
    fun setCloseAction(action: Runnable) {
        createActionLabel("Close", action)
    }
}
