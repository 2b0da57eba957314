// Stand-in for the OpenID sign-in library's client (AuthorizationService and the request/response types that
// app/auth's AuthRepository and AuthorizationIntentFactoryImpl call): the sign-in service is not rebuilt. The
// request intent opens the stand-in's AuthorizationManagementActivity, which takes the sign-in page's answer (a
// redirect to the app with a code); the code exchange posts that code to the request's token endpoint (the
// stand-in backend's, which gives tokens only for codes it issued) and hands its tokens, or its refusal, on.
package de.ixviren.openid.mobile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import headers.HeadersSource
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class ServiceConfiguration(val authorizationEndpoint: Uri, val tokenEndpoint: Uri)

class AuthorizationRequest private constructor(
    private val uri: Uri,
    val configuration: ServiceConfiguration,
    val clientId: String,
    val redirectUri: Uri,
) {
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
            return AuthorizationRequest(builder.build(), configuration, clientId, redirectUri)
        }
    }
}

class AuthError(message: String) : Exception(message)

class TokenResponse(val accessToken: String?, val refreshToken: String?, val expiresAt: Long?)

/** A code exchange for the answer of the sign-in page: its code, for the request's client and redirect address. */
class TokenRequest private constructor(
    val tokenEndpoint: Uri,
    val clientId: String,
    val redirectUri: String,
    val code: String,
    val additionalParameters: Map<String, String>,
) {
    fun execute(parameters: Map<String, String>): TokenRequest =
        TokenRequest(tokenEndpoint, clientId, redirectUri, code, additionalParameters + parameters)

    companion object {
        /**
         * Reads the sign-in page's answer from the result intent of AuthorizationManagementActivity: null when
         * the answer holds no code (the page's error) or the intent is not such a result.
         */
        fun fromResult(data: Intent): TokenRequest? {
            val code = data.data?.getQueryParameter("code") ?: return null
            val tokenEndpoint = data.getStringExtra(AuthorizationManagementActivity.EXTRA_TOKEN_ENDPOINT) ?: return null
            return TokenRequest(
                Uri.parse(tokenEndpoint),
                data.getStringExtra(AuthorizationManagementActivity.EXTRA_CLIENT_ID).orEmpty(),
                data.getStringExtra(AuthorizationManagementActivity.EXTRA_REDIRECT_URI).orEmpty(),
                code,
                emptyMap(),
            )
        }
    }
}

class AuthorizationService(private val context: Context) {
    fun interface AuthorizationCallback {
        fun onAuthorizationResult(response: TokenResponse?, error: AuthError?)
    }

    private val client = OkHttpClient()

    fun customTabsIntentBuilder(): CustomTabsIntentBuilder = CustomTabsIntentBuilder()

    /** The stand-in signs in without a browser tab, so [customTabsIntent] is not opened. */
    fun getAuthorizationRequestIntent(request: AuthorizationRequest, customTabsIntent: CustomTabsIntent): Intent =
        AuthorizationManagementActivity.createStartIntent(context, request)

    /**
     * Posts the authorization code grant to the token endpoint, with the source's headers and parameters: the
     * answer's tokens (their expiry as a time), or the endpoint's refusal as an error.
     */
    fun exchangeCode(request: TokenRequest, headersSource: HeadersSource, callback: AuthorizationCallback) {
        val form = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("code", request.code)
            .add("redirect_uri", request.redirectUri)
        (headersSource.getParameters(request.clientId) + request.additionalParameters).forEach { (key, value) -> form.add(key, value) }
        val http = Request.Builder().url(request.tokenEndpoint.toString()).post(form.build())
        headersSource.getHeaders(request.clientId).forEach { (key, value) -> http.header(key, value) }
        val answer = runCatching {
            client.newCall(http.build()).execute().use { response -> response.code to JSONObject(response.body?.string().orEmpty().ifEmpty { "{}" }) }
        }.getOrElse { return callback.onAuthorizationResult(null, AuthError(it.message ?: "The token endpoint can't be reached")) }
        val (code, body) = answer
        if (code !in 200..299) {
            return callback.onAuthorizationResult(null, AuthError(body.optString("error_description", body.optString("error", "HTTP $code"))))
        }
        val expiresAt = if (body.has("expires_in")) System.currentTimeMillis() + body.getLong("expires_in") * 1000 else null
        callback.onAuthorizationResult(
            TokenResponse(body.optString("access_token").ifEmpty { null }, body.optString("refresh_token").ifEmpty { null }, expiresAt),
            null,
        )
    }

    /** The library's builder under its short name: `g` sets the toolbar colour. */
    class CustomTabsIntentBuilder {
        private val builder = CustomTabsIntent.Builder()

        fun g(color: Int) = apply { builder.setToolbarColor(color) }

        fun build(): CustomTabsIntent = builder.build()
    }
}
