/*
 * Fetches a clip's sources from VAS 3.0 through two chained Retrofit calls: a protocols request
 * signed with a SHA-1 client token, then a URLs request whose token also covers the returned
 * server token and the chosen protocol codes. The selector passed by fetch or fetchAllSources
 * turns the received Protocols into the protocol_codes string, and any MdsError it throws ends the
 * chain. Every failure, unsuccessful response or missing field is reported through the same
 * MdsCallback, so the URLs request runs only after a complete protocols response. getGson supplies
 * deserializers that key Protocols and Urls entries by their JSON field names.
 */
package com.velririx.mdsclient.vas30

import android.support.annotation.Keep

import com.velririx.commons.MdsError
import com.velririx.mdsclient.BaseMdsClient
import com.velririx.mdsclient.MdsCallback
import com.velririx.mdsclient.NON_DRM_KEY
import com.velririx.mdsclient.PREFERRED_DRM_CONTAINERS
import com.velririx.mdsclient.PREFERRED_PROTOCOLS
import com.velririx.mdsclient.createQueryMap
import com.velririx.mdsclient.sha1
import com.velririx.mdsclient.vas30.model.protocols.Protocol
import com.velririx.mdsclient.vas30.model.protocols.Protocols
import com.velririx.mdsclient.vas30.model.protocols.ProtocolsRequest
import com.velririx.mdsclient.vas30.model.protocols.ProtocolsResponse
import com.velririx.mdsclient.vas30.model.urls.AdaptiveStreamType
import com.velririx.mdsclient.vas30.model.urls.DeliveryType
import com.velririx.mdsclient.vas30.model.urls.Urls
import com.velririx.mdsclient.vas30.model.urls.UrlsRequest
import com.velririx.mdsclient.vas30.model.urls.Vas30Source
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementation of [BaseMdsClient] for VAS 3.0
 * @param baseUrl Base url for VAS
 *
 * @param accessToken Access token for authentication
 * @param clientName Client name for authentication
 * @param encryptionKey Key used in the client token hashes
 * @param initializingVector Initializing vector used in the client token hashes
 */
