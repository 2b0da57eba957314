/*
 * Wraps any Serializer so its output comes back as bytes, and any throwable becomes a logged error
 * and a null result.
 */
package batching

import app.download.model.InternalLogger
import java.util.Locale

fun <T : Any> Serializer<T>.serializeToBytes(model: T, internalLogger: InternalLogger): ByteArray? {
    return try {
        // A null string from serialize also gives null; a string is encoded as UTF-8.
        serialize(model)?.toByteArray()
    } catch (e: Throwable) {
        internalLogger.log(
            InternalLogger.LogLevel.ERROR,
            listOf(InternalLogger.LogTarget.USER, InternalLogger.LogTarget.TELEMETRY),
            { "Error serializing %s model".format(Locale.US, model.javaClass.simpleName) },
            e
        )
        null
    }
}
