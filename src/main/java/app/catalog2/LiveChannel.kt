package app.catalog2

data class LiveChannel constructor(
    override val id: String,
    override val title: String,
    override val logoUrl: String,
    override val colors: AssetColors,
    override val livestream: Livestream,
    override val categories: Set<Channel2.Category>,
    override val isPlus: Boolean,
    override val isHD: Boolean,
    private val path: String?,
    val brandCode: String?,
    val isEventChannel: Boolean,
) : Channel2, Content.Viewable {
    /**
     * Path is the livestream's id
     */
    override fun getPath(): String? = livestream.id

    /**
     * getPath4 returns the constructor path, which getPath ignores in favour of the livestream id.
     */
    fun getPath4(): String? = path
}
