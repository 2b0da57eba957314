/*
 * Builds the stock media route controller dialog and makes three visual changes after its
 * onCreate. The main control takes the fragment view's background, the positive button text turns
 * white, and the playback control collapses to zero width.
 */
package app.cast.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.mediarouter.R
import androidx.mediarouter.app.f_2

class MediaRouteControllerDialog : f_2() {

    override fun G(savedInstanceState: Bundle?): Dialog {
        return object : androidx.mediarouter.app.MediaRouteControllerDialog(requireContext()) {

            override fun onCreate(savedInstanceState: Bundle?) {
                // The lookups come after super.onCreate so the views it sets up exist. Each ?.let
                // skips a view that the layout lacks.
                super.onCreate(savedInstanceState)

                // use the fragment view's background for the main control
                findViewById<ViewGroup>(R.id.mr_media_main_control)?.let {
                    // this@MediaRouteControllerDialog is the fragment. Its view may be null, and a
                    // null view clears the main control's background.
                    it.background = this@MediaRouteControllerDialog.view?.background
                }

                // button1 text white
                findViewById<Button>(android.R.id.button1)?.let {
                    it.setTextColor(Color.WHITE)
                }

                // zero width for the playback control
                findViewById<View>(R.id.mr_control_playback_ctrl)?.let {
                    val params = it.layoutParams
                    params.width = 0
                    it.layoutParams = params
                }
            }
        }
    }
}
