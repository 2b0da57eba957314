package teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.Orientation
import theme.TeaserState
import theme.TeaserVariant

/**
 * Teaser Component
 *
 * A generic container for displaying custom-built leading and trailing visual elements.
 *
 * ## Slots
 * The teaser supports two content slots:
 * - Leading slot: Intended for sub-cells, avatars, or primary visual assets.
 * - Trailing slot: Intended for labels, overlays, or secondary metadata.
 *
 * Note: The layout arrangement `orientation` orchestrates how these slots are placed:
 * - `orientation = Orientation.horizontal`: Arranges [leading] and [trailing] in a horizontal linear row.
 * - `orientation = Orientation.vertical`: Arranges [leading] and [trailing] in a vertical linear column.
 *
 * Visual resolution (border, opacity, background color) is driven by [Tokens].
 *
 * @param tokens Design token payload driving the visual styling.
 * @param variant Variant used to look up the teaser token.
 * @param orientation Control switch choosing between Row / Column layout rendering branches.
 * @param state Current interaction or theme state.
 * @param backgroundColor Optional color override. If non-null, takes priority over the layout token background color.
 * @param leading Slot for main content (Sub-cell/Image). Receives current state for conditional logic.
 * @param trailing Slot for overlaid content (Editorial/Action). Receives current state for conditional logic.
 * @param enabled When false, the disabled state is used for token lookup and slots.
 */
@Composable
public fun Teaser(
    tokens: Tokens,
    variant: TeaserVariant,
    orientation: Orientation,
    state: TeaserState,
    backgroundColor: Color? = null,
    leading: @Composable (TeaserState) -> Unit = TeaserSingletons.emptyLambda,
    trailing: @Composable (TeaserState) -> Unit = TeaserSingletons.teaserSlotLambda,
    enabled: Boolean = true
) {
    // 1. ACTIVE STATE RESOLUTION
    val activeState = if (enabled) state else TeaserState.DISABLED
    
    // 2. VISUAL RESOLUTION (TOKENS-FIRST)
    val layout = tokens.teaser.get(variant, activeState)

    // Border and clip shape come from the token's border, if any
    val borderInfo = layout.border
    // Order matters here. Alpha wraps the background and both slots, so a token opacity fades
    // everything; missing opacity means 1f. The background comes from the override first, then the
    // token color, then transparent.
    val containerModifier = Modifier
        .then(
            if (borderInfo != null) {
                // A missing width or radius falls back to 0 dp, and a missing color to Color(0),
                // which is fully transparent. The border is drawn before the clip. The background
                // added after the clip is cut to the same rounded shape.
                Modifier
                    .border(
                        width = borderInfo.width?.dp ?: 0.dp,
                        color = Color(borderInfo.color ?: 0),
                        shape = RoundedCornerShape(borderInfo.radius?.dp ?: 0.dp)
                    )
                    .clip(RoundedCornerShape(borderInfo.radius?.dp ?: 0.dp))
            } else Modifier
        )
        .alpha(layout.opacity ?: 1f)
        .background(
            color = backgroundColor
                ?: layout.color?.let { Color(it.toInt()) }
                ?: Color.Transparent
        )

    Box(
        modifier = containerModifier
    ) {
        // Any orientation other than horizontal takes the Column branch.
        if (orientation == Orientation.horizontal) {
            Row {
                // Slots get activeState, so with enabled = false they see DISABLED whatever state
                // was passed.
                leading(activeState)
                trailing(activeState)
            }
        } else {
            Column {
                leading(activeState)
                trailing(activeState)
            }
        }
    }
}
