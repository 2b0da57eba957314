/*
 * Lists a creator's videos. The navigation arguments start loading in the view model, and each
 * emitted state updates the header, loading indicator, toolbar title and recycler adapter. Events
 * carried by the state are passed to handleEvent, where a navigation event opens the detail
 * destination for the chosen video.
 */
package de.ixviren.illy.ui.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bottombar.BottomBar
import de.ixviren.illy.R
import de.ixviren.illy.databinding.IllyFragmentCreatorVideosBinding
import lifecycle.repeatOnViewLifecycle
import navigation.CreatorVideosDirections
import placeholder.PlaceholderItem
import placeholder.PlaceholderType
import recycler.Item
import recycler.ItemAdapter
import registry.ClassViewHolderRegistry
import viewbinding.viewBinding
import viewholder.PlaceholderViewHolder

internal class CreatorVideosFragment : BaseFragment(R.layout.illy_fragment_creator_videos) {

    private val binding by viewBinding(IllyFragmentCreatorVideosBinding::bind)
    private lateinit var adapter: ItemAdapter<Item>
    private var sourceId: String? = null

    private val viewModel: CreatorVideosViewModel by viewModels()
    private val navArgs: CreatorVideosFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val creatorId = navArgs.creatorId
        val initialTitle = navArgs.initialTitle
        sourceId = navArgs.sourceId

        // Loading is requested on each view creation, so it runs again when the view is recreated.
        viewModel.load(initialTitle, creatorId)

        val paddingBottom = BottomBar.overlapHeight(requireContext())

        binding.recyclerView.apply {
            adapter = ItemAdapter(
                Item.diffCallback(),
                ClassViewHolderRegistry { registerNoCreatorHolder() }
            ).also {
                // The adapter is also kept in the field because the state collector below submits
                // item lists to it.
                this@CreatorVideosFragment.adapter = it
            }

            // Only the bottom padding changes, and it is set to the bottom bar's overlap height.
            // With clipToPadding turned off, rows still draw behind the bar, but the last row can
            // scroll clear of it.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )

            clipToPadding = false
        }

        binding.toolbar.setNavigationOnClickListener { navigateUp() }

        val stateFlow = viewModel.state
        repeatOnViewLifecycle {
            stateFlow.collect { state ->
                binding.header.bind(state.header)
                binding.loadingIndicator.isVisible = state.isLoading
                binding.toolbar.title = state.title
                adapter.submit(state.items)

                state.event.consume(::handleEvent)
            }
        }
    }

    /**
     * This registry maps only the no-creator placeholder key to PlaceholderViewHolder.
     */
    private fun ClassViewHolderRegistry.Builder.registerNoCreatorHolder() {
        register(PlaceholderItem.key(PlaceholderType.NoCreator), PlaceholderViewHolder::class.java)
    }

    private fun navigateUp() {
        findNavController().b0()
    }

    /**
     * A Navigate event passes its id and title to the detail direction.
     */
    private fun handleEvent(event: CreatorVideosViewModel.Event) {
        when (event) {
            is CreatorVideosViewModel.Event.Navigate ->
                findNavController().navigate(CreatorVideosDirections.openDetail(event.id, event.title))
        }
    }
}
