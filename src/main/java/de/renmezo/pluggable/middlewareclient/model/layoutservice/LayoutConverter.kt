/*
 * Turns a LayoutJson into a Layout by calling the JSON object's own convert.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import de.renmezo.pluggable.core.data.layout.Layout

object LayoutConverter : JsonObjectConverter<LayoutJson, Layout> {
    override fun convert(json: LayoutJson) = json.convert()
}
