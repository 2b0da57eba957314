/*
 * Pairs a media URL with its LegacyMimeType; both fields are read-only.
 */
package ads4

data class MediaFileDetails(val mimeType: LegacyMimeType, val url: String)
