package app.brand

import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.getFirstBrand
import app.teaser2.VasId
import app.model2.Stream
import app.model2.StreamMode
import app.model2.hasLiveHd
import java.util.Locale

// Utility function to find a Brand by channelId
fun Collection<Brand>.findBrandByChannelId(channelId: String?): Brand? {
    // A null channelId matches brands whose channelId is null.
    return this.firstOrNull { it.channelId == channelId }
}

// Utility function to find a Stream by quality
fun Collection<Stream>.findStreamByQuality(quality: StreamQuality): Stream? {
    // When several streams share a quality, the first in iteration order wins.
    return this.firstOrNull { it.quality == quality }
}

// Utility function to find a Brand by vasId
fun Collection<Brand>.findBrandByVasId(vasId: VasId): Brand? {
    // Brands with null streams never match.
    return this.firstOrNull { brand ->
        brand.streams?.any { stream ->
            stream.id == vasId.value
        } ?: false
    }
}

/*
 * Resolves the quality for the brand based on the user entitlements
 * If the brand has no HD stream, returns SD
 * If the HD stream is not live HD, returns HD
 * If the HD stream is live HD, returns HD only when the user is entitled to live HD, otherwise SD
 */
fun Brand.resolveQuality(userEntitlements: List<StreamMode>? = null): StreamQuality {
    return when {
        this.containsStreamQuality(StreamQuality.HD) -> when {
            this.hasHdLiveStream() -> when {
                // Null entitlements count as not entitled, so a live HD stream falls back to SD.
                userEntitlements != null && userEntitlements.hasLiveHd() -> StreamQuality.HD
                else -> StreamQuality.SD
            }

            else -> StreamQuality.HD
        }

        else -> StreamQuality.SD
    }
}

// Utility function to get the lowercase main title of the first Brand
fun Collection<Brand>?.findLowercaseMainTitle(): String? {
    // Uses the device locale, so the result can differ by locale, e.g. for "I" under Turkish
    // rules.
    return this.getFirstBrand()?.mainTitle?.lowercase(Locale.getDefault())
}

/*
 * Checks if the brand has a stream with quality HD and HD is live
 * @return true if HD live is available
 */
fun Brand.hasHdLiveStream(): Boolean {
    // Null streams, no HD stream, or null entitlements all give false. Only the first HD stream is
    // checked.
    return streams?.findStreamByQuality(StreamQuality.HD)?.entitlements?.contains(StreamMode.LIVE_HD) == true
}
