/*
 * Converts the JSON of a subscription configuration fragment into data objects and back. The outer
 * adapter reads a "config" object, Config reads three flags and a list of products, and each
 * Product may hold a FreeTrial, so parsing descends through nested objects wrapped by
 * Adapters.obj. Each fromJson gathers fields into local nullable variables while reader.selectName
 * matches names, then builds the object once at the end. Each toJson writes every field in a fixed
 * order, nulls included. Custom scalars go through StringScalarAdapter19, StringScalarAdapter09
 * and a timestamp adapter looked up in customScalarAdapters.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter
import app.graphql.TimestampType
import app.graphql.DurationUnit2 as FreeTrialUnit
import app.graphql.ProductType2 as ProductType
import app.adapters.StringScalarAdapter19
import app.adapters.StringScalarAdapter09

object SubscriptionsDataConfigFragmentImpl_ResponseAdapter {
  /**
   * Config has no required field, so a JSON object holding none of these keys still parses into a
   * Config with all four values null.
   */
  object Config : Adapter<de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Config> {
    /**
     * The position of each name here is the index that selectName returns, so reordering this list
     * without changing the when branches in fromJson would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "isEligibleForPlusTrialPeriod",
      "hasActivePlus",
      "hasActiveHD",
      "products",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Config {
      var _isEligibleForPlusTrialPeriod: Boolean? = null
      var _hasActivePlus: Boolean? = null
      var _hasActiveHD: Boolean? = null
      var _products: List<de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Product?>? = null
      // The loop runs until selectName gives an index with no branch; a key seen twice keeps its
      // last value, because each branch simply overwrites its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isEligibleForPlusTrialPeriod = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasActivePlus = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _hasActiveHD = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each entry may be null, so "products": [{"id":"p1"}, null] yields a
          // list of two entries whose second is null, and "products": null yields a null list.
          3 -> _products = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Product)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Config(
        isEligibleForPlusTrialPeriod = _isEligibleForPlusTrialPeriod,
        hasActivePlus = _hasActivePlus,
        hasActiveHD = _hasActiveHD,
        products = _products,
      )
    }

    /**
     * Only name and value pairs are written here, with no object start or end, so the caller must
     * already have an object open; Adapters.obj does that for the nested uses in this file.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Config) {
      writer.name("isEligibleForPlusTrialPeriod")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleForPlusTrialPeriod)
      writer.name("hasActivePlus")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActivePlus)
      writer.name("hasActiveHD")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveHD)
      writer.name("products")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Product)))).toJson(writer, customScalarAdapters, value.products)
    }
  }

  object FreeTrial : Adapter<de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.FreeTrial> {
    val RESPONSE_NAMES: List<String> = listOf(
      "quantity",
      "unit",
    )

    /**
     * A missing key and an explicit JSON null give the same result, a null property.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.FreeTrial {
      var _quantity: Int? = null
      var _unit: FreeTrialUnit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _quantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The unit is read through StringScalarAdapter19 rather than a plain string adapter. A
          // JSON null maps to a null unit.
          1 -> _unit = Adapters.nullable(StringScalarAdapter19).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.FreeTrial(
        quantity = _quantity,
        unit = _unit,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.FreeTrial) {
      writer.name("quantity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("unit")
      Adapters.nullable(StringScalarAdapter19).toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * Product is the only type in this file with a required field, id; the other nine may all be
   * absent.
   */
  object Product : Adapter<de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Product> {
    /**
     * Ten names map in order to the indices 0 to 9 used by the when in fromJson and match the
     * write order in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "storeProductId",
      "name",
      "price",
      "type",
      "freeTrial",
      "introPrice",
      "introMonths",
      "introPriceUntil",
      "introOfferUntil",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Product {
      var _id: String? = null
      var _storeProductId: String? = null
      var _name: String? = null
      var _price: Int? = null
      var _type: ProductType? = null
      var _freeTrial: de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.FreeTrial? = null
      var _introPrice: Int? = null
      var _introMonths: Int? = null
      var _introPriceUntil: Long? = null
      var _introOfferUntil: Long? = null
      // For {"id":"p1","price":499} the loop sets _id at index 0 and _price at index 3, and every
      // other variable stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only id uses the non-nullable string adapter, which matches the non-null argument
          // passed to the constructor below.
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _storeProductId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _price = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _type = Adapters.nullable(StringScalarAdapter09).fromJson(reader, customScalarAdapters)
          5 -> _freeTrial = Adapters.nullable(Adapters.obj(FreeTrial)).fromJson(reader, customScalarAdapters)
          6 -> _introPrice = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _introMonths = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The timestamp adapter is fetched from customScalarAdapters on each call, so the Long
          // that comes out depends on what the caller registered for TimestampType.type; the two
          // date fields read the same way.
          8 -> _introPriceUntil = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          9 -> _introOfferUntil = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the JSON has no "id" key, _id is still null and the !! throws a NullPointerException,
      // so one product without an id makes the whole parse fail instead of producing a partial
      // Product.
      return de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Product(
        id = _id!!,
        storeProductId = _storeProductId,
        name = _name,
        price = _price,
        type = _type,
        freeTrial = _freeTrial,
        introPrice = _introPrice,
        introMonths = _introMonths,
        introPriceUntil = _introPriceUntil,
        introOfferUntil = _introOfferUntil,
      )
    }

    /**
     * Writing follows the same order as RESPONSE_NAMES, so reading the output back through
     * fromJson fills every field again.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Product) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("storeProductId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeProductId)
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("price")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("type")
      Adapters.nullable(StringScalarAdapter09).toJson(writer, customScalarAdapters, value.type)
      writer.name("freeTrial")
      Adapters.nullable(Adapters.obj(FreeTrial)).toJson(writer, customScalarAdapters, value.freeTrial)
      writer.name("introPrice")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.introPrice)
      writer.name("introMonths")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.introMonths)
      writer.name("introPriceUntil")
      // This must resolve the same registered timestamp adapter as fromJson, or a written value
      // will not read back as the same Long.
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.introPriceUntil)
      writer.name("introOfferUntil")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.introOfferUntil)
    }
  }

  /**
   * This is the entry point for the fragment; parsing starts here and reaches Config, Product and
   * FreeTrial in that order of nesting.
   */
  object SubscriptionsDataConfigFragment : Adapter<de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "config",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment {
      var _config: de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment.Config? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing "config" key both leave the fragment with a null config
          // rather than an error.
          0 -> _config = Adapters.nullable(Adapters.obj(Config)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment(
        config = _config,
      )
    }

    /**
     * A null config is written as "config": null, not left out, so the key always appears in the
     * output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.SubscriptionsDataConfigFragment) {
      writer.name("config")
      Adapters.nullable(Adapters.obj(Config)).toJson(writer, customScalarAdapters, value.config)
    }
  }
}
