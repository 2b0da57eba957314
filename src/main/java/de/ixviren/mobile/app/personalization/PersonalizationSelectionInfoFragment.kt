/*
 * Shows a read-only info screen for one personalization selection, with a logo, a title and a
 * description, plus a close button. The content comes from the fragment's arguments through
 * navArgs, so it is available without any network call. The view binding is only usable after the
 * view exists, which is why the content is bound in onViewCreated and not in onCreateView. Closing
 * hands the fragment's NavController to the injected NavigationController, which navigates to the
 * start.
 */
package de.ixviren.mobile.app.personalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PersonalizationInfoBinding as FragmentPersonalizationSelectionInfoBinding
import de.ixviren.foundation.ui.viewBinding
import app.ui.util.loadImage
import javax.inject.Inject
import app.legacy.navigation.NavigationController
import personalization.SelectionInfoContent
import app.tracking.screen.TrackingKey

@AndroidEntryPoint
class PersonalizationSelectionInfoFragment : PersonalizationSelectionInfoFragmentBase() {

    @Inject
    lateinit var navigator: NavigationController

    private val bindingDelegate = viewBinding(FragmentPersonalizationSelectionInfoBinding::bind)
    /**
     * Despite the name, this reads the navigation arguments lazily; nothing is loaded or observed.
     */
    private val viewModelDelegate = navArgs<SelectionInfoContent>()

    private val viewModel: SelectionInfoContent by viewModelDelegate
    private val binding by bindingDelegate

    /**
     * Both tracking names are fixed, so every opening of this screen is reported the same way.
     */
    override val pageName = "Other"

    override val screenName = "Other"

    override fun createAnalyticsPage(): TrackingKey.Secondary = TrackingKey.Secondary

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentPersonalizationSelectionInfoBinding.inflate(LayoutInflater.from(context)).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindContent()

        // Close does not simply pop back; it goes through the injected NavigationController with
        // this fragment's NavController.
        binding.actionClose.setOnClickListener {
            navigator.navigateToStart(findNavController())
        }
    }

    /**
     * Reads the arguments on first use, so a missing argument fails here rather than when the
     * fragment is created.
     */
    private fun bindContent() = with(binding) {
        artLogo.loadImage(viewModel.artLogoUrl)
        title.text = viewModel.title
        description.text = viewModel.description
    }

}
