/*
 * Runs a subscription paywall: UI actions arrive on actionChannel, dispatchAction routes each one,
 * and every visible screen is a ToolkitState built by navigationMapper and pushed into stateFlow.
 * setup loads what can be bought, either a multi-plan product or a single package, and keeps it in
 * selectedProduct or selectedPackage. startPurchaseFlow reads that selection, launches the billing
 * purchase and hands its event stream to startPurchase, which runs in purchaseJob. loadingFlow,
 * selectedPlanIndexFlow and purchaseJob are shared across these steps. finish reports the outcome
 * through config.onResult and resets the selection, so a later load starts from nothing.
 */
package app.subscription.flow

import android.app.Activity
import app.action.BraroRa
import app.action.ActionStream
import app.auth.flow.AuthStep
import app.auth.flow.AuthenticationFactory
import app.auth.flow.FlowResult
import app.billing2.AlreadyPurchased
import app.billing2.AnalyticsEvents
import app.billing2.AvailablePurchasePackage
import app.billing2.LaunchResult
import app.billing2.LoginRequired
import app.billing2.MultiPlanProduct
import app.billing2.NotLoggedIn
import app.billing2.PackageSelected
import app.billing2.ProductNotAvailable
import app.billing2.Purchasable
import app.billing2.PurchaseResult
import app.billing2.PurchaseResult2
import app.billing2.PurchaseStateProvider
import app.billing2.SubscriptionResult
import app.billing2.SubscriptionService
import app.coroutines.CoroutineLauncher
import app.eventsink.EventSink
import app.eventsink.EventSource
import app.legal.LegalPage
import app.legal.LegalPageLayoutConfig
import app.legal.LegalPageScreenFactory
import app.orientation.ListItemBuilder
import app.session2.UserManager
import de.ixviren.domain.subscription.SubscriptionError
import de.ixviren.domain.subscription.UnavailablePurchasePackage
import de.ixviren.domain.subscription.isNetworkError
import de.ixviren.domain.subscription.isPurchaseConflict
import app.logging.Logger
import de.ixviren.logger.untaggedDelegate
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.DismissSource
import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.showGenericErrorToast
import de.ixviren.mobile.ui.widget.showNoInternetToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import restrictedflow.RestrictedFlow
import restrictedflow.RestrictedFlowSequence
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import zalvalor.AlsalorLayoutConfig
import zalvalor.AlsalorResult
import zalvalor.AlsalorStyle

/**
 * mapperFactory is used once, to build navigationMapper, and is not kept as a property.
 */
