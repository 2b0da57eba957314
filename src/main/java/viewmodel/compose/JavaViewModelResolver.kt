/*
 * Lets composables obtain a ViewModel from a Java Class by converting it to a KClass and passing
 * it to ViewModelCompose.createViewModel.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelCreationExtras

internal object JavaViewModelResolver {
    /**
     * Defaults are evaluated in order, so extras can test the owner just resolved. A missing owner
     * throws IllegalStateException, and an owner without a default factory gets empty extras.
     */
    @Composable
    fun <VM : ViewModel> viewModelFromJavaClassWithDefaults(
        modelClass: Class<VM>,
        viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
        key: String? = null,
        factory: ViewModelProvider.Factory? = null,
        extras: ViewModelCreationExtras =
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                viewModelStoreOwner.defaultViewModelCreationExtras
            else ViewModelCreationExtras.Empty
    ): VM {

        val viewModel = ViewModelCompose.createViewModel(
            viewModelStoreOwner, modelClass.kotlin, key, factory, extras
        )

        return viewModel
    }
}
