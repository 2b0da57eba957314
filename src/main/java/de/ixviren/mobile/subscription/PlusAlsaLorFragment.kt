/*
 * Runs a subscription upsell screen: it asks SubscriptionViewModel to load products, then renders
 * each PurchaseState it observes as loading, content, fallback, error or a navigation to the
 * success screen, and tracks analytics for each step. State flows one way. onViewCreated sets the
 * entry point and starts loading, the observed state reaches renderState, and renderState binds
 * texts and prices and toggles the toolbar, loading, content and error views. The purchase button
 * always calls pendingAction, which does nothing until a Success state swaps in a closure that
 * tracks checkout and then starts the purchase or opens login. Error-view button streams are held
 * in two CompositeDisposables that live exactly as long as the view. The exit paths also update
 * locationUseCaseNotifier, and some emit on AlsalorEvents.closeSubject.
 */
package de.ixviren.mobile.subscription

import agof.TrackingCodes
import analytics.ScreenViewEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import backpress.BackPressHandler
import billing.BillingException
import billing.VerificationException
import conversion.PurchaseCompletedEvent
import databinding.FragmentPlusUpSellingBinding
import de.ixviren.common.ui.mobile.appbar.ToolbarButton
import de.ixviren.common.ui.mobile.setLifeCycleAwareEvent
import de.renmezo.pluggable.navigation.mobile.model.NavigationFlow
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.tracking.segment.event.CheckoutStartedEvent
import de.renmezo.tracking.segment.event.PurchaseCompletedSegmentEvent
import de.renmezo.tracking.segment.event.PurchaseFailedSegmentEvent
import de.renmezo.tracking.segment.event.TrackingEvent
import de.renmezo.tracking.segment.event.toErrorLabel
import device.StoreDetector
import io.reactivex.disposables.CompositeDisposable
import errors.ErrorDescriptor
import errors.ErrorViewEvent
import errors.PurchaseFailure
import failures.GenericError
import features.FeatureFlag
import images.ProductImageBuilder
import javax.inject.Inject
import localization.LocaleProvider
import localization.Localization
import location.LocationUseCaseNotifier
import navigation.Navigator
import payment.BillingResponse
import payment.PaymentManager
import payment.PurchaseVerificationError
import product.PlusProduct
import purchase.ProductInfo
import purchase.UpsellingArgs
import session.UserSessionManager
import store.MarketInfoProvider
import store.MarketProduct
import support.isFragmentInContainer
import support.isViewInContainer
import texts.SubscriptionTexts
import timber.log.Timber
import util.AlsalorEvents
import util.emptyString
import util.isNullOrZero
import util.toFormattedDate
import viewbinding.BindingDelegate
import viewbinding.BindingOwner
import viewutils.applyInsetPadding
import viewutils.insetBackground
import viewutils.loadImage
import viewutils.setupBottomInset

