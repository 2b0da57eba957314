/*
 * Shows a creator's detail page: a collapsing app bar with a Compose header and sticky avatar
 * above a tabbed pager, plus loading and error views and a share menu item. The view model's
 * uiState flow sets the loading and error views, the share item and the tabs, while its events
 * flow drives navigation, sharing, snackbars, tab selection and the bottom sheet.
 * HeaderOffsetListener turns app bar scroll offsets into Compose states that the header and avatar
 * composables read, using the insets cached by the root view's insets listener. Views and
 * listeners are wired in onViewCreated, and the app bar listeners are released in onDestroyView.
 */
package de.ixviren.illy.creator.ui.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.colorResource
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import avatar.StickyAvatar
import bottomsheet.BottomSheetController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import common.viewBinding
import composeview.setComposeContent
import controller.CreatorDetailPagerController
import dagger.hilt.android.AndroidEntryPoint
import de.ixviren.common.ui.mobile.appbar.AppBarHelper
import de.ixviren.illy.R
import de.ixviren.illy.creator.ui.detail.CreatorDetailViewModel.UiState
import de.ixviren.illy.databinding.IllyFragmentCreatorDetailBinding
import de.ixviren.illy.ui.detail.CreatorDetailEvent
import de.ixviren.player.core.models.PlayableAsset
import flowstate.collectWithLifecycle
import header.CreatorHeader
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.launch
import lifecycleflow.launchOnLifecycle
import navigation.NavGraphDirections
import pager.CreatorDetailPagerAdapter
import share.ShareSheet
import snackbar.SnackbarHelper
import tabs.CreatorDetailTabConfigurator
import timber.log.Timber

@AndroidEntryPoint
class CreatorDetailFragment : Fragment(R.layout.illy_fragment_creator_detail) {

    private val viewModel: CreatorDetailViewModel by viewModels()
    private val binding by viewBinding(IllyFragmentCreatorDetailBinding::bind)
    /**
     * Created once per fragment instance and shared by appBarHelper and tabConfigurator, so it
     * lives as long as the fragment, not a single view.
     */
    private val pagerAdapter = CreatorDetailPagerAdapter(this)
    private val pagerController = CreatorDetailPagerController(this)
    private val tabConfigurator = CreatorDetailTabConfigurator()

    @Inject
    lateinit var shareSheet: ShareSheet

    private val appBarHelper = AppBarHelper(pagerAdapter)
    private val lifecycleObserver = LifecycleStartObserver()

    /**
     * Each state change the controller reports goes to the view model; LifecycleStartObserver also
     * reports the current state on every start.
     */
    private val bottomSheetController = BottomSheetController(this) { viewModel.onBottomSheetStateChanged(it) }

    // Window insets cached from the last insets dispatch of the root view
    private var windowInsets: WindowInsetsCompat = WindowInsetsCompat.CONSUMED

    // Listener for AppBarLayout offset to update header elements and sticky avatar
    private val appBarOffsetListener = HeaderOffsetListener()

    // MutableStates read by the header and sticky avatar composables
    inner class HeaderOffsetListener : AppBarLayout.OnOffsetChangedListener {
        // alphaState holds collapseFraction of the latest offset: 0 when fully expanded, rising to
        // 1 as the header scrolls under the toolbar.
        val alphaState = mutableStateOf(1f)
        // The raw AppBarLayout offset, 0 when expanded and down to minus totalScrollRange when
        // collapsed.
        val offsetState = mutableStateOf(0)
        // True only once alphaState reaches exactly 1.
        val collapsedState = mutableStateOf(false)

        // Fraction (capped at 1) of the scroll distance until the header is covered by the toolbar
        private fun collapseFraction(scrollOffset: Float): Float {
            // Example: width 1080, toolbar 160 and an inset of 80 give a distance of 540 - 160 -
            // 80 = 300, so an offset of 150 yields 0.5 and 450 is capped at 1.
            val toolbarHeight = binding.toolbar.height
            return min(
                1f,
                scrollOffset / (binding.appBarLayout.width * 0.5f - toolbarHeight -
                    windowInsets.f(WindowInsetsCompat.Type.g()).b)
            )
        }

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // verticalOffset is zero or negative, so its absolute value is the distance scrolled.
            val alpha = collapseFraction(abs(verticalOffset).toFloat())
            alphaState.value = alpha
            collapsedState.value = alpha == 1f
            offsetState.value = verticalOffset
            // Separate from collapsedState: with totalScrollRange 600 and toolbar height 160, the
            // toolbar gets its solid color once verticalOffset drops below -440.
            val isCollapsed = (verticalOffset + appBarLayout.totalScrollRange) < binding.toolbar.height
            updateToolbarColor(isCollapsed)
        }

