/*
 * Pairs an optional toast with a flag saying whether it is visible.
 */
package de.ixviren.mobile.ui.widget

internal data class LocalJoynToast(
    val visible : Boolean,
    val toast : JoynToast?
)
