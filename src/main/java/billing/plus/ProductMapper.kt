package billing.plus

import app.billing2.BillingUnit
import app.billing2.FormattedTexts
import app.billing2.FormattedTexts.Format.HTML
import app.billing2.FormattedTexts.Format.MARKDOWN
import app.billing2.FormattedTexts.Format.PLAIN_TEXT
import app.billing2.MultiPlanProduct
import app.billing2.ProductBenefit
import app.billing2.ProductPlan
import app.billing2.Purchasable
import app.catalog2.getArtLogo
import app.catalog2.getBackground
import app.graphql.DurationUnit2
import app.graphql.TrialEligibilityAudience
import app.graphql.fragment.AudienceTextFragment
import app.graphql.fragment.FormattedText
import app.graphql.fragment.MultiPlanProductFragment
import app.graphql.mapper.LabelMapper
import app.session2.UserManager

/**
 * Responsible for converting GraphQL API models ([MultiPlanProductFragment]) into domain-layer
 * billing models ([MultiPlanProduct], [ProductPlan], etc).
 */
class ProductMapper(
    private val assetImagesMapper: LabelMapper,
    private val userSessionManager: UserManager,
) {

    /**
     * Maps a [MultiPlanProductFragment] (GraphQL) into a [MultiPlanProduct] (domain model).
     * Plans are sorted by display order.
     *
     * @param fragment GraphQL fragment representing a multi-plan product.
     * @return Domain model [MultiPlanProduct].
     */
    fun mapProduct(fragment: MultiPlanProductFragment): MultiPlanProduct {
        // Missing name, logo or background become "" and missing benefits become an empty list, so
        // the product never carries nulls for these fields.
        return MultiPlanProduct(
            name = fragment.name ?: "",
            headline = mapLocalizedText(fragment.headline?.formattedTextFragment),
            plansHeadline = mapLocalizedText(fragment.variantsHeadline?.formattedTextFragment),
            logoUrl = getArtLogo(assetImagesMapper.mapLabels(listOfNotNull(fragment.logo?.assetImageFragment))) ?: "",
            backgroundUrl = getBackground(assetImagesMapper.mapLabels(listOfNotNull(fragment.background?.assetImageFragment))) ?: "",
            benefitsHeadline = mapLocalizedText(fragment.benefits?.headline?.formattedTextFragment),
            benefits = fragment.benefits?.items?.map { mapPriceItem(it) } ?: emptyList(),
            legalText = mapLocalizedText(fragment.legalText?.formattedTextFragment),
            plans = fragment.variants.sortedWith(VariantOrderComparator()).map { mapVariant(it) },
        )
    }

    /**
     * Selects trial pricing display based on the user's subscription status.
     *
     * @param legalTexts Audience-specific trial text fragments.
     * @return Localized text appropriate for the user's eligibility.
     */
    private fun mapTrialPrice(legalTexts: List<AudienceTextFragment>?): FormattedTexts {
        val target = if (userSessionManager.isSubscribed()) {
            TrialEligibilityAudience.ELIGIBLE_FOR_TRIAL
        } else {
            TrialEligibilityAudience.NOT_ELIGIBLE_FOR_TRIAL
        }
        // Takes the first text whose audience matches the target. A null list or no matching entry
        // yields an empty FormattedTexts.
        return mapLocalizedText(legalTexts?.firstOrNull { it.audience == target }?.displayText?.formattedTextFragment)
    }

    /**
     * Maps a [MultiPlanProductFragment.Item] into a [ProductBenefit].
     *
     * @param item GraphQL product item.
     * @return Domain model [ProductBenefit].
     */
    private fun mapPriceItem(item: MultiPlanProductFragment.Item): ProductBenefit {
        return ProductBenefit(
            title = mapLocalizedText(item.title.formattedTextFragment),
            description = item.description?.formattedTextFragment?.let { mapLocalizedText(it) },
        )
    }

    /**
     * Maps a [MultiPlanProductFragment.BillingPeriod] into a [ProductPlan.BillingPeriod].
     *
     * @param period Billing period from API.
     * @return Domain model [ProductPlan.BillingPeriod].
     */
    private fun mapBillingPeriod(period: MultiPlanProductFragment.BillingPeriod): ProductPlan.BillingPeriod {
        // A missing quantity becomes 0 instead of failing, so a 0 here means the API sent no
        // value.
        return ProductPlan.BillingPeriod(
            quantity = period.quantity ?: 0,
            timeUnit = mapTimeUnit(period.unit),
            displayText = mapLocalizedText(period.displayText?.formattedTextFragment),
        )
    }

    /**
     * Maps a [FormattedText] fragment into domain [FormattedTexts].
     *
     * @param text GraphQL formatted text.
     * @return Map with [HTML, PLAIN_TEXT, MARKDOWN].
     */
    private fun mapLocalizedText(text: FormattedText?): FormattedTexts {
        // A null fragment gives an empty map rather than keys with null values. Callers therefore
        // see no formats at all for absent text.
        val texts = buildMap {
            text?.let {
                put(HTML, text.html)
                put(PLAIN_TEXT, text.plainText)
                put(MARKDOWN, text.markdown)
            }
        }
        return FormattedTexts(texts)
    }

    /**
     * Maps a [MultiPlanProductFragment.FreeTrial] into a domain [ProductPlan.FreeTrial].
     *
     * @param trial Free trial data from API.
     * @return Domain model or null if absent.
     */
    private fun mapFreeTrial(trial: MultiPlanProductFragment.FreeTrial?): ProductPlan.FreeTrial? {
        // An absent trial stays null. A present trial with no quantity still maps, with a quantity
        // of 0.
        if (trial == null) return null
        return ProductPlan.FreeTrial(
            quantity = trial.quantity ?: 0,
            timeUnit = mapTimeUnit(trial.unit),
        )
    }

    /**
     * Maps a [MultiPlanProductFragment.Variant] into a [ProductPlan].
     *
     * @param variant GraphQL variant (plan option).
     * @return Domain model [ProductPlan].
     */
    private fun mapVariant(variant: MultiPlanProductFragment.Variant): ProductPlan {
        // The price is mapped once and shared, so the plan and its purchasable always carry the
        // same amount.
        val price = mapPrice(variant.price)
        // The resubscribe flag is read from hasPlus at mapping time. A change in the session
        // afterwards is not reflected until the product is mapped again.
        val purchasable = mapOffer(
            variant.storeProductId,
            variant.variantName,
            price,
            userSessionManager.hasPlus(),
            variant.freeTrial,
        )
        return ProductPlan(
            id = variant.productVariantId,
            badgeLabel = variant.badgeLabel,
            price = price,
            billingPeriod = mapBillingPeriod(variant.billingPeriod),
            contractTerms = mapLocalizedText(variant.contractTerms?.formattedTextFragment),
            legalText = mapTrialPrice(variant.legalTexts?.map { it.audienceTextFragment }),
            promotionalText = mapTrialPrice(variant.promotionalTexts?.map { it.audienceTextFragment }),
            purchasable = purchasable,
        )
    }

    /**
     * Maps a [MultiPlanProductFragment.Price] into a domain [ProductPlan.Price].
     *
     * @param price Price from GraphQL.
     * @return Domain model [ProductPlan.Price].
     */
    private fun mapPrice(price: MultiPlanProductFragment.Price): ProductPlan.Price {
        return ProductPlan.Price(
            amount = price.amount,
            displayText = mapLocalizedText(price.displayText.formattedTextFragment),
        )
    }

    /**
     * Creates a [Purchasable] object for a given product.
     *
     * @param productId Store product ID.
     * @param productName Product name.
     * @param price Mapped product price.
     * @param isResubscribe Whether this is a reactivation purchase.
     * @param freeTrial Optional free trial information.
     * @return Domain model [Purchasable].
     */
    private fun mapOffer(
        productId: String?,
        productName: String?,
        price: ProductPlan.Price,
        isResubscribe: Boolean,
        freeTrial: MultiPlanProductFragment.FreeTrial?,
    ): Purchasable {
        // A missing store product ID becomes "", so productId is never null.
        return Purchasable(
            productId = productId ?: "",
            productName = productName,
            price = price.amount,
            resubscribe = isResubscribe,
            freeTrial = mapFreeTrial(freeTrial),
        )
    }

    /**
     * Maps API time unit enums to domain [BillingUnit].
     *
     * @param unit Time unit from API.
     * @return Domain [BillingUnit].
     */
    private fun mapTimeUnit(unit: DurationUnit2?): BillingUnit = when (unit) {
        DurationUnit2.DAY -> BillingUnit.DAY
        DurationUnit2.WEEK -> BillingUnit.WEEK
        DurationUnit2.MONTH -> BillingUnit.MONTH
        DurationUnit2.YEAR -> BillingUnit.YEAR
        // An unrecognised or missing unit falls back to MONTH. For example, a period of 3 with an
        // unknown unit is shown as 3 months.
        DurationUnit2.UNKNOWN__, null -> BillingUnit.MONTH
    }

    /**
     * Comparator to order plans by their display order.
     */
    class VariantOrderComparator : Comparator<MultiPlanProductFragment.Variant> {
        override fun compare(o1: MultiPlanProductFragment.Variant, o2: MultiPlanProductFragment.Variant): Int {
            // compareValues puts a null before any non-null value. sortedWith is stable, so plans
            // with equal displayOrder keep their API order.
            return compareValues(o1.displayOrder, o2.displayOrder)
        }
    }
}
