/*
 * Builds a ReadOnlyContentMap for the ScheduleSportsEvent type. The init block records the type
 * name, and build wraps the map from argumentsDelegate() as the result's fields. Unlike the fixed
 * adapters in sibling builders, the date fields depend on customScalarAdapters.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.CustomScalarAdapters
import apollo.api.nullable

public class ScheduleSportsEventBuilder(
    customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyContentMap>(customScalarAdapters) {
    private val idArgs: Map<String, Any?> = argumentsDelegate()

    private val titleArgs: Map<String, Any?> = argumentsDelegate()

    /**
     * Start and end use the Date adapter found in customScalarAdapters, wrapped in nullable.
     * Either time may therefore be absent, and the value is typed as Long.
     */
    private val startAdapter: AdapterField<Long?> =
        AdapterField(nullable(customScalarAdapters.adapterFor(DateScalarAdapters.type)))

    private val endAdapter: AdapterField<Long?> =
        AdapterField(nullable(customScalarAdapters.adapterFor(DateScalarAdapters.type)))

    private val sportArgs: Map<String, Any?> = argumentsDelegate()

    private val livestreamsArgs: Map<String, Any?> = argumentsDelegate()

    init {
        setTypeName("ScheduleSportsEvent")
    }

    override fun build(): ReadOnlyContentMap =
        ReadOnlyContentMap(
            __fields = argumentsDelegate(),
        )
}
