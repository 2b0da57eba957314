/*
 * Hosts the feedback screen in Compose. Content collects the view model's uiState with lifecycle
 * awareness and renders it, while one-shot events from eventFlow go to handleEvent, which shows
 * toasts, pops the back stack or passes a URL to browser. The view model is scoped to this
 * fragment as its store owner.
 */
package de.ixviren.mobile.userfeedback

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.eventsink.observeEvents
import app.userfeedback.inject.BaseUserFeedbackFragment
import browser.UriConsumer

class UserFeedbackFragment : BaseUserFeedbackFragment() {
    /**
     * As a lateinit property, reading it before assignment throws, which an OpenLegalTerms event
     * would do.
     */
    lateinit var browser: UriConsumer

    /**
     * Resolves to the fragment itself; NONE skips locking.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Store, extras and factory all come from owner, and since owner is this fragment the cast to
     * HasDefaultViewModelProviderFactory succeeds.
     */
    private val viewModel: UserFeedbackViewModel by createViewModelLazy(
        viewModelClass = UserFeedbackViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            owner.let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        },
        factoryProducer = {
            owner.let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        }
    )

    private fun handleEvent(event: FeedbackEvent) {
        when (event) {
            is FeedbackEvent.ShowSuccess -> {
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
                // The toast is created with requireContext before the pop, while the fragment is
                // still attached.
                findNavController().popBackStack()
            }
            is FeedbackEvent.ShowError -> {
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
            }
            FeedbackEvent.Dismiss -> findNavController().popBackStack()
            is FeedbackEvent.OpenLegalTerms -> {
                browser.accept(Uri.parse(event.url))
            }
        }
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        viewModel.eventFlow.observeEvents { event ->
            handleEvent(event)
        }

        uiState.feedbackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null bundle means the fragment is being recreated, so skipping this keeps
        // ViewCreated from being pushed again.
        if (savedInstanceState == null) {
            // Reads the current uiState value directly, because this runs outside composition.
            viewModel.uiState.value.braroRa.push(FeedbackAction.ViewCreated)
        }
    }
}
