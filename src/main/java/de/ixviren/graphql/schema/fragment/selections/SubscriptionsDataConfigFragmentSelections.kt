/*
 * Builds a fixed, nested tree of GraphQL field selections for a subscription-config request. The
 * tree has a root "config" field that takes the "app" and "store" variables, three boolean flags,
 * and a product list. Each product carries its own fields and a nested free-trial quantity and
 * unit. Each private list is plugged into the one declared after it, and only __root is public.
 * Object properties initialise in declaration order, so each inner list must stay declared above
 * the list that uses it, or that list would capture null.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledVariable
import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.TypeRef
import app.graphql.BooleanType
import app.graphql.SubscriptionConfigQuery
import app.graphql.TimestampType as DateTimeType
import app.graphql.FreeTrialType
import app.graphql.DurationUnit2 as FreeTrialUnit
import app.graphql.IdType
import app.graphql.IntType
import app.graphql.ProductType as ProductItem
import app.graphql.ProductType
import app.graphql.StringScalar as StringType

object SubscriptionsDataConfigFragmentSelections {
  private val __freeTrial: List<Selection> = listOf(
		Field.Builder("quantity", IntType.type)
        .build(),
		Field.Builder("unit", FreeTrialUnit.type)
        .build()
  )

  private val __products: List<Selection> = listOf(
		Field.Builder("id", TypeRef.nonNull(IdType.type))
        .build(),
		Field.Builder("storeProductId", StringType.type)
        .build(),
		Field.Builder("name", StringType.type)
        .build(),
		Field.Builder("price", IntType.type)
        .build(),
		Field.Builder("type", ProductType.type)
        .build(),
		Field.Builder("freeTrial", FreeTrialType.type)
        .selections(__freeTrial)
        .build(),
		Field.Builder("introPrice", IntType.type)
        .build(),
		Field.Builder("introMonths", IntType.type)
        .build(),
		Field.Builder("introPriceUntil", DateTimeType.type)
        .build(),
		Field.Builder("introOfferUntil", DateTimeType.type)
        .build()
  )

  private val __config: List<Selection> = listOf(
		Field.Builder("isEligibleForPlusTrialPeriod", BooleanType.type)
        .build(),
		Field.Builder("hasActivePlus", BooleanType.type)
        .build(),
		Field.Builder("hasActiveHD", BooleanType.type)
        .build(),
		Field.Builder("products", TypeRef.list(ProductItem.type))
        .selections(__products)
        .build()
  )

  val __root: List<Selection> = listOf(
		Field.Builder("config", SubscriptionConfigQuery.getOperationConfig())
        .arguments(listOf(
			Argument.Builder("app", CompiledVariable("app"))
              .build(),
			Argument.Builder("store", CompiledVariable("store"))
              .build()
		))
        .selections(__config)
        .build()
  )
}
