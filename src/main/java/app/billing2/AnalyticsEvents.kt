/*
 * Builds analytics screen events and screen-error events for the billing screens; each call
 * returns a new instance with a fixed name or message.
 */
package app.billing2

import app.analytics.BaseScreenEvent
import app.error2.ScreenError

object AnalyticsEvents {
    fun checkoutScreen() = BaseScreenEvent(name = "Checkout")
    fun paymentStepScreen() = BaseScreenEvent(name = "step 2 payment")
    fun promotionScreen() = BaseScreenEvent(name = "Promotion")

    fun userNotPlusEvent() = ScreenError("user not plus after purchase")
    fun purchaseVerificationErrorEvent() = ScreenError("purchase verification error")
}
