/*
 * Hosts the device management screen in a fragment. The view model's state flow drives the Compose
 * content, and the view model's events go to an injected listener. A top app bar with a back
 * button sits above the screen. When the view is first created, the fragment pushes a
 * screen-viewed action through the sink held in the current state.
 */
package de.ixviren.mobile.app.myaccount.settings.devicemanagement

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.JoynAppBarDefaults
import de.ixviren.mobile.ui.widget.joynAppBarComposable
import de.renmezo.prirodor.R
import app.devicemanagement.DeviceManagementFragmentBase
import app.devicemanagement.DeviceManagementListener
import app.eventsink.observeEvents
import javax.inject.Inject

class DeviceManagementFragment : DeviceManagementFragmentBase() {

    /**
     * Field injection fills this listener, and Content calls it on every event, so it must be
     * injected before composition starts.
     */
    @Inject
    lateinit var deviceManagementListener: DeviceManagementListener

    /**
     * The view model is scoped to this fragment and outlives configuration changes.
     */
    private val viewModel: DeviceManagementViewModel by viewModels()

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED and resumes from the latest
        // value.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        viewModel.events.observeEvents(deviceManagementListener::onEvent)
        // The screen is padded by the scaffold insets and then again by the expanded app bar
        // height, so it starts below a fully expanded bar.
        Scaffold(topBar = {
            joynAppBarComposable(
                title = AppBarItems.createText(stringResource(R.string.device_management_title)),
                navigation = AppBarItems.createBackButton { findNavController().navigateUp() }
            )
        }) { contentPadding ->
            DeviceManagementScreen(
                Modifier
                    .f()
                    .e()
                    .padding(contentPadding)
                    .padding(top = JoynAppBarDefaults.expandedHeight),
                state
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only reported on first creation, not when the view is restored.
        if (savedInstanceState == null) {
            // The action goes through the sink held in the state at this moment, not through the
            // view model directly.
            viewModel.stateFlow.value.braroRa.push(DeviceManagementAction.ScreenViewed)
        }
    }
}
