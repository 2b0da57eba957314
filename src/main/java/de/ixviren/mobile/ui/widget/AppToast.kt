package de.ixviren.mobile.ui.widget

/** The toast the scaffold shows (MobileScaffoldWidgets.toast). */
typealias AppToast = JoynToast
