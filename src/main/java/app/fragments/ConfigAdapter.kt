/*
 * Converts the subscriptions config object between JSON and
 * SubscriptionsDataConfigFragment.Config: it reads three nullable flags and hands each products
 * entry to ProductAdapter. Its only caller here is SubscriptionsDataConfigFragmentAdapter, which
 * wraps it in Adapters.obj, so it handles the fields inside the object and not the braces around
 * it.
 */
package app.fragments

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object ConfigAdapter : Adapter<SubscriptionsDataConfigFragment.Config> {
  /**
   * The order of this list sets the indices used in fromJson, so reordering it without renumbering
   * the when branches would put values into the wrong fields.
   */
  private val fieldNames = listOf("isEligibleForPlusTrialPeriod", "hasActivePlus", "hasActiveHD", "products")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsDataConfigFragment.Config {
    var isEligibleForPlusTrialPeriod: Boolean? = null
    var hasActivePlus: Boolean? = null
    var hasActiveHD: Boolean? = null
    var products: List<SubscriptionsDataConfigFragment.Product?>? = null

    // Keys are taken in whatever order the reader gives them, and any selectName result outside 0
    // to 3 ends the loop. A key that never appears leaves its field null, which every Config field
    // accepts, and a repeated key keeps its last value.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> isEligibleForPlusTrialPeriod = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasActivePlus = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasActiveHD = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and its entries may be null, so [null, {...}] gives a two-item list whose
        // first item is null.
        3 -> products = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductAdapter)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SubscriptionsDataConfigFragment.Config(isEligibleForPlusTrialPeriod, hasActivePlus, hasActiveHD, products)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsDataConfigFragment.Config) {
    writer.name("isEligibleForPlusTrialPeriod")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleForPlusTrialPeriod)
    writer.name("hasActivePlus")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActivePlus)
    writer.name("hasActiveHD")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveHD)
    writer.name("products")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductAdapter)))).toJson(writer, customScalarAdapters, value.products)
  }
}
