/*
 * Holds the data for one hero card and renders it by handing slot lambdas to HeroCard, so the
 * layout comes from HeroCard and the content comes from this model. The result depends on two
 * inputs: the device class from isPhone()/isTablet(), and cardState. Background shows a preview
 * player view whenever the previewView flow emits one, and the still image otherwise. The nested
 * ContentInfo and PrimaryAction variants each draw their own slot, and the getters at the ends
 * give read-only access to the private constructor values.
 */
package hero2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTestTag as willBeFound
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.LiveTag
import de.ixviren.mobile.ui.widget.JoynButton as MobileButton
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.MobileSubcomposeImage
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.PreviewTag
import de.ixviren.mobile.ui.widget.WithAdsTag
import app.orientation.isPhone
import app.orientation.isTablet
import kotlinx.coroutines.flow.Flow
import app.theme.ColorPalette as MobileColors
import app.theme.MobileSpacings as MobileDimens
import app.theme.MobileShapes
import app.theme.MobileTypography
import text.UiText

/**
 * As a data class, equality and copy() take in every constructor value, including the lambdas and
 * the flow. Two models built with different lambda instances are therefore never equal, even when
 * their shown data matches.
 */
data class HeroCardUiModel(
    val id: String,
    private val backgroundImage: AvatarImage,
    private val previewView: Flow<@JvmSuppressWildcards HeroPreviewPlayerView?>,
    private val channelLogo: AvatarImage?,
    private val contentInfo: ContentInfo,
    private val contentMetadata: UiText?,
    private val vibrantColor: Color,
    private val darkVibrantColor: Color,
    private val showPlus: Boolean,
    private val showPreview: Boolean,
    private val showWithAds: Boolean,
    private val showLive: Boolean,
    private val cardState: CardState,

    private val onItemClick: () -> Unit,
    private val primaryAction: PrimaryAction?,
    private val onInfoButtonClick: (() -> Unit)?,
) : ComposableContent {

    /**
     * None of the phone branches below read this state. Phones always get the same layout, and
     * only the other branches switch on it.
     */
    enum class CardState {
        EXPANDED,
        COLLAPSED,
    }

    val isShowPlus: Boolean
        get() = showPlus

    val isShowPreview: Boolean
        get() = showPreview

    val isShowWithAds: Boolean
        get() = showWithAds

    val vibrant: Color
        get() = vibrantColor

    /**
     * Each slot lambda runs only when HeroCard composes it, so the null and flag checks inside are
     * evaluated during that composition.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        HeroCard(
            modifier = modifier.willBeFound(HeroRootMode.ROOT),
            background = { Background() },
            topChannelLogoContent = {
                if (channelLogo != null) {
                    // The logo slot stays empty when channelLogo is null.
                    MobileImage(
                        model = channelLogo,
                        contentScale = ContentScale.Fit,
                        placeholderResId = R.drawable.logo_zdf_neo,
                    )
                }
            },
            markingsContent = {
                if (showPlus) PlusTag()
                if (showWithAds) WithAdsTag()
                if (showPreview) PreviewTag(color = vibrantColor)
                if (showLive) LiveTag()
            },
            artLogoContent = { contentInfo.Preview() },
            metadataContent = {
                if (
                    (isPhone() ||
                        isTablet() && cardState == CardState.COLLAPSED ||
                        // ContentInfo.ChannelLogo shows the metadata itself on expanded tablet cards
                        contentInfo !is ContentInfo.ChannelLogo)
                    &&
                    contentMetadata != null
                ) {
                    // Because && binds tighter than ||, the guard reads (phone OR collapsed tablet
                    // OR not ChannelLogo) AND metadata != null. On an expanded tablet with
                    // ContentInfo.ChannelLogo, all three alternatives are false, so this Text is
                    // skipped and ChannelLogo draws the metadata itself. An expanded tablet with
                    // Titles still shows it here.
                    Text(
                        text = contentMetadata.text(),
                        maxLines = 1,
                        style = MobileTypography.body.small,
                    )
                }
            },
            primaryActionContent = { primaryAction?.Preview() },
            tintColor = darkVibrantColor,
            cardState = cardState,
            onClick = onItemClick,
            onInfoButtonClick = onInfoButtonClick,
        )
    }

    /**
     * The function is an extension on BoxScope because matchParentSize is only available inside a
     * Box scope.
     */
    @Composable
    private fun BoxScope.Background() {
        // The initialValue of null means the still image is drawn until the flow emits a view. A
        // later null emission switches back to the image. Collection follows the lifecycle, so it
        // pauses while the owner is below the started state.
        val state by previewView.collectAsStateWithLifecycle(initialValue = null)
        // When state is non-null, Content returns Unit, so the Elvis branch runs only when no
        // preview view is present. The same placeholder drawable is passed both as
        // placeholderResId and inside fallback.
        state?.Content(Modifier.matchParentSize()) ?: MobileSubcomposeImage(
            model = backgroundImage,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
            placeholderResId = R.drawable.bg_placeholder,
            fallback = {
                Image(
                    painter = painterResource(R.drawable.bg_placeholder),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            },
        )
    }

    /**
     * Each variant draws the action slot through its own Content.
     */
    sealed interface PrimaryAction : ComposableContent {
        data class Play(
            val cardState: CardState,
            val onClick: () -> Unit,
        ) : PrimaryAction {
            @Composable
            override fun Content(modifier: Modifier) {
                // On phones the compact play icon is shown whatever the card state.
                if (isPhone()) {
                    IconButton(
                        onClick = onClick,
                        colors = IconButtonDefaults.iconButtonColors(containerColor = MobileColors.iconButtonBackground),
                    ) {
                        Icon(painter = painterResource(R.drawable.ic_play), contentDescription = null)
                    }
                } else {
                    // This when has no else branch. A device that is neither phone nor tablet gets
                    // no action at all.
                    when {
                        isTablet() && cardState == CardState.COLLAPSED ->
                            IconButton(
                                onClick = onClick,
                                colors = IconButtonDefaults.iconButtonColors(containerColor = MobileColors.iconButtonBackground),
                            ) {
                                Icon(painter = painterResource(R.drawable.ic_play), contentDescription = null)
                            }
                        // An expanded tablet gets the labelled watch button with an end padding of
                        // MobileDimens.small, instead of the icon-only button that a collapsed
                        // tablet shows.
                        isTablet() && cardState == CardState.EXPANDED ->
                            MobileButton(
                                label = stringResource(R.string.watch),
                                style = MobileButton.ButtonStyle.gradientPrimary,
                                modifier = Modifier.padding(end = MobileDimens.small),
                                icon = R.drawable.ic_play,
                                shape = MobileShapes.medium,
                                action = onClick,
                            )
                    }
                }
            }
        }
    }

    sealed interface ContentInfo : ComposableContent {
        data class ArtLogo(
            val cardState: CardState,
            val artLogo: AvatarImage,
            val fallbackTitle: UiText,
        ) : ContentInfo {

            /**
             * The logo is bounded in both directions. Phones get 46 dp height and at most 140 dp
             * width. Other devices get 60 dp height, with at most 240 dp width when expanded and
             * 160 dp when collapsed.
             */
            @Composable
            override fun Content(modifier: Modifier) {
                MobileSubcomposeImage(
                    model = artLogo,
                    modifier = Modifier
                        .height(if (isPhone()) 46.dp else 60.dp)
                        .widthIn(
                            max = if (isPhone()) {
                                140.dp
                            } else if (cardState == CardState.EXPANDED) {
                                240.dp
                            } else {
                                160.dp
                            },
                        ),
                    contentScale = ContentScale.Fit,
                    placeholderResId = R.drawable.logo_zdf_neo,
                    alignment = Alignment.CenterStart,
                    fallback = {
                        Text(
                            text = fallbackTitle.text(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MobileTypography.title3.regular,
                        )
                    },
                )
            }
        }

        data class Titles(
            val title: UiText,
            val parentTitle: UiText?,
            val cardState: CardState,
        ) : ContentInfo {

            @Composable
            override fun Content(modifier: Modifier) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(MobileDimens.small),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The parent title is optional. When it is null, the column holds only the
                    // main title, so no spacing gap appears above it.
                    if (parentTitle != null) Text(
                        text = parentTitle.text(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MobileTypography.body.small,
                    )
                    Text(
                        text = title.text(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (isPhone() || isTablet() && cardState == CardState.EXPANDED) 2 else 3,
                        style = MobileTypography.title3.regular,
                    )
                }
            }
        }

        data class ChannelLogo(
            val cardState: CardState,
            val title: UiText,
            val channelLogo: AvatarImage?,
            val channelTitle: UiText?,
            val contentMetadata: UiText?,
            val tint: Color,
        ) : ContentInfo {

            /**
             * This helper serves both when no logo is given and as the image's fallback. It emits
             * nothing when channelTitle is null, which leaves only the tinted square.
             */
            @Composable
            private fun FallbackChannelTitle() {
                if (channelTitle != null) {
                    Text(
                        text = channelTitle.text(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MobileTypography.body.regular,
                    )
                }
            }

            @Composable
            override fun Content(modifier: Modifier) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MobileDimens.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The background is applied before the padding, so the tint fills the whole
                    // square. On a phone the box is 46 dp with 6 dp padding, leaving 34 dp for the
                    // logo. Elsewhere it is 60 dp with 10 dp padding, leaving 40 dp.
                    Box(
                        modifier = Modifier
                            .size(if (isPhone()) 46.dp else 60.dp)
                            .background(tint, MobileShapes.small)
                            .padding(if (isPhone()) 6.dp else 10.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (channelLogo != null) {
                            MobileSubcomposeImage(
                                model = channelLogo,
                                contentScale = ContentScale.Fit,
                                placeholderResId = R.drawable.logo_zdf_neo,
                                fallback = { FallbackChannelTitle() },
                            )
                        } else {
                            FallbackChannelTitle()
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(MobileDimens.medium),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = title.text(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (isPhone() || isTablet() && cardState == CardState.EXPANDED) 2 else 3,
                            style = MobileTypography.title3.regular,
                        )
                        // This is the reverse of the card-level metadata guard. The metadata
                        // appears here only on an expanded tablet, which is exactly when the
                        // card-level slot skips it for this variant.
                        if (isTablet() && cardState == CardState.EXPANDED) {
                            if (contentMetadata != null) {
                                Text(
                                    text = contentMetadata.text(),
                                    color = MobileColors.secondaryText,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MobileTypography.body.small,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * These read-only accessors expose the private constructor values without making them writable
     * or part of a wider constructor API.
     */
    val cardStateValue: CardState get() = cardState
    val channelLogoValue: AvatarImage? get() = channelLogo
    val contentInfoValue: ContentInfo get() = contentInfo
    val contentMetadataValue: UiText? get() = contentMetadata
    val primaryActionValue: PrimaryAction? get() = primaryAction
    val showLiveValue: Boolean get() = showLive
}
