package com.velririx.commons

import androidx.annotation.Keep
import com.velririx.commons.error.ErrorCodes

/**
 * Base class which will be used for all error classes in ToolKit.
 * @param code error code
 * @param message optional message
 * @param cause optional cause
 */
@Keep
open class VvsError @JvmOverloads constructor(
    val code: Int = ErrorCodes.UNKNOWN_ERROR_CODE,
    message: String? = ErrorCodes.errorCodeMessageMapping[code],
    cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * Null is passed explicitly, so the message stays null rather than coming from the code
     * mapping or from the cause. UNKNOWN_ERROR_CODE has no mapped message anyway.
     */
    constructor(cause: Throwable) : this(ErrorCodes.UNKNOWN_ERROR_CODE, null, cause)

    override fun toString(): String {
        return "${javaClass.simpleName}{" +
                "code=$code, " +
                "message='$message', " +
                "cause=$cause" +
                '}'
    }

    companion object {
        /**
         * Keep this value fixed so that serialized errors stay readable.
         */
        const val serialVersionUID = -3387516993124229948L
    }
}
