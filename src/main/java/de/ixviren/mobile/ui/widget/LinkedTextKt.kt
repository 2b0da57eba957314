/*
 * Renders text in which the first occurrence of one substring is an underlined link whose taps
 * call onClick through the link's interaction listener. The text is built as an annotated string
 * and passed to a Material3 Text with the given style and alignment.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import de.ixviren.foundation.ui.testTag

@Composable
fun LinkedText(
    fullText: String,
    clickableText: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    onClick: () -> Unit = {},
) {
    val annotatedString = buildAnnotatedString {
        // Only the first occurrence of clickableText becomes a link.
        val clickableStartIndex = fullText.indexOf(clickableText)
        // When clickableText is absent, the whole text is plain and onClick can never fire. An
        // empty clickableText is found at index 0, which gives an empty link.
        if (clickableStartIndex == -1) {
            append(fullText)
        } else {
            // For example, with fullText "Read the terms now" and clickableText "terms", start is
            // 9 and end is 14. This yields "Read the ", then the link "terms", then " now".
            val clickableEndIndex = clickableStartIndex + clickableText.length
            append(fullText.take(clickableStartIndex))
            // The color parameter styles only this link span; the rest of the text takes its color
            // from textStyle. The listener is remembered per onClick, so passing a new lambda
            // replaces it.
            withLink(
                LinkAnnotation.Url(
                    url = "URL",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = color,
                            textDecoration = TextDecoration.Underline,
                        ),
                    ),
                    linkInteractionListener = remember(onClick) { LinkInteractionListener { onClick() } },
                ),
            ) {
                append(clickableText)
            }
            append(fullText.substring(clickableEndIndex))
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier.testTag(LinkedTextTag.LINKED_TEXT),
        textAlign = textAlign,
        style = textStyle,
    )
}
