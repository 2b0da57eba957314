package de.ixviren.mobile.ui.widget

/** The app bar that screens hand to the scaffold (MobileScaffoldWidgets, AppBarOverlayController). */
typealias AppBar = JoynAppBar
