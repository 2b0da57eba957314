/*
 * Holds the fields of a product offered in several plans as immutable data classes: display texts,
 * images, benefits and a list of variants. Each nested wrapper pairs a __typename string with a
 * shared fragment type (FormattedText, AssetImageFragment or AudienceTextFragment), so readers
 * reach text or images through that inner fragment. Nothing here computes or validates.
 */
package app.graphql.fragment

import apollo.api.FragmentData
import app.graphql.DurationUnit2
import app.graphql.ProductType2
import app.graphql.response.AssetImageFragment

/**
 * Every top-level field except variants is nullable, so a missing section reads as null, while
 * having no plans is an empty list.
 */
data class MultiPlanProductFragment(
  val name: String?,
  val type: ProductType2?,
  val headline: Headline?,
  val variantsHeadline: VariantsHeadline?,
  val logo: Logo?,
  val background: Background?,
  val benefits: Benefits?,
  val legalText: LegalText?,
  val variants: List<Variant>
) : FragmentData {
  data class Headline(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )

  data class VariantsHeadline(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )

  data class Logo(
    val __typename: String,
    val _assetImageFragment: AssetImageFragment
  )

  data class Background(
    val __typename: String,
    val _assetImageFragment: AssetImageFragment
  )

  data class Benefits(
    val headline: Headline1?,
    val items: List<Item>
  )

  data class LegalText(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )

  /**
   * Only storeProductId, variantName, badgeLabel, freeTrial, contractTerms and both text lists may
   * be null; displayOrder is only stored, never sorted on here.
   */
  data class Variant(
    val productVariantId: String,
    val storeProductId: String?,
    val variantName: String?,
    val badgeLabel: String?,
    val displayOrder: Int,
    val price: Price,
    val billingPeriod: BillingPeriod,
    val freeTrial: FreeTrial?,
    val contractTerms: ContractTerms?,
    val promotionalTexts: List<PromotionalText>?,
    val legalTexts: List<LegalText1>?
  )

  data class Headline1(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )

  data class Item(
    val title: Title,
    val description: Description?
  )

  /**
   * Nothing ties amount to displayText, so the two can disagree.
   */
  data class Price(
    val amount: Int,
    val displayText: DisplayText
  )

  /**
   * Each field may be null on its own, e.g. quantity 1 with unit null.
   */
  data class BillingPeriod(
    val quantity: Int?,
    val unit: DurationUnit2?,
    val displayText: DisplayText1?
  )

  data class FreeTrial(
    val quantity: Int?,
    val unit: DurationUnit2?
  )

  data class ContractTerms(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )

  /**
   * Per-variant promotional and legal texts use AudienceTextFragment, not FormattedText.
   */
  data class PromotionalText(
    val __typename: String,
    val audienceTextFragment: AudienceTextFragment
  )

  data class LegalText1(
    val __typename: String,
    val audienceTextFragment: AudienceTextFragment
  )

  data class Title(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )

  data class Description(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )

  data class DisplayText(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )

  data class DisplayText1(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )
}
