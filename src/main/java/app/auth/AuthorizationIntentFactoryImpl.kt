/*
 * Turns a server-provided login URL and token-redeem URL into an intent that opens the
 * authorization request in a custom tab. createIntent builds the request first: the login URL is
 * split into a base endpoint and its query parameters, and extra parameters from the
 * authentication resources are merged in. client_id, response_type, scope and prompt are then
 * taken out as named request fields, with defaults for the first three. Every other parameter is
 * sent as an additional parameter, and the redirect URI comes from the resources' SSO scheme and
 * host.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import app.auth.flow.AuthenticationResources as AuthResources
import de.ixviren.openid.mobile.AuthorizationRequest
import de.ixviren.openid.mobile.AuthorizationService
import de.ixviren.openid.mobile.ServiceConfiguration
import device2.DeviceNameSupplier

/**
 * Factory for creating authorization intents.
 */
class AuthorizationIntentFactoryImpl(
    private val authService: AuthorizationService,
    private val installationIdProvider: DeviceNameSupplier,
    private val authenticationResources: AuthResources,
) : AuthorizationIntentFactory {

    override fun createIntent(authorizationUrl: String, redeemTokenUrl: String): Intent {
        val request = buildAuthorizationRequest(authorizationUrl, redeemTokenUrl)
        return authService.getAuthorizationRequestIntent(
            request,
            authService.customTabsIntentBuilder().g(0xFF000000.toInt()).build()
        )
    }

    /**
     * Builds an authorization request from server-provided login URL.
     */
    private fun buildAuthorizationRequest(authorizationUrl: String, redeemTokenUrl: String): AuthorizationRequest {
        val parsedUrl = Uri.parse(authorizationUrl)

        val baseAuthEndpoint = "${parsedUrl.scheme}://${parsedUrl.encodedAuthority}${parsedUrl.path}"

        val queryParams = extractQueryParameters(parsedUrl)

        // Resource parameters overwrite server parameters with the same key, so they can also
        // replace client_id, scope or prompt before those are extracted.
        authenticationResources.queryParamsProvider().forEach { (key, value) ->
            queryParams[key] = value
        }

        val serviceConfig = ServiceConfiguration(
            Uri.parse(baseAuthEndpoint),
            Uri.parse(redeemTokenUrl)
        )
        val redirectUri = buildRedirectUri()

        // Use client_id from query param if provided by the server,
        // otherwise fall back to DeviceNameSupplier
        val clientId = removeParameter("client_id", queryParams)
            ?: installationIdProvider.get()

        // Falls back to the "code" response type when the server sends none.
        val responseType = removeParameter("response_type", queryParams) ?: "code"

        val builder = AuthorizationRequest.Builder(
            serviceConfig,
            clientId,
            responseType,
            redirectUri
        )

        val scope = removeParameter("scope", queryParams)
            ?: "openid profile email"


        builder.setScope(scope)

        // Only set prompt if explicitly provided by server
        removeParameter("prompt", queryParams)?.let { prompt ->
            builder.setPrompt(prompt)
        }

        // Add all remaining parameters as additional parameters
        builder.setAdditionalParameters(queryParams)
        return builder.build()
    }

    private fun buildRedirectUri() = Uri.Builder()
        .scheme(authenticationResources.ssoRedirectScheme)
        .authority(authenticationResources.ssoRedirectHost)
        .build()

    /**
     * Each name keeps one decoded value; for a repeated name, Uri.getQueryParameter yields only
     * the first occurrence.
     */
    private fun extractQueryParameters(baseUri: Uri): MutableMap<String, String> {
        val parameters = mutableMapOf<String, String>()
        for (parameterName in baseUri.queryParameterNames) {
            baseUri.getQueryParameter(parameterName)?.let { value ->
                parameters[parameterName] = value
            }
        }
        return parameters
    }

    /**
     * Removing rather than reading matters: whatever is left in the map becomes additional
     * parameters, so a named field left in place would be sent twice.
     */
    private fun removeParameter(paramName: String, queryParams: MutableMap<String, String>): String? {
        return queryParams.remove(paramName)
    }
}
