package de.ixviren.mobile.ui.widget

import androidx.annotation.DrawableRes

/**
 * Loads an image from resource specified with the given [resId].
 */
public data class ResId(@DrawableRes val resId: Int) : AvatarImage
