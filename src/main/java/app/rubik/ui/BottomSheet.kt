/*
 * Draws a bottom sheet in Jetpack Compose from design tokens and view models. BottomSheet wraps
 * everything in a Surface whose corners, border and background come from the tokens. Inside the
 * Surface it draws the content area first: an optional cropped background image, then a gradient
 * column holding the title and the action buttons or links. It then draws a header row of tags and
 * a close button. The image-or-default variant is chosen once, from whether the background image
 * URL is null, and passed down to pick the image layer and the title style.
 */
package app.rubik.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.rubik.icon.ButtonIcon
import theme.ButtonStyle
import theme.IconPosition
import theme.AssetType as TagStyle
import theme.TitleVariant
import app.tag.Tag
import app.tag.TagViewModel
import app.ui.title.Title
import app.ui.title.TitleViewModel
import app.rubik.util.toPaddingValues
import coil3.compose.AsyncImage
import de.ixviren.interactivity.rubik.R
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.ComponentVariantDefaultImage
import de.ixviren.interactivity.rubik.tokens.TitleAllSizes
import de.ixviren.interactivity.rubik.tokens.Tokens

@Composable
fun BottomSheet(
    tokens: Tokens,
    viewModel: BottomSheetViewModel
) {
    // Rounded top corners with an optional border, taken from the tokens
    val borderModifier = tokens.bottomSheet.base.border?.let { border ->
        val shape = RoundedCornerShape(
            topStart = border.radiusTopLeft?.dp ?: 0.dp,
            topEnd = border.radiusTopRight?.dp ?: 0.dp
        )
        // The border is drawn before the clip, and the background added later sits after the clip.
        // So the background is clipped to the rounded top, while a missing width or colour falls
        // back to zero width or Color(0).
        Modifier
            .border(border.width?.dp ?: 0.dp, Color(border.color ?: 0), shape)
            .clip(shape)
    } ?: Modifier
    // The token colour is applied as a modifier background on top of the border and clip chain. If
    // the colour is null, the chain is used unchanged.
    val modifier = tokens.bottomSheet.base.color?.let { borderModifier.background(Color(it)) } ?: borderModifier
    // Surface stacks its children in a Box, so the header, emitted after the content, is drawn
    // over the top of the content area. When a token colour exists, the Surface itself is made
    // transparent so it does not hide the modifier background.
    Surface(
        modifier = modifier,
        color = if (tokens.bottomSheet.base.color != null) Color.Transparent else MaterialTheme.colorScheme.surface
    ) {
        // An example: a null backgroundImageUrl gives Default, which skips the image layer and
        // makes the title use TitleVariant.Page.
        BottomSheetContent(
            tokens = tokens,
            backgroundImageUrl = viewModel.backgroundImageUrl,
            variant = if(viewModel.backgroundImageUrl != null) ComponentVariantDefaultImage.Image else ComponentVariantDefaultImage.Default
        ) { variant ->
            BottomSheetContentInformation(tokens) {
                // The title and the actions are laid out in this order inside the bottom-aligned,
                // spaced column.
                BottomSheetContentInformationTitle(tokens, variant, viewModel.titleViewModel)
                BottomSheetContentInformationActions(tokens, viewModel.actions)
            }
        }
        BottomSheetHeader(
            tokens = tokens,
            viewModel = viewModel.headerViewModel
        )
    }
}

@Composable
fun BottomSheetHeader(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    viewModel: BottomSheetHeaderViewModel
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(tokens.bottomSheet.header.base.padding.toPaddingValues()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the tag list all the width left over, which pushes the close button to
        // the end of the row even when there are no tags.
        BottomSheetHeaderTaglist(
            modifier = Modifier.weight(1f),
            tokens,
            viewModel.tags
        )
        Spacer(modifier = Modifier.width(tokens.bottomSheet.header.base.gap.dp))
        BottomSheetHeaderButtonAction(tokens, viewModel.action)
    }
}

@Composable
fun BottomSheetHeaderButtonAction(
    tokens: Tokens,
    action: () -> Unit
) {
    // The header action is always drawn as a small, subtle close-icon button that calls the
    // caller's lambda.
    ButtonAction(
        tokens = tokens,
        variant = ButtonStyle.Subtle,
        size = ComponentSizeSmMdLg.Sm,
        viewModel = ButtonActionViewModel(ButtonIcon.CloseLow, action)
    )
}


@Composable
fun BottomSheetHeaderTaglist(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    tags: List<TagViewModel>
) {
    // Tags are laid out left to right with the token gap between each pair and none at the ends.
    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(tokens.bottomSheet.header.taglist.base.gap.dp)
    ) {
        tags.forEach {
            BottomSheetHeaderTagListTag(
                tokens = tokens,
                viewModel = it
            )
        }
    }
}

