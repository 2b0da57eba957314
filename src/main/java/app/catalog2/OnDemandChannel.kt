/*
 * Describes an on-demand channel as a Channel2 whose path is its streamId, with optional path4 and
 * brandCode.
 */
package app.catalog2

data class OnDemandChannel(
    override val id: String,
    override val title: String,
    override val logoUrl: String,
    override val colors: AssetColors,
    override val categories: Set<Channel2.Category>,
    override val isLive: Boolean,
    override val isHD: Boolean,
    val streamId: String,
    val path4: String?,
    val brandCode: String?,
) : Channel2 {
    /**
     * Derived on each read, so path can never differ from streamId.
     */
    override val path: String get() = streamId
}
