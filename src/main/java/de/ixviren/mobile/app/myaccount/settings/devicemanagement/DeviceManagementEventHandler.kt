/*
 * Turns each DeviceManagementEffect into work on the given fragment. NavigateBack pops the
 * navigation back stack after 200 ms in the supplied scope, and ShowError shows a short toast.
 */
package de.ixviren.mobile.app.myaccount.settings.devicemanagement

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.devicemanagement.DeviceManagementListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import text.UiText

/**
 * Handler that consumes effect and performs necessary action (e.g. navigation)
 */
class DeviceManagementEventHandler(
    private val fragment: Fragment,
    private val scope: CoroutineScope,
) : DeviceManagementListener {

    override fun onEvent(
        event: DeviceManagementEffect,
    ) {
        when (event) {
            is DeviceManagementEffect.NavigateBack -> {
                // Navigate back after a short delay.
                scope.launch {
                    // The pop runs in a coroutine so the delay does not block the caller. If the
                    // scope is cancelled during the delay, the pop never happens.
                    delay(200L)
                    fragment.findNavController().popBackStack()
                }
            }

            is DeviceManagementEffect.ShowError -> {
                // Without an attached context the error is dropped. Resource text is formatted
                // with its args, and any other UiText kind shows an empty toast.
                fragment.context?.let { context ->
                    Toast.makeText(
                        context,
                        when (val message = event.message) {
                            is UiText.Plain -> message.value
                            is UiText.Resource -> context.getString(message.resId, *message.args)
                            else -> ""
                        },
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }
}
