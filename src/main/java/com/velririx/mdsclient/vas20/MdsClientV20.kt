/*
 * Resolves a video id into a playable source for MDS 2.0 through three chained asynchronous
 * Retrofit calls: videos, then sources, then source URLs. Each step starts the next one from
 * inside its onResponse, so the data flows forward as arguments and no state is shared between
 * calls. The chosen protocol's code and the server id feed both the later queries and their salted
 * client ids. Every failure ends the chain with a single callback: onFailure for transport errors
 * and onVasResponseError for HTTP or content errors. Nothing is reported for a cancelled call, and
 * onVasResponseReceived fires only after the final step succeeds.
 */
package com.velririx.mdsclient.vas20

import android.support.annotation.Keep

import com.velririx.commons.MdsError
import com.velririx.mdsclient.BaseMdsClient
import com.velririx.mdsclient.MdsCallback
import com.velririx.mdsclient.PREFERRED_PROTOCOLS_VAS20
import com.velririx.mdsclient.createQueryMap
import com.velririx.mdsclient.sha1
import com.velririx.mdsclient.vas20.model.source.SourcesRequest
import com.velririx.mdsclient.vas20.model.source.SourcesResponse
import com.velririx.mdsclient.vas20.model.source_url.Source
import com.velririx.mdsclient.vas20.model.source_url.SourceUrlRequest
import com.velririx.mdsclient.vas20.model.source_url.Vas20Source
import com.velririx.mdsclient.vas20.model.videos.VideosRequest
import com.velririx.mdsclient.vas20.model.videos.VideosResponse
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
class MdsClientV20(
    baseUrl: String,
    private val accessToken: String,
    private val clientName: String,
    private val salt: String
) : BaseMdsClient<Vas20Source>(baseUrl) {

    /**
     * Built from the retrofitClient inherited from BaseMdsClient, which is configured with
     * baseUrl.
     */
    private val mdsApi: MdsApi = retrofitClient.create(MdsApi::class.java)

    override fun fetch(id: String, mdsCallback: MdsCallback<Vas20Source>) {
        requestVideos(id, mdsCallback)
    }

    /**
     * Gives the same result as fetch: this client resolves only the single preferred source.
     */
    override fun fetchAllSources(id: String, mdsCallback: MdsCallback<Vas20Source>) {
        fetch(id, mdsCallback)
    }

    override fun getGson(): Gson = Gson()

    private fun requestVideos(id: String, callback: MdsCallback<Vas20Source>) {

        // The caller's id is used for lookup here; later steps use the id returned by the server.
        mdsApi.getVideos(VideosRequest(accessToken, CLIENT_LOCATION, clientName, id).createQueryMap())
            .enqueue(object : Callback<Array<VideosResponse>> {
                override fun onFailure(call: Call<Array<VideosResponse>>, t: Throwable) {
                    // A cancelled call ends silently, so the caller receives no callback at all.
                    if (call.isCanceled) return
                    callback.onFailure(t)
                }

                override fun onResponse(
                    call: Call<Array<VideosResponse>>,
                    response: Response<Array<VideosResponse>>
                ) {
                    if (response.isSuccessful) {
                        val result = response.body()
                        // A null body and an empty array are treated alike and report -6007.
                        if (result.isNullOrEmpty()) {
                            callback.onVasResponseError(MdsError(-6007))
                        } else {
                            // Only the first returned video is used, and any further entries are
                            // ignored.
                            val videosResponse = result[0]
                            // If selection throws, its error code is passed on and the chain stops
                            // before any network call.
                            val preferredSourceType =
                                try {
                                    selectPreferredProtocol(videosResponse.sources)
                                } catch (error: MdsError) {
                                    callback.onVasResponseError(error)
                                    return
                                }
                            // The server's video id drives the next request, and the protocol
                            // travels as its code string, for example "14" for DASH_WIDEVINE. A
                            // missing id reports -6008.
                            videosResponse.id?.let {
                                requestSources(id, it, preferredSourceType.type, callback)
                            } ?: callback.onVasResponseError(MdsError(-6008))
                        }
                    } else {
                        // For non-2xx responses, the HTTP status code and message become the
                        // MdsError.
                        callback.onVasResponseError(MdsError(response.code(), response.message()))
                    }
                }
            })
    }

    /**
     * Find a preferred video source format according to [PREFERRED_PROTOCOLS_VAS20].
     */
    @Throws(MdsError::class)
    private fun selectPreferredProtocol(sources: List<Source>?): Mds20VideoProtocol {
        // A null list (-6012) and an empty list (-6005) are reported as different errors.
        if (sources == null) {
            throw MdsError(-6012)
        }

        if (sources.isEmpty()) {
            throw MdsError(-6005)
        }

        // The outer loop walks the preference order, so the result depends on
        // PREFERRED_PROTOCOLS_VAS20 and not on the order of the sources. If sources hold HLS and
        // DASH_CLEAR, whichever of the two comes first in that list wins.
        for (protocol in PREFERRED_PROTOCOLS_VAS20) {
            sources.filter { it.protocol != null }.forEach {
                val sourceProtocol = it.protocol ?: throw MdsError(-6002)
                if (sourceProtocol == protocol) return sourceProtocol
            }
        }

        // Reached when no source carries any preferred protocol.
        throw MdsError(-6004)
    }

    private fun requestSources(
        videoId: String,
        id: String,
        sourceIdsString: String,
        vasCallback: MdsCallback<Vas20Source>
    ) {
        // The hash uses videoId, the caller's original id, even though the request path uses the
        // server id.
        val clientId = generateClientIdForSourceRequest(videoId, CLIENT_LOCATION)
        mdsApi.getSources(
            id,
            SourcesRequest(accessToken, CLIENT_LOCATION, clientName, clientId).createQueryMap()
        ).enqueue(object : Callback<SourcesResponse> {
            override fun onFailure(call: Call<SourcesResponse>, t: Throwable) {
                if (call.isCanceled) return
                vasCallback.onFailure(t)
            }

            override fun onResponse(
                call: Call<SourcesResponse>,
                response: Response<SourcesResponse>
            ) {
                if (response.isSuccessful) {
                    val sourcesResponse = response.body()
                    if (sourcesResponse == null) {
                        vasCallback.onVasResponseError(MdsError(-6007))
                    } else {
                        // Without a serverId, the source URL query and its hash cannot be built,
                        // so the chain stops with -6008.
                        val newServerId = sourcesResponse.serverId
                        if (newServerId == null) {
                            vasCallback.onVasResponseError(MdsError(-6008))
                            return@onResponse
                        }
                        // videoId, the caller's id, is forwarded, so the last step addresses the
                        // video by the original id again.
                        requestSourceUrls(videoId, newServerId, sourceIdsString, vasCallback)
                    }
                } else {
                    vasCallback.onVasResponseError(MdsError(response.code(), response.message()))
                }
            }
        })
    }

    private fun requestSourceUrls(
        id: String,
        serverId: String,
        sourceIdsString: String,
        vasCallback: MdsCallback<Vas20Source>
    ) {
        // Both the hash and the query must carry the same serverId and sourceIdsString.
        val clientId = generateClientIdForSourceUrlRequest(id, CLIENT_LOCATION, sourceIdsString, serverId)
        mdsApi.getSourcesUrl(
            id,
            SourceUrlRequest(
                accessToken = accessToken,
                clientLocation = CLIENT_LOCATION,
                clientName = clientName,
                clientId = clientId,
                serverId = serverId,
                sourceIdsString = sourceIdsString
            ).createQueryMap()
        ).enqueue(object : Callback<Vas20Source> {
            override fun onFailure(call: Call<Vas20Source>, t: Throwable) {
                if (call.isCanceled) return
                vasCallback.onFailure(t)
            }

            override fun onResponse(
                call: Call<Vas20Source>,
                response: Response<Vas20Source>
            ) {
                if (response.isSuccessful) {
                    val sourceResponse = response.body()
                    if (sourceResponse == null) {
                        vasCallback.onVasResponseError(MdsError(-6007))
                    } else {
                        val statusCode = sourceResponse.statusCode
                        // A statusCode of 0 means success. Any other value becomes the error code
                        // itself, and a missing value reports -6008.
                        if (statusCode != null) {
                            if (statusCode != 0) {
                                vasCallback.onVasResponseError(MdsError(statusCode))
                                return
                            }
                        } else {
                            vasCallback.onVasResponseError(MdsError(-6008))
                            return
                        }
                        // This is the only success exit of the whole fetch chain.
                        vasCallback.onVasResponseReceived(sourceResponse)
                    }
                } else {
                    vasCallback.onVasResponseError(MdsError(response.code(), response.message()))
                }
            }
        })
    }

    /**
     * Prefixes the first two characters of salt to the hash, so salt must have at least two
     * characters or substring throws.
     */
    private fun generateClientIdForSourceRequest(inId: String, inClientLocation: String): String =
        salt.substring(0, 2) + getHashedPartClientIdForSourceRequest(inId, inClientLocation)

    private fun generateClientIdForSourceUrlRequest(inId: String, inClientLocation: String, inSourceIds: String, inServerId: String): String =
        salt.substring(0, 2) + getHashedPartClientIdForSourceUrlRequest(inId, inClientLocation, inSourceIds, inServerId)

    /**
     * The concatenation order is part of the value. Reordering the pieces, or passing a different
     * id, changes the digest.
     */
    private fun getHashedPartClientIdForSourceRequest(inId: String, inClientLocation: String) =
        sha1(inId + salt + accessToken + inClientLocation + salt + clientName)

    /**
     * This uses a different order from the source request: salt comes first, and serverId and
     * sourceIds are mixed in.
     */
    private fun getHashedPartClientIdForSourceUrlRequest(
        inId: String,
        inClientLocation: String,
        inSourceIds: String,
        inServerId: String
    ) = sha1(salt + inId + accessToken + inServerId + inClientLocation + inSourceIds + salt + clientName)

    companion object {

        // This is the four-letter string "null", not a Kotlin null. It is sent in every query and
        // hashed into both client ids.
        private const val CLIENT_LOCATION = "null"
    }
}
