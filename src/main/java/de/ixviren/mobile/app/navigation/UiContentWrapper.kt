/*
 * Carries the image resource, texts, optional cover images, optional second button and click
 * listener that a view needs to fill one content screen.
 */
package de.ixviren.mobile.app.navigation

import android.view.View
import androidx.annotation.DrawableRes
import coverimages.CoverImages

@Suppress("LongParameterList")
internal data class UiContentWrapper(
    @DrawableRes val imageResId: Int,
    val titleText: String,
    val descriptionText: String,
    val buttonText: String,
    val backgroundImages: CoverImages? = null,
    val additionalButtonWrapper: AdditionalButtonUiContentWrapper? = null,
    val buttonClickListener: (View) -> Unit,
)
