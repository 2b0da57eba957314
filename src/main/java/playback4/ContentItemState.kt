/*
 * Two-value enum marking whether a content item is selected or not.
 */
package playback4

public enum class ContentItemState {
    CONTENT_ITEM_SELECTED,
    CONTENT_ITEM_UNSELECTED,
}
