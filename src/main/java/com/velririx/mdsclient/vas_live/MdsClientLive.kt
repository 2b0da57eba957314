/*
 * Resolves live-channel stream sources through two chained asynchronous HTTP calls: it first asks
 * for the protocols a channel offers, then chooses a protocol string from them and asks for that
 * protocol's URLs. Both requests carry a client token made from a SHA-1 hash of the channel id,
 * salt, access token and client location. The URL token also mixes in the server token from the
 * first reply and the chosen protocol. A custom Gson turns the keyed JSON objects of both replies
 * into maps whose values also carry their key as a name, and every outcome reaches the caller
 * through the MdsCallback.
 */
package com.velririx.mdsclient.vas_live

import android.support.annotation.Keep
import com.velririx.commons.MdsError
import com.velririx.mdsclient.BaseMdsClient
import com.velririx.mdsclient.MdsCallback
import com.velririx.mdsclient.NON_DRM_KEY
import com.velririx.mdsclient.PREFERRED_DRM_CONTAINERS
import com.velririx.mdsclient.PREFERRED_PROTOCOLS
import com.velririx.mdsclient.createQueryMap
import com.velririx.mdsclient.sha1
import com.velririx.mdsclient.vas_live.model.protocols.Protocol
import com.velririx.mdsclient.vas_live.model.protocols.Protocols
import com.velririx.mdsclient.vas_live.model.protocols.ProtocolsRequest
import com.velririx.mdsclient.vas_live.model.protocols.ProtocolsResponse
import com.velririx.mdsclient.vas_live.model.urls.AdaptiveStreamType
import com.velririx.mdsclient.vas_live.model.urls.DeliveryType
import com.velririx.mdsclient.vas_live.model.urls.Urls
import com.velririx.mdsclient.vas_live.model.urls.UrlsRequest
import com.velririx.mdsclient.vas_live.model.urls.VasLiveSource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
class MdsClientLive(
        baseUrl: String,
        private val accessToken: String,
        private val clientLocation: String,
        private val salt: String
) : BaseMdsClient<VasLiveSource>(baseUrl) {

    /**
     * Created once per instance; both request steps share this API proxy.
     */
    private val mdsApi: MdsApi = retrofitClient.create(MdsApi::class.java)

    /**
     * A fresh Gson with all three adapters is built on every read of this property, not cached.
     */
    override val gson: Gson
        get() = buildGsonClient()

    private fun buildGsonClient(): Gson {
        // A plain Gson with no custom adapters, so the delivery-type map below is parsed by
        // default rules.
        val baseGson = Gson()

        // Parses an AdaptiveStreamType by reading its whole JSON object as a map from key to
        // DeliveryType. Both outer adapters use this Gson for each entry value.
        val innerGson = GsonBuilder()
                .registerTypeAdapter(AdaptiveStreamType::class.java, JsonDeserializer { json, _, _ ->
                    val adaptiveStreamType = AdaptiveStreamType()
                    adaptiveStreamType.deliveryTypes = baseGson
                            .fromJson(json.asJsonObject, object : TypeToken<Map<String, DeliveryType>>() {}.type)

                    return@JsonDeserializer adaptiveStreamType
                })
                .create()

        // Protocols and Urls arrive as JSON objects keyed by name, not as arrays. Each value is
        // parsed by innerGson, given its key as name, and stored under that key, so {"x": {...}}
        // yields map["x"] with name "x".
        return GsonBuilder()
                .registerTypeAdapter(Protocols::class.java, JsonDeserializer { json, _, _ ->
                    val jsonObject = json.asJsonObject

                    val protocols = Protocols()

                    jsonObject.entrySet().forEach { entry ->
                        val currentProtocol = innerGson
                                .fromJson(entry.value, Protocol::class.java)
                        currentProtocol.name = entry.key
                        protocols.map.put(entry.key, currentProtocol)
                    }

                    return@JsonDeserializer protocols
                })
                .registerTypeAdapter(Urls::class.java, JsonDeserializer { json, _, _ ->
                    val jsonObject = json.asJsonObject

                    val urls = Urls()

                    jsonObject.entrySet().forEach { entry ->
                        val adaptiveStreamType = innerGson
                                .fromJson(entry.value, AdaptiveStreamType::class.java)
                        adaptiveStreamType.name = entry.key
                        urls.map.put(entry.key, adaptiveStreamType)
                    }

                    return@JsonDeserializer urls
                }).create()
    }

    /**
     * The result is the first two characters of the salt followed by the hash. The salt must
     * therefore have at least two characters or substring throws.
     */
    private fun generateClientTokenForServerToken(channelId: String): String {
        val sha1Hash = sha1(channelId + salt + accessToken + clientLocation)
        return salt.substring(0, 2) + sha1Hash
    }

    private fun generateClientTokenForUrl(
            serverToken: String,
            channelId: String,
            protocolName: String
    ): String {
        // Commas are stripped before hashing, so "a:b,c:d" is hashed as "a:bc:d". The protocol
        // field itself is still sent unchanged. The hash uses the raw client location, while the
        // request carries the URL-encoded one.
        val parsedProtocolName = protocolName.replace(",", "")
        val sha1Hash = sha1(channelId + salt + accessToken + serverToken + clientLocation + parsedProtocolName)
        return salt.substring(0, 2) + sha1Hash
    }

    /**
     * Throws -6003 on an empty map; otherwise returns every protocol:drm pair.
     */
    private fun selectAllProtocols(protocols: Protocols): String {
        with(protocols.map) {
            if (isEmpty()) throw MdsError(-6003)

            // Joins every "protocol:drm" pair, separated by commas
            return this.entries.fold("") { acc: String, entry: Map.Entry<String, Protocol> ->
                val protocolName = entry.key
                val drmListNames = entry.value.drm
                var drmProtocolsList = ""
                // A protocol whose drm list is null adds nothing. If every list is null, the
                // result is an empty string. Example: p1 with [d1, d2] and p2 with [d3] gives
                // "p1:d1,p1:d2,p2:d3", ordered by the map's iteration.
                drmListNames?.forEach { drmName ->
                    drmProtocolsList += "$protocolName:$drmName,"
                }
                acc + drmProtocolsList
            }.removeSuffix(",")
        }
    }

    /**
     * Returns the lowercased name of the highest-ranked preferred DRM container found in the list.
     * If none is found it falls back to the lowercased NON_DRM_KEY, and if that is absent too it
     * throws -6019. A null list throws -6018. Matching is exact, so list entries must already be
     * lowercase to match.
     */
    private fun selectPreferredDrmContainerName(urlProtocol: Protocol): String {
        with(urlProtocol.drm) {
            if (this == null) {
                throw MdsError(-6018)
            }

            val foundDrmContainer = PREFERRED_DRM_CONTAINERS
                    .map { it.name.toLowerCase() }
                    .filter { this.contains(it) }


            // Only the first match is taken, so the order of PREFERRED_DRM_CONTAINERS sets the
            // priority.
            with(foundDrmContainer.iterator()) {
                if (hasNext()) {
                    return next()
                }
            }

            if (this.contains(NON_DRM_KEY.toLowerCase())) return NON_DRM_KEY.toLowerCase()

            throw MdsError(-6019)
        }
    }

    /**
     * Picks the first PREFERRED_PROTOCOLS name, lowercased, that is a key in the map. It throws
     * -6003 when the map is empty and -6004 when no name matches, and returns a single
     * "protocol:drm" pair.
     */
    private fun selectPreferredProtocolWithDrmName(protocols: Protocols): String {
        with(protocols.map) {
            if (isEmpty()) throw MdsError(-6003)

            val foundPreferredProtocol = PREFERRED_PROTOCOLS
                    .map { it.name.toLowerCase() }
                    .firstOrNull { this[it] != null }

            return when (foundPreferredProtocol) {
                null -> throw MdsError(-6004)
                else -> {
                    // firstOrNull only accepted names whose lookup was non-null, so this lookup
                    // finds a value.
                    val protocol = this[foundPreferredProtocol]!!
                    "${foundPreferredProtocol}:${selectPreferredDrmContainerName(protocol)}"
                }
            }
        }
    }

    /**
     * fetch and fetchAllSources differ only in selectProtocolsFunction, which turns the protocols
     * reply into the protocol string sent with the URL request.
     */
    private fun requestProtocols(channelId: String,
                                 mdsCallback: MdsCallback<VasLiveSource>,
                                 selectProtocolsFunction: (Protocols) -> (String)) {
        // Encoded once and reused in both requests' query maps.
        val encodedClientLocation = URLEncoder.encode(clientLocation, "UTF-8")
        val protocolsRequest =
                ProtocolsRequest(
                        accessToken = accessToken,
                        clientToken = generateClientTokenForServerToken(channelId),
                        channelId = channelId,
                        clientLocation = encodedClientLocation
                )
        mdsApi.getProtocols(protocolsRequest.createQueryMap())
                .enqueue(object : Callback<ProtocolsResponse> {
                    override fun onResponse(call: Call<ProtocolsResponse>, response: Response<ProtocolsResponse>) {
                        // Non-2xx replies are passed to the base class handler and go no further.
                        if (!response.isSuccessful) return handleFailureResponse(response, mdsCallback)
                        val protocolsResponse = response.body()
                        // Each missing field ends the chain with its own code: -6007 for no body,
                        // -6021 for no protocols, -6022 for no server token. The URL request is
                        // never sent in these cases.
                        protocolsResponse ?: return mdsCallback.onVasResponseError(MdsError(-6007))

                        val protocols = protocolsResponse.protocols
                        protocols ?: return mdsCallback.onVasResponseError(MdsError(-6021))

                        val serverToken = protocolsResponse.serverToken
                        serverToken ?: return mdsCallback.onVasResponseError(MdsError(-6022))

                        val selectedProtocolName: String
                        // Selection errors are caught here so they reach the callback instead of
                        // escaping the Retrofit callback. Only MdsError is caught.
                        try {
                            selectedProtocolName = selectProtocolsFunction(protocols)
                        } catch (mdsError: MdsError) {
                            return mdsCallback.onVasResponseError(mdsError)
                        }

                        val urlsRequest = UrlsRequest(
                                accessToken = accessToken,
                                clientToken = generateClientTokenForUrl(serverToken, channelId, selectedProtocolName),
                                channelId = channelId,
                                serverToken = serverToken,
                                clientLocation = encodedClientLocation,
                                protocol = selectedProtocolName
                        )
                        // Passes the lifecycle id along, because the URLs reply is later stamped
                        // with it.
                        requestUrls(urlsRequest, protocolsResponse.lifecycleId, channelId, mdsCallback)
                    }

                    override fun onFailure(call: Call<ProtocolsResponse>, t: Throwable) {
                        // A canceled call produces no callback at all, so the caller hears
                        // nothing.
                        if (call.isCanceled) return
                        mdsCallback.onFailure(t)
                    }
                })
    }

    private fun requestUrls(urlsRequest: UrlsRequest,
                            vasLifecycleId: String,
                            channelId: String,
                            mdsCallback: MdsCallback<VasLiveSource>) {
        mdsApi.getUrls(urlsRequest.createQueryMap())
                .enqueue(object : Callback<VasLiveSource> {
                    override fun onResponse(call: Call<VasLiveSource>, response: Response<VasLiveSource>) {
                        if (!response.isSuccessful) return handleFailureResponse(response, mdsCallback)
                        val urlsResponse = response.body()
                        urlsResponse ?: return mdsCallback.onVasResponseError(MdsError(-6007))

                        // The URLs reply does not carry these values itself. They are copied from
                        // the first reply and from the argument before the source is delivered.
                        urlsResponse.lifecycleId = vasLifecycleId
                        urlsResponse.channelId = channelId
                        mdsCallback.onVasResponseReceived(urlsResponse)
                    }

                    override fun onFailure(call: Call<VasLiveSource>, t: Throwable) {
                        if (call.isCanceled) return
                        mdsCallback.onFailure(t)
                    }
                })
    }

    /**
     * Requests URLs for a single preferred protocol and DRM pair.
     */
    override fun fetch(channelId: String, mdsCallback: MdsCallback<VasLiveSource>) {
        requestProtocols(channelId, mdsCallback, this::selectPreferredProtocolWithDrmName)
    }

    /**
     * Requests URLs for every protocol and DRM pair in one call.
     */
    override fun fetchAllSources(channelId: String, mdsCallback: MdsCallback<VasLiveSource>) {
        requestProtocols(channelId, mdsCallback, this::selectAllProtocols)
    }
}
