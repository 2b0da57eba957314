// Stand-in for the OpenID sign-in library's client (AuthorizationService and the request/response types that
// app/auth's AuthRepository and AuthorizationIntentFactoryImpl call): the sign-in service is not rebuilt. The
// request intent opens the sign-in page's address in the browser; the page's answer carries no code this stand-in
// accepts, and a code exchange always fails, so nobody is ever signed in by it.
package de.ixviren.openid.mobile

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import headers.HeadersSource

class ServiceConfiguration(val authorizationEndpoint: Uri, val tokenEndpoint: Uri)

class AuthorizationRequest private constructor(private val uri: Uri) {
    /** The sign-in page's address with the request's parameters. */
    fun toUri(): Uri = uri

    class Builder(
        private val configuration: ServiceConfiguration,
        private val clientId: String,
        private val responseType: String,
        private val redirectUri: Uri,
    ) {
        private val parameters = linkedMapOf<String, String>()

        fun setScope(scope: String) = apply { parameters["scope"] = scope }

        fun setPrompt(prompt: String) = apply { parameters["prompt"] = prompt }

        fun setAdditionalParameters(additional: Map<String, String>) = apply { parameters.putAll(additional) }

        fun build(): AuthorizationRequest {
            val builder = configuration.authorizationEndpoint.buildUpon()
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", responseType)
                .appendQueryParameter("redirect_uri", redirectUri.toString())
            parameters.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
            return AuthorizationRequest(builder.build())
        }
    }
}

class AuthError(message: String) : Exception(message)

class TokenResponse(val accessToken: String?, val refreshToken: String?, val expiresAt: Long?)

/** A code exchange for the answer of the sign-in page. */
class TokenRequest private constructor(val additionalParameters: Map<String, String>) {
    fun execute(parameters: Map<String, String>): TokenRequest = TokenRequest(additionalParameters + parameters)

    companion object {
        /** Reads the sign-in page's answer from the result intent: the stand-in accepts none. */
        fun fromResult(data: Intent): TokenRequest? = null
    }
}

class AuthorizationService {
    fun interface AuthorizationCallback {
        fun onAuthorizationResult(response: TokenResponse?, error: AuthError?)
    }

    fun customTabsIntentBuilder(): CustomTabsIntentBuilder = CustomTabsIntentBuilder()

    fun getAuthorizationRequestIntent(request: AuthorizationRequest, customTabsIntent: CustomTabsIntent): Intent =
        Intent(customTabsIntent.intent).setAction(Intent.ACTION_VIEW).setData(request.toUri())

    /** The sign-in service is not rebuilt: no code is ever exchanged for a token. */
    fun exchangeCode(request: TokenRequest, headersSource: HeadersSource, callback: AuthorizationCallback) =
        callback.onAuthorizationResult(null, AuthError("The sign-in service is not available"))

    /** The library's builder under its short name: `g` sets the toolbar colour. */
    class CustomTabsIntentBuilder {
        private val builder = CustomTabsIntent.Builder()

        fun g(color: Int) = apply { builder.setToolbarColor(color) }

        fun build(): CustomTabsIntent = builder.build()
    }
}
