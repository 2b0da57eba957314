/*
 * Wraps a VipBenefit's title and description as UiText in a BenefitUiModel.
 */
package benefits

import text.UiText
import ralsaria.VipBenefit

class BenefitMapper() {

    fun mapBenefit(benefit: VipBenefit): BenefitUiModel =
        BenefitUiModel(
            title = UiText.of(benefit.title),
            description = UiText.of(benefit.description)
        )
}
