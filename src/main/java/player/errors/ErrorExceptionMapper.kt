/*
 * Turns a metadata player error into the matching OmniPlayerException subtype for non-fatal
 * reporting, or null when nothing should be reported. The type and cause come from the wrapped
 * actualError, while the message is built from the outer error.
 */
package player.errors

import app.model.MetadataPlayerError
import app.nonfatal.NonFatalReport
import player.error.EntitlementErrors
import player.error.PlayerErrorType

internal class ErrorExceptionMapper {

    /**
     * For message "Load failed" and code 5 this gives "Load failed code:5", then a newline, then
     * the metadata's string form.
     */
    private fun buildMessage(playerError: MetadataPlayerError) =
        buildString {
            append(playerError.message)
            append(" code:")
            append(playerError.code)
            append("\n")
            append(playerError.metadata.toString())
        }.toString()

    fun mapToNonFatal(interruptingPlayerError: MetadataPlayerError): NonFatalReport? {
        val message = buildMessage(interruptingPlayerError)
        // Inside with, type and cause belong to actualError, not to the outer error.
        with(interruptingPlayerError.actualError) {
            return when (type) {
                PlayerErrorType.PLAYBACK -> PlaybackFailureException(
                    message, cause
                )

                PlayerErrorType.PLAYBACK_DRM -> DrmException(
                    message, cause
                )

                PlayerErrorType.PLAYBACK_NO_SOURCE_PROVIDED -> NoSourceProvidedException(
                    message, cause
                )

                PlayerErrorType.INTERNAL -> InternalException(
                    message, cause
                )

                PlayerErrorType.PLAYER_CONFIG -> PlayerConfigException(
                    message, cause
                )

                PlayerErrorType.SOURCE_FETCHER -> PrivoTixException(
                    message, cause
                )

                // Reports only if actualError is an EntitlementErrors whose errors list holds one
                // of three client codes. The first match supplies the message and code, and the
                // built message and cause are dropped. Any other entitlement error returns null,
                // so nothing is reported.
                PlayerErrorType.ENTITLEMENT_TOKEN -> {
                    val errorDetail = (this as? EntitlementErrors)
                        ?.errors
                        ?.firstOrNull {
                            it.code == "ENT_CLIENT_ERROR_WHILE_MAPPING" ||
                                it.code == "ENT_CLIENT_EMPTY_TOKEN_ERROR" ||
                                it.code == "ENT_CLIENT_EMPTY_ERROR_LIST"
                        }
                    if (errorDetail != null) {
                        return EntitlementTokenException("${errorDetail.message} ${errorDetail.code}", null)
                    } else {
                        return null
                    }
                }

                PlayerErrorType.ENTITLEMENT_TOKEN_MISSING -> EntitlementTokenMissingException(
                    message, cause
                )

                PlayerErrorType.CONCURRENT_STREAM -> ConcurrentStreamException(
                    message, cause
                )
            }
        }
    }
}
