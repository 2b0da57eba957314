/*
 * Renders a horizontally scrolling row of voting teasers that snaps to items, with one teaser per
 * preview. InteractionsLane owns the list state and the snap fling, and hands the row scope to
 * addItems. For each voting, addItems builds left tags (time remaining), right tags (comments,
 * interactions label, feedback marker), optional button colours from the product's design tokens,
 * and a teaser view model whose button passes that voting to onOpenVotingClick. Time remaining
 * comes from the system clock and time zone, and formatDuration turns it into text.
 */
package app.interactions

import android.content.res.Resources
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.media.appendProfile
import app.rubik.icon.ButtonIcon
import app.rubik.ui.RubikButtonViewModel
import de.ixviren.interactivity.dalradex.R
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ButtonStateColors
import de.ixviren.interactivity.rubik.tokens.Tokens
import feedback2.ContentType2
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import theme.TeaserSize
import ui.teaser.InteractionTeaser
import ui.teaser.InteractionTeaserContentHeaderViewModel
import ui.teaser.InteractionTeaserContentViewModel
import ui.teaser.InteractionTeaserViewModel
import ui.teaser.TeaserTagState

@Composable
fun InteractionsLane(
	modifier: Modifier = Modifier,
	items: List<InteractionPreviewViewState>,
	onOpenVotingClick: (Voting) -> Unit,
	tokens: Tokens,
	product: MWProduct,
) {
	val listState = rememberLazyListState()

	// The provider reads the same listState the row uses, so a fling settles on an item boundary.
	val flingBehavior = rememberSnapFlingBehavior(SnapLayoutInfoProvider(listState))
	LazyRow(
		modifier = modifier,
		state = listState,
		horizontalArrangement = Arrangement.spacedBy(24.dp),
		flingBehavior = flingBehavior,
	) {
		addItems(
			previews = items,
			product = product,
			onOpenVotingClick = onOpenVotingClick,
			tokens = tokens,
			lazyRow = this,
		)
	}
}

private fun addItems(
	previews: List<InteractionPreviewViewState>,
	product: MWProduct,
	onOpenVotingClick: (Voting) -> Unit,
	tokens: Tokens,
	lazyRow: LazyListScope,
) {
	// Items are keyed only by position, so every tag and colour below is rebuilt from the preview
	// at that index.
	lazyRow.items(previews.size) { index ->
		val voting = previews[index].voting
		val votingEntryPoint = voting.entryPoint
		val startTags = mutableListOf<TeaserTagState>()
		val endTags = mutableListOf<TeaserTagState>()
		// The end date's epoch milliseconds become a local date-time in the system zone, and a
		// null end date gives null here.
		val endDate = votingEntryPoint.endDate?.let {
			Instant.fromEpochMilliseconds(it.time).toLocalDateTime(systemTimeZone())
		}
		// Only an end date still in the future adds a time tag, so a missing, past or exactly
		// current end date adds none.
		if (endDate != null && currentLocalDateTime() < endDate) {
			// Both sides go back to instants in the same zone before subtracting, so an end 2 h 30
			// min ahead gives 9,000,000 ms.
			val duration = endDate.toInstant(systemTimeZone()).minus(currentLocalDateTime().toInstant(systemTimeZone())).inWholeMilliseconds
			val context = LocalContext.current
			val text = formatDuration(
				duration = duration,
				resources = context.resources,
			)
			startTags.add(TeaserTagState.Time(text = text))
		}
		// A Comment voting shows its comment count, while other types may show the interactions
		// label below, so at most one of these two tags is added.
		if (votingEntryPoint.contentType == ContentType2.Comment) {
			endTags.add(TeaserTagState.Comments(votingEntryPoint.commentCount.toString()))
		}

		// Takes the first label whose id is "interactions", and is null if there is none.
		val interactionTag = votingEntryPoint.labels.find { it.id == "interactions" }?.label

		if (votingEntryPoint.contentType != ContentType2.Comment && interactionTag != null) {
			endTags.add(TeaserTagState.Interactions(interactionTag))
		}
		// The feedback marker shows if the voting is answered or already has feedback items.
		if (votingEntryPoint.isAnswered || votingEntryPoint.feedbackItems.isNotEmpty()) {
			endTags.add(TeaserTagState.FeedbackState)
		}

		// This is null when the product has no button tokens; the first colour set comes from base
		// and the second from onBase.
		val buttonColorOverrides =
			product.meta.designTokens?.button?.let { button ->
				ButtonColorOverrides(
					ButtonStateColors(
						initial = button.base.initial,
						hovered = button.base.hovered,
						pressed = button.base.pressed,
						focused = button.base.focused,
						disabled = button.base.disabled,
					),
					ButtonStateColors(
						initial = button.onBase.initial,
						hovered = button.onBase.hovered,
						pressed = button.onBase.pressed,
						focused = button.onBase.focused,
						disabled = button.onBase.disabled,
					),
				)
			}


		val viewModel = InteractionTeaserViewModel(
			null,
			content = InteractionTeaserContentViewModel(
				header = InteractionTeaserContentHeaderViewModel(
					leftTags = startTags,
					rightTags = endTags,
				),
				cta = RubikButtonViewModel(
					text = votingEntryPoint.buttonText,
					icon = ButtonIcon.InteractionFilled,
					action = { onOpenVotingClick(voting) }
				),
				question = votingEntryPoint.label,
				image = votingEntryPoint.imageUrl?.appendProfile(),
				buttonColorOverrides = buttonColorOverrides,
			)
		)
		Box(
			modifier = Modifier.width(200.dp),
			contentAlignment = Alignment.TopStart
		) {
			InteractionTeaser(
				tokens = tokens,
				size = TeaserSize.SM,
				viewModel = viewModel,
				color = product.meta.designTokens?.teaser?.base?.color(index)?.let {
					SolidColor(Color(
						it.toInt(),
					))
				},
			)
		}
	}
}

/**
 * Checked from longest to shortest, and each count is floored: 90,000,000 ms gives 1 day, exactly
 * 3,600,000 ms falls to minutes as 60, and 59,000 ms gives "00:59".
 */
fun formatDuration(duration: Long, resources: Resources): String = when {
	duration >= TimeUnit.HOURS.toMillis(24) -> {
		val days = TimeUnit.MILLISECONDS.toDays(duration).toInt()
		resources.getQuantityString(R.plurals.more_days, days, days)
	}
	duration > TimeUnit.HOURS.toMillis(1) -> {
		val hours = TimeUnit.MILLISECONDS.toHours(duration).toInt()
		resources.getQuantityString(R.plurals.more_hours, hours, hours)
	}
	duration > TimeUnit.MINUTES.toMillis(1) -> {
		val minutes = TimeUnit.MILLISECONDS.toMinutes(duration).toInt()
		resources.getQuantityString(R.plurals.more_minutes, minutes, minutes)
	}
	else -> {
		val minutes = TimeUnit.MILLISECONDS.toMinutes(duration).toInt()
		// Only the seconds left over past whole minutes are shown, so 61,000 ms would give 1.
		val seconds = (TimeUnit.MILLISECONDS.toSeconds(duration) % 60).toInt()
		"${twoDigits(minutes)}:${twoDigits(seconds)}"
	}
}

fun currentLocalDateTime(): LocalDateTime {
	return Clock.System.now().toLocalDateTime(systemTimeZone())
}

fun systemTimeZone(): TimeZone {
	return TimeZone.currentSystemDefault()
}

/**
 * Pads to at least two digits, so 5 becomes "05" and 123 stays "123".
 */
fun twoDigits(number: Int) = number.toString().padStart(2, '0')
