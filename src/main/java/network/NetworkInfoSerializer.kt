/*
 * Writes a NetworkInfo as the text of the JSON object built by its own toJson.
 */
package network

import batching.Serializer
import com.datadog.android.api.context.NetworkInfo

internal class NetworkInfoSerializer : Serializer<NetworkInfo> {

    override fun serialize(model: NetworkInfo): String {
        return model.toJson().asJsonObject.toString()
    }
}
