/*
 * Renders a compact tag row whose styling comes from design tokens picked by size and variant,
 * with its content from a TagViewModel. Token styling is folded into one Modifier in a fixed
 * order: height, border then clip to its shape, background, then padding, so the background stays
 * inside the rounded border and padding insets only the content. Any styling value the tokens
 * leave null is skipped.
 */
package app.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.rubik.icon.ButtonIcon
import app.rubik.icon.Icon
import app.rubik.util.toPaddingValues
import app.rubik.ui.RubikText
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import live.LiveIndicator
import theme.AssetType

@Composable
fun Tag(tokens: Tokens, size: ComponentSizeSmLg, variant: AssetType, viewModel: TagViewModel) {

    val tag = tokens.tag

    val base = tag.getBase(size, variant)
    val label = tag.getLabel(size, variant)
    val icon = tag.getIcon(size, variant)

    var modifier: Modifier = Modifier

    base.height?.let {
        modifier = modifier.height(it.toFloat().dp)
    }

    base.border?.let { border ->

        val shape = RoundedCornerShape(border.radius?.dp ?: 0.dp)

        val width = border.width?.dp ?: 0.dp
        // A missing border color falls back to 0, which Color reads as fully transparent ARGB.
        val color = border.color ?: 0

        modifier = modifier.border(width, Color(color), shape)
            .clip(shape)
    }

    base.color?.let {
        modifier = modifier.background(Color(it.toInt()), RectangleShape)
    }

    modifier = modifier.padding(base.padding.toPaddingValues())

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(base.gap.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The live-animated icon value is drawn by LiveIndicator instead of Icon; a null icon
        // leaves only the text.
        if (viewModel.icon == ButtonIcon.LiveAnimated) {
            LiveIndicator(tokens)
        } else {
            viewModel.icon?.let {
                Icon(icon, it)
            }
        }

        // Null text shows as an empty string, kept to a single line.
        RubikText(text = viewModel.text ?: "", token = label, maxLines = 1)
    }
}
