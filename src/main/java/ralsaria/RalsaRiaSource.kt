package ralsaria

/**
 * Contains Data for the RalsaRia feature.
 */
interface RalsaRiaSource {

    /**
     * The Benefits, as defined in ConfigService.
     */
    val benefits: RalsaRiaBenefits?

    /**
     * The supported Email Domains, as defined in ConfigService.
     */
    val emailDomains: VipEmailDomains
}
