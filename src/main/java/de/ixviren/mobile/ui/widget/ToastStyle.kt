/*
 * Declares toast styles, with TOAST_TEXT as its only constant.
 */
package de.ixviren.mobile.ui.widget

enum class ToastStyle {
    TOAST_TEXT,
}
