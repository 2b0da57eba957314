package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

@Composable
fun MobileImage(
    model: MediaSource2,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    configureRequest: ImageRequest.Builder.() -> Unit = {},
    placeholderResId: Int? = null,
    contentDescription: String = "",
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1f
) {
    // In inspection mode the placeholder resource stands in for the real image.
    val effectiveModel = if (LocalInspectionMode.current && model != MediaSource2.empty && placeholderResId != null) {
        // A placeholder replaces the model only when the model is not MediaSource2.empty and a
        // placeholder id is given. Otherwise previews load the real source.
        placeholderResId
    } else {
        // This when has no else branch, so each MediaSource2 subtype must map to image data here.
        when (model) {
            is ContentItemModels -> model.value
            is ResId -> model.resId
            is ImageModelWithText -> model.text()
        }
    }

    val requestBuilder = ImageRequest.Builder(LocalContext.current).data(effectiveModel)

    // Caller tweaks run after data() is set, so they can override the model chosen above.
    requestBuilder.configureRequest()

    AsyncImage(
        model = requestBuilder.build(),
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha
    )
}
