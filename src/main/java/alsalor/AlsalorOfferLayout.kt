/*
 * Renders an offer screen: a centred title, a horizontally scrolling row of plan cards, the
 * product legal text and, below it, the plan legal text once its flow supplies one.
 * BoxWithConstraints measures the available width, and the row uses that width to size the cards
 * when there is more than one plan. The plan legal text is collected from a Flow whose initial
 * value is null, so it stays hidden until a non-null value arrives and hides again if null is
 * emitted later.
 */
package alsalor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import de.ixviren.foundation.ui.ComposableContent
import kotlinx.coroutines.flow.Flow
import app.theme.MobileSpacings
import app.theme.MobileTypography
import app.theme.secondary

/**
 * A [ComposableContent] that lists all available plans, followed by the legal text of the
 * product and, once it is available, the legal text of the plans.
 */
internal data class AlsalorOfferLayout(
    val title: String,
    val plans: List<AlsalorPlanCard>,
    val productLegalText: ConditionText,
    private val planLegalText: Flow<ConditionText?>,
) : ComposableContent {

    /**
     * The width of a single card item, so that two cards fit next to each other
     * with one spacing between them.
     */
    @Composable
    private fun rememberCardWidth(windowSize: Dp): Dp {
        // The row has no horizontal padding, so two cards plus one spacing fill the width exactly
        // and any further cards scroll; if the spacing were 16dp, a 360dp width would give (360 -
        // 16) / 2 = 172dp per card.
        val spacing = MobileSpacings.medium

        // Keyed only on the width, so the value is recomputed when the available width changes,
        // for example on rotation.
        return remember(windowSize) {
            (windowSize - spacing) / 2
        }
    }

    @Composable
    private fun PlanLegalText() {
        // On the first composition the value is null, so the function returns early and draws
        // nothing until the flow emits a non-null text.
        val planLegalText = planLegalText.collectAsState(initial = null).value ?: return

        planLegalText.Content()
    }

    @Composable
    override fun Content(modifier: Modifier) {
        BoxWithConstraints(modifier = modifier) {
            // Captured here because the row's item scope has its own receiver, and this is the
            // width the cards are sized from.
            val availableWidth = maxWidth
            Column(
                verticalArrangement = Arrangement.spacedBy(MobileSpacings.medium),
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MobileSpacings.medium),
                    text = title,
                    textAlign = TextAlign.Center,
                    style = MobileTypography.headlines.secondary,
                )

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = MobileSpacings.medium),
                    horizontalArrangement = Arrangement.spacedBy(MobileSpacings.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    items(plans) { card ->
                        // a single plan fills the row, several plans get a fixed card width
                        val cardModifier = if (plans.size == 1) {
                            // With one plan, fillParentMaxWidth sizes the card to the LazyRow's
                            // full width.
                            Modifier.fillParentMaxWidth()
                        } else {
                            // Every item calls the remembered helper itself, so each card keeps
                            // its own cached width for the same window size.
                            Modifier.width(rememberCardWidth(availableWidth))
                        }

                        card.Content(modifier = cardModifier)
                    }
                }

                // The product text is always shown; the plan text follows it and appears only when
                // it is available.
                productLegalText.Content()
                PlanLegalText()
            }
        }
    }
}
