// Stand-in backend (see StandInBackend.kt): the sign-in service (not rebuilt) that the app's auth endpoint
// (auth_endpoint_*) and its OpenID client call. Its sign-in page signs the catalog's user in (catalog.json's
// users: the first one; there is no password page) and issues a code, which only its token endpoint takes, once,
// for the client and redirect address it was issued to; the tokens name the user, their claims computed from the
// catalog. Each session is one of the user's devices; logging out ends it and removes the device, logging out of
// all devices ends them all. The signed-in user's data (the GraphQL `me`) comes from the same catalog entry;
// their subscription stays unpaid: the user has the guest's Plus offer and no product subscription.
package backend

import com.sun.net.httpserver.HttpExchange
import okhttp3.HttpUrl
import org.json.JSONObject
import java.net.URLDecoder
import java.util.UUID

internal const val SSO_PATH = "/sso/"
internal const val AUTH_PATH = "/auth/"

class SignIn(private val users: List<Map<*, *>>, private val guest: Map<*, *>) {
    private class Grant(val user: Map<*, *>, val clientId: String, val redirectUri: String)
    private class Session(val user: Map<*, *>, val deviceId: String, val refreshToken: String)

    private val codes = mutableMapOf<String, Grant>()
    private val sessions = mutableMapOf<String, Session>()
    private val deletionRequested = mutableSetOf<Any?>()