class SubscriptionFlowPresenter(
    private val config: AlsalorLayoutConfig,
    private val subscriptionManager: SubscriptionService,
    private val userSessionManager: UserManager,
    private val unifiedTracker: EventTracker,
    private val restrictedFlowSequence: RestrictedFlowSequence,
    private val legalPageLayoutFactory: LegalPageScreenFactory,
    mapperFactory: PaywallStateMapper.Factory,
    private val authenticationLayoutFactory: AuthenticationFactory,
    private val appBarBuilder: ListItemBuilder,
    private val globalConfig: AdvertiserButton,
) {
    private val logger: Logger by untaggedDelegate()
    /**
     * Every asynchronous step below, including loading, purchase collection and coupon activation,
     * is launched on this launcher.
     */
    private val coroutinesLauncher: CoroutineLauncher = config.coroutinesLauncher

    /**
     * actionChannel is collected once from init. actionFlow is its sink, handed to the mapper and
     * to stateHolder, so actions raised by the built states come back into dispatchAction.
     */
    private val actionChannel: ActionStream<PlaybackState> = ActionStream()
    private val actionFlow: BraroRa<PlaybackState> = actionChannel.asSink()
    /**
     * Carries one-off events such as Finish to whoever observes screenStateFlow.
     */
    private val pageStateSource = EventSink<PresenterEvent>()

    private val navigationMapper: PaywallStateMapper = mapperFactory.create(config, actionFlow)
    /**
     * Idle until the first setup or refresh replaces it.
     */
    private val stateFlow = MutableStateFlow<ToolkitState>(ToolkitState.Idle)

    /**
     * Set to true when a purchase starts. startPurchaseFlow returns early while it is true, so a
     * second tap cannot launch another purchase. States only get a read-only view, except the
     * package state.
     */
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Index into the plans of selectedProduct. It is reset to 0 whenever a new product is shown.
     */
    private val selectedPlanIndexFlow = MutableStateFlow(0)

    /**
     * Whichever of these two holds a value decides the purchase path. When both are set,
     * selectedPackage wins in startPurchaseFlow.
     */
    private var selectedProduct: MultiPlanProduct? = null
    private var selectedPackage: AvailablePurchasePackage? = null
    private var purchaseJob: Job? = null

    /**
     * Created on first use, so the close item is attached only when config.style is OVERLAY.
     */
    private val screen: AppBarOverlayController by lazy { createScreen() }
    val stateHolder: AvatarData = AvatarData(stateFlow, actionFlow)
    val screenStateFlow: StateFlow<EventSource<PresenterEvent>> = pageStateSource.state

    init {
        observeActions()
    }

    /**
     * Without force, the call is ignored while an Error state is shown or purchaseJob is still
     * active. This keeps back presses from closing the flow during a purchase. The reported result
     * is Success only when loggedIn is true at the moment of finishing, and Dismissed otherwise.
     */
    private fun finish(force: Boolean = false) {
        if (!force && (state is ToolkitState.Error || purchaseRunning)) return
        val resultType = if (loggedIn) AlsalorResult.Success else AlsalorResult.Dismissed
        config.onResult.invoke(resultType)
        restrictedFlowSequence.complete(RestrictedFlow.SUBSCRIPTION)
        setState(ToolkitState.Idle)
        selectedProduct = null
        selectedPackage = null
        purchaseJob?.cancel(); purchaseJob = null
    }

    private val state get() = stateFlow.value
    private val purchaseRunning get() = purchaseJob?.isActive == true
    /**
     * loggedIn reads hasFreeTrial, so the final result and the coupon check below both depend on
     * that value.
     */
    private val loggedIn get() = userSessionManager.hasFreeTrial()

    private fun observeActions() {
        actionChannel.addCollector { dispatchAction(it) }
    }

    /**
     * Some cases only log a warning, and others also close, log in, buy, track or reload.
     */
    private fun dispatchAction(action: PlaybackState) {
        when (action) {
            is StartedState -> updateButtons()
            is StoppedState -> logger.activeSink()?.logWarning(null) { "Received stop action" }
            is BackPressed -> { logger.activeSink()?.logWarning(null) { "Received back pressed" }; finish() }
            is UnavailableButtonClicked -> { logger.activeSink()?.logWarning(null) { "Unavailable button clicked" }; finish() }
            is LoginButtonClicked -> { logger.activeSink()?.logWarning(null) { "Login button clicked" }; requireLogin() }
            is StartFlowRequested -> { logger.activeSink()?.logWarning(null) { "Start flow requested" }; startPurchaseFlow(action.activity) }
            is TermsOfUseClicked -> openLegalPage(LegalPage.TERMS_OF_USE)
            is DataProtectionClicked -> openLegalPage(LegalPage.DATA_PROTECTION)
            is PlanSelected -> selectedPlanIndexFlow.update { action.index }
            is ConfirmationSuccessClicked -> { logger.activeSink()?.logWarning(null) { "Confirmation success button clicked" }; finish() }
            is TrackingEventRequested -> unifiedTracker.track(action.event)
            is CloseClicked -> finish()
            is DismissRequested -> finish()
            is RefreshRequested -> coroutinesLauncher.launch {
                // A refresh first shows the loading state, then waits for syncPurchases before
                // setup reloads the offer.
                showInitialState()
                subscriptionManager.syncPurchases()
                setup()
            }
            is ScreenShown -> navigateTo(AnalyticsEvents.subscriptionScreen())
        }
    }

    /**
     * A purchase conflict replaces the whole screen with an error state whose retry reruns setup
     * with an empty callback. Any other error keeps the current screen, clears loading and shows a
     * no-internet or generic toast.
     */
    private fun handleError(error: SubscriptionError) {
        if (error.isPurchaseConflict) { setState(navigationMapper.buildErrorState(error) { setup { } }); return }
        setLoading(false)
        if (error.isNetworkError) screen.showNoInternetToast() else screen.showGenericErrorToast()
    }

    /**
     * The previous job is cancelled before the new one starts, so only one purchase stream is
     * collected at a time.
     */
    private fun startPurchase(purchasable: Purchasable, events: Flow<PurchaseResult2>) {
        navigateTo(AnalyticsEvents.paymentStepScreen())
        purchaseJob?.cancel()
        purchaseJob = coroutinesLauncher.launch {
            events.collect { event ->
                when (event) {
                    is PurchaseResult2.Failed -> handleError(event.error)
                    is PurchaseResult2.AlreadyPlus -> {
                        // The stored package is shown again as unavailable with reason
                        // ALREADY_PLUS. When a multi-plan product was selected instead, the flow
                        // is closed with force.
                        val availablePackage = selectedPackage
                        if (availablePackage != null) {
                            selectPackage(
                                UnavailablePurchasePackage(
                                    availablePackage.purchasable,
                                    UnavailablePurchasePackage.Reason.ALREADY_PLUS,
                                )
                            )
                        }
                        if (selectedProduct != null) finish(true)
                    }
                    is PurchaseResult2.Cancelled -> setLoading(false)
                    is PurchaseResult2.Pending -> showInitialState()
                    is PurchaseResult2.Completed -> {
                        // An acknowledged purchase goes straight to the success state. Otherwise
                        // the purchase token is passed to activateCoupon.
                        if (event.isAcknowledged) showPurchaseResult(purchasable)
                        else activateCoupon(purchasable, event.token)
                    }
                }
                // a final event ends the collection of this purchase
                if (event.isFinal) purchaseJob?.cancel()
            }
        }
    }

    private fun showPurchaseResult(purchasable: Purchasable) {
        setState(navigationMapper.buildSubscriptionState(purchasable.isReactivation))
    }

    /**
     * Runs on StartedState. For example, Content with no overlay and no running purchase tracks
     * the promotion screen and reloads. Content with an overlay does neither. Error only tracks.
     * Empty does nothing.
     */
    private fun updateButtons() {
        val currentState = state
        val currentOverlay = screen.stateFlow.value.overlay
        val isOverlayHidden = currentOverlay == null

        val (isVisible, promotionVisible) = when (currentState) {
            is ToolkitState.Empty -> false to false
            is ToolkitState.Error -> false to true
            is ToolkitState.Loading, is ToolkitState.Idle -> true to true
            is ToolkitState.Content -> (isOverlayHidden && !purchaseRunning) to isOverlayHidden
        }

        if (promotionVisible) navigateTo(AnalyticsEvents.promotionScreen())
        if (isVisible) setup()
    }

    /**
     * The sheet's close callback dismisses it from the same screen controller.
     */
    private fun openLegalPage(page: LegalPage) {
        screen.showSheet(legalPageLayoutFactory.create(LegalPageLayoutConfig(page, DismissSource.CLOSE) { screen.dismiss() }))
    }

    private fun showInitialState() {
        setState(navigationMapper.buildLoadingState())
    }

    /**
     * Clears loading first, so the package state starts with enabled buttons. This state receives
     * the writable loadingFlow itself.
     */
    private fun selectPackage(purchasePackage: PurchaseStateProvider) {
        setLoading(false)
        setState(navigationMapper.buildPackageState(purchasePackage, loadingFlow, screen))
    }

    /**
     * The index goes back to 0 because the new product may have fewer plans than the old one. The
     * singleProductEnabled flag selects between the two state builders.
     */
    private fun selectPlan(multiPlanProduct: MultiPlanProduct) {
        setLoading(false)
        selectedPlanIndexFlow.update { 0 }
        setState(
            if (globalConfig.singleProductEnabled()) navigationMapper.buildSingleProductState(multiPlanProduct, loadingFlow.asStateFlow(), screen)
            else navigationMapper.buildProductState(multiPlanProduct, selectedPlanIndexFlow.asStateFlow(), loadingFlow.asStateFlow(), screen)
        )
    }

    private fun setLoading(loading: Boolean) {
        loadingFlow.update { loading }
    }

    /**
     * When no Content is on screen yet, an Error state wrapping a LoadingLayout is shown while
     * loading. Because it is an Error, an unforced finish is ignored during that time. Either flag
     * selects the product path; otherwise the package path is used.
     */
    private fun setup(onSuccess: () -> Unit = {}) {
        coroutinesLauncher.launch {
            if (state !is ToolkitState.Content) showErrorState()
            if (globalConfig.multiPlanEnabled() || globalConfig.singleProductEnabled()) refreshViaSubscriptionService(onSuccess)
            else refreshViaAvailablePackages(onSuccess)
        }
    }

    /**
     * A successful check with a null product closes the flow with force. A non-null product is
     * shown and onSuccess runs. On failure the product is cleared, and the error state's retry
     * repeats setup with the same callback.
     */
    private suspend fun refreshViaSubscriptionService(onSuccess: () -> Unit) {
        subscriptionManager.checkPurchasedExternally().let { result ->
            if (result is SubscriptionResult.SubscriptionSuccess) {
                val product = result.value
                selectedProduct = product
                if (product == null) finish(true) else { selectPlan(product); onSuccess() }
            }
            if (result is SubscriptionResult.SubscriptionFailure) {
                val error = result.error
                selectedProduct = null
                setState(navigationMapper.buildErrorState(error) { setup(onSuccess) })
            }
        }
    }

    /**
     * The fetched package is always shown, but selectedPackage is kept only when it is an
     * AvailablePurchasePackage. onSuccess runs only in that case, so an unavailable package cannot
     * be bought.
     */
    private suspend fun refreshViaAvailablePackages(onSuccess: () -> Unit) {
        subscriptionManager.fetchPackages().let { result ->
            if (result is SubscriptionResult.SubscriptionSuccess) {
                val p = result.value
                selectedPackage = p as? AvailablePurchasePackage
                selectPackage(p)
                if (selectedPackage != null) onSuccess()
            }
            if (result is SubscriptionResult.SubscriptionFailure) {
                val error = result.error
                selectedPackage = null
                setState(navigationMapper.buildErrorState(error) { setup(onSuccess) })
            }
        }
    }

    /**
     * After restorePurchases with the token, loggedIn is read again. If it is still false, a retry
     * state calls this method again with the same purchasable and token.
     */
    private fun activateCoupon(purchasable: Purchasable, token: String) {
        coroutinesLauncher.launch {
            showInitialState()
            subscriptionManager.restorePurchases(token)
            if (loggedIn) showPurchaseResult(purchasable) else setState(navigationMapper.buildRetryState { activateCoupon(purchasable, token) })
        }
    }

    /**
     * The authentication flow is shown as an overlay. On success it shows the loading placeholder
     * and reruns setup with onSuccess. On any other result it only clears loading.
     */
    private fun requireLogin(onSuccess: () -> Unit = {}) {
        val authenticationFlow = authenticationLayoutFactory.create(config.coroutinesLauncher, AuthStep.Login) { result ->
            screen.requestOrientation()
            if (result is FlowResult.Success) {
                showErrorState()
                setup(onSuccess)
            } else setLoading(false)
        }
        screen.showOverlay(authenticationFlow)
    }

    /**
     * Used as the post-login callback in the purchase path, so a login started by a purchase
     * attempt ends the page.
     */
    private fun emitFinish() {
        setLoading(false)
        pageStateSource.post(PresenterEvent.Finish)
    }

    /**
     * An unauthenticated user is sent to login first, and no purchase starts. For example, with a
     * product of three plans and index 1, plans[1] is bought. An index past the end gives a null
     * plan, and nothing is launched.
     */
    private fun startPurchaseFlow(activity: Activity) {
        if (!userSessionManager.isAuthenticated()) { requireLogin { emitFinish() }; return }
        if (loadingFlow.value) return
        setLoading(true)
        coroutinesLauncher.launch {
            val product = selectedProduct
            val plan = product?.plans?.getOrNull(selectedPlanIndexFlow.value)
            val packageInfo = selectedPackage
            if (packageInfo == null) {
                if (plan == null) return@launch
                // The launch outcome decides the next step: login, an error toast and reload, a
                // forced close, or collecting the purchase events.
                val result = subscriptionManager.launchPurchase(activity, plan.purchasable.id)
                if (result is SubscriptionResult.SubscriptionSuccess) when (val value = result.value) {
                    is NotLoggedIn -> requireLogin { emitFinish() }
                    is ProductNotAvailable -> {
                        setLoading(false)
                        screen.showGenericErrorToast()
                        setup()
                    }
                    is AlreadyPurchased -> finish(true)
                    is PurchaseResult.Launched -> startPurchase(plan.purchasable, value.events)
                }
                if (result is SubscriptionResult.SubscriptionFailure) handleError(result.error)
            } else {
                // The package path can also come back with a different package, which is then
                // shown in place of the current one.
                val result = subscriptionManager.launchPackagePurchase(activity, packageInfo)
                if (result is SubscriptionResult.SubscriptionSuccess) when (val value = result.value) {
                    is LoginRequired -> requireLogin { emitFinish() }
                    is PackageSelected -> selectPackage(value.purchasePackage)
                    is LaunchResult.Launched -> startPurchase(packageInfo.purchasable, value.events)
                }
                if (result is SubscriptionResult.SubscriptionFailure) handleError(result.error)
            }
        }
    }

    private fun setState(newState: ToolkitState) {
        stateFlow.update { newState }
    }

    /**
     * Only records the analytics screen event with the tracker; no screen changes.
     */
    private fun navigateTo(screen: BaseScreenEvent) {
        unifiedTracker.track(screen)
    }

    private fun showErrorState() {
        setState(ToolkitState.Error(LoadingLayout()))
    }

    /**
     * isDismissible is true, and the close item calls finish without force, so it obeys the same
     * Error and purchase guards.
     */
    private fun createScreen(): AppBarOverlayController {
        return AppBarOverlayController.create(
            coroutinesLauncher,
            appBar = appBarBuilder.withNavigationItem(
                if (config.style == AlsalorStyle.OVERLAY) AppBarItems.close { finish() } else null
            ).build(),
            isDismissible = true,
        )
    }

    /**
     * Each presenter is built for one layout config.
     */
    interface SubscriptionFlowPresenterFactory {
        fun create(config: AlsalorLayoutConfig): SubscriptionFlowPresenter
    }
}
