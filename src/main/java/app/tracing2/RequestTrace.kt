package app.tracing2

import app.common.formatRequest
import java.util.UUID
import okhttp3.Request
import session.SessionKey

fun Request.toRequestTrace(generateUuid: Boolean): SessionKey {
    // A UUID tagged on the request is reused; otherwise the uuid is null unless generateUuid is
    // set.
    var uuid = tag(UUID::class.java)

    if (uuid == null) {
        uuid = if (generateUuid) UUID.randomUUID() else null
    }

    return SessionKey(
        key = run {
            formatRequest(this)
        },
        uuid = uuid?.toString()
    )
}
