/*
 * Sealed dialog action type whose single member is the Dismiss object.
 */
package de.ixviren.mobile.ui.widget

sealed interface DialogAction {

	data object Dismiss : DialogAction
}
