/*
 * Singleton converter that delegates each LayoutBlockJson to its own convert, producing a Block.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import de.renmezo.pluggable.core.data.layout.Block

object LayoutBlockConverter : JsonObjectConverter<LayoutBlockJson, Block> {
    override fun convert(json: LayoutBlockJson): Block {
        return json.convert()
    }
}
