/*
 * Converts a MultiPlanProductFragment, a product with optional presentation parts and a required
 * list of variants, between JSON and the model. fromJson keeps one nullable local per field, fills
 * the ones the loop matches and then builds the fragment. toJson writes all nine keys in the order
 * of RESPONSE_NAMES. Each nested object goes through its own adapter in this package, such as
 * HeadlineAdapter, LogoAdapter and LegalTextAdapter. Variants go through ProductVariantAdapter,
 * which in turn uses PriceAdapter and the text adapters.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.Logo
import app.graphql.fragment.MultiPlanProductFragment.Benefits
import app.graphql.fragment.MultiPlanProductFragment.Headline
import app.graphql.fragment.MultiPlanProductFragment.Variant
import app.graphql.fragment.MultiPlanProductFragment.Background
import app.graphql.fragment.MultiPlanProductFragment.VariantsHeadline
import app.graphql.fragment.MultiPlanProductFragment.LegalText

import app.adapters.StringScalarAdapter09
import app.graphql.ProductType2
import apollo.api.e0_2

object ProductAdapter : pb.a_2<MultiPlanProductFragment> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): MultiPlanProductFragment {
    var name: String? = null
    var type: ProductType2? = null
    var headline: Headline? = null
    var variantsHeadline: VariantsHeadline? = null
    var logo: Logo? = null
    var background: Background? = null
    var benefits: Benefits? = null
    var legalText: LegalText? = null
    var variants: List<Variant>? = null
    // Branch numbers follow the order of RESPONSE_NAMES, from 0 for name up to 8 for variants, and
    // any other value ends the loop. Adding a key therefore means updating the list and the
    // branches together.
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> name = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // type is read through StringScalarAdapter09 into a ProductType2 rather than kept as a
        // plain String.
        1 -> type = pb.b_2.b(StringScalarAdapter09).fromJson(reader, customScalarAdapters)
        2 -> headline =
            pb.b_2.b(pb.b_2.c(HeadlineAdapter, true)).fromJson(reader, customScalarAdapters)
        3 -> variantsHeadline =
            pb.b_2.b(pb.b_2.c(HeadingAdapter, true)).fromJson(reader, customScalarAdapters)
        4 -> logo =
            pb.b_2.b(pb.b_2.c(LogoAdapter, true)).fromJson(reader, customScalarAdapters)
        5 -> background =
            pb.b_2.b(pb.b_2.c(FragmentWithTypenameAdapter, true)).fromJson(reader, customScalarAdapters)
        // benefits and variants are the only nested objects here whose pb.b_2.c call has no true
        // argument, and the write side matches this.
        6 -> benefits =
            pb.b_2.b(pb.b_2.c(HeadlineItemsAdapter)).fromJson(reader, customScalarAdapters)
        7 -> legalText =
            pb.b_2.b(pb.b_2.c(LegalTextAdapter, true)).fromJson(reader, customScalarAdapters)
        8 -> variants = pb.b_2.a(pb.b_2.c(ProductVariantAdapter)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Eight fields pass through as read and may stay null. Only variants has the pb.f_2.a fallback
    // for when its key never arrived.
    return MultiPlanProductFragment(
      name = name,
      type = type,
      headline = headline,
      variantsHeadline = variantsHeadline,
      logo = logo,
      background = background,
      benefits = benefits,
      legalText = legalText,
      variants = variants ?: pb.f_2.a(reader, "variants")
    )
  }

  /**
   * Writing uses the same adapter chain for each key as reading, so a change on one side must be
   * copied to the other.
   */
  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: MultiPlanProductFragment) {
    writer.G("name")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.name)
    writer.G("type")
    pb.b_2.b(StringScalarAdapter09).toJson(writer, customScalarAdapters, value.type)
    writer.G("headline")
    pb.b_2.b(pb.b_2.c(HeadlineAdapter, true)).toJson(writer, customScalarAdapters, value.headline)
    writer.G("variantsHeadline")
    pb.b_2.b(pb.b_2.c(HeadingAdapter, true)).toJson(writer, customScalarAdapters, value.variantsHeadline)
    writer.G("logo")
    pb.b_2.b(pb.b_2.c(LogoAdapter, true)).toJson(writer, customScalarAdapters, value.logo)
    writer.G("background")
    pb.b_2.b(pb.b_2.c(FragmentWithTypenameAdapter, true)).toJson(writer, customScalarAdapters, value.background)
    writer.G("benefits")
    pb.b_2.b(pb.b_2.c(HeadlineItemsAdapter)).toJson(writer, customScalarAdapters, value.benefits)
    writer.G("legalText")
    pb.b_2.b(pb.b_2.c(LegalTextAdapter, true)).toJson(writer, customScalarAdapters, value.legalText)
    writer.G("variants")
    pb.b_2.a(pb.b_2.c(ProductVariantAdapter)).toJson(writer, customScalarAdapters, value.variants)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "type",
    "headline",
    "variantsHeadline",
    "logo",
    "background",
    "benefits",
    "legalText",
    "variants"
  )
}
