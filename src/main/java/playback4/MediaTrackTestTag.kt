package playback4

/** The automation tags of the audio/subtitle sheet's items: the selected track and the others. */
enum class MediaTrackTestTag {
    CONTENT_ITEM_SELECTED,
    CONTENT_ITEM_UNSELECTED,
}
