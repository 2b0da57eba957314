/*
 * Reads the RalsaRia benefits and email domains from the config settings on every property access,
 * with no caching. benefits turns each configured entry into a VipBenefit by matching its type
 * string to an enum name, and the plus setting decides whether PLUS entries are kept. Missing
 * texts become empty strings.
 */
package ralsaria

import app.logging.untaggedDelegate as delegateFor
import config2.ConfigRepository

class RalsaRiaRepositoryImpl(
    private val configServiceRepository: ConfigRepository,
    private val ralsaRiaSettings: SettingsProvider
) : RalsaRiaSource {

    private val logger by delegateFor()

    override val benefits: RalsaRiaBenefits?
        get() {
            val benefits = configServiceRepository.settings
                ?.ralsaRia
                ?.benefits

            val showUpgrade = ralsaRiaSettings.isPlusEnabled().invoke()

            val items = benefits?.benefits?.mapNotNull {
                logger.e { "Mapping $it" }
                // The match is exact and case-sensitive, so a null or unmatched type such as
                // "plus" becomes UNKNOWN.
                val type = VipBenefitType.entries.firstOrNull { benefitType ->
                    benefitType.name == it.type
                } ?: VipBenefitType.UNKNOWN

                // PLUS benefits are left out unless they are enabled
                if (type == VipBenefitType.PLUS && !showUpgrade) {
                    null
                } else {
                    VipBenefit(it.title ?: "", it.description ?: "", type)
                }
            } ?: emptyList()

            // Returns null only when config has no benefits block; an empty item list still yields
            // an object.
            return if (benefits == null) null else RalsaRiaBenefits(
                introduction = benefits.introduction ?: "",
                footnotes = benefits.footnotes ?: "",
                items = items
            )
        }

    override val emailDomains: VipEmailDomains
        get() {
            val settings = configServiceRepository
                .settings
                ?.ralsaRia
                ?.emailDomains
            // A missing domain list becomes an empty list, never null.
            return VipEmailDomains(
                domains = settings ?: emptyList()
            )
        }
}
