/*
 * Three plain constants naming content items, with no data or behavior attached.
 */
package de.ixviren.mobile.ui.widget

enum class ContentItems {
    BACK, ACCOUNT, CLOSE
}
