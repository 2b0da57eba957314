// Stand-in for the image library's minified Uri names that the app's data mappers (app/mapper2) use:
// h0_2 builds Coil 3's Uri (b: from its parts, j: by parsing a text), i0_2 turns an
// Android Uri into one. They hand on to coil3.Uri, coil3.toUri and coil3.toCoilUri. The trailing
// mask/marker arguments are the Kotlin default-argument mask of the calls: a masked part takes its
// default.
package app.imageloader

import coil3.Uri
import coil3.toCoilUri
import coil3.toUri

object h0_2 {
    fun b(
        scheme: String?,
        authority: String?,
        path: String?,
        query: String?,
        fragment: String?,
        separator: String?,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ): Uri {
        val parts = listOf(scheme, authority, path, query, fragment).mapIndexed { i, part -> part.takeIf { mask and (1 shl i) == 0 } }
        return if (mask and 32 != 0 || separator == null) {
            coil3.Uri(parts[0], parts[1], parts[2], parts[3], parts[4])
        } else {
            coil3.Uri(parts[0], parts[1], parts[2], parts[3], parts[4], separator)
        }
    }

    fun j(text: String, separator: String?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?): Uri =
        if (mask and 1 != 0 || separator == null) text.toUri() else text.toUri(separator)
}

object i0_2 {
    fun b(uri: android.net.Uri): Uri = uri.toCoilUri()
}
