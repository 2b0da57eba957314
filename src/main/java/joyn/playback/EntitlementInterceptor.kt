package joyn.playback

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the entitlement token that the playout API of JoynApiFactory is built for with every request.
 */
class EntitlementInterceptor(private val entitlementToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $entitlementToken").build())
}
