/*
 * Turns subscription data into one SubscriptionState stream for the TV subscription screen.
 * fetchProductDetails zips the package list, trial eligibility and premium status, maps them
 * through mapToState and passes the result to state.p. Purchase results from paymentInteractor and
 * user session changes are observed from construction on. The field trialAvailable is written by
 * mapToState and read when a purchase succeeds, so it reflects the last fetch that found a priced
 * product. Every subscription goes into disposables, which onCleared disposes before clearing
 * paymentInteractor.
 */
package de.ixviren.subscription.tv.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Observer
import de.renmezo.pluggable.core.apollo.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import payment.PaymentInteractor
import premium.PremiumPackage
import provider.SubscriptionPackageProvider
import purchase.PurchaseResult
import reporting.ErrorReporter
import reporting.ReportTarget
import retry.RetryService
import session.UserSessionManager
import timber.log.Timber

/**
 * Both streams in init start as soon as the view model is built, so all four collaborators must be
 * usable at construction.
 */
class SubscriptionViewModel(
    private val subscriptionPackageProvider: SubscriptionPackageProvider,
    private val paymentInteractor: PaymentInteractor,
    private val userSessionManager: UserSessionManager,
    private val retryService: RetryService
) : ViewModel() {

    /**
     * Collects every Rx subscription made here; after onCleared disposes it, anything added later
     * is disposed at once by CompositeDisposable.
     */
    private var disposables = CompositeDisposable()

    class SubscriptionStateException(message: String) : IllegalStateException(message)

    /**
     * Stays false until mapToState reaches a priced product, and keeps its old value when a fetch
     * ends in Unavailable; it becomes the subscriptionReactivation flag of
     * BuySubscriptionSuccessful.
     */
    private var trialAvailable: Boolean = false

    /**
     * Represents the state of the subscription and the UI representation.
     */
    // State and Ui Models
    sealed class SubscriptionState {
        /**
         * Common parent of the four states that carry a product, so purchase handling can read
         * premiumPackage without knowing which of them is current.
         */
        abstract class PackageState(
            open val premiumPackage: PremiumPackage,
            private val user: User?
        ) : SubscriptionState()

        object Unavailable : SubscriptionState()
        object Loading : SubscriptionState()
        data class SubscriptionTrial(
            override val premiumPackage: PremiumPackage,
            private val user: User?
        ) : PackageState(premiumPackage, user)

        data class SubscriptionNotSupported(
            override val premiumPackage: PremiumPackage,
            private val user: User?
        ) : PackageState(premiumPackage, user)

        data class SubscriptionReactivation(
            override val premiumPackage: PremiumPackage,
            private val user: User?
        ) : PackageState(premiumPackage, user)

        data class SubscriptionHasPremium(
            override val premiumPackage: PremiumPackage,
            private val user: User?
        ) : PackageState(premiumPackage, user)

        /**
         * Built from a purchase Success; premiumPackage is null when the state at that moment was
         * not a PackageState.
         */
        data class BuySubscriptionSuccessful(
            private val content: PurchaseResult.Success,
            private val premiumPackage: PremiumPackage?,
            private val subscriptionReactivation: Boolean
        ) : SubscriptionState()

        data class BuySubscriptionFailed(
            private val content: Throwable,
            private val premiumPackage: PremiumPackage?
        ) : SubscriptionState()
    }

    // State changes
    private val state = Observer<SubscriptionState>()

    /**
     * Neither call fetches packages directly, so the first fetch happens only when userChanges
     * emits or a caller invokes fetchProductDetails.
     */
    init {
        subscribeToBuyResults()
        listenForUserChanges()
    }

    private fun listenForUserChanges() {
        // An error on this stream goes to ErrorReporter and ends the subscription, so later user
        // changes no longer trigger refetches.
        userSessionManager.userChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (state.e() != SubscriptionState.Loading && state.e() !is SubscriptionState.SubscriptionHasPremium) {
                    // refetch unless a fetch is running or the user already has premium
                    fetchProductDetails()
                }
            }, { ErrorReporter(it) })
            .addTo(disposables)
    }

    private fun subscribeToBuyResults() {
        paymentInteractor.purchaseResults()
            .map {
                // The current package is captured for each result, so success and failure point at
                // the product shown; it is null for Loading, Unavailable or a purchase state.
                val currentSubscriptionState = (state.e() as? SubscriptionState.PackageState)
                    ?.premiumPackage

                // Pending maps to Loading, which also makes listenForUserChanges skip refetching
                // until another state replaces it.
                when (it) {
                    is PurchaseResult.Success -> SubscriptionState.BuySubscriptionSuccessful(it, currentSubscriptionState, trialAvailable)
                    is PurchaseResult.Failure -> SubscriptionState.BuySubscriptionFailed(it.error, currentSubscriptionState)
                    is PurchaseResult.Pending -> SubscriptionState.Loading
                }
            }
            .subscribeOn(zl0.a_2.c())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state.p(it)
            }, {
                // A stream error ends purchase observation for this view model; the last shown
                // package is still attached to the failure state.
                Timber.d(it)
                val currentSubscriptionState = (state.e() as? SubscriptionState.PackageState)
                    ?.premiumPackage
                state.p(SubscriptionState.BuySubscriptionFailed(it, currentSubscriptionState))
            })
            .addTo(disposables)
    }

    /**
     * Calling this again while a fetch runs starts a second zip without cancelling the first, and
     * each result reaches state.p when it completes.
     */
    fun fetchProductDetails() {
        // always send loading
        state.p(SubscriptionState.Loading)
        // zip pairs one value from each source; if any source errors, the fetch ends as
        // Unavailable, and if any completes without a value nothing follows Loading.
        Observable.zip(
            subscriptionPackageProvider.fetchPackages(refresh = true),
            subscriptionPackageProvider.checkTrialEligibility(),
            userSessionManager.checkPremiumStatus()
        ) { packages: List<PremiumPackage>, trialPossible: Boolean, reactivationPossible: Boolean ->
            packages.mapToState(
                trialPossible,
                reactivationPossible
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state.p(it)
            }, {
                Timber.d(it)
                state.p(SubscriptionState.Unavailable)
            }).addTo(disposables)
    }

    private fun List<PremiumPackage>.mapToState(
        trialPossible: Boolean,
        reactivationPossible: Boolean
    ): SubscriptionState {
        // Only the first package counts; an empty list gives null and falls into the Unavailable
        // branch.
        val product = firstOrNull()

        Timber.a("Products fetched: $this")

        // Example: a price of 4.99 continues; a price of 0, a null price or no product at all goes
        // to Unavailable and is reported.
        return if (product?.price != null && product?.price != 0f) {
            // No grace period offered when null or 0
            val gracePeriodSeconds = product?.gracePeriod
            // Example: a gracePeriod of null or 0 with an eligible session gives true; a
            // gracePeriod of 3 gives false whatever the eligibility.
            trialAvailable = productHasNoGracePeriod(gracePeriodSeconds) && userSessionManager.isEligibleForTrial()

            // Here the session user's hasPlus decides: anything but true, including a missing
            // user, yields SubscriptionHasPremium with a user copy whose hasPlus is set to true.
            if (reactivationPossible) {
                val hasPremiumByPrice =
                    userSessionManager.currentSession().user?.hasPlus

                if (hasPremiumByPrice != true) {
                    SubscriptionState.SubscriptionHasPremium(product, userSessionManager.currentSession().user?.copy(hasPlus = reactivationPossible))
                } else {
                    when {
                        trialPossible && trialAvailable -> SubscriptionState.SubscriptionReactivation(
                            product,
                            userSessionManager.currentSession().user
                        )
                        trialPossible -> SubscriptionState.SubscriptionTrial(
                            product,
                            userSessionManager.currentSession().user
                        )
                        else -> SubscriptionState.SubscriptionNotSupported(
                            product,
                            userSessionManager.currentSession().user
                        )
                    }
                }
            } else {
                // Same order as the branch above: both flags true gives SubscriptionReactivation,
                // only trialPossible gives SubscriptionTrial, otherwise SubscriptionNotSupported.
                when {
                    trialPossible && trialAvailable -> SubscriptionState.SubscriptionReactivation(
                        product,
                        userSessionManager.currentSession().user
                    )
                    trialPossible -> SubscriptionState.SubscriptionTrial(
                        product,
                        userSessionManager.currentSession().user
                    )
                    else -> SubscriptionState.SubscriptionNotSupported(
                        product,
                        userSessionManager.currentSession().user
                    )
                }
            }
        } else SubscriptionState.Unavailable.also {
            // This block runs only for its side effect and the Unavailable object is still
            // returned; trialAvailable is not touched on this path.
            Timber.a("Product doesn't have a valid price")
            val price = product?.price
            val productName = product?.name
            val message = "Price is $price for product: $productName"
            val exception = SubscriptionStateException(message)
            ErrorReporter.invoke(
                exception,
                message,
                arrayOf(ReportTarget.SENTRY, ReportTarget.CRASHLYTICS)
            )
        }
    }

    /**
     * Example: null and 0 count as no grace period; any other value, negative ones included, does
     * not.
     */
    private fun productHasNoGracePeriod(graceDays: Long?) = graceDays == null || graceDays == 0L

    override fun onCleared() {
        // Disposing first stops the purchase and user streams from reaching state after clearing;
        // paymentInteractor is cleared after that.
        disposables.dispose()
        paymentInteractor.clear()
        super.onCleared()
    }
}
