/*
 * Builds a ReadOnlyDataMap3 for the PriceV2 type. It tags itself with that name at construction,
 * and build wraps the map from argumentsDelegate() as the result's fields.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.CustomScalarAdapters
import app.adapters.StringScalarAdapter15

public class PriceV2Builder(
    customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyDataMap3>(customScalarAdapters) {
    private val amountArgs: Map<String, Any?> = argumentsDelegate()

    /**
     * Currency values use the fixed StringScalarAdapter15 instead of a lookup in
     * customScalarAdapters.
     */
    private val currencyAdapter: AdapterField<Currency> =
        AdapterField(StringScalarAdapter15)

    private val displayTextArgs: Map<String, Any?> = argumentsDelegate()

    init {
        setTypeName("PriceV2")
    }

    override fun build(): ReadOnlyDataMap3 =
        ReadOnlyDataMap3(
            __fields = argumentsDelegate(),
        )
}
