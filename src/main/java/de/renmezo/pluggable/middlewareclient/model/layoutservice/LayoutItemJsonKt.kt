/*
 * Translates the JSON item type into the core ItemType one to one for the five known values; null
 * and UNKNOWN both fall through to ItemType.UNKNOWN.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import de.renmezo.pluggable.core.data.layout.ItemType

internal fun mapToLayoutType(type: LayoutItemType?) : ItemType {
    return when(type) {
        LayoutItemType.VIDEO -> ItemType.VIDEO
        LayoutItemType.CHANNEL -> ItemType.CHANNEL
        LayoutItemType.LIVE_STREAM -> ItemType.LIVE_STREAM
        LayoutItemType.QUERY -> ItemType.QUERY
        LayoutItemType.PERSONALIZED_QUERY -> ItemType.PERSONALIZED_QUERY
        else -> ItemType.UNKNOWN
    }
}
