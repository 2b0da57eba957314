/*
 * Bottom sheet fragment whose sheet opens fully expanded when shown. Both hiding and dragging
 * follow isHideable, and fullHeight optionally stretches the sheet to nearly the whole screen.
 */
package de.ixviren.interactivity.eve.ui.component

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.ixviren.interactivity.eve.R

abstract class ConfigurableBottomSheetDialog(
    private val isHideable: Boolean = true,
    private val fullHeight: Boolean = false
) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this as BottomSheetDialog

            // The sheet container is looked up only once the dialog is shown, and if it is not
            // found nothing is configured.
            setOnShowListener {
                (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
                    BottomSheetBehavior.from(this).setState(BottomSheetBehavior.STATE_EXPANDED)
                    // Skipping the collapsed state means a downward drag goes straight to hidden.
                    BottomSheetBehavior.from(this).setSkipCollapsed(true)
                    BottomSheetBehavior.from(this).setHideable(isHideable)
                    BottomSheetBehavior.from(this).setDraggable(isHideable)
                    if(fullHeight) {
                        layoutParams = layoutParams.apply {
                            // Uses 99% of the full display height, so a 2000 px display gives 1980
                            // px.
                            height = (Resources.getSystem().displayMetrics.heightPixels * 0.99).toInt()
                        }
                    }
                }
            }
        }
    }
}
