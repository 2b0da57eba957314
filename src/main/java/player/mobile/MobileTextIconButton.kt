/*
 * Shows a clickable row with an icon followed by a text label. The icon tint and the text colour
 * come from the same `color` value. The whole row handles the click through `noRippleClickable`,
 * so pressing it draws no ripple.
 */
package player.mobile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.compose.noRippleClickable

/**
 * `color` defaults to the ambient content colour with the ambient content alpha applied, so the
 * button matches the content around it unless a colour is passed. `iconSize` defaults to
 * `Dp.Unspecified`, so the icon gets an explicit size only when the caller gives one.
 */
@Composable
fun MobilePlayer2TextIconButton(
    title: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    iconSize: Dp = Dp.Unspecified,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
    textStyle: TextStyle = LocalTextStyle.current,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    onClick: () -> Unit = ::noOp,
) {
    // The caller's modifier comes first and `noRippleClickable` is chained after it, so the click
    // target covers the whole row, including the spacing between the icon and the label.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = horizontalArrangement,
        modifier = modifier.noRippleClickable(onClick = onClick),
    ) {
        // The icon has no content description, so accessibility services announce only the title
        // text.
        Icon(
            modifier = Modifier.size(iconSize),
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = color,
        )
        Text(
            text = title,
            style = textStyle,
            color = color,
        )
    }
}

/**
 * Default for `onClick`, so callers can leave it out; the row stays clickable but the click does
 * nothing.
 */
private fun noOp() = Unit
