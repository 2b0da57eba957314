/*
 * Runs the Plus subscription upsell screen and its purchase flow. onViewCreated passes the
 * navigation entry point to the view model, starts loading products, and observes three streams:
 * the state LiveData, the screen-view events and a one-shot event flow. renderState switches the
 * loading, content and error panels for each state, and stores the purchase button's action in
 * onPrimaryClick once a Loaded state arrives. Purchases go through the view model, and login
 * redirects go through the navigator. Failures are tracked and shown in errorView, whose button
 * subscriptions live in two disposable holders that onCreateView creates and onDestroyView
 * disposes.
 */
package de.ixviren.mobile.app.subscription

import I1.D0_2
import agof.Agof
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import backpress.BackPressHandler
import billing.ConnectionException
import billing.PaymentException
import checkoutevents.PurchaseClickEvent
import common.BackPressEvents
import common.NumberChecks
import common.TextDefaults
import config.AppConfigStore
import coroutines.launchOnViewLifecycle
import de.ixviren.domain.subscription.IapProvider
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.databinding.FragmentPlusAlsaLorBinding
import de.ixviren.mobile.app.legacyui.applyWindowInsetsHandlerBottom
import de.ixviren.mobile.app.legacyui.applyWindowInsetsHandlerTopBottom
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.ui.widget.ImageProfile
import de.ixviren.mobile.ui.widget.ToolbarIcon
import de.renmezo.pluggable.navigation.mobile.model.NavigationFlow
import de.renmezo.tracking.event.PurchaseEvent
import errors.ConnectionError
import errors.RetryEvent
import errortracking.trackingErrorName
import events.TrackingEvent
import failures.ServiceError
import i18n.LocaleProvider
import i18n.Localization
import images.loadImage
import logging.Logger
import models.PlusProduct
import navigation.Navigator
import payment.PaymentErrorCode
import payment.PaymentManager
import platform.BuildFlavour
import platform.ScreenInfo
import purchaseevents.PurchaseFailedEvent
import session.SessionException
import session.UserSessionManager
import store.BillingUnavailableException
import store.StoreProduct
import strings.PlusUpSellingStrings
import alsalor.PlusAlsaLorArgs
import alsalor.ProductInfo

