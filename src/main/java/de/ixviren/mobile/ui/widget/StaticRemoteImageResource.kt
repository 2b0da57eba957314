/*
 * Wraps a fixed URL as an image model whose resolved URL never changes.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable

internal data class StaticRemoteImageResource(val url: String) : ImageModelWithText {
    @Composable
    override fun resolveImageUrl(): String = url
}
