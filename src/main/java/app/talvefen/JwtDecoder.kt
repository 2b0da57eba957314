package app.talvefen

import android.util.Base64

internal object JwtDecoder {
    // Returns the Base64url-decoded payload, i.e. the second of the three JWT segments.
    fun decodePayload(token: String): String {
        // Anything other than exactly three dot-separated segments fails the require below.
        val parts = token.split(".").takeIf { it.size == 3 }
        val payload = parts?.get(1)
        require(payload != null) { "Invalid JWT format" }
        // JWT segments use the URL-safe alphabet and omit '=' padding.
        val decodedBytes = Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return String(decodedBytes, Charsets.UTF_8)
    }
}
