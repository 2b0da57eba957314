/*
 * Builds a billing period result for the BillingPeriodV2 operation. quantity and displayText are
 * delegated to createMap(), unit goes through a nullable string scalar adapter, and build() wraps
 * createMap() in a ReadOnlyFieldMap6.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.adapters.StringScalarAdapter

class BillingPeriodV2Query(
        customScalarAdapter1: CustomScalarAdapters) :
        AbstractBuilder<ReadOnlyFieldMap6>(customScalarAdapter1) {
    override fun build() = ReadOnlyFieldMap6(createMap())
    var quantity: Int? by createMap()
    // Stored through the adapter instead of the plain field map.
    var unit: DurationUnits? by AdapterField(Adapters.nullable(StringScalarAdapter))
    var displayText: FormattedTextMap? by createMap()

    init {
        operationName = "BillingPeriodV2"
    }
}
