/*
 * Pairs each media kind with a lowercase string form, held in type.
 */
package media.playback.payload

enum class MediaType2(val type: String) {
  AD("ad"),
  CONTENT("content")
}
