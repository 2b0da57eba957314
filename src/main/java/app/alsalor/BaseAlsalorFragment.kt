/*
 * On attach, a PlusAlsalorFragment hosted by HomeActivity takes that activity's bottom navigation
 * controller. Its default view model factory wraps the inherited one and builds AlsalorViewModel
 * itself only when the creation extras carry a creation callback. Any other class, or a request
 * without a callback, goes to the inherited factory unchanged.
 */
package app.alsalor

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.AppComponent
import app.locator.ServiceLocator
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import de.ixviren.mobile.app.alsalor.AlsalorViewModel
import de.ixviren.mobile.app.alsalor.PlusAlsalorFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.ui.compose.ComposeFragment
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import zalvalor.AlsalorLayoutFactory

/**
 * Base of the alsalor screens: injects them from the app's services and the host HomeActivity, and
 * makes [AlsalorViewModel] through the assisted factory that the screen's creation callback
 * (`withCreationCallback`) receives.
 */
abstract class BaseAlsalorFragment : ComposeFragment() {

    /**
     * This is looked up on every access through requireContext, so it only works while the
     * fragment is attached.
     */
    private val services
        get() = ServiceLocator.get(requireContext(), AppComponent::class.java).services

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val homeActivity = activity as? HomeActivity
        // Other subclasses, or a host that is not HomeActivity, leave bottomNavController as it
        // was.
        if (this is PlusAlsalorFragment && homeActivity != null) {
            bottomNavController = homeActivity.bottomNavController
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val delegate = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    // This is null when no creation callback was supplied, and that case falls
                    // through to the delegate below.
                    val callback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]
                    return if (modelClass == AlsalorViewModel::class.java && callback != null) {
                        val factory = object : AlsalorViewModel.Factory {
                            // The view model is built from the callback's entry point and the
                            // layout factory found among the app's services.
                            override fun create(entryPoint: AlsalorEntryPoint) =
                                AlsalorViewModel(entryPoint, services[AlsalorLayoutFactory::class.java])
                        }
                        (callback as (Any) -> Any).invoke(factory) as T
                    } else {
                        // Every view model other than AlsalorViewModel is built by the inherited
                        // factory, with the same extras.
                        delegate.create(modelClass, extras)
                    }
                }
            }
        }
}
