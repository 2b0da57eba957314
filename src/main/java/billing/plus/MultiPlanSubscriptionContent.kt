package billing.plus

import app.billing2.MultiPlanProduct
import app.session2.UserState

/**
 * Represents the full content of a Plus subscription offering.
 *
 * This object combines both user-specific data and product-specific data (plans, benefits, and pricing).
 *
 * @property registeredUser The authenticated user's [UserState], if any.
 * @property product The [MultiPlanProduct] containing all available plan variants,
 * pricing information, trial options, and marketing assets, if any.
 */
data class MultiPlanSubscriptionContent(
    val registeredUser: UserState.RegisteredState?,
    val product: MultiPlanProduct?,
)
