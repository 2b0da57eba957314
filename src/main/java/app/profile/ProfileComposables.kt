/*
 * Draws the round picture shown for a profile: either a supplied image cropped to a circle, or a
 * colored circle with the name's initial when there is no image. Both are sized to
 * ProfileSizes.smallSize, so either one fills the same 120dp square.
 */
package app.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import de.ixviren.mobile.ui.profile.R
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import de.ixviren.mobile.ui.widget.MobileImage

@Composable
fun ProfileImage(
    imageResource: MediaSource2,
    modifier: Modifier = Modifier
) {
    // The size is set before the clip, so the circle clips a box of exactly smallSize, and Crop
    // fills that box without letterboxing.
    MobileImage(
        model = imageResource,
        modifier = modifier
            .size(ProfileSizes.smallSize)
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
        placeholderResId = R.drawable.ic_scream_emoji,
        contentDescription = ""
    )
}

@Composable
fun ProfilePlaceholder(
    name: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.size(ProfileSizes.smallSize),
        shape = CircleShape,
        color = color
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A guard is needed because first() throws on an empty string, so an empty name shows
            // no letter. For example, "anna" shows "A". Char.uppercase() returns a String, so one
            // letter can become two characters.
            val shown = if (name.isNotEmpty()) name.first().uppercase() else ""

            // The animation is keyed on the initial alone. Renaming "Anna" to "Alex" keeps "A" and
            // does not animate, while "Ben" cross-fades, with the old letter fading out and the
            // new one fading in together over 300 ms.
            AnimatedContent(
                targetState = shown,
                transitionSpec = {
                    fadeIn(animationSpec = tween(300)) togetherWith
                            fadeOut(animationSpec = tween(300))
                }
            ) { letter ->
                Text(text = letter)
            }
        }
    }
}