@Keep
class MdsClientV30(
  baseUrl: String,
  private val accessToken: String,
  private val clientName: String,
  private val encryptionKey: String,
  private val initializingVector: String
) :
  BaseMdsClient<Vas30Source>(baseUrl) {

  /**
   * Created once from the base class's retrofitClient; both requests in the chain go through it.
   */
  private val mdsApi: MdsApi = retrofitClient.create(MdsApi::class.java)

  /**
   * Builds new Gson instances on every call: the outer one reads Protocols and Urls, and innerGson
   * reads each entry value so that AdaptiveStreamType gets its own adapter.
   */
  private fun buildGsonClient(): Gson {
    // A plain Gson with no adapters, used only to read delivery types as a map.
    val gson: Gson = Gson()
    val innerGson: Gson = GsonBuilder()
      .registerTypeAdapter(
        AdaptiveStreamType::class.java,
        object : JsonDeserializer<AdaptiveStreamType> {
          override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
          ): AdaptiveStreamType {
            // asJsonObject throws if the element is not a JSON object; for example, {"x": {...}}
            // yields deliveryTypes with the single key "x".
            val jsonObject: JsonObject = json.asJsonObject
            return AdaptiveStreamType().apply {
              deliveryTypes = gson.fromJson(
                jsonObject,
                object : TypeToken<Map<String, DeliveryType>>() {}.type
              )
            }
          }
        }
      ).create()
    val clientGson = GsonBuilder()
      .registerTypeAdapter(
        Protocols::class.java,
        object : JsonDeserializer<Protocols> {
          override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
          ): Protocols {
            val jsonObject: JsonObject = json.asJsonObject
            return Protocols().apply {
              // Entries keep JSON order in the map; for example, {"p1": {...}, "p2": {...}} gives
              // map keys "p1" then "p2", each Protocol carrying its own key as its name.
              jsonObject.entrySet().forEach { entry ->
                val key: String = entry.key
                val data: Protocol = innerGson.fromJson<Protocol>(
                  entry.value,
                  Protocol::class.java
                )
                // The name is not in the entry body, so it is taken from the key.
                data.name = key
                map[key] = data
              }
            }
          }
        }
      ).registerTypeAdapter(
        Urls::class.java,
        object : JsonDeserializer<Urls> {
          override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
          ): Urls {
            val jsonObject: JsonObject = json.asJsonObject
            return Urls().apply {
              // Same scheme as Protocols: each top-level key names one AdaptiveStreamType entry in
              // the map.
              jsonObject.entrySet().forEach { entry ->
                val key: String = entry.key
                val data: AdaptiveStreamType =
                  innerGson.fromJson<AdaptiveStreamType>(
                    entry.value,
                    AdaptiveStreamType::class.java
                  )
                data.name = key
                map[key] = data
              }
            }
          }
        }
      )
      .create()
    return clientGson
  }

  /**
   * The order of concatenation is part of the token, so it must stay key, clip id, vector, access
   * token.
   */
  private fun getProtocolsClientToken(clipId: String): String {
    return sha1("$encryptionKey$clipId$initializingVector$accessToken")
  }

  private fun requestProtocols(
    clipId: String,
    mdsCallback: MdsCallback<Vas30Source>,
    selectProtocolsFunction: (protocols: Protocols) -> String
  ) {
    val request = ProtocolsRequest(
      access_token = accessToken,
      client_token = getProtocolsClientToken(clipId),
      id = clipId
    )
    // The request object is turned into query parameters rather than a body.
    mdsApi.getProtocols(request.createQueryMap()).enqueue(object : Callback<ProtocolsResponse> {
      override fun onFailure(call: Call<ProtocolsResponse>, t: Throwable) {
        // A cancelled call reports nothing to the callback.
        if (call.isCanceled) return
        mdsCallback.onFailure(t)
      }

      override fun onResponse(
        call: Call<ProtocolsResponse>,
        response: Response<ProtocolsResponse>
      ) {
        if (!response.isSuccessful) {
          handleFailureResponse(response, mdsCallback)
          return
        }
        // A missing body, protocols or server token each ends the chain with its own error code:
        // -6007, -6021 or -6022.
        val body: ProtocolsResponse = response.body() ?: run {
          mdsCallback.onVasResponseError(MdsError(-6007))
          return
        }
        val protocols: Protocols = body.protocols ?: run {
          mdsCallback.onVasResponseError(MdsError(-6021))
          return
        }
        val serverToken: String = body.serverToken ?: run {
          mdsCallback.onVasResponseError(MdsError(-6022))
          return
        }
        // A selector failure is reported as a VAS response error, and no URLs request is sent.
        val protocolCodes: String = try {
          selectProtocolsFunction.invoke(protocols)
        } catch (e: MdsError) {
          mdsCallback.onVasResponseError(e)
          return
        }

        // The lifecycle id from the protocols response may be null; it is passed on and attached
        // to the final source.
        requestUrls(
          request = UrlsRequest(
            access_token = accessToken,
            id = clipId,
            // the hash covers the protocol codes without their separators
            client_token = sha1("$encryptionKey$clipId$initializingVector$accessToken$serverToken${protocolCodes.replace(",", "")}"),
            protocol_codes = protocolCodes,
            server_token = serverToken
          ),
          vasLifecycleId = body.lifecycleId,
          mdsCallback = mdsCallback
        )
      }
    })
  }

  private fun requestUrls(
    request: UrlsRequest,
    vasLifecycleId: String?,
    mdsCallback: MdsCallback<Vas30Source>
  ) {
    // The URLs response is parsed straight into Vas30Source through the Gson returned by getGson.
    mdsApi.getUrls(request.createQueryMap()).enqueue(object : Callback<Vas30Source> {
      override fun onFailure(call: Call<Vas30Source>, t: Throwable) {
        if (call.isCanceled) return
        mdsCallback.onFailure(t)
      }

      override fun onResponse(call: Call<Vas30Source>, response: Response<Vas30Source>) {
        if (!response.isSuccessful) {
          handleFailureResponse(response, mdsCallback)
          return
        }
        response.body()?.let {
          // The lifecycle id is set before the source reaches the callback.
          it.setLifecycleId(vasLifecycleId)
          mdsCallback.onVasResponseReceived(it)
        } ?: run {
          mdsCallback.onVasResponseError(MdsError(-6007))
        }
      }
    })
  }

  @Throws(MdsError::class)
  private fun selectAllProtocols(protocols: Protocols): String {
    // Emits one "name:drm" pair per DRM entry; for example, p with [x, y] and q with [z] give
    // "p:x,p:y,q:z". Protocols whose drm is null add nothing, so the result can be empty.
    return StringBuilder().apply {
      if (protocols.map.isEmpty()) {
        throw MdsError(-6003)
      }
      protocols.map.entries.forEach { entry ->
        val (protocolName: String, protocol: Protocol) = entry
        protocol.drm?.forEach { drmName ->
          append("$protocolName:$drmName,")
        }
      }
    }.toString().removeSuffix(",")
  }

  @Throws(MdsError::class)
  private fun selectPreferredDrmContainer(protocol: Protocol): String {
    // A protocol without a drm list fails with -6018.
    val drmList = protocol.drm ?: throw MdsError(-6018)
    // Picks the first preferred container, lowercased, that the list contains. The match is
    // case-sensitive, so only lowercase list entries can match.
    return PREFERRED_DRM_CONTAINERS.map {
      it.name.toLowerCase()
    }.filter {
      drmList.contains(it)
    }.firstOrNull() ?: kotlin.run {
      val fallbackDrm = NON_DRM_KEY.toLowerCase()
      if (drmList.contains(fallbackDrm)) {
        // A non-local return, so the function returns here instead of leaving only the run block.
        return fallbackDrm
      }
      throw MdsError(-6019)
    }
  }

  @Throws(MdsError::class)
  private fun selectPreferredProtocolWithDrmName(protocols: Protocols): String {
    val protocolsMap: LinkedHashMap<String, Protocol> = protocols.map
    if (protocolsMap.isEmpty()) {
      throw MdsError(-6003)
    }
    // Walks PREFERRED_PROTOCOLS in order and picks the first whose lowercased name is a map key;
    // for example, preferred [A, B] with only "b" present gives "b:" plus its DRM choice. When
    // none match, the error is -6004.
    return PREFERRED_PROTOCOLS.map {
      it.name.toLowerCase()
    }.map { name: String ->
      name to protocolsMap[name]
    }.filter { (_, protocol) ->
      protocol != null
    }.firstOrNull()?.let { (name, protocol) ->
      "$name:${selectPreferredDrmContainer(protocol!!)}"
    } ?: throw MdsError(-6004)
  }

  override fun fetch(clipId: String, mdsCallback: MdsCallback<Vas30Source>) {
    // Sends a single preferred protocol and DRM pair as the codes.
    requestProtocols(clipId, mdsCallback, ::selectPreferredProtocolWithDrmName)
  }

  override fun fetchAllSources(clipId: String, mdsCallback: MdsCallback<Vas30Source>) {
    // Sends every protocol and DRM pair the server offered.
    requestProtocols(clipId, mdsCallback, ::selectAllProtocols)
  }

  /**
   * Each call builds new Gson instances rather than reusing one.
   */
  override fun getGson(): Gson {
    return buildGsonClient()
  }
}
