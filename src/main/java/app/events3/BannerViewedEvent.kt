/*
 * Reports that a banner was seen, under a caller-chosen event name. toProperties copies that name
 * and the banner name into properties, and equals, hashCode and toString cover both fields.
 */
package app.events3

import de.renmezo.tracking.event.BaseTrackingEvent

class BannerViewedEvent(private val name: String, private val bannerName: String) :
    BaseTrackingEvent() {
    override fun getName() = name
    override fun toProperties(): Map<String, Any> {
        return properties.apply {
            putAll(
                mapOf("name" to getName(), "bannerName" to bannerName)
            )
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerViewedEvent) return false

        if (name != other.name) return false
        if (bannerName != other.bannerName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two fields as 31*hash(name)+hash(bannerName).
        var result = name.hashCode()
        result = 31 * result + bannerName.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannerViewedEvent(name=$name, bannerName=$bannerName)"
    }


}
