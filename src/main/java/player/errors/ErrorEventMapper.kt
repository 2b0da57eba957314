/*
 * Converts both kinds of player error into ErrorEvent records of type VIDEO_PLAYBACK_ERROR.
 * Non-interrupting errors get a fixed player3 cluster, with a label and detail taken from their
 * own code and source. Metadata errors take cluster, label and detail from the three injected
 * mappers.
 */
package player.errors

import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ErrorType
import app.error2.ScreenName
import app.model.MetadataPlayerError
import player.error.NonInterruptingPlayerError

class ErrorEventMapper(
    private val clusterMapper: ErrorClusterMapper,
    private val errorDetailMapper: ErrorCategoryMapper,
    private val errorLabelMapper: ErrorDescriptionMapper,
) {

    fun mapNotInterruptedError(playbackError: NonInterruptingPlayerError): ErrorEvent = ErrorEvent(
        cluster = ScreenName.player3,
        label = ErrorLabel("not interrupted ${playbackError.code}"),
        detail = ErrorDetail(playbackError.source.toString()),
        type = ErrorType.VIDEO_PLAYBACK_ERROR,
        errorMessage = playbackError.message,
        extraProperties = buildMap {
            // The stack trace key is added only when a cause exists, so extraProperties may be
            // empty.
            playbackError.cause?.let {
                put("stackTrace", it.stackTraceToString())
            }
        },
    )

    fun mapPlayerError(playbackError: MetadataPlayerError): ErrorEvent =
        ErrorEvent(
            cluster = clusterMapper.mapCluster(playbackError),
            label = errorLabelMapper.describe(playbackError),
            detail = errorDetailMapper.categorize(playbackError),
            type = ErrorType.VIDEO_PLAYBACK_ERROR,
            errorMessage = playbackError.message,
            extraProperties =
                buildMap {
                    // Code and metadata are always present; the stack trace is added only when
                    // there is a cause.
                    put("code", playbackError.code.toString())
                    put("metadata", playbackError.metadata.toString())
                    playbackError.cause?.let { put("stackTrace", it.stackTraceToString()) }
                },
        )
}
