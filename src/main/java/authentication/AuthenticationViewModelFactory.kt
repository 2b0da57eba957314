package authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.flow.ScreenFactory

/**
 * Creates [AuthenticationViewModel] with the app's [ScreenFactory]; its saved state carries the
 * fragment's navigation arguments.
 */
class AuthenticationViewModelFactory(
    private val screenFactory: ScreenFactory,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        AuthenticationViewModel(screenFactory, extras.createSavedStateHandle()) as T
}
