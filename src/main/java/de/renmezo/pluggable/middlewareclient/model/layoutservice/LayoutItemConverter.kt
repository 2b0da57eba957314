/*
 * Turns a LayoutItemJson into a LayoutItem by calling the item's own convert().
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import de.renmezo.pluggable.core.data.layout.LayoutItem

object LayoutItemConverter : JsonObjectConverter<LayoutItemJson, LayoutItem> {
    override fun convert(json: LayoutItemJson) = json.convert()
}
