// Stand-in for the IDE host.
package com.intellij.ui.content

import com.intellij.openapi.util.Key

class Content {
    var manager: ContentManager? = null
    private val userData = mutableMapOf<Key<*>, Any?>()

    fun <T> putUserData(key: Key<T>, value: T) = userData.set(key, value)

    fun <T> getUserData(key: Key<T>) = userData[key] as T?
}

class ContentManager {
    var selectedContent: Content? = null

    /**
     * Keeps no content list, unlike the platform's manager; only the back-reference is set.
     */
    fun addContent(content: Content) {
        content.manager = this
    }

    /**
     * Ignores requestFocus; the platform's ContentManager also requests focus for the content when
     * it is true.
     */
    fun setSelectedContent(content: Content, requestFocus: Boolean) {
        selectedContent = content
    }
}
