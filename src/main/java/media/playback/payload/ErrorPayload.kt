/*
 * Describes one player error; all four fields default to null, so ErrorPayload() carries no error
 * details.
 */
package media.playback.payload

import player.error.PlayerErrorType

data class ErrorPayload(
  val errorCode: String? = null,
  val errorType: PlayerErrorType? = null,
  val errorMessage: String? = null,
  val errorStacktrace: String? = null
)
