/*
 * Builds the hero message panel from the message token for the given size. A Column takes its
 * width, border, padding and gap from that token and stacks the top slot above the bottom slot. Sm
 * stretches to full width, drops the border and centres its children. Md and Lg use the token
 * width if one is set and align to the start. The background is the glow colour when one is given,
 * otherwise black at 60% alpha.
 */
package ui.interaction.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.ixviren.interactivity.rubik.tokens.BaseToken
import de.ixviren.interactivity.rubik.tokens.Border
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import app.rubik.util.toPaddingValues as asPaddingValues

@Composable
fun InteractionHeroContentMessage(
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    top: @Composable (Tokens, ComponentSizeSmMdLg) -> Unit,
    bottom: @Composable (Tokens, ComponentSizeSmMdLg) -> Unit,
    glowColor: Color? = null,
) = with(tokens.interactionHero.content.message[size]) {
    // Clip follows border, so the background set after it is clipped to the same rounded shape.
    // Padding comes last, so it insets only the slots.
    Column(
        modifier = Modifier
            .applyWidth(this, size)
            .applyBorder(border, size)
            .background(glowColor ?: Color.Black.copy(alpha = 0.6f))
            .padding(padding.asPaddingValues()),
        verticalArrangement = Arrangement.spacedBy(gap.dp),
        horizontalAlignment = when (size) {
            ComponentSizeSmMdLg.Sm -> Alignment.CenterHorizontally
            ComponentSizeSmMdLg.Md, ComponentSizeSmMdLg.Lg -> Alignment.Start
        },
    ) {
        top(tokens, size)
        bottom(tokens, size)
    }
}

@Stable
private fun Modifier.applyBorder(
    border: Border?,
    size: ComponentSizeSmMdLg,
): Modifier {
    if (size == ComponentSizeSmMdLg.Sm || border == null) {
        return this
    } else {
        // A missing radius falls back to 0.dp, which gives square corners, and a missing width
        // gives a zero-width border.
        val shape = RoundedCornerShape(border.radius?.dp ?: 0.dp)
        return this.border(
            width = border.width?.dp ?: 0.dp,
            color = Color(border.color ?: 0),
            shape = shape,
        ).clip(shape)
    }
}

@Stable
private fun Modifier.applyWidth(token: BaseToken, size: ComponentSizeSmMdLg): Modifier = when (size) {
    ComponentSizeSmMdLg.Sm -> fillMaxWidth()
    // A null token width leaves the modifier unchanged, so the Column sizes itself to its content.
    ComponentSizeSmMdLg.Md, ComponentSizeSmMdLg.Lg -> token.width?.let { width(it.dp) } ?: this
}