class PlusAlsaLorFragment :
    SubscriptionBaseFragment(),
    BackPressHandler {

    /**
     * The lateinit dependencies are never assigned here. Each must be set before onViewCreated,
     * which already reads appConfigStore, localization, paymentManager and buildFlavour; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    lateinit var localization: Localization

    lateinit var paymentManager: PaymentManager

    lateinit var userSessionManager: UserSessionManager

    lateinit var localeProvider: LocaleProvider

    lateinit var buildFlavour: BuildFlavour

    lateinit var appConfigStore: AppConfigStore

    private val stringResources by lazy { PlusUpSellingStrings() }

    /**
     * Read only in onViewCreated, where the entry point is forwarded to the view model.
     */
    private val args: PlusAlsaLorArgs by navArgs()

    private val viewModel: PlusUpViewModel by viewModels()

    private val binding by viewBinding(FragmentPlusAlsaLorBinding::bind)

    // Action of the purchase button, replaced once the product is loaded
    private var onPrimaryClick: () -> Unit = ::emptyAction

    /**
     * Holds the errorView first-button subscription. It is recreated in onCreateView, disposed in
     * onDestroyView, and swapped for a new holder by showNetworkRetry.
     */
    private lateinit var retryDisposable: fu.h_2

    /**
     * Gets a subscription only when the Plus tab is not selected, because only then does
     * observeButtons show the error close button.
     */
    private lateinit var closeErrorDisposable: fu.h_2

    /**
     * Only the root's bottom edge is handled here; the content view gets its own top and bottom
     * handling in onViewCreated.
     */
    override fun defineCustomWindowInsetsHandling() {
        binding.root.applyWindowInsetsHandlerBottom(
            insetsTypes = intArrayOf(D0_2.n_2.i()),
            removeConsumption = false
        )
    }

    override fun trackingName() = "In App Purchase"

    /**
     * Calling this also sets the "promotion" ET property, so every screen-view event built by
     * trackScreenView sets it again.
     */
    override fun trackingScreenName() = "Promotion".also { setEtProperties(mapOf("promotion" to it)) }

    override fun trackingAgofCode() = Agof.Code.Purchase

    /**
     * Returns true only when handleBack dismissed a visible error, which consumes the back press.
     */
    override fun handleBackPress() = handleBack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts with no lifecycle-aware tracking event; trackScreenView sets one each time the
        // view model emits a screen-view event.
        setLifeCycleAwareEvent(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both holders are rebuilt for every new view, because onDestroyView disposes them and a
        // fragment can create its view more than once.
        retryDisposable = fu.h_2()
        closeErrorDisposable = fu.h_2()

        // The binding delegate later binds to this returned root, so binding is only usable from
        // onViewCreated onward.
        return FragmentPlusAlsaLorBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        retryDisposable.dispose()
        closeErrorDisposable.dispose()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        binding.alsaLorContentViewModern.applyWindowInsetsHandlerTopBottom(
            insetsTypes = intArrayOf(D0_2.n_2.g())
        )

        viewModel.setEntryPoint(args.entryPoint())
        viewModel.loadProducts(true, requireActivity())

        // Both observers are tied to viewLifecycleOwner. A recreated view therefore receives the
        // latest state again and re-renders it instead of starting blank.
        viewModel.state().observe(viewLifecycleOwner) { renderState(it) }
        viewModel.screenViewEvent().observe(viewLifecycleOwner) { trackScreenView() }

        binding.backgroundImageModern.loadImage(buildBackgroundImageUrl())

        // observeButtons must run before any error can be shown, so the retry and close buttons
        // are already wired when renderState reveals errorView.
        observeButtons()
        bindPriceTexts()
        observeState()
    }

    /**
     * Chooses between the configured phone and tablet images. If the config entry is missing, both
     * candidates are null and the string resource overlay is used as the fallback.
     */
    private fun buildBackgroundImageUrl(): String {
        val backgroundImage = appConfigStore.alsaLorBackground()

        val image = backgroundImage?.phoneUrl()
        val landscapeImage = backgroundImage?.tabletUrl()
        val overlayImage = getString(R.string.premium_alsalor_packshot_overlay)
        val isTabletResolution = ScreenInfo.of(this).isTablet()

        return buildImageUrl(
            phoneImageUrl = image,
            tabletImageUrl = landscapeImage,
            fallbackImageUrl = overlayImage,
            isTablet = isTabletResolution
        )
    }

    /**
     * Inside the Plus tab the toolbar has no navigation icon; anywhere else a close icon calls
     * navigateBack.
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            if (isPlusTabSelected()) {
                hideNavigationIcon()
            } else {
                setNavigationIcon(ToolbarIcon.CLOSE, ::navigateBack)
            }
        }
    }

    private fun navigateBack() {
        // Does nothing while the fragment is detached, because activity is then null.
        activity?.onBackPressed()
    }

    private fun isPlusTabSelected() = getBottomNavController().isSelected(BottomNavMenu.PLUS)

    private fun trackScreenView() {
        setLifeCycleAwareEvent(
            TrackingEvent(
                trackingName(),
                trackingScreenName(),
                agofCode = trackingAgofCode()
            )
        )
    }

    /**
     * Collects the one-shot event flow for the view's lifetime. Only PurchaseCompleted is acted
     * on; any other event passes through the when without effect.
     */
    private fun observeState() {
        val events = viewModel.events()

        @Suppress("LongLine")
        launchOnViewLifecycle {
            events.collect {
                it.consume { event ->
                    when (event) {
                        is PlusUpEvent.PurchaseCompleted -> {
                            // Refreshes the button label from the purchased product, so a trial or
                            // discount label matches the completed purchase.
                            showProductInfo(event.productInfo())

                            // Revenue is null when the event carries no product info, because
                            // extractPrice is only applied through let.
                            tracker.trackConversion(
                                PurchaseEvent(
                                    name = event.purchase().details().name(),
                                    location = event.purchase().details().location(),
                                    revenue = event.productInfo()?.let(::extractPrice)
                                )
                            )

                            // freeTrialUntil falls back to 0L when there is no current user or
                            // subscription state, and the intro-offer flag falls back to false
                            // without product info.
                            navigator.navigate(
                                findNavController(),
                                SubscriptionDestinations.toPurchaseSuccess(
                                    userSessionManager.currentUser()?.subscriptionState()?.freeTrialUntil ?: 0L,
                                    event.productInfo()?.hasIntroOffer() ?: false
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observeButtons() {
        // A logged-out user taps this to log in; setLoginVisibility shows it only when the user is
        // not logged in.
        binding.redirectToLoginModern.setOnClickListener {
            navigator.navigate(
                findNavController(),
                SubscriptionDestinations.toLogin(NavigationFlow.PREMIUM_SUBSCRIPTION)
            )
        }

        // By default the error's first button reloads products. showNetworkRetry later replaces
        // this subscription with one that leaves the screen.
        retryDisposable
            .b(binding.errorView.firstButtonObservable.subscribe(::onRetryEvent, ::logRetryError))

        if (!isPlusTabSelected()) {
            binding.errorView.showCloseButton()
            closeErrorDisposable
                .b(binding.errorView.closeButtonObservable.subscribe(::onCloseEvent, ::logCloseError))
        }
    }

    /**
     * A PaymentException is reported only as "network error" or "undefined error", depending on
     * its network flag; any other throwable uses its trackingErrorName.
     */
    private fun trackError(throwable: Throwable) {
        tracker.track(
            TrackingEvent(
                name = "Error",
                subCategory = when (throwable) {
                    is PaymentException -> when (throwable.isNetworkError()) {
                        true -> "network error"
                        else -> "undefined error"
                    }

                    else -> throwable.trackingErrorName()
                }
            )
        )
    }

    /**
     * Runs when renderState receives PaymentStarted, marking that the store payment step has
     * begun.
     */
    private fun trackPaymentStep() {
        tracker.track(
            TrackingEvent(
                name = trackingName(),
                subCategory = "step 2 payment",
                agofCode = trackingAgofCode()
            )
        )
    }

    private fun createPremiumDestination() =
        SubscriptionDestinations.toLoginForPurchase(
            NavigationFlow.PREMIUM_SUBSCRIPTION,
            true
        )

    /**
     * If an error is visible, it is hidden, the content is restored, products are reloaded, and
     * true consumes the press. Otherwise true is published on BackPressEvents and false lets
     * default back handling continue.
     */
    private fun handleBack(): Boolean {
        return if (binding.errorView.isVisible) {
            binding.errorView.isVisible = false
            binding.alsaLorContentViewModern.isVisible = true
            viewModel.reloadProducts(true)
            true
        } else {
            BackPressEvents.subject().onNext(true)

            false
        }
    }

    private fun renderState(state: PlusUpState) {
        when (state) {
            is PlusUpState.Loading -> {
                // Called without product info, so the button shows the plain subscribe label. Its
                // click still runs whatever onPrimaryClick currently holds.
                showProductInfo()
                showLoading()
            }

            is PlusUpState.Loaded -> {
                val productData = state.productInfo().storeProduct()

                showProductInfo(state.productInfo())
                showContent()
                bindPriceInfo(productData, state.productInfo().plusProduct())
                setLoginVisibility(state.isUserLoggedIn())
                // The purchase may start straight away when the state asks for it, without a
                // button tap.
                launchBilling(state)
                // The lambda captures this Loaded state, so a later tap uses the most recently
                // loaded product and login status.
                onPrimaryClick = { handleStateAction(state, productData) }
            }

            is PlusUpState.Failed -> {
                // A user-cancelled payment leaves the screen exactly as it was and records no
                // failure.
                if (state.error() is PaymentException && (state.error() as PaymentException).isCancellation()) {
                    // Nothing is shown for this error
                } else if (state.error() is BillingUnavailableException) {
                    showNetworkRetry()
                } else if (state.error() is SessionException) {
                    // Session errors are shown without the commerce failure event that other
                    // payment failures get.
                    showPaymentError(state.error())
                } else {
                    // For errors that are not a PaymentException, errorCode becomes "undefined"
                    // and errorMessage is null; without product info, the plan, price and
                    // intro-offer fields are null.
                    tracker.trackCommerce(
                        PurchaseFailedEvent(
                            networkName = "Google Store",
                            planName = state.productInfo()?.storeProduct(),
                            errorCode = (state.error() as? PaymentException)?.code()?.toString() ?: "undefined",
                            errorMessage = (state.error() as? PaymentException)?.message,
                            price = state.productInfo()?.let(::extractPrice),
                            withIntroOffer = state.productInfo()?.hasIntroOffer()
                        )
                    )
                    showPaymentError(state.error())
                }
            }

            is PlusUpState.LoadFailed -> showPaymentError(state.error())
            is PlusUpState.NotAvailable -> {
                // NotAvailable and NotPurchasable are rendered the same way: the product is shown
                // without any way to buy it.
                setLoginVisibility(state.isUserLoggedIn())

                bindPlusProduct(state.plusProduct())
            }

            is PlusUpState.NotPurchasable -> {
                setLoginVisibility(state.isUserLoggedIn())

                bindPlusProduct(state.plusProduct())
            }

            is PlusUpState.PaymentStarted -> trackPaymentStep()
        }
    }

    /**
     * The login link and the privacy notice are mutually exclusive, switched by login status.
     */
    private fun setLoginVisibility(isUserLoggedIn: Boolean) {
        binding.apply {
            redirectToLoginModern.isVisible = !isUserLoggedIn
            privacyPolicyNoticeModern.isVisible = isUserLoggedIn
        }
    }

    private fun launchBilling(state: PlusUpState.Loaded) {
        if (state.shouldStartPurchase()) {
            viewModel.purchase(requireActivity(), state.productInfo())
        }
    }

    /**
     * Every error is tracked first. A PaymentException is also logged, and handlePaymentException
     * may fully handle it and end this method early.
     */
    private fun showPaymentError(exception: Throwable) {
        trackError(exception)

        if (exception is PaymentException) {
            Logger.e(exception, "Unable to process the payment for premium subscription!")

            if (handlePaymentException(exception)) return
        }

        hideContent()

        // A ConnectionException is swapped for a ConnectionError before display; every other
        // exception is shown unchanged.
        binding.errorView.showError(
            when (exception) {
                is ConnectionException -> ConnectionError()
                else -> exception
            }
        )
    }

    /**
     * Returns true when a known code was mapped to its own error display. Any other code returns
     * false, so showPaymentError displays the exception itself.
     */
    private fun handlePaymentException(exception: PaymentException): Boolean {
        return when (exception.code()) {
            PaymentErrorCode.BillingUnavailable,
            PaymentErrorCode.ItemUnavailable -> {
                hideContent()

                binding.errorView.showError(exception)
                true
            }

            PaymentErrorCode.NetworkError -> {
                hideContent()

                binding.errorView.showError(ConnectionError())
                true
            }

            PaymentErrorCode.ServiceUnavailable -> {
                hideContent()

                binding.errorView.showError(ServiceError())
                true
            }

            else -> false
        }
    }

    /**
     * Besides showing the unavailable state, this redirects the retry button. The old reload
     * subscription is disposed, and the new one sends taps to retryLoad, which leaves the screen
     * instead of reloading.
     */
    private fun showNetworkRetry() {
        hideContent()

        binding.errorView.showState(RetryEvent.Unavailable)

        viewModel.onStoreUnavailable()

        retryDisposable.dispose()
        retryDisposable = fu.h_2()
        retryDisposable.b(
            binding.errorView.firstButtonObservable
                .subscribe(::retryLoad, ::logRetryFailure)
        )
    }

    private fun showContent() {
        binding.apply {
            toolbarContainer.isVisible = true
            errorView.isVisible = false
            alsaLorLoadingIndicator.isVisible = false
            alsaLorContentViewModern.isVisible = true
        }
    }

    private fun showLoading() {
        binding.apply {
            toolbarContainer.isVisible = false
            errorView.isVisible = false
            alsaLorLoadingIndicator.isVisible = true
            alsaLorContentViewModern.isVisible = false
        }
    }

    /**
     * Unlike showContent and showLoading, this leaves errorView's visibility untouched; the error
     * display calls that follow decide it.
     */
    private fun hideContent() {
        binding.apply {
            toolbarContainer.isVisible = false
            alsaLorLoadingIndicator.isVisible = false
            alsaLorContentViewModern.isVisible = false
        }
    }

    /**
     * Turns the screen into an information view. The privacy notice shows the unavailable text
     * with no click action, and the purchase button becomes a back button, or is hidden inside the
     * Plus tab.
     */
    private fun bindPlusProduct(plusProduct: PlusProduct?) {
        showContent()
        binding.privacyPolicyNoticeModern.apply {
            isVisible = true
            text = localization.text(stringResources.unavailableNotice())
            setOnClickListener(null)
        }
        binding.purchaseButton.apply {
            if (isPlusTabSelected()) {
                isVisible = false
            } else {
                isVisible = true
                text = localization.text(stringResources.backButton())
                setOnClickListener { navigateBack() }
            }
        }

        if (plusProduct != null) {
            bindPriceInfo(plusProduct = plusProduct)
        } else {
            binding.priceConditions.isVisible = false
        }
    }

    /**
     * With no store price, the Plus price is formatted and the cross text is shown; for example,
     * 499 cents gives "4.99 " plus the currency text. With a store price, a null or zero Plus
     * price displays the store's formatted price; otherwise the Plus price is formatted and also
     * filled into priceFormat.
     */
    private fun bindPriceInfo(productFromMarket: StoreProduct? = null, plusProduct: PlusProduct) {
        binding.apply {
            if (productFromMarket == null || productFromMarket.formattedPrice().isNullOrEmpty()) {
                info.text = formatPrice(plusProduct.price())
                priceConditions.text = localization.text(stringResources.priceConditionsText())
                txtCrossText.apply {
                    text = localization.text(stringResources.crossText())
                    isVisible = true
                }
            } else {
                val introOfferPrice = if (NumberChecks.isNullOrZero(plusProduct.price())) {
                    productFromMarket.takeIf { it.formattedPrice().isNotEmpty() }?.formattedPrice()
                        ?: TextDefaults.empty()
                } else {
                    formatPrice(plusProduct.price())
                }

                info.text = introOfferPrice
                priceConditions.text = localization.text(stringResources.priceConditionsText())
                txtPriceText.apply {
                    isVisible = true
                    text = localization.format(stringResources.priceFormat(), introOfferPrice)
                }
            }
        }
    }

    /**
     * The button click always goes through onPrimaryButtonClicked, so it runs emptyAction until
     * renderState stores a Loaded action.
     */
    private fun showProductInfo(productInfo: ProductInfo? = null) {
        binding.purchaseButton.apply {
            text = buttonLabel(productInfo)
            isVisible = true
            setOnClickListener(::onPrimaryButtonClicked)
        }

        binding.privacyPolicyNoticeModern.apply {
            val termsText = localization.text(stringResources.termsLink())
            val privacyText = localization.text(stringResources.privacyLink())

            // The terms and privacy texts are passed both inside the formatted notice and
            // separately, marking which parts of the notice are clickable.
            setClickableText(
                localization.format(stringResources.privacyNoticeFormat(), termsText, privacyText),
                arrayOf(termsText, privacyText)
            )

            setOnClickListener(::navigateToInfo)
        }
    }

    /**
     * A trial offer takes priority over a discount offer; with null product info, the plain
     * subscribe label is used.
     */
    private fun buttonLabel(productInfo: ProductInfo?) = when {
        productInfo?.hasTrialOffer() == true -> localization.text(stringResources.trialOfferButton())
        productInfo?.hasDiscountOffer() == true -> localization.text(stringResources.discountOfferButton())
        else -> localization.text(stringResources.subscribeButton())
    }

    /**
     * A logged-in user triggers a click-tracking event and then the purchase. Anyone else is sent
     * to login with the purchase destination instead.
     */
    private fun handleStateAction(state: PlusUpState, storeProduct: StoreProduct?) {
        (state as PlusUpState.Loaded).apply {
            when (isUserLoggedIn()) {
                true -> {
                    tracker.trackCommerce(
                        PurchaseClickEvent(
                            subscription = storeProduct,
                            price = extractPrice(productInfo()),
                            introOffer = productInfo().hasIntroOffer()
                        )
                    )

                    viewModel.purchase(requireActivity(), productInfo())
                }
                else -> {
                    navigator.navigate(
                        findNavController(),
                        createPremiumDestination()
                    )
                }
            }
        }
    }

    private fun emptyAction() {
    }

    /**
     * The Amazon footer is checked before the flavour, so an Amazon build uses it whatever the
     * flavour.
     */
    private fun bindPriceTexts() = binding.apply {
        redirectToLoginModern.text = localization.text(stringResources.loginRedirect())
        subscriptionFooter.text = localization.text(
            when {
                paymentManager.iapProvider() == IapProvider.AMAZON -> stringResources.footerAmazon()
                buildFlavour.isAlternative() -> stringResources.footerAlternative()
                else -> stringResources.footerDefault()
            }
        )
        voucherPreconditionText.apply {
            text = localization.text(stringResources.voucherPrecondition())
            // The voucher line is hidden when its localized text is blank.
            isVisible = text.isNotBlank()
        }

        bindPriceLabels()
    }

    private fun bindPriceLabels() = binding.run {
        labelHeaderDescription.text = localization.text(stringResources.headerDescription())
        labelListDescription1.text = localization.text(stringResources.listDescription1())
        labelListDescription2.text = localization.text(stringResources.listDescription2())
        labelListDescription3.text = localization.text(stringResources.listDescription3())
        labelListDescription4.text = localization.text(stringResources.listDescription4())
        labelListDescription5.text = localization.text(stringResources.listDescription5())
    }

    // Price of the Plus product in cents, else the store price in micros
    private fun extractPrice(productInfo: ProductInfo) = productInfo.plusProduct().price()?.let { priceInCents ->
        priceInCents / 100f
    } ?: productInfo.storeProduct()?.let { storeProduct ->
        storeProduct.priceAmountMicros() / 1000000f
    }

    /**
     * Divides cents by 100 and formats to two decimals in the provider's locale; for example, 1299
     * gives "12.99" plus a space and the currency text. A null value gives the empty default.
     */
    private fun formatPrice(value: Int?) = value?.let {
        String.format(localeProvider.locale(), "%.2f", it / 100f) +
            " " + localization.text(stringResources.currency())
    } ?: TextDefaults.empty()

    private fun navigateToInfo(view: View) {
        navigator.navigate(
            findNavController(),
            SubscriptionDestinations.toPrivacyNotice()
        )
    }

    /**
     * Reads onPrimaryClick at tap time rather than when the listener is set, so the button picks
     * up the latest Loaded state.
     */
    private fun onPrimaryButtonClicked(view: View) {
        onPrimaryClick()
    }

    /**
     * Reached only through the subscription made in showNetworkRetry; the event itself is ignored.
     */
    private fun retryLoad(event: RetryEvent) {
        returnToHome()
    }

    private fun onRetryEvent(event: RetryEvent) {
        viewModel.reloadProducts(true)
    }

    /**
     * Inside the Plus tab, the Home tab is selected; elsewhere, the navigator moves to the home
     * destination.
     */
    private fun returnToHome() {
        if (isPlusTabSelected()) {
            getBottomNavController().select(BottomNavMenu.HOME, true)
        } else {
            navigator.navigate(
                findNavController(),
                SubscriptionDestinations.toHome()
            )
        }
    }

    /**
     * showContent also hides errorView, so closing the error brings back the previous content
     * without reloading.
     */
    private fun onCloseEvent(event: RetryEvent) {
        showContent()
    }

    private fun logRetryError(error: Throwable) {
        Logger.e(error, "Failed to observe retry attempts")
    }

    private fun logCloseError(error: Throwable) {
        Logger.e(error, "Failed to observe close error attempts")
    }

    private fun logRetryFailure(error: Throwable) {
        Logger.e(error, "Failed to observe retry attempts")
    }

    companion object {
        /**
         * The tablet flag chooses the candidate before the fallback is applied. For example, with
         * isTablet true and a null tablet URL, the fallback is used even when a phone URL exists.
         * The original-profile suffix is appended in every case.
         */
        fun buildImageUrl(
            phoneImageUrl: String?,
            tabletImageUrl: String?,
            fallbackImageUrl: String,
            isTablet: Boolean
        ): String {
            val url = when {
                isTablet -> tabletImageUrl
                else -> phoneImageUrl
            } ?: fallbackImageUrl

            return url + "/profile:${ImageProfile.Original.value()}"
        }
    }
}
