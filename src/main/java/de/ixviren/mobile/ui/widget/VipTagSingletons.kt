/*
 * Holds shared composable lambdas for the VIP tag: content lays out a crown icon and a one-line
 * VIP label side by side, and preview builds a VipTag with a no-op click and a fixed background
 * colour, then calls its Preview. Content is declared as a BoxScope extension, so it can only be
 * invoked inside a Box scope.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.f
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import de.ixviren.foundation.ui.markingModifier
import de.ixviren.mobile.ui.R
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

object VipTagSingletons {
    /** Crown icon and VIP label in a row inside the tag container. */
    val content: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = MobileSpacings.half
            ),
            horizontalArrangement = Arrangement.spacedBy(MobileSpacings.quarter),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description makes accessibility services skip the crown, leaving
            // the text label to carry the meaning; icon and text share the vipTint colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_crown),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.vipTint()
            )
            // maxLines = 1 keeps the label on one line, and MARKING_TEXT is passed to
            // markingModifier on top of the shared padding.
            Text(
                modifier = Modifier
                    .padding(WidgetDefaults.padding)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .markingModifier(ContentLabel.MARKING_TEXT),
                text = stringResource(R.string.vip_tag_text),
                style = MobileTypography.caption2.bold,
                color = ColorPalette.vipTint(),
                textAlign = TextAlign.f(),
                maxLines = 1
            )
        }
    }

    /**
     * The empty onClick keeps the preview inert.
     */
    val preview: @Composable () -> Unit = {
        VipTag(
            onClick = {},
            backgroundColor = Color(0xFF6C1A3D)
        ).Preview()
    }
}
