/*
 * Gives the registration wall's screens their shared wiring. onAttach reads the app's service
 * locator from the context and, for the overlay screen only, has RegWallOverlayFragmentInjector
 * set that screen's members. The view model factory builds RegWallViewModel from the same services
 * and passes every other view model class to the fragment's default factory.
 */
package de.ixviren.mobile.app.navigation.regwall

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.flow.AuthenticationResources
import app.di2.AppComponent
import app.locator.ServiceLocator
import auth.AuthRepository
import tracking.ScreenTracking

/**
 * Base of the registration wall's screens: names the screen for tracking, injects the screen from
 * the app's services when attached, and makes its [RegWallViewModel].
 */
abstract class RegWallBaseFragment : Fragment() {

    abstract val trackingTag: String

    abstract fun screenType(): ScreenTracking.ScreenType

    abstract fun pageName(): String

    /**
     * The lookup runs again on each read. requireContext throws while the fragment is detached, so
     * read this only from onAttach on.
     */
    private val services
        get() = ServiceLocator.get(requireContext(), AppComponent::class.java).services

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is RegWallOverlayFragment) {
            RegWallOverlayFragmentInjector.inject(this, services)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Any other view model class goes to this delegate, so subclasses still get their
            // default-made view models.
            val delegate = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    if (modelClass == RegWallViewModel::class.java) {
                        RegWallViewModel(
                            requireContext().applicationContext.resources,
                            services[AuthenticationResources::class.java].imageServiceUrl,
                            services[AuthRepository::class.java],
                        ) as T
                    } else {
                        delegate.create(modelClass, extras)
                    }
            }
        }
}
