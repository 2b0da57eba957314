package entitlement2

import android.content.Context
import de.ixviren.playback.entitlement.R
import de.ixviren.playback.entitlement.internal.EntitlementApi
import environment.Environment2 as Environment
import networking.RetrofitFactory
import http.HttpClient

/**
 * Factory for creating instances of the [EntitlementApi] interface.
 *
 * This class is responsible for creating a Retrofit service that can be used
 * to interact with an entitlement service API.
 * It takes a [Context] and [Environment] as parameters to determine the appropriate base URL
 * for the API endpoint based on the current application environment.
 * The given [HttpClient] provides the HTTP client used for network requests.
 *
 * @see EntitlementApi
 * @see RetrofitFactory
 */
class EntitlementApiFactory {
    /**
     * Creates a [EntitlementApi] instance using the provided context, environment, and HTTP client.
     * The factory function constructs the base URL based on the current environment
     * and uses it to create a Retrofit service instance.
     *
     * @param environment The [Environment] representing the current environment (e.g., production, staging).
     * @param context The [Context] used to access resources and strings.
     * @param httpClient The [HttpClient] to use for network requests.
     * @return An instance of [EntitlementApi] that can be used to make API calls.
     */
    internal fun createApi(
        environment: Environment,
        context: Context,
        httpClient: HttpClient,
    ): EntitlementApi {
        // Only PRODUCTION uses the production URL. STAGING, DEVELOPMENT and TEST all share the
        // stage URL. With no else branch, a new Environment value stops compilation until it is
        // mapped here.
        val baseUrlResId = when (environment) {
            Environment.PRODUCTION -> R.string.player_entitlement_base_url_prod
            Environment.STAGING -> R.string.player_entitlement_base_url_stage
            Environment.DEVELOPMENT -> R.string.player_entitlement_base_url_stage
            Environment.TEST -> R.string.player_entitlement_base_url_stage
        }

        // The base URL is read from string resources on every call, and the service uses the
        // OkHttp client from the given httpClient rather than building its own.
        return RetrofitFactory
            .createRetrofit(
                baseUrl = context.getString(baseUrlResId),
                okHttpClient = httpClient.client(),
            ).create(EntitlementApi::class.java)
    }
}
