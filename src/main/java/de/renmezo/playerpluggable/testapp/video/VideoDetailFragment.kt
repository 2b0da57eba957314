/*
 * Shows the video detail screen. onCreateView inflates its layout without attaching it, and
 * onViewCreated then finds the toolbar in that layout and sets up its menu, account navigation,
 * cast button and back arrow. The fragment keeps no state of its own, so setup and onDestroyView
 * add nothing beyond the base class.
 */
package de.renmezo.playerpluggable.testapp.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.navigation.NavigationType
import de.renmezo.playerpluggable.testapp.navigation.ToolbarView
import de.renmezo.shared.fragment.BaseFragment

class VideoDetailFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.video_detail_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ToolbarView>(R.id.toolbar).apply {
            prepareMenu()
            handleNavigationType(NavigationType.ACCOUNT)
            enableCastButton()
            setNavigationIcon(AppCompatResources.getDrawable(context, R.drawable.ic_arrow_left))
            // Inside apply, this is the ToolbarView and not the fragment, so the toolbar itself is
            // handed to the go-back listener.
            setNavigationOnClickListener(ToolbarView.GoBackClickListener(this))
        }
    }

    override fun setup() {
        // nothing to set up
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
