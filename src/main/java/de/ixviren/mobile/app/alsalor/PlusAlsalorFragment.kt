/*
 * Hosts the view model's layout in Compose and reacts to the view model's events. Opened from the
 * bottom navigation, it pads the content above the bar, and a close selects the home tab. From any
 * other entry point, the result is encoded as a string in a fragment result and the screen pops
 * itself. The companion's `setResultListener` decodes that string on the caller's side, and both
 * sides share the private key constants.
 */
package de.ixviren.mobile.app.alsalor

import app.alsalor.BaseAlsalorFragment
import app.alsalor.PlusAlsalorFragmentArgs
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import zalvalor.AlsalorResult
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import dagger.hilt.android.lifecycle.withCreationCallback
import app.eventsink.observeEvents

internal class PlusAlsalorFragment : BaseAlsalorFragment() {

    private val navArgs: PlusAlsalorFragmentArgs by navArgs()

    /**
     * The creation callback passes the navigation argument's entry point into the assisted
     * factory, so each instance is created for the entry point this fragment was opened with.
     */
    private val viewModel: AlsalorViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<AlsalorViewModel.Factory> { factory ->
                factory.create(navArgs.entryPoint)
            }
        }
    )

    /**
     * This must be assigned before a CloseToHome event is handled. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomNavController: BottomNavController

    @Composable
    override fun Content() {
        // Leave room for the bottom navigation when opened from it
        val bottomNavHeight = if (navArgs.entryPoint == AlsalorEntryPoint.NAVIGATION) {
            dimensionResource(R.dimen.bottom_navigation_view_height)
        } else {
            // Overlay-style entry points draw over the full area, so no bottom space is kept.
            0.dp
        }
        Box(
            modifier = c1_2.e(Modifier.fillMaxSize()).padding(bottom = bottomNavHeight),
            contentAlignment = Alignment.Center
        ) {
            with(viewModel.layout) {
                Content(Modifier.fillMaxSize())
            }
        }

        // The branches mirror the view model's choice. Only the navigation entry point emits
        // CloseToHome, and every other entry point emits ResultReceived.
        observeEvents(viewModel.state) { event ->
            when (event) {
                is AlsalorEvent.CloseToHome -> bottomNavController.selectMenu(BottomNavMenu.HOME, true)
                is AlsalorEvent.ResultReceived -> {
                    // The same constant serves as the request key and as the bundle entry name,
                    // which is the pair `setResultListener` reads back.
                    setFragmentResult(
                        ALSALOR_FRAGMENT_RESULT_KEY,
                        bundleOf(
                            ALSALOR_FRAGMENT_RESULT_KEY to when (event.result) {
                                AlsalorResult.Success -> ALSALOR_FRAGMENT_RESULT_SUCCESS
                                AlsalorResult.Dismissed -> ALSALOR_FRAGMENT_RESULT_DISMISSED
                            }
                        )
                    )
                    // The result is set before popping, so the previous destination can pick it up
                    // once it is shown again.
                    findNavController().popBackStack()
                }
            }
        }
    }

    companion object {

        private const val ALSALOR_FRAGMENT_RESULT_KEY =
            "ALSALOR_FRAGMENT_RESULT_KEY"

        private const val ALSALOR_FRAGMENT_RESULT_SUCCESS =
            "ALSALOR_FRAGMENT_RESULT_SUCCESS"

        private const val ALSALOR_FRAGMENT_RESULT_DISMISSED =
            "ALSALOR_FRAGMENT_RESULT_DISMISSED"

        fun setResultListener(fragment: Fragment, onResult: (AlsalorResult) -> Unit) {
            // The listener is registered on the given fragment under the shared key. A missing or
            // unrecognised string matches neither branch, so `onResult` is not called.
            fragment.setFragmentResultListener(ALSALOR_FRAGMENT_RESULT_KEY) { _, bundle ->
                when (bundle.getString(ALSALOR_FRAGMENT_RESULT_KEY)) {
                    ALSALOR_FRAGMENT_RESULT_SUCCESS -> onResult(AlsalorResult.Success)
                    ALSALOR_FRAGMENT_RESULT_DISMISSED -> onResult(AlsalorResult.Dismissed)
                }
            }
        }
    }
}
