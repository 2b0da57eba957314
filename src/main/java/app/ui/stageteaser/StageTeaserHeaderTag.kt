/*
 * Draws one large header tag whose look follows a two-case TagType. Live uses the default variant,
 * the text "LIVE" and no icon. Interactive uses the subtle variant, the text "Interaktiv" and a
 * filled interaction icon.
 */
package app.ui.stageteaser

import androidx.compose.runtime.Composable
import app.rubik.icon.ButtonIcon
import app.tag.Tag
import app.tag.TagViewModel
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.AssetType

internal object StageTeaserHeaderTag {
    @Composable
    fun Content(tokens: Tokens, type: TagType) {
        // Each of the three choices tests only for Live, so any type that is not Live gets all the
        // Interactive settings.
        Tag(
            tokens = tokens,
            size = ComponentSizeSmLg.Lg,
            variant = if (type == TagType.Live) AssetType.DEFAULT else AssetType.SUBTLE,
            viewModel = TagViewModel(
                text = if (type == TagType.Live) "LIVE" else "Interaktiv",
                icon = if (type == TagType.Live) null else ButtonIcon.InteractionFilled
            )
        )
    }


    internal sealed class TagType {
        object Interactive : TagType()
        object Live : TagType()
    }
}
