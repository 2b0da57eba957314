/*
 * Presents a single card whose button label comes from the signed-in user's session and primary
 * product, not from the bound cover. The presenter creates each ViewHolder with the tracker, the
 * localization component and the toggle router. Binding sets the button text, onItemBound tints
 * the premium tag with the cover's vibrant color, and focus re-applies focus styling to that tag.
 * A click records a ClickEvent using the label as it is at click time, then navigates to the
 * upselling route.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter.BaseViewHolder
import de.ixviren.ui.tv.presenter.core.CardPresenter.ModuleDataWrapper
import de.renmezo.pluggable.core.apollo.Product
import de.renmezo.pluggable.core.cover.PlusCover
import de.renmezo.tracking.segment.event.ClickEvent
import di.AppComponent
import domain.SettingsBinding
import extensions.ColorUtils
import i18n.Component
import injection.ComponentProvider
import navigation.UpsellingRoute
import session.AnalyticsTracker
import toggles.ToggleRouter
import views.bind

/**
 * Shows the alsalor card. Its label depends on the user's session rather than on the bound
 * cover.
 */
class PlusCardPresenter(context: Context) : CardPresenter<PlusCardPresenter.ViewHolder, PlusCover>(context) {
    /**
     * Resolved once per presenter from the application-level AppComponent and handed to every
     * ViewHolder this presenter creates.
     */
    private val localization: Component = ComponentProvider.get(context.applicationContext, AppComponent::class.java).localization()

    class ViewHolder(
        view: View,
        private val userSessionManager: AnalyticsTracker,
        private val localization: Component,
        private val toggleRouter: ToggleRouter
    ) : BaseViewHolder(view) {

        @BindView @JvmField @SuppressLint("NonConstantResourceId") var alsalorActionButton: TextView? = null
        @BindView @JvmField @SuppressLint("NonConstantResourceId") var premiumTag: ImageView? = null

        init {
            // Fills the @BindView fields; this must run in init, because bindItem and the
            // presenter dereference them with !!.
            ButterKnife.bind(this, view)
        }

        // True only when the product has no trial end (null or 0L) and the tracker reports an
        // active subscription. A null product counts as having no trial.
        private fun canShowUpsell(product: Product?): Boolean {
            return (product?.freeTrialUntil == null || product?.freeTrialUntil == 0L) && userSessionManager.hasActiveSubscription()
        }

        fun bindItem(item: PlusCover?) {
            // The cover is not read; the label depends only on the session state at bind time.
            alsalorActionButton!!.bind(getTrialLabel())
        }

        // Finds the primary product among the user's available products. If canShowUpsell holds,
        // the label is the reactivate_subscription text. Otherwise it is the plural trial-days
        // text for freeTrialDays, for example a count of 7 selects the form for 7 days. It returns
        // null when there is no user, no product or no freeTrialDays.
        fun getTrialLabel(): String? {
            val product = userSessionManager.session.user?.availableProducts?.let { SettingsBinding.findPrimaryProduct(it) }
            return when {
                canShowUpsell(product) ->
                    localization.translate("reactivate_subscription")
                else -> product?.freeTrialDays?.let { freeTrialDays ->
                    localization.translatePlural(arrayOf("plural_trial_day", "plural_trial_days"), freeTrialDays.toInt())
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: PlusCover?) {
        viewHolder.bindItem(item)
    }

    override fun onItemClicked(moduleDataWrapper: ModuleDataWrapper?, viewHolder: ViewHolder, item: PlusCover?) {
        super.onItemClicked(moduleDataWrapper, viewHolder, item)
        // The label is recomputed here rather than read from the button, so it matches the current
        // session. A null label is sent as an empty string.
        eventTracker.track(
            ClickEvent(
                trialLabel = viewHolder.getTrialLabel().orEmpty(),
                linkType = "plus lane",
                linkId = "button"
            )
        )

        // Navigation runs only after the click has been tracked.
        tvNavigator.navigate(UpsellingRoute())
    }

    override fun onItemFocused(moduleDataWrapper: ModuleDataWrapper?, viewHolder: ViewHolder, item: PlusCover?) {
        super.onItemFocused(moduleDataWrapper, viewHolder, item)
        // premiumTag is set by the generated binding and is null again after unbind.
        applyFocus(viewHolder.premiumTag!!)
    }

    override fun onItemBound(moduleDataWrapper: ModuleDataWrapper?, viewHolder: ViewHolder, item: PlusCover?) {
        super.onItemBound(moduleDataWrapper, viewHolder, item)
        // When the item or its vibrantColor is null, ColorUtils.parse receives null.
        applyTint(viewHolder.premiumTag!!, ColorUtils.parse(item?.vibrantColor))
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.lane_item_view_alsalor_card, parent, false)
        // The view is inflated with attachToRoot false, so the parent supplies only layout params,
        // and the leanback row adds the view itself.
        return ViewHolder(view, userSessionManager, localization, toggleRouter)
    }
}
