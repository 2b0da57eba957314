/*
 * Shows or dismisses the CMP dialog fragment on an activity, following the boolean flow from
 * CmpDisplayState. Collection only starts when observeDisplayState is called: true shows the
 * dialog and false dismisses it. Both paths look the dialog up by the same fragment tag, so
 * repeated true values never add a second dialog.
 */
package app.cmp

import androidx.fragment.app.FragmentActivity
import app.foreground.launchWhenStarted

class CmpDialogPresenter(
    private val activity: FragmentActivity,
    private val cmpDisplayState: CmpDisplayState,
) {
    private val logger by cmpLogger()

    private fun findCmpDialog(): CmpDialogFragment? {
        val fragment = activity.supportFragmentManager.findFragmentByTag(TAG_CMP_DIALOG)
        return fragment as? CmpDialogFragment
    }

    private fun dismissDialog() {
        val cmpDialog = findCmpDialog()
        cmpDialog?.dismiss()
        logger.w { "Received callback to dismiss: ${cmpDialog != null}" }
    }

    private fun showDialog() {
        // Only show a new dialog if none is attached yet
        if (findCmpDialog() == null) {
            logger.w { "Showing dialog" }
            val cmpDialog = CmpDialogFragment()
            cmpDialog.show(activity.supportFragmentManager, TAG_CMP_DIALOG)
        }
    }

    fun observeDisplayState() {
        val state = cmpDisplayState.state
        activity.launchWhenStarted {
            // A StateFlow hands its current value to each new collector, so the latest show or
            // hide state is applied as soon as collection begins.
            state.collect { show ->
                if (show) showDialog() else dismissDialog()
            }
        }
    }

    private companion object {
        const val TAG_CMP_DIALOG = "tag-cmp-dialog"
    }
}
