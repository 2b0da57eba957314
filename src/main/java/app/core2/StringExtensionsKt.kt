/*
 * Small string helpers: empty-string values, negated null or blank checks, HTML-to-Spanned
 * conversion through q4.b_2.a, and a repeatable UUID derived from a string.
 */
package app.core2

import android.text.Html
import android.text.Spanned
import java.util.UUID

inline fun empty() = ""
inline fun String.Companion.empty() = ""

inline fun String.fromHtml(flags: Int = Html.FROM_HTML_MODE_LEGACY): Spanned =
    q4.b_2.a(this, flags)

inline fun String?.isNotNullOrEmpty() = !isNullOrEmpty()

inline fun String?.isNotNullOrBlank() = !isNullOrBlank()

fun String?.nullIfBlank() = if (isNullOrBlank()) null else this

/**
 * The same string always yields the same UUID: Kotlin encodes it as UTF-8 and nameUUIDFromBytes
 * builds a version-3 MD5-based UUID from those bytes.
 */
fun String.toUuid(): UUID {
    val bytes = this.toByteArray()
    return UUID.nameUUIDFromBytes(bytes)
}