        fun attach(appBarLayout: AppBarLayout) {
            appBarLayout.d(this)
            // If the app bar has no AppBarLayout.Behavior, attach returns before scheduling the
            // pre-draw pass, and the states keep their initial values until the first offset
            // callback.
            val behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
                as? AppBarLayout.Behavior ?: return
            appBarLayout.doOnPreDraw {
                // Ensure state recalculation once the layout is ready
                onOffsetChanged(appBarLayout, behavior.topAndBottomOffset)
            }
        }

        fun detach(appBarLayout: AppBarLayout) {
            appBarLayout.v(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.a(lifecycleObserver)
        lifecycle.a(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach calls in onViewCreated: both helpers live as long as the fragment,
        // while each view brings a new app bar.
        appBarHelper.detach(binding.appBarLayout)
        appBarOffsetListener.detach(binding.appBarLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeState runs after setupToolbar, so the share item already has its click listener
        // when its visibility is first toggled.
        appBarHelper.attach(binding.appBarLayout)
        setupToolbar()
        observeState()
        // Connect the ViewPager and TabLayout of the layout
        val viewPager = binding.viewPager ?: throw IllegalArgumentException("Required value was null.")
        val tabLayout = binding.tabLayout ?: throw IllegalArgumentException("Required value was null.")
        tabConfigurator.setup(this, pagerAdapter, pagerController, viewPager, tabLayout)
        // Pads the toolbar container by the inset value and caches the insets for
        // collapseFraction; the insets are returned unchanged rather than consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.toolbarContainer.setPadding(0, insets.f(WindowInsetsCompat.Type.g()).b, 0, 0)
            windowInsets = insets
            insets
        }
        // Attached after the insets listener is set; its pre-draw pass runs once layout has given
        // the toolbar and app bar their sizes.
        appBarOffsetListener.attach(binding.appBarLayout)
        setupHeaderComposable()
        setupStickyAvatar()
    }

    private fun setupHeaderComposable() {
        binding.creatorHeaderComposable.setComposeContent {
            // The header is composed only in the Success state, and reading offsetState and
            // alphaState during composition recomposes it on every scroll offset change.
            val state = viewModel.uiState.collectWithLifecycle(this@CreatorDetailFragment)
            if (state is UiState.Success) {
                CreatorHeader(
                    creator = state.creator,
                    toolbarOffset = appBarOffsetListener.offsetState.value,
                    toolbarAlpha = appBarOffsetListener.alphaState.value,
                    backgroundColor = colorResource(R.color.illy_creator_detail_page_background)
                )
            }
        }
    }

    private fun setupStickyAvatar() {
        binding.creatorStickyAvatar.setComposeContent {
            val state = viewModel.uiState.collectWithLifecycle(this@CreatorDetailFragment)
            if (state is UiState.Success) {
                val creator = state.creator
                val isCollapsed = appBarOffsetListener.collapsedState.value
                StickyAvatar(
                    collapsed = isCollapsed,
                    avatarUrl = creator.avatarUrl,
                    hasBadge = creator.hasBadge,
                    onClick = {
                        binding.appBarLayout.setExpanded(true)
                    }
                )
            }
        }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setupNavigation(this)
            setupShareMenu(this)
        }
    }

    private fun setupNavigation(toolbar: MaterialToolbar) {
        toolbar.setNavigationOnClickListener {
            findNavController().b0()
        }
    }

    private fun setupShareMenu(toolbar: MaterialToolbar) {
        // findItem returns null when the menu has no share item, in which case no listener is set;
        // returning true marks the click as handled.
        toolbar.menu
            .findItem(de.ixviren.illy.R.id.action_share)
            ?.setOnMenuItemClickListener {
                viewModel.onShareClicked()
                true
            }
    }

    private fun updateToolbarColor(isCollapsed: Boolean) {
        // Collapsed uses the blended page color so content scrolling underneath is hidden;
        // expanded stays transparent over the header.
        val backgroundColor = if (isCollapsed) {
            ContextCompat.getColor(requireContext(), R.color.illy_creator_detail_page_blended_color)
        } else {
            Color.TRANSPARENT
        }
        binding.toolbar.setBackgroundColor(backgroundColor)
    }

    private fun observeState() {
        val uiState = viewModel.uiState
        // Each emission resets every view: errorView.bind receives null for any state other than
        // Error, and loading is shown only for Loading.
        launchOnLifecycle {
            uiState.collect { value ->
                with(binding) {
                    loading.isVisible = value is UiState.Loading
                    errorView.bind((value as? UiState.Error)?.error)

                    // Share and the tabs are only offered once data is loaded; any other state
                    // hides the share item again.
                    if (value is UiState.Success) {
                        setShareMenuVisible(true)
                        tabConfigurator.update(value.tabs, value.selectedTab)
                    } else {
                        setShareMenuVisible(false)
                    }
                }
            }
        }
        val events = viewModel.events
        launchOnLifecycle {
            events.collect { value ->
                value.consume { event ->
                    Timber.a.j("CreatorDetailEvent: $event")
                    when (event) {
                        is CreatorDetailEvent.OpenVideoList -> {
                            navigateToVideoList(event.videoListId, event.creatorId, event.creatorName)
                        }
                        is CreatorDetailEvent.NavigateDefault -> navigateDefault()
                        is CreatorDetailEvent.ToggleBottomSheet -> bottomSheetController.toggle()
                        is CreatorDetailEvent.Share -> lifecycleScope.launch {
                            shareSheet.show(requireContext(), event.shareData)
                        }
                        is CreatorDetailEvent.ShowMessage -> SnackbarHelper.show(requireView(), event.message)
                        is CreatorDetailEvent.SelectTab -> tabConfigurator.select(event.tab)
                        is CreatorDetailEvent.PlayAsset -> navigateToAsset(event.creatorId, event.asset)
                    }
                }
            }
        }
    }

    /**
     * Reports the bottom sheet's current state to the view model whenever the fragment starts.
     */
    private inner class LifecycleStartObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Gives the view model the current bottom sheet state even when no change callback has
            // fired since the fragment last stopped.
            viewModel.onBottomSheetStateChanged(bottomSheetController.isExpanded)
        }
    }

    private fun navigateDefault() {
        findNavController().W(NavGraphDirections.actionDefault())
    }

    private fun navigateToVideoList(
        videoListId: String,
        creatorId: String,
        creatorName: String
    ) {
        findNavController().W(
            CreatorDetailFragmentDirections.actionToVideoList(
                selectedMenuLabel = creatorName,
                creatorId = creatorId,
                videoListId = videoListId
            )
        )
    }

    private fun navigateToAsset(
        creatorId: String,
        asset: PlayableAsset.CreatorPlayableAsset
    ) = findNavController().W(NavGraphDirections.actionPlayAsset(creatorId, asset))

    /**
     * Shows or hides the toolbar's share menu item, if the menu has one.
     */
    private fun setShareMenuVisible(isVisible: Boolean) {
        binding.toolbar.menu.findItem(de.ixviren.illy.R.id.action_share)?.isVisible = isVisible
    }
}