class PlusAlsaLorFragment : BaseFragment(), BackPressHandler,
    BindingOwner<FragmentPlusUpSellingBinding> by BindingDelegate() {

    override fun trackingName(): String = "In App Purchase"

    /**
     * Picks the label from the current login state. As a side effect it pushes that label as the
     * "promotion" property on every call, so createSubscriptionDestination, onLoginClicked and
     * trackScreenView all refresh it too.
     */
    override fun trackingScreenName(): String {
        val promotion = if (viewModel.isLoggedIn()) {
            "step 1.2 benefits (logged in)"
        } else {
            "step 1.1 benefits (logged out)"
        }

        setEtProperties(mapOf("promotion" to promotion))
        return promotion
    }

    override fun trackingAgofCode(): TrackingCodes.AgofCode = TrackingCodes.AgofCode.ALSALOR

    /*
      inject properties after constructor
    */

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var localization: Localization

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var locationUseCaseNotifier: LocationUseCaseNotifier

    @Inject
    internal lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var userSessionManager: UserSessionManager

    /*
      internal properties
    */

    private val texts: SubscriptionTexts by lazy { SubscriptionTexts() }

    private val viewModel: SubscriptionViewModel by viewModels()

    private val alsalorArgs: UpsellingArgs by navArgs()

    /**
     * Starts as noOp so a click on the purchase button before any Success state is ignored. Each
     * Success render replaces it with a closure over that state's product.
     */
    private var pendingAction: () -> Unit = ::noOp

    /**
     * Both are created in onCreateView and disposed in onDestroyView, so they must not be touched
     * before the view exists. RxJava disposes anything added to an already disposed
     * CompositeDisposable, which is why each new view gets a fresh pair.
     */
    private lateinit var retryDisposable: CompositeDisposable
    private lateinit var closeErrorDisposable: CompositeDisposable

    /*
      lifecycle and preparation function
    */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with no lifecycle-aware event. trackScreenView sets one once the view model emits
        // a screen view.
        setLifeCycleAwareEvent(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        retryDisposable = CompositeDisposable()
        closeErrorDisposable = CompositeDisposable()
        return bindViewComponent(FragmentPlusUpSellingBinding.inflate(inflater)).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before unbinding stops error-view button callbacks from reaching handlers that
        // read binding after it is released.
        retryDisposable.dispose()
        closeErrorDisposable.dispose()
        unbindBinding()
    }

    override fun defineCustomWindowInsetsHandling() {
        with(binding) {
            toolbarContainer.setupBottomInset()
            errorView.applyInsetPadding(additionalBottomDimens = arrayOf(2131165304))
            scrollContainer.insetBackground(horizontalResId = 2131165304, bottomResId = 2131165734)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The entry point is handed to the view model before loading starts. The first argument
        // matches the onInit flag used by the other loadProducts calls.
        viewModel.setEntryPoint(alsalorArgs.entryPoint)
        viewModel.loadProducts(true, requireActivity())

        // LiveData delivers its latest value on observe, so a state set while loadProducts ran is
        // still rendered.
        viewModel.state.observe(viewLifecycleOwner, ::onStateChanged)
        viewModel.screenViewEvent.observe(viewLifecycleOwner, ::trackScreenView)

        binding.backgroundImageModern.loadImage(getBackgroundUrl())

        setupListeners()
        bindTexts()
    }

    /*
 execute functionalities
*/

    override fun onBackPressed(): Boolean = handleBackPressOrFinish()

    /**
     * Billing exceptions map to one of two fixed labels by isNetworkError, and every other
     * throwable uses toErrorLabel. For example, a BillingException with isNetworkError false is
     * tracked as "undefined error".
     */
    private fun trackError(
            it: Throwable
    ) {
        val errorMessage = if (it is BillingException) {
            if (it.isNetworkError) "network error" else "undefined error"
        } else {
            it.toErrorLabel()
        }

        tracker.trackEvent(
            TrackingEvent(
                category = "Error",
                action = errorMessage
            )
        )
    }

    /**
     * Sends a plain ScreenViewEvent first, then a failure event. A non-billing throwable gets the
     * error code "undefined". The message prefix is checked for BillingException before
     * VerificationException, and the price comes from getPriceValue, so it can be null.
     */
    private fun trackPurchaseError(
        exception: Throwable,
        productInfo: ProductInfo?
    ) {
        tracker.track(ScreenViewEvent())

        val currentStore = if (StoreDetector.from(this).isAmazonDevice) "Amazon Store" else "Google Store"

        val isBillingException = exception is BillingException

        val errorCode: String = (exception as? BillingException)?.response?.code?.toString() ?: "undefined"
        val price: Float? = productInfo?.getPriceValue()
        val errorMessage: String = when {
            isBillingException -> "Purchase billing error: ${exception.message}"
            exception is VerificationException -> "Purchase verification error: ${exception.message}"
            else -> "Other error: ${exception.message}"
        }

        tracker.track(
            ScreenViewEvent.failure(
                store = currentStore,
                productTemplateId = productInfo?.plusProduct?.productTemplateId,
                errorCode = errorCode,
                errorMessage = errorMessage,
                value = price,
                unlimitedTrial = productInfo?.unlimitedTrial ?: false
            )
        )
    }

    private fun trackStep2Payment() {
        tracker.trackEvent(
            TrackingEvent(
                category = trackingName(),
                action = "step 2 payment",
                agofCode = trackingAgofCode()
            )
        )
    }

    /**
     * Converts cents to a two-decimal string in the current locale and appends the localized
     * currency text. For example, 1299 becomes "12.99" (or "12,99" under a German locale) followed
     * by a space and the currency. A null value yields an empty string.
     */
    private fun formatPrice(value: Int?): String = value?.let {
        "%.2f".format(localeProvider.currentLocale(), value.toFloat() / 100.0f) + " ${localization.getText(texts.currency())}"
    } ?: emptyString()

    /**
     * Prefers the backend price in cents and falls back to the store price in micros. For example,
     * priceAmountMicros 4_990_000 gives 4.99. It returns null when neither is present.
     */
    private fun ProductInfo.getPriceValue(): Float? {
        val priceInCents = plusProduct.priceInCents

        return if (priceInCents != null) {
            priceInCents.toFloat() / 100.0f
        } else {
            marketProduct?.let { it.priceAmountMicros.toFloat() / 1_000_000.0f }
        }
    }

    /**
     * Uses the template filled with conditionsDetail when that is present, otherwise the fixed
     * conditions text.
     */
    private fun PlusProduct.getPlusPriceText(): String = if (conditionsDetail != null) {
        localization.getFormattedText(texts.priceConditionsTemplate(), conditionsDetail)
    } else {
        localization.getText(texts.priceConditions())
    }

    /**
     * Unlike onLoginClicked, this login route sets startCheckoutOnLogin. That is the route
     * onLoginClickedPending takes for logged-out users.
     */
    private fun createSubscriptionDestination() = SubscriptionDestinations.actionToLogin(
        sourceScreen = trackingScreenName(),
        originFlow = NavigationFlow.PREMIUM_SUBSCRIPTION,
        startCheckoutOnLogin = true
    )

    /**
     * A free trial wins over an intro offer. A null productInfo, as in the Loading state, falls
     * through to the plain purchase label.
     */
    private fun getButtonLabel(productInfo: ProductInfo?): String = when {
        productInfo?.hasFreeTrial == true ->
            localization.getText(texts.freeTrialButtonLabel())

        productInfo?.hasIntroOffer == true ->
            localization.getText(texts.introOfferButtonLabel())

        else ->
            localization.getText(texts.purchaseButtonLabel())
    }

    /**
     * While the error view is shown, back is consumed (true): the error is hidden, the content
     * comes back and products are reloaded. Otherwise it clears the location request, emits close
     * and returns false so the host handles the back press.
     */
    private fun handleBackPressOrFinish(): Boolean {
        return if (binding.errorView.isVisible) {

            binding.errorView.isVisible = false
            binding.alsaLorContentViewModern.isVisible = true
            viewModel.loadProducts(onInit = true)
            true
        } else {
            locationUseCaseNotifier.setLocationRequested(false)
            locationUseCaseNotifier.reset()
            AlsalorEvents.closeSubject.onNext(true)
            false
        }
    }

    /**
     * Returns true only when one of the listed responses was rendered into the error view. For any
     * other response, the non-local return yields false so showError falls back to its generic
     * path.
     */
    private fun handlePaymentException(exception: BillingException): Boolean {
        return with(binding) {
            when (exception.response) {
                BillingResponse.ServiceUnavailable, BillingResponse.ServiceDisconnected -> {
                    hideContent()
                    errorView.bindError(exception)
                }

                BillingResponse.NetworkError -> {
                    hideContent()
                    errorView.bindError(ErrorDescriptor(isHuaweiStore = paymentManager.isHuaweiBilling()))
                }
                BillingResponse.ItemUnavailable -> {
                    hideContent()
                    errorView.bindError(GenericError())
                }
                else -> return false
            }
            true
        }
    }

    /**
     * Every error is tracked before it is shown. Billing exceptions get a first try at a
     * response-specific screen, and a verification error is shown through an ErrorDescriptor
     * instead of the exception itself.
     */
    private fun showError(error: Throwable) {
        trackError(error)

        if (error is BillingException) {
            Timber.e(error, "Unable to process the payment for premium subscription!")

            if (handlePaymentException(error)) return
        }

        hideContent()
        binding.errorView.bindError(
                when (error) {
                    is VerificationException -> ErrorDescriptor(isHuaweiStore = paymentManager.isHuaweiBilling())
                    else -> error
                }
        )
    }

    /**
     * Lets the view model know about the failed verification, then routes the first button to
     * onRetryNavigate. The subscription from setupListeners stays in retryDisposable, so a click
     * then also reaches onRetryResult, and each call adds one more subscription.
     */
    private fun showRetryableError() {
        hideContent()
        binding.errorView.bindErrorType(ErrorViewEvent.RetryableError)
        viewModel.onPurchaseVerificationFailed()

        retryDisposable.add(
            binding.errorView.firstButtonObservable
                .subscribe(::onRetryNavigate) { e -> Timber.e(e, "Failed to observe retry attempts") }
        )
    }

    /**
     * Starts the purchase only when the Success state asks for it, without waiting for a button
     * click.
     */
    private fun startPurchaseFlow(event: PurchaseState.Success) {
        if (event.autoStartPurchase) {
            viewModel.startPurchase(requireActivity(), event.productInfo)
        }
    }

    private fun navigateAfterPurchase() {
        // Navigates up when the screen sits inside that container or came from the location
        // overlay, and goes home otherwise.
        if (isFragmentInContainer(2131427477) || alsalorArgs.entryPoint == AlsalorEntryPoint.LOCATION_OVERLAY) {
            navigator.navigateUp(findNavController())
        } else {
            navigator.navigate(
                    navController = findNavController(),
                    destination = SubscriptionDestinations.actionToHome()
            )
        }

        // The location overlay entry only clears the requested flag. Every other entry also resets
        // the notifier.
        if (alsalorArgs.entryPoint == AlsalorEntryPoint.LOCATION_OVERLAY) {
            locationUseCaseNotifier.setLocationRequested(false)
        } else {
            locationUseCaseNotifier.setLocationRequested(false)
            locationUseCaseNotifier.reset()
        }
    }

    /**
     * The event is ignored; any retry click leads to the post-purchase navigation.
     */
    private fun onRetryNavigate(error: ErrorViewEvent) {
        navigateAfterPurchase()
    }

    private fun noOp() {
        // do nothing here!
    }

    /**
     * The login redirect and the privacy notice are mutually exclusive: logged-out users see only
     * the redirect.
     */
    private fun setLoginVisibility(isUserLoggedIn: Boolean) {
        binding.redirectToLoginModern.isVisible = !isUserLoggedIn
        binding.privacyPolicyNoticeModern.isVisible = isUserLoggedIn
    }

    /**
     * Leaves the error view's visibility alone, so callers bind the error view right after calling
     * this.
     */
    private fun hideContent() {
        binding.toolbarContainer.isVisible = false
        binding.alsaLorLoadingIndicator.isVisible = false
        binding.alsaLorContentViewModern.isVisible = false
    }

    private fun showContent() {
        binding.toolbarContainer.isVisible = true
        binding.errorView.isVisible = false
        binding.alsaLorLoadingIndicator.isVisible = false
        binding.alsaLorContentViewModern.isVisible = true
    }

    private fun showLoadingIndicator() {
        binding.toolbarContainer.isVisible = false
        binding.errorView.isVisible = false
        binding.alsaLorLoadingIndicator.isVisible = true
        binding.alsaLorContentViewModern.isVisible = false
    }

    /**
     * Despite the name, sets only the six benefit lines. No price is involved.
     */
    private fun bindPriceTexts() = with(binding) {
        benefitOne.text = localization.getText(texts.firstBenefit())
        benefitTwo.text = localization.getText(texts.secondBenefit())
        benefitThree.text = localization.getText(texts.thirdBenefit())
        benefitFour.text = localization.getText(texts.fourthBenefit())
        benefitFive.text = localization.getText(texts.fifthBenefit())
        benefitSix.text = localization.getText(texts.sixthBenefit())
    }

    /**
     * With no argument, as in the Loading state, the button gets the generic purchase label. The
     * click goes through pendingAction, so its effect depends on the last Success state. The legal
     * notice highlights the terms and privacy phrases, and a tap anywhere on it opens the legal
     * info screen.
     */
    private fun bindProductInfo(productInfo: ProductInfo? = null) {
        with(binding.purchaseButton) {
            text = getButtonLabel(productInfo)
            isVisible = true
            setOnClickListener { onContinueClicked() }
        }

        with(binding.privacyPolicyNoticeModern) {
            val termsText = localization.getText(texts.termsLink())
            val privacyText = localization.getText(texts.privacyLink())

            setTextWithLinks(
                    text = localization.getFormattedText(
                            texts.legalNotice(),
                            termsText,
                            privacyText
                    ),
                    highlightSequences = arrayOf(
                            termsText,
                            privacyText
                    )
            )

            setOnClickListener { navigateToTerms() }
        }
    }

    private fun bindProductPrices(productFromMarket: MarketProduct? = null, plusProduct: PlusProduct) {
        binding.apply {
            // This branch applies when the store gives no formatted price and there is no nonzero
            // offer price. It then shows the backend base price plus the "unavailable" note. With
            // a null productFromMarket only the offer-price check decides.
            if (productFromMarket?.formattedPrice.isNullOrEmpty() && plusProduct.offerPriceInCents.isNullOrZero()) {
                priceText.text = formatPrice(plusProduct.priceInCents)
                priceConditions.text = localization.getText(texts.priceConditions())
                priceUnavailableText.isVisible = true
                priceUnavailableText.text = localization.getText(texts.priceUnavailableNote())
            } else {
                // The price shown is chosen in this order: nonzero offer price, then nonzero base
                // price, then the store's formatted text. For example, offer 0 and base 999 gives
                // "9.99 <currency>".
                val standardText = when {
                    !plusProduct.offerPriceInCents.isNullOrZero() -> formatPrice(plusProduct.offerPriceInCents)

                    !plusProduct.priceInCents.isNullOrZero() -> formatPrice(plusProduct.priceInCents)

                    else -> productFromMarket?.formattedPrice.takeIf { !it.isNullOrEmpty() }
                        ?: emptyString()
                }

                priceText.text = standardText
                priceConditions.text = plusProduct.getPlusPriceText()

                alsaLorMessageFootnote.isVisible = true
                alsaLorMessageFootnote.text = localization.getFormattedText(texts.priceFootnote(), standardText)

                // The footnote is made visible even when availabilityDate is null or fails to
                // format. In that case it keeps whatever text it already had.
                alsaLorMessageFootnoteAvailable.isVisible = true
                plusProduct.availabilityDate?.let {
                    it.toFormattedDate()?.let { date ->
                        alsaLorMessageFootnoteAvailable.text = localization.getFormattedText(texts.availabilityFootnote(), date)
                    }
                }
            }
        }
    }

    /**
     * Shows content, then replaces the legal notice with a plain unavailable text and removes its
     * click target.
     */
    private fun showFallbackState(plusProduct: PlusProduct?) {
        showContent()

        binding.privacyPolicyNoticeModern.apply {
            isVisible = true
            text = localization.getText(texts.unavailableNotice())
            setOnClickListener(null)
        }

        val positiveButton = binding.purchaseButton
        // Inside that container the button is hidden. Elsewhere it becomes a close button.
        if (positiveButton.isViewInContainer(2131427477)) {
            positiveButton.isVisible = false
        } else {
            positiveButton.isVisible = true
            positiveButton.text = localization.getText(texts.closeButtonText())
        }

        positiveButton.setOnClickListener { onCloseClicked() }

        // Called without a store product, so prices show the "unavailable" note unless an offer
        // price exists. With no product at all, the conditions and availability lines are hidden.
        plusProduct?.let { bindProductPrices(plusProduct = it) } ?: run {
            binding.priceConditions.isVisible = false
            binding.alsaLorMessageFootnoteAvailable.isVisible = false
        }
    }

    /**
     * Leaving through close always goes home and fully resets the location notifier.
     */
    private fun onCloseClicked() {
        navigator.navigate(
                navController = findNavController(),
                destination = SubscriptionDestinations.actionToHome()
        )

        locationUseCaseNotifier.setLocationRequested(false)
        locationUseCaseNotifier.reset()
    }

    private fun navigateToTerms() {
        navigator.navigate(
                navController = findNavController(),
                destination = SubscriptionDestinations.actionToLegalInfo()
        )
    }

    private fun onContinueClicked() {
        pendingAction.invoke()
    }

    /**
     * Each PurchaseState branch sets the views and tracking for that state. Failure branches can
     * return early, which skips the tracking further down.
     */
    private fun renderState(state: PurchaseState) {
        when (state) {
            is PurchaseState.Loading -> {
                // Binding without a product puts the generic label on the button before the loader
                // replaces the content.
                bindProductInfo()
                showLoadingIndicator()
            }

            is PurchaseState.Success -> with(state) {
                bindProductInfo(productInfo)
                showContent()

                val marketProduct = productInfo.marketProduct
                bindProductPrices(productInfo.marketProduct, productInfo.plusProduct)
                setLoginVisibility(isUserLoggedIn)
                // The content is already bound and visible when an automatic purchase starts.
                startPurchaseFlow(state)

                // Captures this Success state, so a later button click checks out the product
                // rendered here.
                pendingAction = {
                    onLoginClickedPending(marketProduct, state)
                }
            }
            is PurchaseState.Completed -> with(state) {
                bindProductInfo(productInfo)

                // The same price value feeds both completion events.
                val price = productInfo?.getPriceValue()
                tracker.trackEcommerce(
                    PurchaseCompletedSegmentEvent(
                        store = "Google Store",
                        product = productInfo?.marketProduct,
                        value = price,
                        billingPeriodUnit = purchase.product.offerPeriod
                    )
                )

                tracker.track(
                    PurchaseCompletedEvent(
                        productName = purchase.product.productName,
                        offerPeriod = purchase.product.offerPeriod,
                        value = price
                    )
                )

                // Falls back to 0 when there is no session, no subscription state or no trial end.
                val longValue = userSessionManager.currentSession?.subscriptionState?.freeTrialUntil ?: 0L

                navigator.navigate(
                    findNavController(), SubscriptionDestinations.actionToPurchaseSuccess(
                        longValue,
                        productInfo?.unlimitedTrial ?: false,
                        isLocationRequested = alsalorArgs.entryPoint == AlsalorEntryPoint.LOCATION_OVERLAY
                    )
                )
            }

            is PurchaseState.Failure -> with(state) {
                // A purchase cancelled by the user returns from renderState without an error
                // screen or failure tracking.
                if (error is BillingException && (error as BillingException).isCanceledByUser) {
                    return
                }
                // Verification failures show the retry screen and return before the failure
                // tracking below.
                if (error is PurchaseVerificationError) {
                    showRetryableError()
                    return
                }
                if (error is PurchaseFailure) {
                    showError(error)
                }

                tracker.trackEcommerce(
                    PurchaseFailedSegmentEvent(
                        store = "Google Store",
                        product = productInfo?.marketProduct,
                        errorCode = (error as? BillingException)?.response?.toString() ?: "undefined",
                        errorMessage = (error as? BillingException)?.message,
                        value = productInfo?.getPriceValue(),
                        unlimitedTrial = productInfo?.unlimitedTrial
                    )
                )
                trackPurchaseError(error, productInfo)
                showError(error)
            }
            is PurchaseState.Error -> showError(state.error)
            is PurchaseState.Unavailable -> {
                // Unavailable and Fallback are rendered the same way.
                setLoginVisibility(state.isUserLoggedIn)
                showFallbackState(state.plusProduct)
            }
            is PurchaseState.Fallback -> {
                setLoginVisibility(state.isUserLoggedIn)
                showFallbackState(state.plusProduct)
            }
            is PurchaseState.Step2Payment -> {
                // This state only records tracking; the views stay unchanged.
                trackStep2Payment()
            }
        }
    }

    private fun onLoginClickedPending(
        marketProduct: MarketProduct?,
        event: PurchaseState.Success
    ) {
        // A click while a purchase is running returns here, so checkout is neither tracked nor
        // started twice.
        if (viewModel.isPurchaseInProgress()) {
            return
        }

        // Checkout start is tracked before branching, so both the logged-in and logged-out paths
        // count it.
        val trackingEvent = CheckoutStartedEvent(
            marketProduct,
            event.productInfo.getPriceValue(),
            event.productInfo.unlimitedTrial
        )
        tracker.trackEcommerce(trackingEvent)

        if (event.isUserLoggedIn) {
            viewModel.startPurchase(requireActivity(), event.productInfo)
        } else {
            // Logged-out users go to login with startCheckoutOnLogin set, instead of buying
            // directly.
            navigator.navigate(findNavController(), createSubscriptionDestination())
        }
    }

    private fun onStateChanged(event: PurchaseState) {
        renderState(event)
    }

    /**
     * The Unit parameter only matches the observer signature. Calling trackingScreenName here also
     * refreshes the promotion property.
     */
    private fun trackScreenView(unit: Unit) {
        setLifeCycleAwareEvent(
            TrackingEvent(
                category = trackingName(),
                action = trackingScreenName(),
                agofCode = trackingAgofCode()
            )
        )
    }

    private fun bindTexts() = binding.apply {
        redirectToLoginModern.text = localization.getText(texts.loginRedirectText())

        paymentInfoText.text = localization.getText(
                when {
                    // Amazon billing is checked before Huawei. For Huawei, the feature flag picks
                    // between the subscription hint and the store hint, and any other store gets
                    // the Google hint.
                    paymentManager.isAmazonBilling() -> texts.amazonStoreHint()
                    paymentManager.isHuaweiBilling() -> if (featureFlags.isEnabled(
                                    FeatureFlag.ENABLE_HUAWEI_SUBSCRIPTION_FLOW
                            )) texts.huaweiSubscriptionHint() else texts.huaweiStoreHint()
                    else -> texts.googleStoreHint()
                }
        )

        // The voucher line is hidden whenever its localized text is blank.
        localization.getText(texts.voucherPrecondition()).let {
            voucherPreconditionText.text = it
            voucherPreconditionText.isVisible = it.isNotBlank()
        }

        bindPriceTexts()
    }

    /**
     * Must run after onCreateView, because it adds to the disposables created there.
     */
    private fun setupListeners() {
        with(binding) {
            redirectToLoginModern.setOnClickListener { onLoginClicked() }

            retryDisposable.add(
                errorView.firstButtonObservable
                    .subscribe(::onRetryResult) { e -> Timber.e(e, "Failed to observe retry attempts") }
            )

            // The close button and its stream exist only outside that container. A close tap
            // returns to the content through onCloseEvent.
            if (!isFragmentInContainer(2131427477)) {
                errorView.showCloseButton()
                closeErrorDisposable.add(
                    errorView.closeButtonObservable.subscribe(
                        ::onCloseEvent
                    ) { e -> Timber.e(e, "Failed to observe close error attempts") })
            }
        }
    }

    private fun onLoginClicked() {
        navigator.navigate(
            findNavController(),
            SubscriptionDestinations.actionToLogin(
                trackingScreenName(),
                originFlow = NavigationFlow.PREMIUM_SUBSCRIPTION
            )
        )
    }

    /**
     * A retry reloads products from the start, the same way back does from the error view.
     */
    private fun onRetryResult(event: ErrorViewEvent) {
        viewModel.loadProducts(onInit = true)
    }

    private fun onCloseEvent(event: ErrorViewEvent) {
        showContent()
    }

    /**
     * The toolbar is hidden inside that container. Elsewhere the close button emits on
     * closeSubject first, then closes navigation, then clears and resets the location notifier.
     */
    private fun setupToolbar() = with(binding.toolbar) {
        if (isViewInContainer(2131427477)) {
            hide()
        } else {
            setupNavigationButton(
                ToolbarButton.CLOSE,
                onClick = {
                    AlsalorEvents.closeSubject.onNext(true)
                    navigator.close(findNavController())
                    locationUseCaseNotifier.setLocationRequested(false)
                    locationUseCaseNotifier.reset()
                }
            )
        }
    }

    /**
     * Builds the background from the market's primary and secondary image URLs, a string resource
     * and the device type. Either URL may be null.
     */
    private fun getBackgroundUrl(): String {
        val imageInfo = MarketInfoProvider.imageInfo()
        return ProductImageBuilder.buildUrl(
            imageInfo?.primaryImage?.url,
            imageInfo?.secondaryImage?.url,
            getString(2132087075),
            StoreDetector.from(this).deviceType
        )
    }

    companion object
}
