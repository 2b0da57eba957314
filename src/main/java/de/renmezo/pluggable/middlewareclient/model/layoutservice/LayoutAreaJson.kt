/*
 * Models one layout area read from JSON and builds a core Area, flattening every container's
 * blocks into one list converted through LayoutBlockConverter.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.renmezo.pluggable.core.data.layout.Area
import de.renmezo.pluggable.core.data.layout.AreaType

@JsonIgnoreProperties(ignoreUnknown = true)
data class LayoutAreaJson(
        @JsonProperty(value = "type") val type: LayoutAreaType?,
        @JsonProperty(value = "containers") val containers: List<LayoutContainerJson>?
) : Convertible<Area> {
    /**
     * Null containers give no blocks; containers holding two and one blocks yield three, in order.
     */
    override fun convert(): Area = Area(
            type = type.mapToAreaType(),
            blocks = containers?.flatMap({ container ->
                container.blocks.map({ LayoutBlockConverter.convert(it) })
            }) ?: emptyList()
    )
}

/**
 * Null and UNKNOWN both become AreaType.UNKNOWN.
 */
private fun LayoutAreaType?.mapToAreaType(): AreaType = when (this) {
    LayoutAreaType.MAIN_AREA -> AreaType.MAIN_AREA
    else -> AreaType.UNKNOWN
}
