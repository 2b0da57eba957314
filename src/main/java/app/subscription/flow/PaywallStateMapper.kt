/*
 * Builds every screen state of a subscription paywall: loading, retry, error, multi-plan product,
 * single package, single product and success. It draws on billing data, session state and resource
 * strings. Each button, selection and display callback in these states only pushes a value onto
 * braroRa, so nothing is bought or navigated here. The selected plan arrives as a StateFlow<Int>
 * of indices, which SelectionFlow and PlanTitleFlow turn into a per-card selected flag and the
 * selected plan's disclaimer. The session manager's login and subscription state is read once,
 * when each state is built.
 */
package app.subscription.flow

import alsalor.ContentAvailability
import alsalor.ConditionText
import alsalor.BenefitItem
import alsalor.BulletPoint
import alsalor.LoginButton
import alsalor.MultiPlanAlsalorLayout
import alsalor.PlanBadge
import alsalor.PlanPromotion
import alsalor.PriceInfo
import alsalor.PriceLabel
import alsalor.SinglePlanAlsalorLayout
import alsalor.AlsalorBenefitsCard
import alsalor.AlsalorOfferLayout
import alsalor.AlsalorPlanCard
import alsalor.AlsalorSuccessLayout

import zalvalor.AlsalorLayoutConfig
import zalvalor.AlsalorResources
import zalvalor.AlsalorStyle

import app.action.BraroRa
import app.billing2.AnalyticsEvents
import app.billing2.AvailablePurchasePackage
import app.billing2.MultiPlanProduct
import app.billing2.ProductPlan
import app.billing2.PurchaseStateProvider
import app.error2.ScreenError
import app.session2.UserManager

import browser.BrowserErrors

import text.UiText

import time.TimeFormat
import time.TimeFormatter

import de.ixviren.domain.subscription.IAPClientPurchaseLaunchError
import de.ixviren.domain.subscription.SubscriptionError
import de.ixviren.domain.subscription.UnavailablePurchasePackage
import de.ixviren.domain.subscription.isNetworkError
import de.ixviren.domain.subscription.isPurchaseConflict
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.MediaSource2
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.ixviren.mobile.ui.widget.StateProvider

import android.app.Activity
import android.content.ActivityNotFoundException

import java.time.Instant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Turns billing data and errors into toolkit states. Every user action is pushed to braroRa
 * rather than handled here.
 */
