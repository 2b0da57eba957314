/*
 * Builds the snake_case payload map for a SoegFetcherRequest, renaming each field and nesting
 * content entries under content_ids.
 */
package app.privotix.mapper

import de.renmezo.omniplayer.soeg.privotix.model.request.SoegFetcherRequest

class SoegRequestMapper {

    fun toPayload(input: SoegFetcherRequest) = mapOf(
        "content_ids" to input.contentIds.mapValues {
            mapOf(
                "id" to it.value.id,
                "subclip_start" to it.value.subClipStart,
                "subclip_end" to it.value.subClipEnd
            )
        },
        "secure_delivery" to input.secureDelivery,
        "max_bandwidth" to input.maxBandwidth,
        "miratoken" to input.miraToken,
        "ab_test_allowed" to input.abTestAllowed,
        "iat" to input.iat,
        "nbf" to input.nbf,
        "exp" to input.exp
    )
}
