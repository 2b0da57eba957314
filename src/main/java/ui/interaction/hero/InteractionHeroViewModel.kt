/*
 * Carries what one interaction hero shows: image URLs, the title and call-to-action models, and
 * optional styling and a top action.
 */
package ui.interaction.hero

import androidx.compose.ui.graphics.Color
import app.rubik.ui.RubikButtonViewModel
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import app.ui.title.TitleViewModel

data class InteractionHeroViewModel(
    val imageUrl: String?,
    val foregroundImageUrl: String?,
    val title: TitleViewModel,
    val cta: RubikButtonViewModel,
    val liveBadge: Boolean,
    val topAction: TopViewModel?,
    val glowColor: Color?,
    val buttonColorOverrides: ButtonColorOverrides?,
) {
    /**
     * Pairs a label with the callback run for the hero's top action.
     */
    data class TopViewModel(
        val title: String,
        val action: () -> Unit,
    )
}