    /** Each user's devices (id to name), first those of the catalog; a sign-in adds its device. */
    private val devices = users.associate { user ->
        user["id"] to (user["devices"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
            .associateTo(linkedMapOf()) { it["id"] as String to it["name"] as String }
    }

    /** The names of the devices of the user with [email]. */
    fun devicesOf(email: String): List<String> = synchronized(this) {
        devices[users.firstOrNull { it["email"] == email }?.get("id")]?.values?.toList().orEmpty()
    }

    /** Answers a request under /sso/ or /auth/ other than the anonymous sign-in: its status, body and redirect. */
    internal fun answer(exchange: HttpExchange, url: HttpUrl): Triple<Int, String, String?> = synchronized(this) {
        val segments = url.pathSegments
        val form = if (exchange.requestMethod == "POST") readBody(exchange) else emptyMap()
        when {
            url.encodedPath == "/sso/endpoints" -> endpoints(exchange, url)
            url.encodedPath == "/sso/authorize" -> authorize(url)
            url.encodedPath == "/sso/token" && exchange.requestMethod == "POST" -> redeem(form)
            segments.size == 3 && segments[1] == "tv" -> poll(segments[2])
            url.encodedPath == "/auth/refresh" && exchange.requestMethod == "POST" -> refresh(form["refresh_token"])
            url.encodedPath == "/auth/logout" -> logout(bearer(exchange), all = false)
            url.encodedPath == "/auth/logout/all" -> logout(bearer(exchange), all = true)
            else -> error(404, "not_found", "No sign-in service at ${url.encodedPath}")
        }
    }

    /** The sign-in, registration and token addresses on this server, for the client that asks. */
    private fun endpoints(exchange: HttpExchange, url: HttpUrl): Triple<Int, String, String?> {
        val host = "http://" + exchange.requestHeaders.getFirst("Host")
        val client = url.queryParameter("client_id") ?: return error(400, "invalid_request", "client_id is required")
        return ok(
            mapOf(
                "android-login" to "$host/sso/authorize?client_id=$client&prompt=login",
                "android-register" to "$host/sso/authorize?client_id=$client&prompt=create",
                "redeem-token" to "$host/sso/token",
            ),
        )
    }

    /** The sign-in page: the catalog's user signs in; a new code goes back to the redirect address. */
    private fun authorize(url: HttpUrl): Triple<Int, String, String?> {
        val redirect = url.queryParameter("redirect_uri")
        val client = url.queryParameter("client_id")
        if (redirect.isNullOrBlank() || client.isNullOrBlank() || url.queryParameter("response_type") != "code") {
            return error(400, "invalid_request", "client_id, redirect_uri and response_type=code are required")
        }
        val user = users.firstOrNull() ?: return error(400, "access_denied", "No user can sign in")
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(user, client, redirect)
        val state = url.queryParameter("state")?.let { "&state=$it" }.orEmpty()
        return Triple(302, "", "$redirect?code=$code$state")
    }

    /** The code exchange: a code this server issued, once, for its client and redirect address; any other is refused. */
    private fun redeem(form: Map<String, String>): Triple<Int, String, String?> {
        val grant = codes[form["code"]]
        if (form["grant_type"] != "authorization_code" || grant == null ||
            grant.clientId != form["client_id"] || grant.redirectUri != form["redirect_uri"]
        ) {
            return error(400, "invalid_grant", "The code is not valid")
        }
        codes.remove(form["code"])
        val deviceId = form["tracking_id"] ?: grant.clientId
        devices[grant.user["id"]]?.put(deviceId, form["tracking_name"] ?: deviceId)
        return ok(tokens(Session(grant.user, deviceId, UUID.randomUUID().toString()), grant.clientId))
    }

    /** A login poll with a token of a session answers that session's tokens; any other is not found. */
    private fun poll(token: String): Triple<Int, String, String?> {
        val session = sessions[token] ?: return Triple(404, JSONObject(mapOf("code" to "SSO_NOT_FOUND", "message" to "No login for this token")).toString(), null)
        return ok(mapOf("access_token" to token, "refresh_token" to session.refreshToken, "expires_in" to LIFETIME_SECONDS))
    }

    private fun refresh(refreshToken: String?): Triple<Int, String, String?> {
        val (token, session) = sessions.entries.firstOrNull { it.value.refreshToken == refreshToken }?.toPair()
            ?: return error(401, "invalid_grant", "The refresh token is not valid")
        sessions.remove(token)
        return ok(tokens(Session(session.user, session.deviceId, UUID.randomUUID().toString()), session.deviceId))
    }

    private fun logout(token: String?, all: Boolean): Triple<Int, String, String?> {
        val session = sessions[token] ?: return error(401, "invalid_token", "The user is not signed in")
        val ended = if (all) sessions.filterValues { it.user === session.user }.keys else setOf(token)
        ended.forEach { sessions.remove(it) }
        val userDevices = devices[session.user["id"]]
        if (all) userDevices?.clear() else userDevices?.remove(session.deviceId)
        return ok(emptyMap<String, Any>())
    }

    /** A new session's tokens: the access and ID tokens carry the user's claims from the catalog. */
    private fun tokens(session: Session, clientId: String): Map<String, Any?> {
        val now = System.currentTimeMillis() / 1000
        val user = session.user
        val claims = mapOf(
            "sub" to user["id"], "email" to user["email"], "email_verified" to user["isEmailConfirmed"],
            "name" to user["nickname"], "aud" to clientId, "iat" to now, "exp" to now + LIFETIME_SECONDS,
        )
        val access = jwt(claims + mapOf("jti" to UUID.randomUUID().toString(), "device_id" to session.deviceId))
        sessions[access] = session
        return mapOf(
            "access_token" to access, "refresh_token" to session.refreshToken, "id_token" to jwt(claims),
            "token_type" to "Bearer", "expires_in" to LIFETIME_SECONDS,
        )
    }

    /** The GraphQL `me` of a token: the signed-in user of a session, the guest for no or an anonymous token. */
    internal fun me(token: String?): Map<*, *> {
        if (token.isNullOrBlank() || token.startsWith("anonymous-")) return guest
        val user = synchronized(this) { sessions[token]?.user } ?: throw IllegalStateException("User not found")
        @Suppress("UNCHECKED_CAST")
        return (guest as Map<String, Any?>) + mapOf(
            "state" to "registered",
            "account" to mapOf("id" to user["id"], "email" to user["email"], "isEmailConfirmed" to user["isEmailConfirmed"]),
            "profile" to mapOf("id" to user["profileId"], "avatar" to user["avatar"], "preferences" to mapOf("nickname" to user["nickname"])),
            "profilePreferences" to mapOf("accountDeletion" to mapOf("requested" to synchronized(this) { user["id"] in deletionRequested })),
            "productSubscriptions" to emptyList<Any>(),
        )
    }

    /** The signed-in user asks for their account to be deleted; the answer says it is requested, and when. */
    internal fun requestAccountDeletion(token: String?): Map<String, Any?> = synchronized(this) {
        val user = sessions[token]?.user ?: throw IllegalStateException("The user is not signed in")
        deletionRequested += user["id"]
        mapOf("requested" to true, "timestamp" to System.currentTimeMillis() / 1000)
    }

    private fun jwt(claims: Map<String, Any?>): String =
        listOf("""{"alg":"none","typ":"JWT"}""", JSONObject(claims).toString(), UUID.randomUUID().toString())
            .joinToString(".") { base64.encodeToString(it.toByteArray()) }

    private fun bearer(exchange: HttpExchange) = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    /** A form or JSON body as its fields. */
    private fun readBody(exchange: HttpExchange): Map<String, String> {
        val text = exchange.requestBody.readBytes().decodeToString()
        if (text.trimStart().startsWith("{")) return JSONObject(text).let { json -> json.keys().asSequence().associateWith { json.get(it).toString() } }
        return text.split("&").filter { "=" in it }.associate { pair ->
            pair.substringBefore("=").let { URLDecoder.decode(it, "UTF-8") } to URLDecoder.decode(pair.substringAfter("="), "UTF-8")
        }
    }

    private fun ok(body: Map<String, Any?>) = Triple(200, JSONObject(body).toString(), null)

    private fun error(code: Int, error: String, description: String) =
        Triple(code, JSONObject(mapOf("error" to error, "error_description" to description)).toString(), null)

    private companion object {
        const val LIFETIME_SECONDS = 3600L
        val base64: java.util.Base64.Encoder = java.util.Base64.getUrlEncoder().withoutPadding()
    }
}
