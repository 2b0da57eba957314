// Stand-in backend (see StandInBackend.kt): the user feedback service that the feedback form sends an
// entry to (POST {feedback_api_url}v1/userfeedback, the app's RemoteUserFeedbackServiceApi).
package backend

import com.sun.net.httpserver.HttpExchange
import org.json.JSONObject

internal const val FEEDBACK_PATH = "/feedback/"

/** The entries the service took, in order; each answer is computed from its request. */
class FeedbackInbox {
    val entries = mutableListOf<JSONObject>()

    /**
     * Takes an entry that carries its checksum and API key headers and a non-blank message and type,
     * and answers the message that names what it took; a request without them is refused.
     */
    internal fun receive(exchange: HttpExchange): Pair<Int, String> {
        if (exchange.requestMethod != "POST" || !exchange.requestURI.path.endsWith("/v1/userfeedback")) {
            return 404 to """{"message":"not found"}"""
        }
        val headers = exchange.requestHeaders
        if (headers.getFirst("x-api-key").isNullOrBlank() || headers.getFirst("x-checksum").isNullOrBlank()) {
            return 401 to """{"message":"missing api key or checksum"}"""
        }
        val entry = runCatching { JSONObject(exchange.requestBody.readBytes().decodeToString()) }.getOrNull()
        if (entry == null || entry.optString("feedback_message").isBlank() || entry.optString("feedback_type").isBlank()) {
            return 400 to """{"message":"feedback_message and feedback_type are required"}"""
        }
        entries += entry
        return 200 to JSONObject().put("message", "Received ${entry.getString("feedback_type")} feedback #${entries.size}").toString()
    }
}
