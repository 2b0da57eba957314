/*
 * Describes one tappable settings row and draws it in Compose: a card holding a constraint layout
 * with a leading icon, a title, a trailing arrow, and either a thin divider or an empty spacer
 * below. Content hands the click handler to the card, and builds test tags for the card, the
 * leading icon and the title from the title text. Every other element is positioned relative to
 * the icon or the title.
 */
package benefits

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.settings.R
import app.settings.inject.SettingsSlot
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import uitext.UiText

/**
 * Both the drawable resource id and the title text are read again on every composition. The click
 * lambda goes straight to the card wrapper.
 */
data class SettingItemUiModel(
    val showDivider: Boolean,
    @DrawableRes val icon: Int,
    val title: UiText,
    val onItemClick: () -> Unit
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // title.text() is evaluated once per tag and once for the displayed text.
        SettingItemCardComposable(
            modifier.withTestTag("${SettingsSlot.ROOT}_${title.text()}"),
            onItemClick,
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MobileSpacings.horizontalPadding,
                        top = 20.dp,
                        end = MobileSpacings.horizontalPadding,
                    )
            ) {
                // Five references are created, but only one of dividerRef and dividerRefSpacer is
                // bound in a given composition, depending on showDivider.
                val (iconRef, textRef, arrowRef, dividerRef, dividerRefSpacer) = createRefs()

                Icon(
                    modifier = Modifier
                        .constrainAs(iconRef) {
                            // The icon has no vertical constraint, so it sits at the top of the
                            // padded area. The arrow and the title are centered on the icon rather
                            // than on the row.
                            start.linkTo(parent.start)
                        }
                        .withTestTag("${SettingsSlot.LEADING_ICON}_${title.text()}"),
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = ColorPalette.onBackgroundVariant500
                )

                Icon(
                    modifier = Modifier
                        .constrainAs(arrowRef) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(iconRef)
                        },
                    painter = painterResource(R.drawable.ic_arrow_right_16),
                    contentDescription = null,
                    tint = LocalContentColor.current
                )

                Text(
                    modifier = Modifier
                        .padding(start = MobileSpacings.horizontalPadding)
                        .constrainAs(textRef) {
                            // The padding comes before constrainAs, so it lies inside the title's
                            // bounds and forms the gap after the icon.
                            start.linkTo(iconRef.end)
                            centerVerticallyTo(iconRef)
                        }
                        .withTestTag("${SettingsSlot.TITLE}_${title.text()}"),
                    text = title.text(),
                    style = MobileTypography.body.book
                )

                // Both branches anchor 20 dp below the title. This matches the 20 dp top padding,
                // so the row's height stays the same whether or not the divider is shown.
                if (showDivider) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(start = MobileSpacings.horizontalPadding)
                            .constrainAs(dividerRef) {
                                // textRef.start already includes the title's padding. The
                                // divider's own start padding then indents the line by that amount
                                // again.
                                start.linkTo(textRef.start)
                                top.linkTo(textRef.bottom, margin = 20.dp)
                            },
                        thickness = 0.5.dp,
                        color = ColorPalette.onBackgroundVariant200,
                    )
                } else {
                    // keeps the bottom spacing of the item when no divider is drawn
                    Spacer(
                        modifier = Modifier.constrainAs(dividerRefSpacer) {
                            top.linkTo(textRef.bottom, margin = 20.dp)
                        }
                    )
                }
            }
        }
    }
}
