/*
 * A base for the account deletion screen that resolves its dependencies by hand from the app's
 * ServiceLocator. onAttach sets the navigator, which needs the subclass to be
 * AccountDeletionFragment. The overridden default factory intercepts only AccountDeletionViewModel
 * requests that carry a Hilt creation callback. It hands that callback an assisted factory, which
 * builds the view model from the given user status and located services. Every other request goes
 * to the inherited factory.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.AppComponent
import app.legacy.navigation.NavigationController
import app.locator.ServiceLocator
import app.session2.UserManager
import app.billing2.SubscriptionService
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus
import purchase.flow.PurchaseHandler
import tracking.EventTracker

/**
 * Base of the account deletion screen: injects it from the app's services, and makes its
 * [AccountDeletionViewModel] through the assisted factory that the screen's creation callback
 * (`withCreationCallback`) receives.
 */
abstract class AccountDeletionHiltFragment : Fragment() {

    /**
     * Resolved again on every access through requireContext, so it throws before the fragment is
     * attached.
     */
    private val services
        get() = ServiceLocator.get(requireContext(), AppComponent::class.java).services

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as AccountDeletionFragment).navigator = services[NavigationController::class.java]
    }

    /**
     * Each read of this property wraps a freshly obtained inherited factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val delegate = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    val callback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]
                    // Both checks are needed, since without a callback there is nothing to hand
                    // the assisted factory to, and any other class is left to Hilt.
                    return if (modelClass == AccountDeletionViewModel::class.java && callback != null) {
                        val factory = object : AccountDeletionViewModel.Factory {
                            // Each view model gets its own new PurchaseHandler over the located
                            // SubscriptionService.
                            override fun create(userStatus: AccountDeletionUserStatus) = AccountDeletionViewModel(
                                userStatus,
                                PurchaseHandler(services[SubscriptionService::class.java]),
                                services[UserManager::class.java],
                                services[EventTracker::class.java],
                            )
                        }
                        // The callback builds the view model from the factory, and its result is
                        // cast unchecked to the requested type.
                        callback.invoke(factory) as T
                    } else {
                        delegate.create(modelClass, extras)
                    }
                }
            }
        }
}
