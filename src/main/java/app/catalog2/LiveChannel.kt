/*
 * Holds a live channel that is both a Channel2 and viewable content, with its playback coming from
 * a Livestream.
 */
package app.catalog2

data class LiveChannel constructor(
    override val id: String,
    override val title: String,
    override val logoUrl: String,
    override val colors: AssetColors,
    override val playbackInfo: Livestream,
    override val categories: Set<Channel2.Category>,
    override val isLive: Boolean,
    override val isHD: Boolean,
    private val path4: String?,
    val brandCode: String?,
    val isEventChannel: Boolean,
) : Channel2, Content.Viewable {
    /**
     * Path is the livestream's id
     */
    override val path: String get() = playbackInfo.id

    /**
     * Exposes path4 through a plain getter and returns null when the constructor was given null.
     */
    fun getPath4(): String? = path4
}
