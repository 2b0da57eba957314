package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback

@Composable
fun MobileImage(
    model: AvatarImage,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    configureRequest: ImageRequest.Builder.() -> Unit = {},
    placeholderResId: Int? = null,
    contentDescription: String = "",
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1f,
    fallback: Int? = null
) {
    // In inspection mode the placeholder resource stands in for the real image.
    val effectiveModel = if (LocalInspectionMode.current && model != AvatarImage.empty() && placeholderResId != null) {
        // A placeholder replaces the model only when the model is not AvatarImage.empty() and a
        // placeholder id is given. Otherwise previews load the real source.
        placeholderResId
    } else {
        // This when has no else branch, so each AvatarImage subtype must map to image data here.
        when (model) {
            is FilePath -> model.filePath
            is ResId -> model.resId
            is ImageModelWithText -> model.resolveImageUrl()
        }
    }

    val requestBuilder = ImageRequest.Builder(LocalContext.current).data(effectiveModel)
    // The fallback resource shows both for a null model and for a failed load.
    if (fallback != null) requestBuilder.fallback(fallback).error(fallback)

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
