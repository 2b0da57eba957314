package de.ixviren.mobile.ui.widget

/**
 * The toolbar's navigation icon: back arrow, account icon or close cross.
 */
enum class NavAction {
    BACK,
    ACCOUNT,
    CLOSE,
}
