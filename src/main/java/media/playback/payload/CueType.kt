/*
 * Tells content cues apart from ad cues, using just these two constants.
 */
package media.playback.payload

enum class CueType {
  CONTENT, AD
}
