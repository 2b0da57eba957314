package de.renmezo.oasisplayer.error

import errors2.ErrorCode

/**
 * The content is youth protected: it may be watched only from [age] on.
 */
class AgeRestrictedError(
    val age: Int,
    errorcode: String? = null,
    errormessage: String? = null,
) : OasisError(ErrorCode.CONTENT_YOUTH_PROTECTED, errorcode, errormessage)
