/*
 * Public entry point for getting a ViewModel inside Compose. The two composable functions resolve
 * owner, key, factory and extras from their defaults and hand them to ViewModelResolver or
 * JavaViewModelResolver. Both of those call back into createViewModel, which delegates to
 * ViewModelResolver.createViewModelFromStore, so every path ends at the same store lookup. Because
 * the defaults are resolved here, the inner functions' own defaults are not used on these paths.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelCreationExtras

object ViewModelCompose {

    /**
     * Not composable, so it can be called outside composition once an owner is at hand.
     */
    fun<VM : ViewModel> createViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        modelClass: KClass<VM>,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: ViewModelCreationExtras
    ): VM {
        return ViewModelResolver.createViewModelFromStore(viewModelStoreOwner, modelClass, key, factory, extras)
    }

    /**
     * Throws IllegalStateException when neither a provided owner nor a view-tree owner exists.
     */
    @Composable
    fun <VM : ViewModel> viewModelFromJavaClass(
        modelClass: Class<VM>,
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
        return JavaViewModelResolver.viewModelFromJavaClassWithDefaults(modelClass, viewModelStoreOwner, key, factory, extras)
    }

    /**
     * Same defaults and failure as viewModelFromJavaClass, but it takes a KClass directly.
     */
    @Composable
    fun <VM : ViewModel> viewModel(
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
        return ViewModelResolver.viewModelWithDefaults(modelClass, viewModelStoreOwner, key, factory, extras)
    }
}
