/*
 * Converts SubscriptionsDataConfigFragment between its data classes and a JSON reader or writer,
 * with one object for each class. Reading and writing both go down from the fragment object into
 * Config, and from Config into each Product, so these three objects must stay in step with the
 * data classes and with each other. Each fromJson collects fields into local variables in whatever
 * order the input gives them, then builds the data class at the end. Each toJson writes every
 * field, null or not, in the order of its RESPONSE_NAMES.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import o9.b_2
import o9.d_2
import o9.z_2
import s9.f_2
import s9.g_2
import typeadapters.ProductTypeAdapters
import types.LiveLaneBinding
import types.ProductType

object SubscriptionsDataConfigFragmentImpl_ResponseAdapter {
  object SubscriptionsDataConfigFragment :
      b_2<de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment> {
    /**
     * The position of each name here is the number its when branch in fromJson matches, so adding
     * or reordering a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "config"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment {
      // Stays null when the input carries no "config" key, which gives a fragment with a null
      // config.
      var config: de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Config? = null
      // Keys may come in any order, a key seen twice overwrites the earlier value, and any other
      // result of reader.u1 ends the loop.
      loop@ while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          // Config here is the sibling object below, not the data class, which is why the data
          // types are written fully qualified throughout.
          0 -> config =
              d_2.b(d_2.d(Config)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment(
        config = config
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment
    ) {
      // The key is written before its value, even when config is null.
      writer.v0("config")
      d_2.b(d_2.d(Config)).toJson(writer, customScalarAdapters,
          value.config)
    }
  }

  object Product :
      b_2<de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Product> {
    /**
     * Indices 0 to 10 follow this order, matching the branches in fromJson and the write order in
     * toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "price",
      "type",
      "freeTrialMonths",
      "freeTrialDays",
      "introPrice",
      "introMonths",
      "freeTrialUntil",
      "introPriceUntil",
      "introOfferUntil"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Product {
      // All locals start null, so a missing key leaves its field null; id is the one field the
      // data class does not allow to be null.
      var id: String? = null
      var name: String? = null
      var price: Int? = null
      var type: ProductType? = null
      var freeTrialMonths: Int? = null
      var freeTrialDays: Int? = null
      var introPrice: Int? = null
      var introMonths: Int? = null
      var freeTrialUntil: Long? = null
      var introPriceUntil: Long? = null
      var introOfferUntil: Long? = null
      loop@ while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> id = d_2.a.fromJson(reader, customScalarAdapters)
          1 -> name = d_2.i.fromJson(reader, customScalarAdapters)
          2 -> price = d_2.k.fromJson(reader, customScalarAdapters)
          // type goes through ProductTypeAdapters.type, wrapped in d_2.b like the three Until
          // fields below.
          3 -> type = d_2.b(ProductTypeAdapters.type).fromJson(reader, customScalarAdapters)
          4 -> freeTrialMonths = d_2.k.fromJson(reader, customScalarAdapters)
          5 -> freeTrialDays = d_2.k.fromJson(reader, customScalarAdapters)
          6 -> introPrice = d_2.k.fromJson(reader, customScalarAdapters)
          7 -> introMonths = d_2.k.fromJson(reader, customScalarAdapters)
          // The three Until fields share one lookup, customScalarAdapters.g keyed by
          // LiveLaneBinding.LongScalar.type(), and it is repeated on every read and write.
          8 -> freeTrialUntil = d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.LongScalar.type())).fromJson(reader, customScalarAdapters)
          9 -> introPriceUntil = d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.LongScalar.type())).fromJson(reader, customScalarAdapters)
          10 -> introOfferUntil = d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.LongScalar.type())).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the input never carried "id", the !! on id throws a NullPointerException here instead
      // of building a Product; other missing fields stay null.
      return de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Product(
        id = id!!,
        name = name,
        price = price,
        type = type,
        freeTrialMonths = freeTrialMonths,
        freeTrialDays = freeTrialDays,
        introPrice = introPrice,
        introMonths = introMonths,
        freeTrialUntil = freeTrialUntil,
        introPriceUntil = introPriceUntil,
        introOfferUntil = introOfferUntil
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Product
    ) {
      // Fields are written in RESPONSE_NAMES order with the same per-field pieces fromJson uses,
      // so a change to how one field is read must be repeated here.
      writer.v0("id")
      d_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("name")
      d_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("price")
      d_2.k.toJson(writer, customScalarAdapters, value.price)
      writer.v0("type")
      d_2.b(ProductTypeAdapters.type).toJson(writer, customScalarAdapters, value.type)
      writer.v0("freeTrialMonths")
      d_2.k.toJson(writer, customScalarAdapters, value.freeTrialMonths)
      writer.v0("freeTrialDays")
      d_2.k.toJson(writer, customScalarAdapters, value.freeTrialDays)
      writer.v0("introPrice")
      d_2.k.toJson(writer, customScalarAdapters, value.introPrice)
      writer.v0("introMonths")
      d_2.k.toJson(writer, customScalarAdapters, value.introMonths)
      writer.v0("freeTrialUntil")
      d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.LongScalar.type())).toJson(writer, customScalarAdapters, value.freeTrialUntil)
      writer.v0("introPriceUntil")
      d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.LongScalar.type())).toJson(writer, customScalarAdapters, value.introPriceUntil)
      writer.v0("introOfferUntil")
      d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.LongScalar.type())).toJson(writer, customScalarAdapters, value.introOfferUntil)
    }
  }

  object Config :
      b_2<de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Config> {
    /**
     * Indices 0, 1 and 2 select hasActivePlus, hasActiveHD and products in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "hasActivePlus",
      "hasActiveHD",
      "products"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Config {
      var hasActivePlus: Boolean? = null
      var hasActiveHD: Boolean? = null
      var products: List<de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Product?>? = null
      loop@ while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> hasActivePlus = d_2.l.fromJson(reader, customScalarAdapters)
          1 -> hasActiveHD = d_2.l.fromJson(reader, customScalarAdapters)
          // The layering of d_2.b and d_2.a around the Product object follows the declared type
          // List<Product?>?, with d_2.b at both the list level and the element level.
          2 -> products = d_2.b(d_2.a(d_2.b(d_2.d(Product
              )))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Config(
        hasActivePlus = hasActivePlus,
        hasActiveHD = hasActiveHD,
        products = products
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.SubscriptionsDataConfigFragment.Config
    ) {
      writer.v0("hasActivePlus")
      d_2.l.toJson(writer, customScalarAdapters, value.hasActivePlus)
      writer.v0("hasActiveHD")
      d_2.l.toJson(writer, customScalarAdapters, value.hasActiveHD)
      writer.v0("products")
      // List entries are written through the Product object's toJson, with the same layering used
      // for reading.
      d_2.b(d_2.a(d_2.b(d_2.d(Product
          )))).toJson(writer, customScalarAdapters, value.products)
    }
  }
}