internal class PaywallStateMapper(
    private val config: AlsalorLayoutConfig,
    private val braroRa: BraroRa<PlaybackState>,
    private val resources: AlsalorResources,
    private val userSessionManager: UserManager,
    private val timeFormatter: TimeFormatter
) {

    /**
     * acceptText ignores its argument; PlanTitleCollector passes it as the action callback of a
     * ConditionText whose action list is empty.
     */
    private object NoOpTextAction {
        fun acceptText(text: String) {
        }
    }

    /** Emits whether the plan at [index] is the currently selected one. */
    private class SelectionFlow(
        private val flow: Flow<Int>,
        private val index: Int
    ) : Flow<Boolean> {
        /**
         * Each collection wraps the downstream collector, so every upstream index becomes one
         * Boolean. For a card with index 2, upstream values 0, 2, 1 emit false, true, false.
         * Repeated indices are emitted again, not filtered.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(SelectionCollector(collector, index))
        }

        private class SelectionCollector(
            private val collector: FlowCollector<Boolean>,
            private val index: Int
        ) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                collector.emit(value == index)
            }
        }
    }

    /** Emits the disclaimer text of the currently selected plan. */
    private class PlanTitleFlow(
        private val flow: Flow<Int>,
        private val product: MultiPlanProduct
    ) : Flow<ConditionText> {
        override suspend fun collect(collector: FlowCollector<ConditionText>) {
            flow.collect(PlanTitleCollector(collector, product))
        }

        private class PlanTitleCollector(
            private val collector: FlowCollector<ConditionText>,
            private val product: MultiPlanProduct
        ) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                // An index outside the plan list, or a plan with no disclaimer or no plain text,
                // yields an empty string rather than failing. For example, index 5 with three
                // plans gives "".
                val text = product.plans.getOrNull(value)?.disclaimer?.plainText.orEmpty()
                collector.emit(ConditionText(text, emptyList(), NoOpTextAction::acceptText))
            }
        }
    }

    /**
     * The loading state carries only the localized loading message.
     */
    fun buildLoadingState(): ToolkitState.Loading {
        return ToolkitState.Loading(LoadingLayout(UiText.textFactory.of(resources.loadingMessage())))
    }

    /**
     * Retry calls onRetry. The secondary close button exists only in overlay style. Every time the
     * layout reports it was displayed, the user-not-plus analytics event is pushed.
     */
    fun buildRetryState(onRetry: () -> Unit): ToolkitState.Error {
        val layout = MobileErrorLayout.create(
            title = UiText.textFactory.of(resources.retryTitle()),
            message = UiText.textFactory.of(resources.retryMessage()),
            primaryButton = JoynButton.Presets.retry(onClick = { runCallback(onRetry) }),
            secondaryButton = buildOverlayCloseButton(),
            onDisplayed = { pushCloseAction() }
        )
        return ToolkitState.Error(layout)
    }

    private fun runCallback(callback: () -> Unit) {
        callback()
    }

    private fun pushCloseAction() {
        braroRa.push(BaseScreenEvent(AnalyticsEvents.instance.userNotPlusEvent()))
    }

    /**
     * The branches are checked in order and the first match wins: purchase conflict, launch
     * failure, network error, then generic. An error that is both a conflict and a network error
     * gets the conflict layout. In the conflict branch the retry button pushes AdEventType and
     * does not call onRetry. Only the other branches share retryButton, which calls onRetry.
     */
    fun buildErrorState(
        error: SubscriptionError,
        onRetry: () -> Unit
    ): ToolkitState.Error {
        val retryButton = JoynButton.Presets.retry(onClick = { runRetryCallback(onRetry) })
        val layout = when {
            isPurchaseConflict(error) -> MobileErrorLayout.create(
                title = UiText.textFactory.of(resources.connectionErrorTitle()),
                message = UiText.textFactory.of(resources.connectionErrorMessage()),
                primaryButton = JoynButton.Presets.understood(onClick = { pushPrimaryAction() }),
                secondaryButton = JoynButton.Presets.retry(onClick = { pushSecondaryAction() }),
                onDisplayed = { pushSupportAction() }
            )

            // Only the cause two levels down is checked. An ActivityNotFoundException set directly
            // as error.cause does not match, so that error falls through to the network or generic
            // branch.
            error is IAPClientPurchaseLaunchError &&
                error.cause.cause is ActivityNotFoundException -> MobileErrorLayout.create(
                title = UiText.textFactory.of(resources.launchErrorTitle()),
                message = UiText.textFactory.of(resources.launchErrorMessage()),
                primaryButton = JoynButton.Presets.understood(onClick = { pushCancelAction() }),
                secondaryButton = retryButton,
                onDisplayed = { pushDetailsLink() }
            )

            // The trailing lambda passed to createNoInternet pushes a BaseScreenEvent that wraps
            // ScreenError.networkError().
            isNetworkError(error) -> MobileErrorLayout.createNoInternet(
                retryButton,
                buildOverlayCloseButton()
            ) { pushPrivacyLink() }

            else -> MobileErrorLayout.createGeneric(
                primaryButton = retryButton,
                secondaryButton = buildOverlayCloseButton(),
                onDisplayed = { pushTermsLink() }
            )
        }
        return ToolkitState.Error(layout)
    }

    private fun runRetryCallback(callback: () -> Unit) {
        callback()
    }

    private fun pushPrimaryAction() {
        braroRa.push(AdError)
    }

    private fun pushSecondaryAction() {
        braroRa.push(AdEventType)
    }

    private fun pushSupportAction() {
        braroRa.push(BaseScreenEvent(AnalyticsEvents.instance.purchaseVerificationErrorEvent()))
    }

    private fun pushCancelAction() {
        braroRa.push(AdError)
    }

    private fun pushDetailsLink() {
        braroRa.push(BaseScreenEvent(BrowserErrors.noSuitableBrowserError()))
    }

    private fun pushPrivacyLink() {
        braroRa.push(BaseScreenEvent(ScreenError.networkError()))
    }

    private fun pushTermsLink() {
        braroRa.push(BaseScreenEvent(ScreenError.genericError()))
    }

    /**
     * Builds one plan card per plan, with each card's list index linking its selection flag to the
     * index it pushes when tapped. With no plans, the offer section is null, offerUnavailableTitle
     * is set and the primary button shows the unavailable label.
     */
    fun buildProductState(
        product: MultiPlanProduct,
        selectedPlanIndex: StateFlow<Int>,
        loading: StateFlow<Boolean>,
        scaffoldState: StateProvider
    ): ToolkitState.ToolkitErrorPolicy.Product {
        val hasPlans = product.plans.isNotEmpty()
        val plans = product.plans.mapIndexed { index, plan ->
            val promotion = plan.promotionalTexts.plainText?.let { text ->
                val isStrikethrough = plan.promotionalTexts.markdown?.let { markdown ->
                    markdown.startsWith("~~") && markdown.endsWith("~~")
                } == true
                // Strikethrough is true only when the markdown both starts and ends with "~~".
                // "~~9.99~~" gives true, "~~9.99" gives false, and null markdown gives false. A
                // plan with no promotional plain text gets no promotion at all.
                PlanPromotion(text, isStrikethrough)
            }
            // singleProduct is true only for exactly one plan. Tapping a card only pushes its
            // index; its selected flag changes only when selectedPlanIndex itself emits a new
            // value.
            AlsalorPlanCard(
                title = plan.purchasable.plainText.orEmpty(),
                singleProduct = product.plans.size == 1,
                promotionalText = promotion,
                isSelected = SelectionFlow(selectedPlanIndex, index),
                price = PriceLabel(plan.price.amount.plainText.orEmpty(), plan.billingPeriod.label.plainText.orEmpty()),
                legalText = plan.legalText.plainText.orEmpty(),
                badge = plan.badgeLabel?.let { PlanBadge(it) },
                onPlanSelected = { pushPlanSelected(index) }
            )
        }

        // The offer section exists only when there is at least one plan. Its plan legal text
        // follows the selected index through PlanTitleFlow, so it changes as the selection
        // changes.
        val offerLayout = product.takeIf { hasPlans }?.let { selectedProduct ->
            AlsalorOfferLayout(
                title = selectedProduct.plansHeadline.plainText.orEmpty(),
                plans = plans,
                conditionText = buildChoiceSheet(selectedProduct.legalText.plainText.orEmpty()),
                planLegalText = PlanTitleFlow(selectedPlanIndex, selectedProduct)
            )
        }

        val packageAvailabilityAction = buildPrimaryButton(hasPlans, loading)
        val layoutItem = MultiPlanAlsalorLayout(
            imageSource = MediaSource2.urlWithProfile(product.backgroundUrl, ImageSpec.Hero563),
            headlineCard = AlsalorBenefitsCard(
                logoImage = MediaSource2.urlWithProfile(product.logoUrl, ImageSpec.ArtLogo183x75),
                title = product.benefitsTitle.plainText.orEmpty(),
                benefits = product.benefits.map { benefit ->
                    BenefitItem(benefit.title.plainText.orEmpty())
                }
            ),
            offerUnavailableTitle = if (hasPlans) null else UiText.textFactory.of(resources.planSectionTitle()),
            offerSection = offerLayout,
            toolbar = scaffoldState,
            availabilityAction = packageAvailabilityAction,
            loginAction = if (!userSessionManager.isInitialized()) {
                // The login button is shown only while the session manager reports it is not
                // initialized. It pushes AdSessionEventListener.
                LoginButton(
                    title = resources.loginLabel(),
                    onClick = { pushRetryAction() }
                )
            } else {
                null
            }
        )
        return ToolkitState.ToolkitErrorPolicy.Product(layoutItem)
    }

    private fun pushPlanSelected(index: Int) {
        braroRa.push(AdSessionEventListenerHolder(index))
    }

    private fun pushRetryAction() {
        braroRa.push(AdSessionEventListener)
    }

    /**
     * Title choice: with no supported plan, the unavailable label. Otherwise, for a subscribed
     * user, subscribeAction, and for anyone else, selectAction. The click handler receives the
     * Activity and branches on the supported value captured when the button was built.
     */
    private fun buildPrimaryButton(
        supported: Boolean,
        loading: StateFlow<Boolean>
    ): ContentAvailability {
        val title = when (supported) {
            false -> resources.unavailableLabel()
            true -> if (userSessionManager.isSubscribed())
                resources.subscribeAction()
            else
                resources.selectAction()
        }
        return ContentAvailability(
            title = title,
            loadingState = loading,
            onClick = { activity -> pushSupportedAction(supported, activity) }
        )
    }

    /**
     * A supported click pushes AccountDeletionViewModel wrapping the activity; an unsupported one
     * pushes PlaybackConfig.
     */
    private fun pushSupportedAction(supported: Boolean, activity: Activity) {
        if (supported) {
            braroRa.push(AccountDeletionViewModel(activity))
        } else {
            braroRa.push(PlaybackConfig)
        }
    }

    /**
     * Builds the single-package layout from resources plus the package. Benefit texts that are
     * blank are dropped. The legal disclaimer appears only for an AvailablePurchasePackage. The
     * already-subscribed text appears only for an UnavailablePurchasePackage and is picked by its
     * reason. The logo is hidden here.
     */
    fun buildPackageState(
        purchasePackage: PurchaseStateProvider,
        loading: StateFlow<Boolean>,
        scaffoldState: StateProvider
    ): ToolkitState.ToolkitErrorPolicy.Package {
        val layoutItem = SinglePlanAlsalorLayout(
            packageSummary = mapPackageSummary(purchasePackage),
            availability = buildPackageAction(purchasePackage, loading),
            showFeatureBenefits = resources.benefitTexts().filter { it.isNotBlank() }
                .map { benefit -> BulletPoint(UiText.textFactory.of(benefit)) },
            heroImage = resources.heroImage(),
            showLogo = false,
            logoSource = null,
            loginAction = if (!userSessionManager.isInitialized()) {
                LoginButton(
                    title = resources.loginLabel(),
                    onClick = { pushRetryFallback() }
                )
            } else {
                null
            },
            legalDisclaimerText = if (purchasePackage is AvailablePurchasePackage) {
                buildChoiceSheet(resources.legalText())
            } else {
                null
            },
            loginAlreadySubscribedText = (purchasePackage as? UnavailablePurchasePackage)?.reason?.let { reason ->
                when (reason) {
                    UnavailablePurchasePackage.Reason.ALREADY_PLUS -> resources.alreadyPlusText()
                    UnavailablePurchasePackage.Reason.SUBSCRIPTION_NOT_SUPPORTED -> resources.notSupportedText()
                }
            },
            offerSinglePlanText = UiText.textFactory.of(resources.legalInfoText()),
            toolbar = scaffoldState
        )
        return ToolkitState.ToolkitErrorPolicy.Package(layoutItem)
    }

    private fun pushRetryFallback() {
        braroRa.push(AdSessionEventListener)
    }

    /**
     * The base price is formatted from status.price. The additional price exists only for an
     * AvailablePurchasePackage with a non-null renewal price, formatted and then passed through
     * discountedPrice. Otherwise it is null.
     */
    private fun mapPackageSummary(purchasePackage: PurchaseStateProvider): PriceInfo {
        return PriceInfo(
            price = formatPrice(purchasePackage.status.price),
            period = resources.period(),
            additionalPrice = (purchasePackage as? AvailablePurchasePackage)
                ?.renewalPrice
                ?.let { resources.discountedPrice(formatPrice(it)) },
            cancellationPolicy = resources.cancellationPolicy()
        )
    }

    private fun buildPackageAction(
        purchasePackage: PurchaseStateProvider,
        loading: StateFlow<Boolean>
    ): ContentAvailability {
        // The when has no else, so these two types cover every PurchaseStateProvider. An available
        // package shows subscribeAction when it is eligible for a free trial and selectAction
        // otherwise. An unavailable one shows a label chosen by its reason.
        val title = when (purchasePackage) {
            is AvailablePurchasePackage -> if (purchasePackage.isEligibleForFreeTrial()) {
                resources.subscribeAction()
            } else {
                resources.selectAction()
            }

            is UnavailablePurchasePackage -> when (purchasePackage.reason) {
                UnavailablePurchasePackage.Reason.ALREADY_PLUS -> resources.alreadyPlusLabel()
                UnavailablePurchasePackage.Reason.SUBSCRIPTION_NOT_SUPPORTED -> resources.unavailableLabel()
            }
        }
        return ContentAvailability(
            title = title,
            loadingState = loading,
            onClick = { activity -> pushPackageAction(purchasePackage, activity) }
        )
    }

    /**
     * Matches pushSupportedAction, but branches on the package type instead of a boolean.
     */
    private fun pushPackageAction(purchasePackage: PurchaseStateProvider, activity: Activity) {
        if (purchasePackage is AvailablePurchasePackage) {
            braroRa.push(AccountDeletionViewModel(activity))
        } else {
            braroRa.push(PlaybackConfig)
        }
    }

    /**
     * Uses only the first plan; any further plans are ignored. With no plans, the summary is null,
     * there is no legal disclaimer, planSectionTitle fills loginAlreadySubscribedText, the button
     * shows the unavailable label and the offer text is "".
     */
    fun buildSingleProductState(
        product: MultiPlanProduct,
        loading: StateFlow<Boolean>,
        scaffoldState: StateProvider
    ): ToolkitState.ToolkitErrorPolicy.Package {
        val layoutItem = SinglePlanAlsalorLayout(
            heroImage = MediaSource2.urlWithProfile(product.backgroundUrl, ImageSpec.Hero563),
            showLogo = true,
            logoSource = MediaSource2.urlWithProfile(product.logoUrl, ImageSpec.ArtLogo183x75),
            packageSummary = mapPlanSummary(product.plans.firstOrNull()),
            showFeatureBenefits = product.benefits.map { benefit ->
                BulletPoint(UiText.textFactory.of(benefit.title.plainText.orEmpty()))
            },
            availability = buildPrimaryButton(product.plans.isNotEmpty(), loading),
            loginAction = if (!userSessionManager.isInitialized()) {
                LoginButton(
                    title = resources.loginLabel(),
                    onClick = { pushRetryFallback() }
                )
            } else {
                null
            },
            legalDisclaimerText = if (product.plans.isEmpty()) null else buildChoiceSheet(product.legalText.plainText.orEmpty()),
            loginAlreadySubscribedText = if (product.plans.isEmpty()) resources.planSectionTitle() else null,
            offerSinglePlanText = UiText.textFactory.of(
                product.plans.firstOrNull()?.disclaimer?.plainText.orEmpty()
            ),
            toolbar = scaffoldState
        )
        return ToolkitState.ToolkitErrorPolicy.Package(layoutItem)
    }

    /**
     * Each missing text becomes "". Unlike the package path, additionalPrice here is the plan's
     * promotional text rather than a renewal price.
     */
    private fun mapPlanSummary(plan: ProductPlan?): PriceInfo? {
        if (plan == null) return null
        return PriceInfo(
            price = plan.price.amount.plainText.orEmpty(),
            period = plan.billingPeriod.label.plainText.orEmpty(),
            additionalPrice = plan.promotionalTexts.plainText.orEmpty(),
            cancellationPolicy = plan.legalText.plainText.orEmpty()
        )
    }

    /**
     * A reactivation gets fixed reactivation texts. A new subscription gets a description that
     * depends on whether a trial end date exists and whether the email is confirmed.
     */
    fun buildSubscriptionState(isReactivation: Boolean): ToolkitState.Success {
        val layout = if (isReactivation) {
            AlsalorSuccessLayout(
                title = resources.reactivationTitle(),
                description = UiText.textFactory.of(resources.reactivationDescription()),
                details = emptyList(),
                actionLabel = resources.reactivationAction(),
                onActionClick = { pushSelectedOption(BrandedCover) },
                onDismiss = { pushCloseSheet() }
            )
        } else {
            // isVerified is false when there is no registered state or its flag is not true.
            val isVerified = userSessionManager.getRegisteredState()?.isEmailConfirmed == true
            // freeTrialUntil is read as epoch milliseconds, and zero or negative values count as
            // no trial. With no current subscription the chain also yields null, so no date is
            // shown.
            val trialEndMillis = userSessionManager.getCurrentSubscription()
                ?.state
                ?.freeTrialUntil
                ?.toLong()
                ?.takeIf { it > 0 }
            val trialDate = trialEndMillis?.let {
                timeFormatter.format(Instant.ofEpochMilli(it), TimeFormat.ShortDateStyle.Short)
            }
            // With a trial date, the description embeds it and details holds that one date string.
            // Without one, details is an empty list.
            AlsalorSuccessLayout(
                title = resources.subscriptionTitle(),
                description = trialDate?.let {
                    resources.descriptionWithDate(it, isVerified)
                } ?: resources.descriptionWithoutDate(isVerified),
                details = listOfNotNull(trialDate),
                actionLabel = resources.subscriptionAction(),
                onActionClick = { pushChosenOption(BrandedCover) },
                onDismiss = { pushDismissSheet() }
            )
        }
        return ToolkitState.Success(layout)
    }

    private fun pushSelectedOption(option: BrandedCover) {
        braroRa.push(option)
    }

    private fun pushCloseSheet() {
        braroRa.push(ConfirmationClickedState)
    }

    private fun pushChosenOption(option: BrandedCover) {
        braroRa.push(option)
    }

    private fun pushDismissSheet() {
        braroRa.push(ConfirmationClickedState)
    }

    /**
     * Both choices come from resources. handleChoice later maps the selected string back by
     * comparing it against fresh calls to the same resource methods.
     */
    private fun buildChoiceSheet(text: String): ConditionText {
        return ConditionText(
            condition = text,
            actions = listOf(resources.firstChoice(), resources.secondChoice()),
            onActionSelected = { handleChoice(it) }
        )
    }

    /**
     * If both choice strings are equal, the first branch always wins. A string matching neither
     * pushes nothing.
     */
    private fun handleChoice(choice: String) {
        when (choice) {
            resources.firstChoice() -> braroRa.push(AdLoad)
            resources.secondChoice() -> braroRa.push(ExtraMetadata)
        }
    }

    /**
     * The cancel button is always created but returned only in OVERLAY style; any other style gets
     * null.
     */
    private fun buildOverlayCloseButton(): JoynButton? {
        val closeButton = JoynButton.Presets.cancel(onClick = { pushOverlayClose() })
        return if (displayMode == AlsalorStyle.OVERLAY) closeButton else null
    }

    private fun pushOverlayClose() {
        braroRa.push(Colors)
    }

    /**
     * Formats with two decimals in the locale returned by numberFormat(), then appends a space and
     * the currency suffix. For example, 9.5 becomes "9.50" in a dot-decimal locale or "9,50" in a
     * comma-decimal one.
     */
    private fun formatPrice(value: Float): String {
        return String.format(resources.numberFormat(), "%.2f", value) + " " +
            resources.currencySuffix()
    }

    /**
     * Read from config on each access rather than cached, so each call to buildOverlayCloseButton
     * sees the current style.
     */
    private val displayMode: AlsalorStyle
        get() = config.style

    /**
     * As a fun interface it can be implemented by a lambda. Only config and braroRa come from the
     * caller, so an implementation must supply the resources, session manager and time formatter.
     */
    fun interface PaywallFactory {
        fun create(
            config: AlsalorLayoutConfig,
            braroRa: BraroRa<PlaybackState>
        ): PaywallStateMapper
    }
}
