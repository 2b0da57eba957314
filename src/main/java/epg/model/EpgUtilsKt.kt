/*
 * List helpers that find an event's brand by channel id and pick a livestream logo image.
 */
package epg.model

import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.findRawImage

fun List<EpgEvent>.findBrandByChannelId(channelId: String): Brand? =
    this.map { it.brand }.firstOrNull {
        it.channelId == channelId
    }

fun List<EpgEvent>.pairBrandWithEntry(channelId: String): Pair<Brand?, EpgEvent?> {
    val brand = findBrandByChannelId(channelId)
    // Both lookups match the first event with this channel id, so the pair is either both null or
    // both from that event.
    val entry = this.firstOrNull { it.brand.channelId == channelId }
    return Pair(brand, entry)
}

fun List<Image>.findLivestreamLogo(): Image? = findRawImage(Image.ImageType.LIVESTREAM_LOGO)
