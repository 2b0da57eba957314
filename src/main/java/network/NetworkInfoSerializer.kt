package network

import batching.Serializer
import model.NetworkInfo2

internal class NetworkInfoSerializer : Serializer<NetworkInfo2> {

    override fun serialize(model: NetworkInfo2): String {
        // Gson's asJsonObject throws if toJson does not yield a JSON object.
        val serialized = model.toJson().asJsonObject.toString()
        return serialized
    }
}
