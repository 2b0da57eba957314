package app.genrefilter

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.popup.Button
import app.popup.ButtonDefaults
import app.popup.Icon
import app.popup.Text
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.foundation.ui.withElementType
import shape.CornerShapes
import draw.withShape
import resources.PainterResources

/**
 * A genre filter chip whose text is also its content description. onClick is for the chip itself,
 * and trailingAction's onClick is only for its optional icon.
 */
data class GenreFilterChipUiModel(

    val id: String,

    val text: String,

    val state: ChipState,

    val onClick: () -> Unit,

    val trailingAction: TrailingAction?

) : ComposableContent {

    enum class ChipState {

        DISABLED,

        SELECTED,

        UNSELECTED
    }

    data class TrailingAction(

        @DrawableRes
        val icon: Int,

        val onClick: () -> Unit
    )

    val isSelected get() = state == ChipState.SELECTED

    @Composable
    override fun Content(modifier: Modifier) {

        val modifierWithContentDescription = modifier
            .withElementType(
                elementType = GenreFilterElementType.FILTER_CHIP
            )
            .withContentDescription(
                contentDescription = text
            )

        val chipShape = CornerShapes.percentShape(
            value = 50 // stadium shape
        )

        // This is null when there is no trailingAction, so Button gets no trailing icon at all.
        val trailingIconComposable: @Composable (() -> Unit)? = trailingAction?.let {

            trailingAction ->

            {

                // The icon has its own click handler and element type, so tapping it runs
                // trailingAction.onClick and it is tagged ICON_BUTTON rather than FILTER_CHIP.
                val trailingIconModifier = Modifier
                    .size(20.dp)
                    .withShape(
                        shape = CornerShapes.defaultShape
                    )
                    .clickable(
                        onClick = { trailingAction.onClick() }
                    )
                    .withElementType(
                        elementType = GenreFilterElementType.ICON_BUTTON
                    )

                Icon(
                    painter = PainterResources.painter(
                        imageRes = trailingAction.icon
                    ),
                    contentDescription = null,
                    modifier = trailingIconModifier
                )
            }
        }

        // DISABLED turns off both the button and its border. SELECTED alone switches to the filled
        // primary container and the selected label style.
        Button(
            selected = isSelected,
            onClick = onClick,
            label = {

                val textFont = MobileTypography.instance

                val labelStyle = when (isSelected) {

                    true -> textFont.labelSelected
                    false -> textFont.labelUnselected
                }

                Text(
                    text = text,
                    style = labelStyle
                )
            },
            modifier = modifierWithContentDescription,
            enabled = state != ChipState.DISABLED,
            shape = chipShape,
            colors = ButtonDefaults.colors(
                labelColor = ColorPalette.primary,
                disabledLabelColor = ColorPalette.disabled,
                selectedContainerColor = ColorPalette.primary,
                selectedLabelColor = ColorPalette.onPrimary,
                selectedTrailingIconColor = ColorPalette.onPrimary
            ),
            border = ButtonDefaults.border(
                enabled = state != ChipState.DISABLED,
                selected = isSelected,
                borderColor = ColorPalette.primary,
                disabledBorderColor = ColorPalette.disabled
            ),
            trailingIcon = trailingIconComposable
        )
    }
}
