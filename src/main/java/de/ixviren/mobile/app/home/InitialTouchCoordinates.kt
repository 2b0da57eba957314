package de.ixviren.mobile.app.home

/** The starting touch coordinates of a pointer  */
internal data class InitialTouchCoordinates(val x: Int = 0, val y: Int = 0)
