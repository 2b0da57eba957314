/*
 * Builds, asynchronously on the given scope, the JSON object of advertising and identity fields
 * that this resolver hands to the player. It reads the ad info first and then fetches the
 * universal ID envelopes, in that order. It then collects key-value pairs and spreads them into
 * one JsonObjectWrapper.
 */
package app.galtano

import analytics4.AdInfoProvider
import de.ixviren.player.core.js.AsyncJsonResolver
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import logging.GaltanoLog

class AdInfoPayloadProvider(
    private val scope: CoroutineScope,
    private val adInfoProvider: AdInfoProvider,
    private val universalIdPlayerProvider: UniversalIdProvider,
) : AsyncJsonResolver {
    override fun invoke(): Deferred<JsonObjectWrapper> =
        scope.async {
            val adInfo = adInfoProvider.getAdInfo()
            val envelopes = universalIdPlayerProvider.fetchEnvelopes()
            // Each envelope becomes a two-element list of type then value, so it is serialized as
            // a nested array.
            val liverampEnvelopes = envelopes.map { envelope ->
                listOf(
                    envelope.type,
                    envelope.value,
                )
            }

            JsonObjectWrapper(
                *buildList<Pair<String, Any?>> {
                    // The envelope key is left out when there are no envelopes. The four ad-info
                    // keys are always added, with null values when adInfo is null.
                    if (liverampEnvelopes.isNotEmpty()) {
                        add("liverampEnvelopes" to liverampEnvelopes)
                    }
                    add("advertisingId" to adInfo?.advertisingId)
                    add("iabAcceptNonCertifiedVendors" to (adInfo?.iabAcceptNonCertifiedVendors != true))
                    add("iabTransparencyConsent" to adInfo?.iabTransparencyConsent)
                    add("publisherProvidedUserId" to adInfo?.publisherProvidedUserId)
                }.toTypedArray(),
            ).also {
                GaltanoLog.logger().i()
            }
        }
}
