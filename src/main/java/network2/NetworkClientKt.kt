package network2

import httpadapter.HttpClientAdapter
import network.ClientModule
import network.HttpClient
import okhttp3.Call
import okhttp3.OkHttpClient

private fun defaultClient(): HttpClient = OkHttpClient().toClient()

private fun clientFrom(callFactory: () -> Call.Factory): HttpClient {
    return callFactory().toClient()
}

// Wraps the OkHttp call factory so it can be used as an HttpClient.
fun Call.Factory.toClient(): HttpClient {
    return HttpClientAdapter(this)
}

/**
 * The lambda builds a new OkHttpClient each time the factory calls it. It does not build one when
 * the factory is created.
 */
fun factory(): ClientModule.Factory = ClientModule.Factory({ defaultClient() })

/**
 * callFactory is called again each time a client is created, not once here.
 */
fun factory(callFactory: () -> Call.Factory): ClientModule.Factory {
    return  ClientModule.Factory({ clientFrom(callFactory) })
}
