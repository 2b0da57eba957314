package de.ixviren.mobile.ui.widget

/** Where an image is loaded from: the name the cards and lanes use for [AvatarImage]. */
typealias MediaSource = AvatarImage
