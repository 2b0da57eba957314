/*
 * Builds caption text in which chosen words become clickable links and hands each tapped word back
 * to the caller. The annotated string is built once and then reused until the text or the word
 * list changes. Each word is looked up only after the end of the previous match, so the list must
 * follow the order in which the words appear in the text.
 */
package alsalor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag as uiTag
import app.theme.ColorPalette
import app.theme.MobileTypography

data class ConditionText(
    val text: String,
    val annotatedWords: List<String>,
    val onAnnotatedWordClicked: (String) -> Unit
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        val theme = MobileTypography.caption2
        // Keyed on text and annotatedWords, so the link-building pass runs again only when one of
        // them changes.
        val textAnnotated = remember(text, annotatedWords) {
            buildAnnotatedString {
                var processedLength = 0
                annotatedWords.forEach {
                    // Searching from processedLength links the first occurrence after the last
                    // match. For example, in "Read Terms and Privacy" with words ["Privacy",
                    // "Terms"], Privacy matches at 15, then Terms is searched from 22, is not
                    // found and is skipped.
                    val startIndex = text.indexOf(it, processedLength)
                    if (startIndex != -1) {
                        append(text.substring(processedLength, startIndex))
                        withLink(
                            LinkAnnotation.Clickable(it) { _ ->
                                onAnnotatedWordClicked(it)
                            }) {
                            // Linked words are bold and use the secondary color on top of the base
                            // style set on Text.
                            withStyle(theme.bold.copy(color = ColorPalette.secondaryText).toSpanStyle()) {
                                append(it)
                            }
                        }
                        // Moves the cursor past the linked word so it is not copied a second time.
                        processedLength = startIndex + it.length
                    }
                }
                // Appends whatever follows the last match, or the whole text when no word matched.
                append(text.substring(processedLength))
            }
        }

        Text(textAnnotated, modifier.uiTag(LaunchedEffectHelper.LEGAL_TEXT), color = ColorPalette.secondaryText, style = theme.book)
    }
}
