/*
 * Renders a centered success screen with a check icon, a bold title, a description with chosen
 * words in bold, and a full-width action button. The data class holds all texts and both callbacks
 * and implements ComposableContent, so Content is its entry point. Content first hands onDisplayed
 * to AsDisplayedEffect and then builds the layout. Description builds the partly bold text, and
 * centeredOnTablet picks the column width depending on isTablet.
 */
package alsalor

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import common.AsDisplayedEffect
import app.orientation.isTablet
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.alsalor.R
import de.ixviren.mobile.ui.widget.JoynButton
import uitext.UiText
import app.theme.MobileSpacings
import app.theme.MobileTypography

internal data class AlsalorSuccessLayout(
    private val title: String,
    private val description: UiText,
    private val highlightedDescriptionWords: List<String>,
    private val actionTitle: String,
    private val onDisplayed: () -> Unit,
    private val onClick: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        onDisplayed.AsDisplayedEffect()
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // On tablets the column is a fixed 440 dp wide and centered in the Box, and elsewhere
            // it is full width. Padding comes after the width in the chain, so it sits inside the
            // 440 dp rather than adding to it.
            Column(
                modifier = Modifier
                    .then(centeredOnTablet(maxWidth = 440.dp))
                    .padding(MobileSpacings.contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(MobileSpacings.contentSpacing),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = "",
                    modifier = Modifier.size(60.dp)
                )
                Text(
                    text = title,
                    modifier = Modifier.testTag(LaunchedEffectHelper.TITLE),
                    style = MobileTypography.title1.bold
                )
                Description()
                // The button fills the padded column, so on tablets it is 440 dp minus the content
                // padding. onClick is passed on unchanged as its action.
                JoynButton(
                    label = actionTitle,
                    style = JoynButton.ButtonStyle.gradientPrimary,
                    action = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(LaunchedEffectHelper.ACTION_BUTTON)
                )
            }
        }
    }

    @Composable
    private fun Description() {
        val typography = MobileTypography.body
        // The resolved text and the word list are the remember keys, so the annotated string is
        // rebuilt only when one of them changes.
        val description = description.text()
        // Highlights each listed word at its next occurrence after the previous match.
        val annotationString = remember(description, highlightedDescriptionWords) {
            buildAnnotatedString {
                // currentPosition marks the end of the text appended so far, and each search
                // starts there, so words are matched only in list order. For example, "a b c" with
                // ["c", "a"] bolds c at index 4, then finds no "a" after 5 and skips it.
                var currentPosition = 0
                for (word in highlightedDescriptionWords) {
                    val index = description.indexOf(string = word, startIndex = currentPosition)
                    // A word that isn't found appends nothing and leaves currentPosition as it is.
                    // An empty word matches at currentPosition and adds nothing.
                    if (index != -1) {
                        append(text = description.substring(startIndex = currentPosition, endIndex = index))
                        withStyle(typography.bold.toSpanStyle()) {
                            append(text = word)
                        }
                        currentPosition = index + word.length
                    }
                }
                // Appends the rest after the last match, which is the whole description when no
                // word matched.
                append(text = description.substring(startIndex = currentPosition))
            }
        }
        Text(
            text = annotationString,
            style = typography.regular,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag(LaunchedEffectHelper.DESCRIPTION)
        )
    }

    /**
     * It is declared on BoxScope because align exists only there. The caller chains it with then
     * onto a fresh Modifier, not onto the modifier passed to Content.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    @Composable
    private fun BoxScope.centeredOnTablet(maxWidth: Dp): Modifier =
        if (isTablet()) {
            Modifier.width(maxWidth).align(Alignment.Center)
        } else {
            Modifier.fillMaxWidth()
        }
}
