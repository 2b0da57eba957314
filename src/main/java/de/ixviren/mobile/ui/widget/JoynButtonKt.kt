/*
 * Draws a 44dp-high Material 3 button with an optional icon, an optional label and a loading
 * spinner, styled by a ButtonStyle. The style sets the colors. For Ambient it also adds a border
 * and a vertical gradient background through modifiers, and it picks the shape unless a shape is
 * passed. A button with an icon and no label becomes a 44dp circle with no padding. While loading,
 * the content is made invisible but still takes up its space, and a spinner is drawn on top. A
 * disabled button is dimmed to half alpha.
 */
package de.ixviren.mobile.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography

@Composable
fun JoynButton(
    label: String?,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues? = null,
    shape: Shape? = null,
    action: () -> Unit,
) {
    // True only when enabled and not loading. This is the value passed to Button, so taps are
    // ignored while loading.
    val isLoadingContent = enabled && !loading

    // Compute values depending on button style.
    val actualShape = when {
        // An icon-only button is always a circle, even when a shape is passed in.
        label == null && icon != null -> MobileShapes.circle
        shape != null                -> shape
        style is ButtonStyle.Ambient -> MobileShapes.large
        else -> MobileShapes.medium
    }
    // Recomputed only when style changes. Ambient always uses a white container and takes its
    // content color from the style.
    val (containerColor, contentColor) = remember(style) {
        when (style) {
            is ButtonStyle.Flat -> style.container to style.content
            is ButtonStyle.Ambient -> ColorPalette.white to style.contentColor
        }
    }
    val actualContentPadding = when {
        // Reduce the content padding for snug fitting icon-only buttons.
        label == null && icon != null -> PaddingValues(0.dp)
        else -> contentPadding ?: ButtonDefaults.ContentPadding
    }
    // These modifiers come after the alpha and before the size in the chain built below.
    val styleModifier = when (style) {
        is ButtonStyle.Ambient -> Modifier
            .border(1.dp, ColorPalette.border, actualShape)
            .background(Brush.verticalGradient(style.gradientColors), actualShape)
        else -> Modifier
    }

    // The disabled colors match the enabled ones, so a disabled button looks different only
    // because of the 0.5 alpha.
    Button(
        onClick = action,
        modifier = modifier
            .alpha(if (enabled) 1f else .5f)
            .then(styleModifier)
            .then(if (label == null && icon != null) Modifier.size(44.dp) else Modifier.height(44.dp)),
        enabled = isLoadingContent,
        shape = actualShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor,
            disabledContentColor = contentColor,
        ),
        contentPadding = actualContentPadding,
    ) {
        // The Box centers the spinner over the content row.
        Box(contentAlignment = Alignment.Center) {
            // The content stays laid out while loading so that the button keeps its size.
            Row(
                modifier = Modifier.alpha(if (loading) 0f else 1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label doubles as the icon's content description, so an icon-only button has
                // none.
                icon?.let {
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = label,
                        modifier = Modifier.size(18.dp),
                    )
                    label?.let {
                        // Separate between icon and text only if not icon-only.
                        HorizontalSpacer(MobileSpacings.half)
                    }
                }

                label?.let {
                    val buttonTextStyle = MobileTypography.callout.bold
                    // Remembered with no key, so any shrinking done below is kept across
                    // recompositions.
                    var textStyle: TextStyle by remember { mutableStateOf(buttonTextStyle) }

                    // A weight with fill false lets the text use only the width it needs. It is
                    // capped by the space left after the icon, so a long label is ellipsized
                    // instead of pushing the icon out.
                    Text(
                        text = it,
                        modifier = Modifier.weight(fill = false, weight = 1f),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = textStyle,
                        onTextLayout = { result ->
                            // Downscale the text size if too long to fit.
                            if (result.hasVisualOverflow) {
                                // Each layout that overflows cuts the font size by 10%, which
                                // recomposes and lays out again until the text fits. For example,
                                // 16sp goes to 14.4sp and then to 12.96sp.
                                textStyle = textStyle.copy(
                                    fontSize = textStyle.fontSize * .9
                                )
                            }
                        },
                    )
                }
            }

            if (loading) {
                // The spinner uses the content color, so it matches the hidden icon and text.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = contentColor,
                )
            }
        }
    }
}
