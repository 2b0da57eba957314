/*
 * Summarizes a request as method•url, adding body length and media type when either is known.
 */
package app.common

import java.io.IOException
import okhttp3.Request

fun formatRequest(request: Request): String {
  val method = request.method
  val url = request.url
  val body = request.body ?: return "$method•$url"
  val contentLength = try {
    body.contentLength()
  } catch (_: IOException) {
    // A failing length read counts as zero.
    0L
  }
  val mediaType = body.contentType()
  val bodyText = when {
    mediaType != null || contentLength != 0L -> "$method•$url•$contentLength•${mediaType}"
    else -> "$method•$url"
  }
  return bodyText
}
