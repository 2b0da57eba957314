/*
 * Hosts the feature-toggle screen in a Compose-backed fragment: the view model's state is
 * collected and handed to FeatureTogglesScreen, whose back and restart callbacks go to navigation
 * and a full process restart.
 */
package de.ixviren.illy.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.jakewharton.processphoenix.ProcessPhoenix
import compose.ComposeFragment

class FeatureTogglesFragment :
    ComposeFragment() {

    private val viewModel: FeatureTogglesViewModel by viewModels()

    private fun navigateBack() {
        findNavController().b0()
    }

    private fun restartApp() {
        ProcessPhoenix.triggerRestart(requireActivity())
    }

    @Composable
    override fun Content() {
        // Collection follows the lifecycle, pausing while the fragment is below the started state.
        val state by viewModel.state.collectAsStateWithLifecycle()

        FeatureTogglesScreen(
            state = state,
            onBack = ::navigateBack,
            onRestart = ::restartApp
        )
    }
}
