package de.ixviren.mobile.ui.widget

/** The name the player's sheets and the live blocks give an image source. */
typealias MediaSource2 = AvatarImage
