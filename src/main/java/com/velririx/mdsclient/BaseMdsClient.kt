/*
 * Base for clients that fetch a resource by id over Retrofit and report it through an MdsCallback.
 * The constructor builds the Retrofit client on NetworkClient's OkHttpClient with the subclass's
 * Gson converter, and keeps a converter for error bodies. Subclasses implement fetch and
 * fetchAllSources. fetchVvsSource wraps fetch to turn the result into a VideoSource, and
 * handleFailureResponse maps an unsuccessful response's body to an MdsError for the callback.
 */
package com.velririx.mdsclient

import android.support.annotation.Keep

import com.velririx.commons.MdsError
import com.velririx.commons.VideoSourceConvertible
import com.velririx.commons.VvsError
import com.velririx.commons.network.NetworkClient
import com.google.gson.Gson

import logging.Logger

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Keep
abstract class BaseMdsClient<T : VideoSourceConvertible> protected constructor(baseUrl: String) {
    protected val retrofitClient: Retrofit

    private val okHttpClient: OkHttpClient
    private val errorResponseConverter: Converter<ResponseBody, VasErrorResponse>
    abstract val gson: Gson?

    init {
        okHttpClient = NetworkClient.okHttpClient
        retrofitClient = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        // Comes from the same Retrofit setup, so error bodies are parsed with the subclass's Gson
        // as VasErrorResponse.
        errorResponseConverter = retrofitClient.responseBodyConverter(VasErrorResponse::class.java,
                arrayOfNulls<Annotation>(0))
    }

    fun abortPendingRequests() {
        // Cancelling on the dispatcher stops every queued and running call of this OkHttpClient.
        val dispatcher = okHttpClient.dispatcher
        if (dispatcher != null) {
            dispatcher.cancelAll()
        }
    }

    abstract fun fetch(id: String, mdsCallback: MdsCallback<T>)

    abstract fun fetchAllSources(id: String, mdsCallback: MdsCallback<T>)

    fun fetchVvsSource(id: String, onVideoSourceReceivedListener: OnVideoSourceReceivedListener) {
        fetch(id, object : MdsCallback<T> {
            override fun onVasResponseReceived(vasVideoResource: T) {
                try {
                    // Conversion can throw MdsError, which goes to the listener as a failure
                    // instead of escaping the callback.
                    onVideoSourceReceivedListener.onReceived(vasVideoResource.convertToVideoSource())
                } catch (e: MdsError) {
                    onVideoSourceReceivedListener.onFailure(e as VvsError)
                }

            }

            override fun onVasResponseError(mdsError: MdsError) {
                onVideoSourceReceivedListener.onFailure(mdsError as VvsError)
            }

            override fun onFailure(exception: Throwable) {
                // Transport failures are wrapped in a new VvsError.
                onVideoSourceReceivedListener.onFailure(VvsError(exception))
            }
        })
    }

    protected fun handleFailureResponse(response: Response<*>, callback: MdsCallback<*>) {
        val errorResponse: VasErrorResponse?
        try {
            errorResponse = errorResponseConverter.convert(response.errorBody())
        } catch (e: IOException) {
            Logger.d(e)
            // An unreadable error body is reported as -6008, and the method returns before the
            // HTTP status is logged.
            callback.onVasResponseError(MdsError(-6008))
            return
        }

        // -6020: error tag without code, -6009: no error tag at all
        val error: MdsError = errorResponse?.error?.let { (_, code, title) ->
            code?.let {
                MdsError(it, title)
            } ?: MdsError(-6020)
        } ?: MdsError(-6009)

        callback.onVasResponseError(error)

        Logger.error(error, "HTTP status code: ${response.code()}")
    }
}
