package de.ixviren.mobile.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.orientation.OrientationRequesterEffect
import de.ixviren.foundation.compose.FragmentComposeView
import orientation.RequestedOrientation
import theme.showMobileTheme

/**
 * Base Fragment to make an XML Fragment compose, it can be directly setup holding any
 * composable content:
 *
 * Example usage:
 *
 * ```kotlin
 * // To define the content extend from ComposeFragment
 * class MyFragment : ComposeFragment {
 *
 *      @Composable
 *      override Content() {
 *          MyScreen()
 *      }
 * ```
 */
abstract class ComposeFragment : Fragment() {

    /**
     * Final so subclasses can supply UI only through Content; the theme and orientation handling
     * below always wrap it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentComposeView(this) {
        showMobileTheme {
            // Runs inside the theme before Content; a null customOrientationRequest is passed
            // through unchanged.
            OrientationRequesterEffect(requestedOrientation = customOrientationRequest)
            Content()
        }
    }

    @Composable
    abstract fun Content()

    /**
     * Subclasses override this to request an orientation while shown; the default null makes no
     * custom request.
     */
    open val customOrientationRequest: RequestedOrientation? = null

}
