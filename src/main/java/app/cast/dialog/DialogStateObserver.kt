/*
 * Supplies the custom chooser and controller dialogs through the b and c overrides. It also relays
 * the chooser's shown and dismissed fragment results to a callback.
 */
package app.cast.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.app.d_2
import androidx.mediarouter.app.f_2
import androidx.mediarouter.app.g_2

class DialogStateObserver : g_2() {

    override fun b(): d_2 {
        return MediaRouteChooserDialogFragment()
    }

    override fun c(): f_2 {
        return MediaRouteControllerDialog()
    }

    fun observeDialogState(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        onDialogStateChange: (Boolean) -> Unit
    ) {
        // Pass the FragmentManager that hosts the chooser, since the chooser posts to its
        // parentFragmentManager. Results reach the callback only while lifecycleOwner is at least
        // STARTED.
        fragmentManager.setFragmentResultListener(MediaRouteChooserDialogFragment.CUSTOM_MEDIA_ROUTE_CHOOSER_RESULT_KEY, lifecycleOwner) { _, bundle ->
            val isDialogShown = bundle.getBoolean(MediaRouteChooserDialogFragment.DIALOG_SHOWN_RESULT_KEY)
            onDialogStateChange(isDialogShown)
        }
    }
}
