/*
 * Converts one product Variant between JSON and the model, covering ids, labels, ordering, price,
 * billing period, trial, contract terms and lists of promotional and legal texts. fromJson fills a
 * nullable local for each of the eleven keys it matches, then builds the Variant and sends missing
 * required fields to pb.f_2.a. toJson writes all eleven keys in list order. Nested values go to
 * PriceAdapter, QuantifiedTextAdapter, QuantityUnitAdapter, TypedTextAdapter,
 * PromotionalTextAdapter and LegalTextItemAdapter.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.BillingPeriod
import app.graphql.fragment.MultiPlanProductFragment.Price
import app.graphql.fragment.MultiPlanProductFragment.FreeTrial
import app.graphql.fragment.MultiPlanProductFragment.LegalText1
import app.graphql.fragment.MultiPlanProductFragment.PromotionalText
import app.graphql.fragment.MultiPlanProductFragment.ContractTerms
import app.graphql.fragment.MultiPlanProductFragment.Variant

import apollo.api.e0_2

object ProductVariantAdapter : pb.a_2<Variant> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Variant {
    var productVariantId: String? = null
    var storeProductId: String? = null
    var variantName: String? = null
    var badgeLabel: String? = null
    var displayOrder: Int? = null
    var price: Price? = null
    var billingPeriod: BillingPeriod? = null
    var freeTrial: FreeTrial? = null
    var contractTerms: ContractTerms? = null
    var promotionalTexts: List<PromotionalText>? = null
    var legalTexts: List<LegalText1>? = null
    // Branches 0 to 10 follow the order of RESPONSE_NAMES, from productVariantId to legalTexts,
    // and any other value ends the loop.
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // productVariantId is read with pb.b_2.a, while storeProductId, variantName and badgeLabel
        // use pb.b_2.i. The Variant call below gives only productVariantId a fallback among these
        // four.
        0 -> productVariantId = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> storeProductId = pb.b_2.i.fromJson(reader, customScalarAdapters)
        2 -> variantName = pb.b_2.i.fromJson(reader, customScalarAdapters)
        3 -> badgeLabel = pb.b_2.i.fromJson(reader, customScalarAdapters)
        4 -> displayOrder = pb.b_2.b.fromJson(reader, customScalarAdapters)
        // price and billingPeriod are read without the outer pb.b_2.b wrapper used by the optional
        // fields below, and both get a fallback in the Variant call.
        5 -> price = pb.b_2.c(PriceAdapter).fromJson(reader, customScalarAdapters)
        6 -> billingPeriod = pb.b_2.c(QuantifiedTextAdapter).fromJson(reader, customScalarAdapters)
        7 -> freeTrial = pb.b_2.b(pb.b_2.c(QuantityUnitAdapter)).fromJson(reader, customScalarAdapters)
        8 -> contractTerms =
            pb.b_2.b(pb.b_2.c(TypedTextAdapter, true)).fromJson(reader, customScalarAdapters)
        // The element adapter is wrapped by pb.b_2.a and that result by pb.b_2.b, the same chain
        // legalTexts uses.
        9 -> promotionalTexts =
            pb.b_2.b(pb.b_2.a(pb.b_2.c(PromotionalTextAdapter, true))).fromJson(reader,
                customScalarAdapters)
        10 -> legalTexts =
            pb.b_2.b(pb.b_2.a(pb.b_2.c(LegalTextItemAdapter, true))).fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // Four fields are required: productVariantId, displayOrder, price and billingPeriod fall back
    // to pb.f_2.a with their names when never read. The other seven pass through and may be null.
    // For example, a variant with no freeTrial key keeps freeTrial null.
    return Variant(
      productVariantId = productVariantId ?: pb.f_2.a(reader, "productVariantId"),
      storeProductId = storeProductId,
      variantName = variantName,
      badgeLabel = badgeLabel,
      displayOrder = displayOrder ?: pb.f_2.a(reader, "displayOrder"),
      price = price ?: pb.f_2.a(reader, "price"),
      billingPeriod = billingPeriod ?: pb.f_2.a(reader, "billingPeriod"),
      freeTrial = freeTrial,
      contractTerms = contractTerms,
      promotionalTexts = promotionalTexts,
      legalTexts = legalTexts
    )
  }

  /**
   * Every key name is written unconditionally, in the same order and through the same adapter
   * chain that fromJson uses to read it.
   */
  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: Variant) {
    writer.G("productVariantId")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.productVariantId)
    writer.G("storeProductId")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.storeProductId)
    writer.G("variantName")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.variantName)
    writer.G("badgeLabel")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.badgeLabel)
    writer.G("displayOrder")
    pb.b_2.b.toJson(writer, customScalarAdapters, value.displayOrder)
    writer.G("price")
    pb.b_2.c(PriceAdapter).toJson(writer, customScalarAdapters, value.price)
    writer.G("billingPeriod")
    pb.b_2.c(QuantifiedTextAdapter).toJson(writer, customScalarAdapters, value.billingPeriod)
    writer.G("freeTrial")
    pb.b_2.b(pb.b_2.c(QuantityUnitAdapter)).toJson(writer, customScalarAdapters, value.freeTrial)
    writer.G("contractTerms")
    pb.b_2.b(pb.b_2.c(TypedTextAdapter,
        true)).toJson(writer, customScalarAdapters, value.contractTerms)
    writer.G("promotionalTexts")
    pb.b_2.b(pb.b_2.a(pb.b_2.c(PromotionalTextAdapter,
        true))).toJson(writer, customScalarAdapters, value.promotionalTexts)
    writer.G("legalTexts")
    pb.b_2.b(pb.b_2.a(pb.b_2.c(LegalTextItemAdapter,
        true))).toJson(writer, customScalarAdapters, value.legalTexts)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "productVariantId",
    "storeProductId",
    "variantName",
    "badgeLabel",
    "displayOrder",
    "price",
    "billingPeriod",
    "freeTrial",
    "contractTerms",
    "promotionalTexts",
    "legalTexts"
  )
}
