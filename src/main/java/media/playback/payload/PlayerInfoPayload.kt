/*
 * Snapshots player state such as duration, position, volume and mute; every field defaults to null
 * when its value is unknown.
 */
package media.playback.payload

data class PlayerInfoPayload(
  val duration: Long? = null,
  val position: Long? = null,
  val playerVolume: Float? = null,
  val deviceVolume: Int? = null,
  val isMuted: Boolean? = null,
  val mediaType: MediaType2? = null
)