@Composable
fun BottomSheetHeaderTagListTag(
    tokens: Tokens,
    viewModel: TagViewModel
) {
    Tag(
        tokens = tokens,
        size = ComponentSizeSmLg.Lg,
        variant = TagStyle.SUBTLE,
        viewModel = viewModel
    )
}

@Composable
fun BottomSheetContent(
    tokens: Tokens,
    backgroundImageUrl: String?,
    variant: ComponentVariantDefaultImage,
    content: @Composable (variant: ComponentVariantDefaultImage) -> Unit = {}
) {
    // The width and padding are shared by both height cases below.
    val baseModifier = Modifier
        .fillMaxWidth()
        .padding(tokens.bottomSheet.content.base.padding.toPaddingValues())
    // The token height fixes the box height; when it is null, the box sizes to its children.
    Box(
        modifier = tokens.bottomSheet.content.base.height?.let { baseModifier.height(it.dp) } ?: baseModifier
    ) {
        when(variant) {
            // The image fills the padded box and is cropped to cover it, so it lies under the
            // information layer drawn after it.
            ComponentVariantDefaultImage.Image -> AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = backgroundImageUrl,
                placeholder = debugPlaceholder(R.drawable.preview_content_image),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
            else -> {}
        }
        // With a token height, the inner box has a bounded height, so the information column's
        // fillMaxSize fills exactly that height. Without one, it wraps its content.
        Box(modifier = tokens.bottomSheet.content.base.height?.let { Modifier.height(it.dp) }
            ?: Modifier.wrapContentHeight()
        ) {
            content(variant)
        }
    }

}

@Composable
fun BottomSheetContentInformation(
    tokens: Tokens,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // spacedBy with Alignment.Bottom packs the children against the bottom edge. The vertical
    // gradient runs from fully transparent at the top to opaque at the bottom, behind the title
    // and actions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            // Fades from transparent into the sheet colour
            .background(Brush.verticalGradient(
                colors = listOf(Color(41, 49, 60).copy(alpha = 0f), Color(41, 49, 60))
            ))
            .padding(tokens.bottomSheet.content.information.base.padding.toPaddingValues()),
        verticalArrangement = Arrangement.spacedBy(tokens.bottomSheet.content.information.base.gap.dp, Alignment.Bottom)
    ) {
        content()
    }
}

@Composable
fun BottomSheetContentInformationActions(
    tokens: Tokens,
    actions: List<BottomSheetContentInformationActionViewModel>
) {
    // Actions are drawn in list order. Each action's type picks a link or a button, and a link
    // ignores iconIdentifier.
    actions.forEach {
        when(it.type) {
            BottomSheetContentInformationActionViewModel.ActionType.Button -> BottomSheetContentInformationActionsButton(tokens, it.text, it.iconIdentifier, it.action)
            BottomSheetContentInformationActionViewModel.ActionType.Link -> BottomSheetContentInformationActionsLink(tokens, it.text, it.action)
        }
    }
}

@Composable
fun BottomSheetContentInformationActionsLink(tokens: Tokens, text: String?, action: () -> Unit) {
    // align(Center) on the child overrides the TopStart content alignment, so the link is centred
    // across the full width.
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth()) {
        RubikLink(
            modifier = Modifier.align(Alignment.Center),
            tokens = tokens,
            size = ComponentSizeSmMdLg.Lg,
            text = text,
            action = action
        )
    }
}

@Composable
fun BottomSheetContentInformationActionsButton(
    tokens: Tokens,
    text: String?,
    iconIdentifier: ButtonIcon?,
    action: () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth()) {
        // A null text becomes an empty label, and any icon is placed to the left of the text.
        RubikButton(modifier = Modifier
            .align(Alignment.Center),
            tokens = tokens,
            viewModel = RubikButtonViewModel(
                text = text ?: "",
                icon = iconIdentifier,
                mode = IconPosition.LeftIcon,
                action = action
            ),
            variant = ButtonStyle.Prominent,
            size = ComponentSizeSmMdLg.Lg,
        )
    }
}

@Composable
fun BottomSheetContentInformationTitle(
    tokens: Tokens,
    variant: ComponentVariantDefaultImage,
    viewModel: TitleViewModel
) {
    // The title is always extra small and centred horizontally. Only its variant follows the
    // sheet's variant.
    Title(
        tokens,
        when(variant) {
            // The Image variant uses the image title style, meant for text over the background
            // picture; every other variant uses Page.
            ComponentVariantDefaultImage.Image -> TitleVariant.Image
            else -> TitleVariant.Page
        },
        TitleAllSizes.Xs,
        Alignment.CenterHorizontally,
        viewModel
    )
}

// The placeholder image is only shown in inspection mode (previews)
@Composable
fun debugPlaceholder(@DrawableRes debugPreview: Int) =
    if (LocalInspectionMode.current) {
        // In previews the given drawable is loaded as a painter.
        painterResource(id = debugPreview)
    } else {
        // At run time no placeholder is given, so AsyncImage shows nothing until the URL loads.
        null
    }
