/*
 * Describes the fields the SubscriptionsDataConfig fragment requests, as nested Selection lists:
 * one config object holding two boolean flags and a list of products with price, trial and
 * intro-offer fields. __root is the only public list, and the nesting runs from __root to __config
 * to __products.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import hh0.BooleanField
import hh0.ConfigField
import hh0.DateTimeField
import hh0.IdField
import hh0.NumberField
import hh0.ProductTypeField
import hh0.ProductsField
import hh0.StringField
import o9.Field
import o9.Selection
import o9.Types

// Compiled GraphQL selections of the SubscriptionsDataConfig fragment.
internal object SubscriptionsDataConfigFragmentSelections {
  /**
   * Per-product fields. Apart from id, none is wrapped in Types.nonNull. Trial and intro offers
   * appear both as counts (months, days) and as DateTime cutoffs.
   */
  private val __products: List<Selection> = listOf(
    Field.Builder("id", Types.nonNull(IdField.Companion.create())).build(),
    Field.Builder("name", StringField.Companion.create()).build(),
    Field.Builder("price", NumberField.Companion.create()).build(),
    Field.Builder("type", ProductTypeField.Companion.create()).build(),
    Field.Builder("freeTrialMonths", NumberField.Companion.create()).build(),
    Field.Builder("freeTrialDays", NumberField.Companion.create()).build(),
    Field.Builder("introPrice", NumberField.Companion.create()).build(),
    Field.Builder("introMonths", NumberField.Companion.create()).build(),
    Field.Builder("freeTrialUntil", DateTimeField.Companion.create()).build(),
    Field.Builder("introPriceUntil", DateTimeField.Companion.create()).build(),
    Field.Builder("introOfferUntil", DateTimeField.Companion.create()).build()
  )

  /**
   * Declared after __products because its products field reads that list during initialization.
   */
  private val __config: List<Selection> = listOf(
    Field.Builder("hasActivePlus", BooleanField.Companion.create()).build(),
    Field.Builder("hasActiveHD", BooleanField.Companion.create()).build(),
    Field.Builder("products", Types.list(ProductsField.Companion.create())).selections(__products).build()
  )

  /**
   * Single top-level field. config itself is not wrapped in Types.nonNull.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("config", ConfigField.Companion.create()).selections(__config).build()
  )
}
