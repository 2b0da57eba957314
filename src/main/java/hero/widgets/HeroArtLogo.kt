/*
 * Loads a remote logo image and sizes it from layout specs that depend on device type and card
 * state, showing caller-supplied fallback content when loading fails. ArtLogo remembers one
 * ArtLogoLayout per DeviceType, reads the current specs from it, and hands them to applyLogoSize.
 * On phones that sets the spec height directly. On tablets it routes measurement through
 * measureLogo, which derives a height from the incoming constraints.
 */
package hero.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Constraints
import coil3.compose.SubcomposeAsyncImage
import de.ixviren.foundation.ui.enumTestTag
import de.ixviren.foundation.ui.withContentDescription
import hero.CardState
import hero.DeviceType
import kotlin.ranges.coerceAtMost

@Composable
fun ArtLogo(
    imageUrl: String?,
    description: String?,
    fallback: @Composable () -> Unit,
    layoutConfig: DeviceType,
    cardState: CardState,
) {
    // The factory is rebuilt only when layoutConfig changes; cardState changes reuse the same
    // instance.
    val specsFactory = remember(layoutConfig) { ArtLogoLayout(layoutConfig) }
    // Reading the delegated State here subscribes this composable, so new specs for a changed
    // cardState recompose it.
    val currentSpecs by specsFactory.rememberSpecs(cardState)

    // The outer content description is empty; the accessible description sits on the success
    // Image, so it is present only once the image has loaded.
    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = "",
        modifier = Modifier
            .applyLogoSize(layoutConfig, currentSpecs),
        success = {
            Image(
                painter = painter,
                contentDescription = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .enumTestTag(TestTag.ROOT)
                    .withContentDescription(description ?: ""),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
        },
        error = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // On a failed load the fallback replaces the image, centred across the full width.
                fallback()
            }
        },
    )
    // In inspection mode the fallback is drawn as well.
    if (LocalInspectionMode.current) {
        // This box is sized by the spec height on both device types, so on tablets it does not get
        // the measureLogo cap.
        Box(
            modifier = Modifier.height(currentSpecs.height),
            contentAlignment = Alignment.Center,
        ) {
            fallback()
        }
    }
}

private fun Modifier.applyLogoSize(
    layoutConfig: DeviceType,
    artLogoSpecs: ArtLogoLayout.ArtLogoSpecs,
): Modifier = when (layoutConfig) {
    // The when has no else branch, so any new DeviceType needs its own sizing branch here.
    DeviceType.Phone -> height(artLogoSpecs.height)
    DeviceType.Tablet -> layout { measurable, constraints ->
        measureLogo(artLogoSpecs, measurable, constraints)
    }
}

// Caps the logo height at half the max width minus 15% of the max height, and at the spec height.
private fun MeasureScope.measureLogo(
    artLogoSpecs: ArtLogoLayout.ArtLogoSpecs,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    // Example: maxWidth 1000 px and maxHeight 800 px give 1000 / 2 = 500, minus 120, so 380.
    val targetHeight = (constraints.maxWidth / 2 - (constraints.maxHeight * 0.15f)).toInt()
    // With a spec height rounding to 420 px the 380 stays; with 350 px the result is 350.
    val resizedHeight = targetHeight.coerceAtMost(artLogoSpecs.height.roundToPx())
    // Only the height bound changes; the width constraints pass through to the child as given.
    val placeable = measurable.measure(
        constraints.copy(maxHeight = resizedHeight),
    )
    // The reported size is the child's measured size, and the child is placed at the top-left
    // corner.
    return layout(width = placeable.width, height = placeable.height) {
        placeable.place(0, 0)
    }
}
