/*
 * Single entry point that maps a ScreenStatus value to the StatusScreen shown for it.
 */
package app.ui.status

interface StatusScreenFactory {

    fun createScreen(type: ScreenStatus): StatusScreen
}
