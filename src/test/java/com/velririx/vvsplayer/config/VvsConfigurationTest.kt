/*
 * Feeds VvsConfiguration.requestConfig a ConfigApi whose calls answer at once on enqueue with a
 * 200 JSON body, and records the listener's outcome. The conviva entry under toolkit gives the app
 * name. The enabled flag comes from the local PlayerConfiguration, not from the body. A null
 * conviva entry still yields a config without conviva. An empty body and an incomplete one are
 * told apart by their exception types.
 */
package com.velririx.vvsplayer.config

import com.velririx.vvsplayer.config.model.VvsPlayerConfig
import com.velririx.vvsplayer.config.service.ConfigApi
import com.velririx.vvsplayer.player_api.PlayerConfiguration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VvsConfigurationTest {

    /** Answers every fetch at once with [body]. */
    private class ServedConfigApi(private val body: String) : ConfigApi {
        override fun fetchConfig(configId: String): Call<ResponseBody> = ServedCall(body)
    }

    /**
     * enqueue calls onResponse on the calling thread, so the listener is set before requestConfig
     * returns. execute throws, so the code under test must use enqueue.
     */
    private class ServedCall(private val body: String) : Call<ResponseBody> {
        override fun enqueue(callback: Callback<ResponseBody>) =
            callback.onResponse(this, Response.success(body.toResponseBody("application/json".toMediaType())))
        override fun execute(): Response<ResponseBody> = throw UnsupportedOperationException()
        override fun isExecuted() = true
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun clone(): Call<ResponseBody> = ServedCall(body)
        override fun request(): Request = Request.Builder().url("https://config.example/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    /**
     * Keeps only the last success or error, and an outcome that never arrives stays null.
     */
    private class RecordingListener : VvsConfiguration.Listener {
        var config: VvsPlayerConfig? = null
        var error: Throwable? = null
        override fun onSuccess2(config: VvsPlayerConfig) { this.config = config }
        override fun onError(e: Throwable) { error = e }
    }

    private fun fetch(body: String, convivaTracking: Boolean): RecordingListener {
        val listener = RecordingListener()
        // The third argument of PlayerConfiguration is the local conviva tracking flag each test
        // passes in.
        VvsConfiguration.requestConfig(
            PlayerConfiguration("config-1", PlayerConfiguration.Environment.DEV, convivaTracking),
            null,
            ServedConfigApi(body),
            listener,
        )
        return listener
    }

    @Test
    fun `the conviva entry of the toolkit config is used and the local tracking flag decides if it is enabled`() {
        val listener = fetch(
            """{"toolkitURL":"https://toolkit.example/loader.js","toolkit":{"conviva":{"enabled":true,"appName":"app"}}}""",
            convivaTracking = false,
        )

        val conviva = listener.config?.convivaConfiguration
        assertEquals("app", conviva?.appName)
        // Disabled although the body says enabled true, because the local flag is false.
        assertEquals(false, conviva?.isEnabled)
        assertEquals("https://toolkit.example/loader.js", listener.config?.toolkitLoaderURL)
    }

    @Test
    fun `a null conviva entry in the toolkit config still yields the config, without conviva`() {
        val listener = fetch(
            """{"toolkitURL":"https://toolkit.example/loader.js","toolkit":{"conviva":null}}""",
            convivaTracking = true,
        )

        assertNull(listener.error)
        assertEquals("https://toolkit.example/loader.js", listener.config?.toolkitLoaderURL)
        assertNull(listener.config?.convivaConfiguration)
    }

    @Test
    fun `an empty body is reported as an empty config and a malformed one as a parse error`() {
        val empty = fetch("", convivaTracking = true)
        assertNull(empty.config)
        assertTrue(empty.error is VvsConfiguration.ConfigException.EmptyConfigException)

        // Valid JSON that has no toolkitURL and an empty toolkit object counts as a parse error,
        // not an empty config.
        val malformed = fetch("""{"toolkit":{}}""", convivaTracking = true)
        assertNull(malformed.config)
        assertTrue(malformed.error is VvsConfiguration.ConfigException.VvsConfigurationParseException)
    }
}
