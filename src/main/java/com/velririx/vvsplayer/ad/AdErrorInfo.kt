package com.velririx.vvsplayer.ad

import android.support.annotation.Keep
import com.velririx.commons.VvsError
import com.velririx.commons.error.ErrorCodes

/**
 * Class encapsulating information about error currently thrown by Ad Engine.
 *
 * @param code Code of error reported by Ad Engine as defined in Error Codes file.
 * @param cause Throwable that caused error.
 */
@Keep class AdErrorInfo @JvmOverloads constructor(
        code: Int = -999,
        message: String? = ErrorCodes.errorCodeMessageMapping[code],
        cause: Throwable? = null)
    : VvsError(code, message, cause) {
    /**
     * Passes null explicitly, so the message is not looked up from the error code mapping as the
     * default would.
     */
    constructor(cause: Throwable) : this(-999, null, cause)
}
