package app.session

/** What a playback owner tells about itself: the label its playback is presented under. */
interface ExtraMetadata {
    fun defaultLabel(): String
}
