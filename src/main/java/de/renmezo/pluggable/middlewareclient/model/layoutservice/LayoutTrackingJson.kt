/*
 * Holds the data LayoutJson reads from its tracking key: one nullable code.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

data class LayoutTrackingJson(
        val agofCode: String?
)
