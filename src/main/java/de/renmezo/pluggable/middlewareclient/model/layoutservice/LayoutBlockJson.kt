/*
 * Models one layout block read from JSON and builds a core Block, taking headline and scheduler
 * mode from its configuration and flattening all item groups' items through LayoutItemConverter.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.renmezo.pluggable.core.data.layout.Block
import de.renmezo.pluggable.core.data.layout.BlockType

@JsonIgnoreProperties(ignoreUnknown = true)
data class LayoutBlockJson(
        @JsonProperty(value = "id") val id: String?,
        @JsonProperty(value = "type") val type: LayoutBlockType?,
        @JsonProperty(value = "isPersonalized") val isPersonalized: Boolean?,
        @JsonProperty(value = "configuration") val configuration: LayoutConfigurationJson?,
        @JsonProperty(value = "itemGroups") val itemGroups: List<LayoutItemGroupJson>?
) : Convertible<Block> {
    override fun convert(): Block {
        // A null configuration throws IllegalArgumentException here; the smart cast then lets the
        // next line read it directly.
        val schedulerMode: String? = requireNotNull(configuration).schedulerMode
        val headline: String? = configuration.headline
        // Null itemGroups or null group items add nothing, so groups with two and one items yield
        // three.
        val items = itemGroups?.mapTo(arrayListOf(), { group ->
            group.items?.map { LayoutItemConverter.convert(it) }
        })?.flatMap { it.orEmpty() }?.toMutableList() ?: arrayListOf()
        // A null id throws; a null isPersonalized becomes false.
        return Block(requireNotNull(id), type.mapToBlockType(), isPersonalized ?: false, headline, schedulerMode, items)
    }
}

private fun LayoutBlockType?.mapToBlockType() = when (this) {
    LayoutBlockType.SLIDER -> BlockType.SLIDER
    LayoutBlockType.LANE -> BlockType.LANE
    else -> BlockType.UNKNOWN
}
