package de.ixviren.ui.state

/**
 * Keeps states of components under keys, to be restored when the component is built again.
 */
interface StateHolder {
    fun <T> putState(key: String, t: T)

    fun <T> get(key: String): T?
}
