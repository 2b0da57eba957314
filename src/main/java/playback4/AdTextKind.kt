/*
 * Enumerates three ad text kinds: header title, content title and description.
 */
package playback4

enum class AdTextKind {
    HEADER_TITLE,
    CONTENT_TITLE,
    DESCRIPTION,
}
