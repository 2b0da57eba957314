package de.renmezo.oasisplayer.error

import de.renmezo.oasisplayer.json.OasisErrorSerializer
import errors2.ErrorCode
import kotlinx.serialization.Serializable

/**
 * An error of the player: its [type], the core's error [code], a message and the cause.
 */
@Serializable(with = OasisErrorSerializer::class)
open class OasisError(
    val type: ErrorCode,
    errorcode: String? = null,
    errormessage: String? = null,
    errordetails: Throwable? = null,
) : Exception(errormessage, errordetails) {
    val code: String? = errorcode
}
