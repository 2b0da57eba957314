/*
 * Builds a bookmark event whose name records whether the bookmark was set or removed, with the
 * type's string value and an optional livestream id as properties.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class BookmarkChanged(
    isBookmarkSet: Boolean,
    bookmarkType: BookmarkType,
    livestreamId: String?,
) : AnalyticsEvent(
    name = when (isBookmarkSet) {
        true -> "Bookmark Set"
        false -> "Bookmark Unset"
    },
) {

    // Only the value string is sent, not the enum constant itself.
    enum class BookmarkType(val value: String) {
        ARTICLE("ARTICLE"),
        BRAND("BRAND"),
        CLIP("CLIP"),
        COLLECTION("COLLECTION"),
        COMPILATION("COMPILATION"),
        EPISODE("EPISODE"),
        EXTRA("EXTRA"),
        GENRE("GENRE"),
        LIVE("LIVE"),
        MATCH("MATCH"),
        MOVIE("MOVIE"),
        ODC("ODC"),
        SERIES("SERIES"),
        SPORTS("SPORTS"),
    }

    init {
        addProperty("bookmarkType", bookmarkType.value)
        addProperty("livestreamId", livestreamId)
    }
}
