/*
 * Extracts the JWT payload segment with a regex, base64url-decodes it and deserializes the UTF-8
 * JSON into the requested class. Every failure yields null. A missing segment or bad base64 is
 * only logged, while a JSON failure is also reported as a non-fatal error.
 */
package app.core2

import android.os.Build
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import java.util.Base64
import java.util.regex.Pattern
import serialization.JsonHolder
import kotlinx.serialization.serializer
import logging.Logger

object JwtDecoderImpl : JwtDecoder {
    // Decodes the part between the first and the last dot of the token into [clazz].
    override fun <T> decodeJwt(jwt: String, clazz: Class<T>): T? {
        // The .+ is greedy, so for header.payload.sig the group is payload. For a.b.c.d it is b.c,
        // whose dot then fails base64 decoding, and a..c has no match at all.
        val matcher = Pattern.compile("\\.(.+)\\.").matcher(jwt)
        val isFound = matcher.find()
        if (isFound) {
            try {
                val encodedJwtPayload = matcher.group(1)
                if (encodedJwtPayload != null) {
                    val decodedJwtPayload: ByteArray

                    // java.util.Base64 exists only from API 26, so older devices use the URL-safe
                    // Android decoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        decodedJwtPayload = Base64.getUrlDecoder().decode(encodedJwtPayload)
                    } else {
                        decodedJwtPayload =
                            android.util.Base64.decode(encodedJwtPayload, android.util.Base64.URL_SAFE)
                    }

                    val jwtPayloadString = decodedJwtPayload.toString(Charsets.UTF_8)
                    val payloadSerializer = serializer(clazz)

                    // decodeFromString errors stay inside runCatching, so they are reported and
                    // become null instead of reaching the IllegalArgumentException catch.
                    return runCatching {
                        JsonHolder.json().decodeFromString(
                            payloadSerializer,
                            jwtPayloadString
                        )
                    }.onFailure {
                        ErrorReportRegistry.instance.report(JwtDecodeException(it))
                    }.getOrNull() as T?
                }
            } catch (ex: IllegalArgumentException) {
                Logger.log("Decoding of jwt failed due to base64 encoding: ${ex.message}")
            }
        } else {
            Logger.log("Decoding of jwt failed: payload missing")
        }

        return null
    }

    internal class JwtDecodeException(cause: Throwable) : NonFatalReport.ImportantReport("Failed to decode jwt payload", cause)
}
