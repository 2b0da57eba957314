/*
 * Renders a full-screen error state: an optional close button pinned to the top-start corner of a
 * Box, over a centered, vertically scrollable column of icon, title, description and action
 * buttons. Content hands onDisplayed to DisplayedEffect before laying anything out. The buttons
 * stack on a phone in portrait and sit side by side in a weighted row otherwise. PrimaryButton and
 * SecondaryButton restyle the supplied buttons with gradient styles and remember the restyled copy
 * per button instance. The companion factories preset the icon and texts for generic and
 * no-internet errors.
 */
package de.ixviren.mobile.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.R
import text.UiText
import app.orientation.DisplayedEffect
import app.orientation.isPhone
import app.orientation.isPortrait

/**
 * Mobile error layout
 * Components:
 * - Optional close button
 * - Error icon
 * - Title
 * - Description
 * - Primary button
 * - Optional secondary button
 */
data class MobileErrorLayout(
    @DrawableRes private val errorIconRes: Int?,
    private val title: UiText,
    private val message: UiText,
    private val primaryButton: JoynButton,
    private val secondaryButton: JoynButton? = null,
    private val closeButton: JoynIconButton? = null,
    private val onDisplayed: () -> Unit = {},
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        DisplayedEffect(onDisplayed)
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // When closeButton is null nothing is drawn here; otherwise it is aligned to the
            // top-start corner of the Box and inset by contentDefault on top and start.
            closeButton?.let {
                it.Content(
                    modifier = Modifier
                        .testTag(DialogSlot.CLOSE_BUTTON)
                        .align(Alignment.TopStart)
                        .padding(top = MobileSpacings.contentDefault, start = MobileSpacings.contentDefault)
                )
            }
            // full width on compact screens, otherwise a centered column
            val widthModifier = if (isPhone) Modifier.fillMaxWidth() else Modifier.fillMaxWidth(0.8F)
            // The horizontal padding comes after verticalScroll, so it applies inside the scrolled
            // area. A column taller than the screen scrolls instead of being clipped.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .then(widthModifier)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = MobileErrorLayoutSpecs.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null errorIconRes drops the icon entirely. The string "error-icon" is passed
                // as the image's content description.
                errorIconRes?.let {
                    Image(
                        painterResource(it),
                        "error-icon",
                        modifier = Modifier
                            .size(MobileErrorLayoutSpecs.iconSize)
                            .testTag(DialogSlot.ICON)
                    )
                }

                // The title is capped at two lines and ends in an ellipsis beyond that.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(DialogSlot.TITLE),
                    text = title.text(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MobileTypography.title3.bold,
                )

                // The description sets no maxLines, so it grows with its text and relies on the
                // column's scroll when long.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(DialogSlot.DESCRIPTION),
                    text = message.text(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = MobileTypography.body.book,
                    color = ColorPalette.textSecondary
                )

                // Only a phone in portrait stacks the buttons at full width. Any other case uses
                // the Row, where each button takes weight 1. When secondaryButton is null,
                // SecondaryButton emits nothing, so the primary button alone takes the whole row
                // width.
                if (isPhone && isPortrait) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        PrimaryButton(modifier = Modifier.fillMaxWidth())
                        SecondaryButton(modifier = Modifier.fillMaxWidth())
                    }
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PrimaryButton(modifier = Modifier.weight(1F))
                        SecondaryButton(modifier = Modifier.weight(1F))
                    }
                }
            }
        }
    }

    // The remember is keyed on primaryButton, so the restyled copy is rebuilt only when a
    // different button instance is passed. The style is always forced to gradientPrimary, whatever
    // style the caller gave.
    @Composable
    private fun PrimaryButton(modifier: Modifier) = remember(primaryButton) {
        primaryButton.copy(style = JoynButton.ButtonStyle.gradientPrimary)
    }.Content(
        modifier = modifier
            .testTag(DialogSlot.ERROR_PRIMARY_BUTTON)
    )

    @Composable
    private fun SecondaryButton(modifier: Modifier) {
        // With no secondary button, this returns before emitting anything, so neither layout
        // branch shows a placeholder.
        val ctaSecondary = secondaryButton ?: return
        // The remember is keyed on the secondary button, and its style is forced to
        // gradientSecondary.
        remember(ctaSecondary) {
            ctaSecondary.copy(style = JoynButton.ButtonStyle.gradientSecondary)
        }.Content(
            modifier = modifier
                .testTag(DialogSlot.ERROR_SECONDARY_BUTTON)
        )
    }

    companion object {
        /**
         * errorIconRes defaults to ic_error. Passing null explicitly hides the icon, because
         * Content only draws a non-null resource.
         */
        fun create(
            @DrawableRes errorIconRes: Int? = R.drawable.ic_error,
            title: UiText,
            message: UiText,
            primaryButton: JoynButton,
            secondaryButton: JoynButton? = null,
            closeButton: JoynIconButton? = null,
            onDisplayed: () -> Unit = {},
        ) = MobileErrorLayout(
            errorIconRes = errorIconRes,
            title = title,
            message = message,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            closeButton = closeButton,
            onDisplayed = onDisplayed,
        )

        /**
         * Title and message come from the generic error string resources. No close button can be
         * set, so this layout never shows one.
         */
        fun createGeneric(
            @DrawableRes errorIconRes: Int? = R.drawable.ic_error,
            primaryButton: JoynButton,
            secondaryButton: JoynButton? = null,
            onDisplayed: () -> Unit = {},
        ) = MobileErrorLayout(
            errorIconRes = errorIconRes,
            title = UiText.fromResource(R.string.error_generic_title),
            message = UiText.fromResource(R.string.error_generic_msg),
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            onDisplayed = onDisplayed,
        )

        /**
         * The icon is fixed to ic_no_internet and cannot be hidden. As with createGeneric, there
         * is no close button.
         */
        fun createNoInternet(
            primaryButton: JoynButton,
            secondaryButton: JoynButton? = null,
            onDisplayed: () -> Unit = {},
        ) = MobileErrorLayout(
            errorIconRes = R.drawable.ic_no_internet,
            title = UiText.fromResource(R.string.error_internet_title),
            message = UiText.fromResource(R.string.error_internet_message),
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            onDisplayed = onDisplayed,
        )
    }
}
