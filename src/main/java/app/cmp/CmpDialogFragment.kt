/*
 * Shows the consent WebView owned by CmpController inside a dialog that cannot be cancelled and
 * sits at the bottom of the screen. onCreateDialog asks the controller to initialize the WebView,
 * moves it into the inflated overlay and shows a fallback view when no WebView exists; onDestroy
 * tells the controller to destroy it.
 */
package app.cmp

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import de.ixviren.mobile.cmp.CmpController
import de.ixviren.mobile.cmp.R
import databinding.CmpOverlayBinding

class CmpDialogFragment : CmpFragmentBase() {

    lateinit var cmpHandler: CmpController

    private fun createOverlayLayoutParams(): ConstraintLayout.LayoutParams {
        val displayMetrics = resources.displayMetrics
        // Height is the screen height minus the top margin dimension, e.g. 2000 px minus 120 px
        // gives 1880 px, which leaves a strip of screen visible above the overlay.
        val availableHeight = (displayMetrics.widthPixels to displayMetrics.heightPixels).second -
            resources.getDimensionPixelOffset(R.dimen.cmp_overlay_top_margin)
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, availableHeight).let { layout ->

            return layout
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = CmpOverlayBinding.inflate(layoutInflater).root
        cmpHandler.initializeWebView()

        cmpHandler.getWebView()?.let { webView ->
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.layoutParams = createOverlayLayoutParams()
            layout.addView(webView)
        } ?: run {
            showFallbackView()
        }

        val dialog = AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_AppCompat_Dialog_Alert)
            .setOnKeyListener(::isBackKey)
            .setView(layout)
            .create()
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.windowAnimations = R.style.CmpOverlayAnimation
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing the dialog after state is saved would throw, so in that case the call is
        // skipped and the dialog is not shown.
        if (!manager.isStateSaved) super.show(manager, tag)
    }

    override fun onDestroy() {
        super.onDestroy()
        cmpHandler.destroyWebView()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun isBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }
}
