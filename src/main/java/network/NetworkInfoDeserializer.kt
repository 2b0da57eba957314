/*
 * Turns a JSON string back into a NetworkInfo, returning null and logging the input when parsing
 * fails.
 */
package network

import com.google.gson.n_2
import conversion.Converter
import java.util.Locale
import app.download.model.InternalLogger
import com.datadog.android.api.context.NetworkInfo

internal class NetworkInfoDeserializer(private val internalLogger: InternalLogger) :
    Converter<String, NetworkInfo> {

    override fun convert(model: String): NetworkInfo? {
        return try {
            NetworkInfo.fromJson(model)
        } catch (exception: n_2) {
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.MAINTAINER, InternalLogger.LogTarget.TELEMETRY),
                { String.format(Locale.US, "Error while trying to deserialize the NetworkInfo: %s", model) },
                exception
            )
            null
        }
    }

    companion object;
}
