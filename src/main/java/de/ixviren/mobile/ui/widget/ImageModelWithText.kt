/*
 * Avatar image kind whose display URL is resolved during composition.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable

interface ImageModelWithText : AvatarImage {
    @Composable
    fun resolveImageUrl(): String

}
