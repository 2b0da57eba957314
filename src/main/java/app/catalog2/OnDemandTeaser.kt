/*
 * Describes a teaser for an on-demand channel as a RadioChannelItem, carrying its own colors,
 * description, information, images and an optional scheduled program.
 */
package app.catalog2

data class OnDemandTeaser(
    override val id: String,
    override val title: String,
    override val channel: OnDemandChannel,
    val colors: AssetColors,
    val description: String?,
    val information: String?,
    val images: AssetImages,
    val program: Scheduled.OnDemand?,
) : RadioChannelItem {
    /**
     * Equal only when all eight properties match. The channel comparison uses OnDemandChannel's
     * data-class equality, which includes streamId, path4 and brandCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDemandTeaser) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (channel != other.channel) return false
        if (colors != other.colors) return false
        if (description != other.description) return false
        if (information != other.information) return false
        if (images != other.images) return false
        if (program != other.program) return false

        return true
    }

    /**
     * Folds the properties with factor 31 in the same order as equals; a null description,
     * information or program contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (information?.hashCode() ?: 0)
        result = 31 * result + images.hashCode()
        result = 31 * result + (program?.hashCode() ?: 0)
        return result
    }
}
