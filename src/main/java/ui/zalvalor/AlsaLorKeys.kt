/*
 * Supplies fixed lookup keys for the up-selling texts, one constant string per getter, with no
 * state, so the class can be created anywhere and any call returns the same literal. Every key
 * returned here also has an entry in the fallback map of StringResourceProvider.
 */
package ui.zalvalor

class AlsaLorKeys {
    /**
     * A new key added here also needs an entry in that fallback map, so it still has a resource to
     * fall back on.
     */
    fun getPrice() = "up_selling_price"
    fun getCurrency() = "up_selling_currency"
    fun getFootnote() = "up_selling_footnote"
    fun getBullet1() = "up_selling_bullet_1"
    fun getBullet2() = "up_selling_bullet_2"
    fun getBullet3() = "up_selling_bullet_3"
    fun getBullet4() = "up_selling_bullet_4"
    fun getBullet5() = "up_selling_bullet_5"
    fun getBullet6() = "up_selling_bullet_6"
    fun getPrivacyPolicyNotice() = "up_selling_privacy_policy_notice"
    fun getAgb() = "up_selling_agb"
    fun getDatenschutz() = "up_selling_datenschutz"
    fun getAlreadyAUser() = "up_selling_already_a_user"
    fun getLabelStartSubscription() = "up_selling_label_start_subscription"
    fun getLabelStartFreeTrial7Days() = "up_selling_label_start_free_trial_7_days"
    fun getOk() = "up_selling_ok"
    fun getLegalTextGoogle7Days() = "up_selling_legal_text_google_7_days"
    fun getLegalTextHuaweiWeb7Days() = "up_selling_legal_text_huawei_web_7_days"
    fun getLegalTextAmazon7Days() = "up_selling_legal_text_amazon_7_days"
    fun getCancellationLabelText() = "up_selling_cancellation_label_text"
}
