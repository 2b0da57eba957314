// Stand-in for the OpenID sign-in module's AuthorizationManagementActivity, which is not in the tree: the
// sign-in service is not rebuilt. It completes an authorization request as the sign-in page would for a user
// who signs in: it asks the request's authorization endpoint (the stand-in backend's sign-in page) for its
// answer, which redirects to the app's redirect address with a code, and hands that address back to the
// caller as its result, with what the code exchange needs (the request's token endpoint, client and redirect
// address). A page that answers no redirect, or can't be reached, ends the screen cancelled.
package de.ixviren.openid.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.net.HttpURLConnection
import java.net.URL

class AuthorizationManagementActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        running = this
        val request = intent.getStringExtra(EXTRA_REQUEST_URI)?.let(Uri::parse)
        if (request == null) return finish(RESULT_CANCELED, null)
        Thread {
            val redirect = runCatching { pageAnswer(request) }.getOrNull()
            runOnUiThread {
                if (redirect == null) {
                    finish(RESULT_CANCELED, null)
                } else {
                    finish(RESULT_OK, Intent().setData(redirect).putExtras(intent.extras ?: Bundle()))
                }
            }
        }.start()
    }

    override fun onDestroy() {
        if (running === this) running = null
        super.onDestroy()
    }

    private fun finish(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }

    /** The sign-in page's redirect to the app (Location of its 3xx answer), or null when it gives none. */
    private fun pageAnswer(request: Uri): Uri? {
        val connection = URL(request.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return try {
            if (connection.responseCode / 100 != 3) null else connection.getHeaderField("Location")?.let(Uri::parse)
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        internal const val EXTRA_REQUEST_URI = "de.ixviren.openid.mobile.REQUEST_URI"
        internal const val EXTRA_TOKEN_ENDPOINT = "de.ixviren.openid.mobile.TOKEN_ENDPOINT"
        internal const val EXTRA_CLIENT_ID = "de.ixviren.openid.mobile.CLIENT_ID"
        internal const val EXTRA_REDIRECT_URI = "de.ixviren.openid.mobile.REDIRECT_URI"

        private var running: AuthorizationManagementActivity? = null

        /** The intent that starts this screen for [request]. */
        internal fun createStartIntent(context: Context, request: AuthorizationRequest): Intent =
            Intent(context, AuthorizationManagementActivity::class.java)
                .putExtra(EXTRA_REQUEST_URI, request.toUri().toString())
                .putExtra(EXTRA_TOKEN_ENDPOINT, request.configuration.tokenEndpoint.toString())
                .putExtra(EXTRA_CLIENT_ID, request.clientId)
                .putExtra(EXTRA_REDIRECT_URI, request.redirectUri.toString())

        /** The task id of a running authorization screen, or null when none runs. */
        fun runningTaskId(): Int? = running?.taskId

        /** Called when the splash screen is started again after the app has started. */
        fun onSplashRestarted() = Unit
    }
}
