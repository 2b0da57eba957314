package app.catalog2

/**
 * Equality is generated; OnDemandTeaser compares this whole channel as one field.
 */
data class OnDemandChannel(
    override val id: String,
    override val title: String,
    override val logoUrl: String,
    override val colors: AssetColors,
    override val categories: Set<Channel2.Category>,
    override val isPlus: Boolean,
    override val isHD: Boolean,
    override val streamId: String,
    override val path: String?,
    override val brandCode: String?,
) : Channel2
