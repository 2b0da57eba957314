package de.ixviren.mobile.app.legacyui

import androidx.navigation.NavDirections

/** A screen that knows the way to the login that its content needs; null when it needs none. */
interface LoginDirectionsProvider {
    fun loginDirections(): NavDirections?
}
