/*
 * Describes one genre filter chip and draws it as a Material 3 filter chip. The chip state decides
 * whether the chip is enabled and selected, and whether its label is bold. An optional trailing
 * action adds a small clickable icon with its own callback, apart from the chip's onClick. The
 * chip and the icon each get a tag from GenreFilterElementType so tests can find them.
 */
package app.genrefilter

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.FilterChip as Button
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.foundation.ui.testTag
import shape.defaultShape
import shape.percentShape

/**
 * As a data class it compares on every field, including the click lambdas, so two chips with equal
 * text but different lambda instances are not equal.
 */
data class GenreFilterChipUiModel(

    val id: String,

    val text: String,

    val state: ChipState,

    val onClick: () -> Unit,

    val trailingAction: TrailingAction? = null

) : ComposableContent {

    /**
     * Only SELECTED counts as selected, so UNSELECTED and DISABLED both draw unselected, and only
     * DISABLED turns off the chip's click.
     */
    enum class ChipState {

        DISABLED,

        SELECTED,

        UNSELECTED
    }

    /**
     * The icon is a drawable resource ID, and its onClick fires separately from the chip's own
     * onClick.
     */
    data class TrailingAction(

        @DrawableRes
        val icon: Int,

        val onClick: () -> Unit
    )

    val isSelected get() = state == ChipState.SELECTED

    @Composable
    override fun Content(modifier: Modifier) {

        // The chip text doubles as its content description, so screen readers announce the genre
        // name.
        val modifierWithContentDescription = modifier
            .testTag(GenreFilterElementType.FILTER_CHIP)
            .withContentDescription(
                content = text
            )

        val chipShape = percentShape(50) // stadium shape

        // This is null when there is no trailing action, so the chip shows no trailing icon.
        // Otherwise it is a 20 dp icon with no content description of its own.
        val trailingIconComposable: @Composable (() -> Unit)? = trailingAction?.let {

            trailingAction ->

            {

                // The clip comes before clickable, so the touch ripple stays within the default
                // shape.
                val trailingIconModifier = Modifier
                    .size(20.dp)
                    .clip(defaultShape)
                    .clickable(
                        onClick = { trailingAction.onClick() }
                    )
                    .testTag(GenreFilterElementType.ICON_BUTTON)

                Icon(
                    painter = painterResource(trailingAction.icon),
                    contentDescription = null,
                    modifier = trailingIconModifier
                )
            }
        }

        // Both enabled and the border follow state. A DISABLED chip uses the disabled label and
        // border colors. A selected chip is filled with primary, with onPrimary for its label and
        // trailing icon.
        Button(
            selected = isSelected,
            onClick = onClick,
            label = {

                val labelStyle = when (isSelected) {

                    // Only a selected chip gets the bold label, and a disabled chip keeps the
                    // regular weight.
                    true -> MobileTypography.callout.bold
                    false -> MobileTypography.callout.regular
                }

                Text(
                    text = text,
                    style = labelStyle
                )
            },
            modifier = modifierWithContentDescription,
            enabled = state != ChipState.DISABLED,
            shape = chipShape,
            colors = FilterChipDefaults.filterChipColors(
                labelColor = ColorPalette.primary,
                disabledLabelColor = ColorPalette.disabled,
                selectedContainerColor = ColorPalette.primary,
                selectedLabelColor = ColorPalette.onPrimary,
                selectedTrailingIconColor = ColorPalette.onPrimary
            ),
            border = FilterChipDefaults.filterChipBorder(
                enabled = state != ChipState.DISABLED,
                selected = isSelected,
                borderColor = ColorPalette.primary,
                disabledBorderColor = ColorPalette.disabled
            ),
            trailingIcon = trailingIconComposable
        )
    }
}
