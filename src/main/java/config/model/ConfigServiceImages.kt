/*
 * Bundles five non-null image URLs as a value object whose equality, hash and text form all cover
 * every URL, including the private TV one that callers cannot read.
 */
package config.model

class ConfigServiceImages(
    val noServiceCoverwallPortraitImageUrl: String,
    val noServiceCoverwallLandscapeImageUrl: String,
    val alsalorImagePhoneModernLayoutImageUrl: String,
    val alsalorImageTabletModernLayoutImageUrl: String,
    private val alsalorImageTvImageUrl: String,
) {
    /**
     * The private TV URL is compared as well, so two instances that differ only in that field are
     * unequal even though the difference is invisible from outside.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigServiceImages) return false

        if (noServiceCoverwallPortraitImageUrl != other.noServiceCoverwallPortraitImageUrl) return false
        if (noServiceCoverwallLandscapeImageUrl != other.noServiceCoverwallLandscapeImageUrl) return false
        if (alsalorImagePhoneModernLayoutImageUrl != other.alsalorImagePhoneModernLayoutImageUrl) return false
        if (alsalorImageTabletModernLayoutImageUrl != other.alsalorImageTabletModernLayoutImageUrl) return false
        if (alsalorImageTvImageUrl != other.alsalorImageTvImageUrl) return false

        return true
    }

    /**
     * Hashes the same five fields in the same order as equals, so equal instances always hash
     * equally. Every URL is a non-null String, so each hashCode call is made on a real value.
     */
    override fun hashCode(): Int {
        var result = noServiceCoverwallPortraitImageUrl.hashCode()
        result = 31 * result + noServiceCoverwallLandscapeImageUrl.hashCode()
        result = 31 * result + alsalorImagePhoneModernLayoutImageUrl.hashCode()
        result = 31 * result + alsalorImageTabletModernLayoutImageUrl.hashCode()
        result = 31 * result + alsalorImageTvImageUrl.hashCode()
        return result
    }

    /**
     * Prints the private TV URL too, so logging an instance reveals all five values.
     */
    override fun toString(): String =
        "ConfigServiceImages(" +
            "noServiceCoverwallPortraitImageUrl=$noServiceCoverwallPortraitImageUrl, " +
            "noServiceCoverwallLandscapeImageUrl=$noServiceCoverwallLandscapeImageUrl, " +
            "alsalorImagePhoneModernLayoutImageUrl=$alsalorImagePhoneModernLayoutImageUrl, " +
            "alsalorImageTabletModernLayoutImageUrl=$alsalorImageTabletModernLayoutImageUrl, " +
            "alsalorImageTvImageUrl=$alsalorImageTvImageUrl)"
}
