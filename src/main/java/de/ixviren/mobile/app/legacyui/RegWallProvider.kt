package de.ixviren.mobile.app.legacyui

import androidx.navigation.NavDirections

/** A screen that can send the user to the registration wall builds the directions to it. */
interface RegWallProvider {
    fun createRegWallRequest(): NavDirections
}
