/*
 * Singleton converter that hands each LayoutAreaJson to its own convert, yielding an Area.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import de.renmezo.pluggable.core.data.layout.Area

object LayoutAreaConverter : JsonObjectConverter<LayoutAreaJson, Area> {
    override fun convert(json: LayoutAreaJson) = json.convert()
}
