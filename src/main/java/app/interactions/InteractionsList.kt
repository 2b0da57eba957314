/*
 * Renders a vertical list of interaction teasers, one for each preview state, built from that
 * state's voting entry point. InteractionsList lays out a spaced, centred column and passes each
 * item with its position to toTeaser. toTeaser collects left and right header tags, derives button
 * colour overrides and image URLs from the product and entry point, wraps them in a teaser view
 * model and draws it. The call-to-action sends the voting back through onOpenVotingClick.
 */
package app.interactions

import app.media.StreamProfile
import app.media.appendProfile
import app.rubik.icon.ButtonIcon
import app.rubik.ui.RubikButtonViewModel
import theme.TeaserSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ButtonStateColors
import de.ixviren.interactivity.rubik.tokens.Tokens
import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import feedback2.ContentType2
import teaser.TeaserVariant
import logging.Logger
import ui.teaser.InteractionTeaser
import ui.teaser.InteractionTeaserContentHeaderViewModel
import ui.teaser.InteractionTeaserContentViewModel
import ui.teaser.InteractionTeaserViewModel
import ui.teaser.TeaserTagState
import app.interactions.InteractionPreviewViewState
import app.interactions.Voting

@Composable
fun InteractionsList(
    modifier: Modifier = Modifier,
    items: List<InteractionPreviewViewState>,
    onOpenVotingClick: (Voting) -> Unit,
    onOpenVotingFail: () -> Unit,
    tokens: Tokens,
    product: MWProduct
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This sits in the column's content lambda, so it logs again on every recomposition of
        // that content, not only on first display.
        Logger.log("Rendering interactionList with size: ${items.size}")
        // The index goes along so each teaser can look up its own background colour by position.
        items.forEachIndexed { index, it ->
            toTeaser(it, onOpenVotingClick, tokens, product, index)
        }
    }


}

@Composable
internal fun toTeaser(
    each: InteractionPreviewViewState,
    onOpenVotingClick: (Voting) -> Unit,
    tokens: Tokens,
    product: MWProduct, index: Int
) {
    // Tags are appended in a fixed order: countdown on the left, then comments or interactions
    // label, then feedback state on the right.
    val item = each.voting
    val leftTags: MutableList<TeaserTagState> = mutableListOf()
    val rightTags: MutableList<TeaserTagState> = mutableListOf()

    // The start date's epoch milliseconds become a local date-time in the system zone. With no
    // start date the value is null and no countdown tag is added.
    val startDate = item.entryPoint.startDate?.let {
        Instant.fromEpochMilliseconds(it.time).toLocalDateTime(systemTimeZone())
    }
    // Countdown tag while the start date still lies in the future
    if (startDate != null && currentLocalDateTime() < startDate) {
        // Both sides are turned back into instants in the same zone before subtracting. For
        // example, a start at 10:00 seen at 09:30 gives 1,800,000 ms.
        val durationMs = startDate.toInstant(systemTimeZone()).minus(
            currentLocalDateTime().toInstant(systemTimeZone())
        ).inWholeMilliseconds
        leftTags.add(
            TeaserTagState.Time(formatDuration(
                durationMs,
                LocalContext.current.resources
            ))
        )
    }

    // Comment entries show their comment count as text, for example 0 becomes "0".
    if (item.entryPoint.contentType == ContentType2.Comment) {
        rightTags.add(
            TeaserTagState.Comments(
                item.entryPoint.commentCount.toString()
            )
        )
    }

    // Only the first label whose id is "interactions" is used. Comment entries skip it because
    // they already carry the comment count tag.
    item.entryPoint
        .labels
        .firstOrNull() { it.id == "interactions" }
        ?.label
        ?.let {
            if (ContentType2.Comment != item.entryPoint.contentType) {
                rightTags.add(
                    TeaserTagState.Interactions(it)
                )
            }
        }

    // Either a stored answer or any feedback item marks the entry as having feedback.
    if (item.entryPoint.isAnswered || item.entryPoint.feedbackItems.isNotEmpty()) {
        rightTags.add(TeaserTagState.FeedbackState)
    }

    // This is null when the product has no design tokens or no button tokens. Otherwise each base
    // and on-base state colour is copied one by one.
    val colorOverrides = product.meta.designTokens?.button?.let {
        ButtonColorOverrides(
            base = ButtonStateColors(
                initial = it.base.initial,
                hovered = it.base.hovered,
                pressed = it.base.pressed,
                focused = it.base.focused,
                disabled = it.base.disabled
            ),
            onBase = ButtonStateColors(
                initial = it.onBase.initial,
                hovered = it.onBase.hovered,
                pressed = it.onBase.pressed,
                focused = it.onBase.focused,
                disabled = it.onBase.disabled
            )
        )
    }

    // The header image is only set for the Expanded variant. The content image further down gets
    // the URL whatever the variant.
    val imageUrl = if (item.entryPoint.variant == TeaserVariant.Expanded && item.entryPoint.imageUrl != null) {
        item.entryPoint.imageUrl?.appendProfile(StreamProfile.ORIGINAL)
    } else null

    val teaserViewModel = InteractionTeaserViewModel(
        headerImageUrl = imageUrl,
        content = InteractionTeaserContentViewModel(
            header = InteractionTeaserContentHeaderViewModel(
                leftTags = leftTags,
                rightTags = rightTags
            ),
            cta = RubikButtonViewModel(
                text = item.entryPoint.buttonText,
                icon = ButtonIcon.InteractionFilled,
                action = {
                    onOpenVotingClick(item)
                }
            ),
            question = item.entryPoint.takeIf { it.variant != TeaserVariant.ImageOnly }?.label,
            image = item.entryPoint.imageUrl?.appendProfile(StreamProfile.ORIGINAL),
            buttonColorOverrides = colorOverrides
        )
    )

    Box {
        InteractionTeaser(
            tokens = tokens,
            size = TeaserSize.SM,
            viewModel = teaserViewModel,
            color = product.meta.designTokens?.teaser?.base?.color(index)?.let {
                SolidColor(Color(it.toInt()))
            }
        )
    }
}
