/*
 * Maps each TeaserTagState to a large Tag, choosing the style variant, icon and text for that kind
 * of tag. States that carry text pass it through unchanged. Live uses a fixed label, and Feedback
 * and Hot show only an icon. Time, Interactions and Comments share the subtle style and differ
 * only by icon, while Gift and Hot share the primary style.
 */
package ui.teaser

import androidx.compose.runtime.Composable
import app.rubik.icon.ButtonIcon
import app.tag.Tag
import app.tag.TagViewModel
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.AssetType

@Composable
public fun InteractionTeaserTag(
    tokens: Tokens,
    viewModel: TeaserTagState
) {
    // Every subclass of TeaserTagState has its own branch here, so a new subclass needs a matching
    // branch.
    when (viewModel) {
        is TeaserTagState.DefaultState -> Tag(
            tokens = tokens,
            size = ComponentSizeSmLg.Lg,
            variant = AssetType.DEFAULT,
            viewModel = TagViewModel(text = viewModel.text)
        )

        // The label text is fixed here, with an animated live icon, rather than taken from the
        // state.
        TeaserTagState.LiveState -> Tag(
            tokens = tokens,
            size = ComponentSizeSmLg.Lg,
            variant = AssetType.LIVE,
            viewModel = TagViewModel(text = "Live", icon = ButtonIcon.LiveAnimated)
        )

        is TeaserTagState.Time -> Tag(
            tokens = tokens,
            size = ComponentSizeSmLg.Lg,
            variant = AssetType.SUBTLE,
            viewModel = TagViewModel(text = viewModel.text, icon = ButtonIcon.ClockFilled)
        )

        is TeaserTagState.Interactions -> Tag(
            tokens = tokens,
            size = ComponentSizeSmLg.Lg,
            variant = AssetType.SUBTLE,
            viewModel = TagViewModel(
                text = viewModel.text,
                icon = ButtonIcon.InteractionFilled
            )
        )

        is TeaserTagState.Comments -> Tag(
            tokens = tokens,
            size = ComponentSizeSmLg.Lg,
            variant = AssetType.SUBTLE,
            viewModel = TagViewModel(text = viewModel.text, icon = ButtonIcon.CommentFilled)
        )

        // The text is null, so this tag shows only the check icon.
        TeaserTagState.FeedbackState -> Tag(
            tokens = tokens,
            size = ComponentSizeSmLg.Lg,
            variant = AssetType.FEEDBACK,
            viewModel = TagViewModel(text = null, icon = ButtonIcon.CheckHigh)
        )

        is TeaserTagState.GiftState -> Tag(
            tokens = tokens,
            size = ComponentSizeSmLg.Lg,
            variant = AssetType.PRIMARY,
            viewModel = TagViewModel(
                text = viewModel.text,
                icon = ButtonIcon.GiftFilled
            )
        )

        // The text is null, so this tag shows only the fire icon in the primary style.
        TeaserTagState.HotState -> Tag(
            tokens = tokens,
            size = ComponentSizeSmLg.Lg,
            variant = AssetType.PRIMARY,
            viewModel = TagViewModel(text = null, icon = ButtonIcon.FireLow)
        )
    }
}
