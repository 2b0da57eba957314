/*
 * Shows the search UI as Compose content inside a fragment, returning a FragmentComposeView that
 * fits system windows as the fragment's view.
 */
package de.ixviren.illy.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.a_2
import androidx.fragment.app.Fragment

import de.ixviren.foundation.compose.FragmentComposeView

import search.SearchContent

class SearchFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): a_2 {
        return FragmentComposeView(requireContext())
            .apply {
                // Lets the view apply system window insets as padding.
                fitsSystemWindows = true
            }
            .fragmentIsAlreadyInsideNavigation(SearchContent.itsAWrap())
    }
}
