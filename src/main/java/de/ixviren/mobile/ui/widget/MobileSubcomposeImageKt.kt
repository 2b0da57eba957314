package de.ixviren.mobile.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest

/**
 * A [SubcomposeAsyncImage] wrapper for [AvatarImage].
 * Shows [fallback] when loading fails; in inspection mode [placeholderResId] is loaded instead, if given.
 */
@Composable
fun MobileSubcomposeImage(
	model: AvatarImage,
	modifier: Modifier = Modifier,
	contentScale: ContentScale = ContentScale.Fit,
	@DrawableRes placeholderResId: Int? = null,
	contentDescription: String = "",
	alignment: Alignment = Alignment.Center,
	alpha: Float = 1f,
	fallback: @Composable BoxScope.() -> Unit
) {
	// In inspection mode a set placeholder replaces the model's data, but an empty model is never
	// swapped, so previews keep its own rendering.
	val data = when {
		LocalInspectionMode.current && model != AvatarImage.empty() && placeholderResId != null -> placeholderResId
		else -> when (model) {
			is FilePath -> model.filePath
			is ResId -> model.resId
			is ImageModelWithText -> model.resolveImageUrl()
		}
	}

	// Nothing is drawn while loading; only success renders the image, and any load error renders
	// the fallback.
	SubcomposeAsyncImage(
		model = ImageRequest.Builder(LocalContext.current).data(data).build(),
		contentDescription = contentDescription,
		modifier = modifier,
		success = {
			Image(
				painter = painter,
				contentDescription = contentDescription,
				modifier = Modifier,
				alignment = alignment,
				contentScale = contentScale,
				alpha = alpha
			)
		},
		error = {
			Box(modifier = Modifier.fillMaxSize(), contentAlignment = alignment) {
				// The fallback fills the whole slot and is placed with the same alignment as the
				// image.
				fallback()
			}
		}
	)
}
