/*
 * Renders a consent paragraph in which the listed words become underlined, clickable links. A
 * click passes the clicked word to the callback. The annotated string is built once for each pair
 * of text and word list, and the result is drawn with the consent font size.
 */
package ageverification

import app.pelnefen.ui.ConsentLayoutPart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.theme.ColorPalette
import app.theme.MobileTypography

internal data class ConsentText(
    private val text: String,
    private val annotatedWords: List<String>,
    private val onAnnotatedWordClicked: (String) -> Unit,
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        val contentStyle = MobileTypography.body.regular
        val annotatedText = remember(text, annotatedWords) {
            buildAnnotatedString {
                val clickableStyle = contentStyle.toSpanStyle().copy(
                    textDecoration = TextDecoration.Underline,
                )

                // Matching only moves forward: each word is searched for in the text after the
                // previous match, and only its first occurrence there becomes a link. For "Read
                // terms and privacy" with words ["privacy", "terms"], "privacy" is linked, and
                // "terms" then finds nothing in the empty remainder, so it stays plain text.
                var remainingText = text
                for (word in annotatedWords) {
                    val position = remainingText.indexOf(word)
                    // A word that does not appear in the remaining text is skipped and does not
                    // stop later words from matching.
                    if (position == -1) {
                        continue
                    }

                    append(remainingText.substring(0, position))
                    withLink(
                        LinkAnnotation.Clickable(word) { onAnnotatedWordClicked.invoke(word) },
                    ) {
                        withStyle(clickableStyle) {
                            append(word)
                        }
                    }
                    // Cutting past the matched word makes the next search begin after it.
                    remainingText = remainingText.substring(position + word.length)
                }
                // Whatever follows the last match, or the whole text if nothing matched, is
                // appended without styling.
                append(remainingText)
            }
        }

        Text(
            modifier = modifier.testTag(ConsentLayoutPart.DESCRIPTION),
            text = annotatedText,
            color = ColorPalette.onSurface,
            fontSize = AgeVerificationConsentSpecs.consentTextFontSize,
            style = MobileTypography.body.regular,
        )
    }
}
