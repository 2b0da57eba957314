package app.ui.stageteaser

import androidx.compose.runtime.Composable
import app.rubik.icon.ButtonIcon
import app.tag.Tag
import app.tag.TagViewModel
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.TagStyle

internal object StageTeaserHeaderTag {
    @Composable
    fun Content(tokens: Tokens, type: TagType) {
        // Always large, whatever the header size. Live is filled with no icon; any other type is
        // subtle, labelled "Interaktiv", with the interaction icon.
        Tag(
            tokens = tokens,
            componentSize = ComponentSizeSmLg.Lg,
            style = if (type == TagType.Live) TagStyle.DEFAULT else TagStyle.SUBTLE,
            viewModel = TagViewModel(
                content = if (type == TagType.Live) "LIVE" else "Interaktiv",
                startIcon = if (type == TagType.Live) null else ButtonIcon.InteractionFilled
            )
        )
    }


    internal sealed class TagType {
        object Interactive : TagType()
        object Live : TagType()
    }
}
