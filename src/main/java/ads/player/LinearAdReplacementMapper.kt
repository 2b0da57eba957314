/*
 * Extracts the linear ad replacement URL from query parameters.
 */
package ads.player

import ads4.AdReplacementKind
import ads4.LinearAdReplacementQueryParameter

class LinearAdReplacementMapper {
    fun findLinearAdUrl(larQueryParameters: List<LinearAdReplacementQueryParameter>): String? {
        return larQueryParameters
            .firstOrNull {
                it.key == AdReplacementKind.LinearAdReplacement
            }?.data?.value
    }
}
