/*
 * Holds an icon description: image source url, click-through url, optional alt text and fallback
 * image, and size and position. Equality, hash and text form are built from all eight properties.
 */
package ads4

/**
 * Size and position are kept as strings, so equality is textual: a width of "10" and one of "10.0"
 * are unequal. Only clickThroughUrl is public, yet the private fields still decide equals and
 * hashCode.
 */
class WhyThisAdIcon2(private val altText: String?, val clickThroughUrl: String, private val height: String, private val iconClickFallbackImage: IconClickFallbackImage?, private val sourceUrl: String, private val width: String, private val xPosition: String, private val yPosition: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhyThisAdIcon2) return false
        if (altText != other.altText) return false
        if (clickThroughUrl != other.clickThroughUrl) return false
        if (height != other.height) return false
        if (iconClickFallbackImage != other.iconClickFallbackImage) return false
        if (sourceUrl != other.sourceUrl) return false
        if (width != other.width) return false
        if (xPosition != other.xPosition) return false
        if (yPosition != other.yPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = altText?.hashCode() ?: 0
        result = 31 * result + clickThroughUrl.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (iconClickFallbackImage?.hashCode() ?: 0)
        result = 31 * result + sourceUrl.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + xPosition.hashCode()
        result = 31 * result + yPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "WhyThisAdIcon(altText=$altText, clickThroughUrl=$clickThroughUrl, height=$height, iconClickFallbackImage=$iconClickFallbackImage, sourceUrl=$sourceUrl, width=$width, xPosition=$xPosition, yPosition=$yPosition)"
    }
}
