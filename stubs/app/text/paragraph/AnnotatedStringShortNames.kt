// Stand-in for Compose ui-text's AnnotatedString builder functions under their
// minified names in app.text.paragraph (buildAnnotatedString, withStyle,
// Builder.g = append): hands on to androidx.compose.ui.text.
package app.text.paragraph

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** The builder under its short member name: g = append(text). */
class AnnotatedStringBuilder(val builder: AnnotatedString.Builder) {
    fun g(text: String) = builder.append(text)
}

inline fun buildAnnotatedString(block: AnnotatedStringBuilder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply { AnnotatedStringBuilder(this).block() }.toAnnotatedString()

inline fun <R : Any> AnnotatedStringBuilder.withStyle(style: SpanStyle, block: AnnotatedStringBuilder.() -> R): R {
    val index = builder.pushStyle(style)
    return try {
        block()
    } finally {
        builder.pop(index)
    }
}
