/*
 * Builds or fetches a ViewModel from an owner's store. createViewModelFromStore chooses the
 * factory and key, and viewModelWithDefaults is a composable wrapper that fills in defaults and
 * reaches it through ViewModelCompose.createViewModel.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelCreationExtras

internal object ViewModelResolver {

    fun <VM : ViewModel> createViewModelFromStore(
        viewModelStoreOwner: ViewModelStoreOwner,
        modelClass: KClass<VM>,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: ViewModelCreationExtras
    ): VM {
        // An explicit factory wins. Otherwise the owner's default factory is used with the given
        // extras, and an owner without one goes through ViewModelProvider.create(owner), where the
        // extras argument is not passed.
        val viewModelProvider =
            if (factory != null) {
                ViewModelProvider.create(
                    viewModelStoreOwner.viewModelStore,
                    factory,
                    extras
                )
            } else {
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                    ViewModelProvider.create(
                        viewModelStoreOwner.viewModelStore,
                        viewModelStoreOwner.defaultViewModelProviderFactory,
                        extras
                    )
                else ViewModelProvider.create(viewModelStoreOwner)
            }

        // A store holds one instance per key, so an existing instance is returned and the factory
        // runs only when none exists. A non-null key lets one class have several instances in the
        // same store, while null uses the default key derived from the class.
        return if (key != null) viewModelProvider.get(key, modelClass) else viewModelProvider[modelClass]

    }

    @Composable
    fun <VM : ViewModel> viewModelWithDefaults(
        modelClass: KClass<VM>,
        viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(
            LocalViewModelStoreOwner.current
        ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
        key: String? = null,
        factory: ViewModelProvider.Factory? = null,
        extras: ViewModelCreationExtras =
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                viewModelStoreOwner.defaultViewModelCreationExtras
            else ViewModelCreationExtras.Empty
    ): VM {
        val viewModel = ViewModelCompose.createViewModel(
            viewModelStoreOwner, modelClass, key, factory, extras
        )
        return viewModel
    }
}
