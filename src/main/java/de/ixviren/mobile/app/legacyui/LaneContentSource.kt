/*
 * A contract exposing a nullable NavDirections value called content.
 */
package de.ixviren.mobile.app.legacyui

import androidx.navigation.NavDirections

interface LaneContentSource {

    val content: NavDirections?
}
