package de.renmezo.oasisplayer.oasisui.container

import app.adapter.BottomContainerAdapter

/**
 * Holds the adapter that fills the controls' bottom container and whether it is drawn with
 * Compose.
 */
class BottomContainerPresenter(private var adapter: BottomContainerAdapter?) {
    private var composeEnabled = false

    fun currentAdapter(): BottomContainerAdapter? = adapter

    /** The bottom container shows while an adapter fills it. */
    fun isVisible(): Boolean = adapter != null

    fun changeAdapter(adapter: BottomContainerAdapter?) {
        this.adapter = adapter
    }

    fun setComposeEnabled(enabled: Boolean) {
        composeEnabled = enabled
    }
}
