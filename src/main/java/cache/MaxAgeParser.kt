/*
 * Reads the max-age seconds from a response's cache-control header, returning 0 when the header,
 * the directive or its digits are missing.
 */
package cache

import http.client.HttpResponse
import http.headerValue

object MaxAgeParser {

    fun parseMaxAge(response: HttpResponse): Int {
        val cacheControlValue = headerValue(response.headers, "cache-control") ?: return 0
        val maxAgeIndex = cacheControlValue.indexOf("max-age=")
        if (maxAgeIndex == -1) return 0

        val start = maxAgeIndex + 8
        var end = start
        while (end < cacheControlValue.length && cacheControlValue[end].isDigit()) {
            end++
        }

        if (end == start) return 0

        // Digits too long for an Int make toIntOrNull return null, so 0 is returned; "public,
        // max-age=300" yields 300.
        val maxAgeValue = cacheControlValue.substring(start, end).toIntOrNull() ?: return 0

        return maxAgeValue
    }
}
