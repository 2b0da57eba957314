/*
 * Shows the favourite-channels list in a bottom-sheet dialog that follows a view-model state of
 * loading, error or content. State is collected within the view lifecycle, and each emission
 * switches between the progress bar, the error view and the channel list. Reset, retry and dismiss
 * actions go to the braroRa sink carried by the current Content or Error state, while the viewed
 * and tracking events go to the view model's uiBraroRa. The dialog's width is fixed when the
 * dialog is created, and its sheet height and peek height are set once it is shown.
 */
package app.favoritechannels

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.errors3.ErrorPresentation
import app.favoritechannels.FavouriteChannelsViewModel.FavouriteChannelsState.Content
import app.favoritechannels.FavouriteChannelsViewModel.FavouriteChannelsState.Error
import app.favoritechannels.FavouriteChannelsViewModel.FavouriteChannelsState.Loading
import app.foreground.launchInViewLifecycle
import app.localization.Localization
import app.playback.ui.FixedWidthBottomSheetDialog
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.ixviren.foundation.ui.viewBinding
import app.ui.binding.FavoriteChannelsBottomSheetBinding as FragmentFavoriteChannelsBottomSheetBinding
import de.ixviren.mobile.app.legacyui.pxToDp
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.renmezo.prirodor.R
import device2.DevicePlatform
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import logging.Logger
import orientation.OrientationController

@Deprecated("Please integrate FavoriteChannelsLayout from `:mobile:channels`")
class FavoriteChannelsBottomSheet : BaseFavoriteChannelsBottomSheet() {

    @Inject
    lateinit var glide: RequestManager

    @Inject lateinit var platform: DevicePlatform

    @Inject lateinit var orientation: OrientationController

    @Inject lateinit var localization: Localization

    @Inject lateinit var bottomNavController: BottomNavController

    private var layoutManager: TrackingAwareLinearLayoutManager? = null

    private val viewModel: FavouriteChannelsViewModel by viewModels()

    private val binding by viewBinding(FragmentFavoriteChannelsBottomSheetBinding::bind)

    /**
     * Read once on first use and then cached, so the value stays fixed for this instance;
     * halfScreenHeight is derived from it in the same way.
     */
    private val screenHeight by lazy {
        displayHeight
    }

    private val halfScreenHeight by lazy {
        screenHeight / 2
    }

    private val displayHeight
        get() = resources.displayMetrics.heightPixels
    private val displayWidth
        get() = resources.displayMetrics.widthPixels

    private var disposable: Disposable = Disposables.empty()

    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog = FixedWidthBottomSheetDialog(requireContext(), theme, computeDialogWidth())
        .apply { setOnShowListener(::onDialogShow) }

    private fun onDialogShow(dialog: DialogInterface) {
        configureBottomSheet(dialog as BottomSheetDialog)
    }

    /**
     * On a landscape tablet the width is half the display plus (80 / 2).pxToDp(), so a 2000 px
     * wide display gives 1000 plus that converted 40. Every other case uses the full display
     * width.
     */
    private fun computeDialogWidth(): Int = when {
        platform.isTablet && orientation.isLandscape() ->
            displayWidth / 2 + (80 / 2).pxToDp()

        else -> displayWidth
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The minimum height matches the peek height set in configureBottomSheet, so the content
        // fills at least the initially visible half; a 1920 px tall display gives 960.
        val viewBinding = FragmentFavoriteChannelsBottomSheetBinding.bind(inflater.inflate(R.layout.fragment_favorite_channels_bottom_sheet, container, false)).apply {
            root.minHeight = halfScreenHeight
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here but attached only in showContent, so the same instance is reused on every
        // Content emission.
        layoutManager = TrackingAwareLinearLayoutManager(
            requireContext(),
            bottomNavController,
            layoutOrientation = RecyclerView.VERTICAL,
        )

        setupViews()

        // Sent on each view creation, including a recreation of the view.
        viewModel.uiBraroRa.push(EpgFavoriteViewedAction)
    }

    override fun onDestroyView() {
        // Ends the retry-button subscription made in setupViews before the view goes away.
        disposable.dispose()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only Content carries a sink that receives the dismissal, so dismissing while loading or
        // in error reports nothing.
        when (val state = viewModel.state.value) {
            is Content -> state.braroRa.push(DismissedAction)

            is Loading -> Unit
            is Error -> Unit
        }
    }

    private fun setupViews() {
        // Collection is tied to the view lifecycle, and every emission re-renders the whole sheet.
        launchInViewLifecycle {
            viewModel.state.collect { state ->
                when (state) {
                    is Content -> showContent(state)
                    is Error -> showError(state.cause)
                    is Loading -> showLoading()
                }
            }
        }

        // This replaces the empty placeholder; it is disposed in onDestroyView.
        disposable = binding.errorView.firstButtonObservable
            .subscribe(
                ::onRetryClicked,
                ::onRetryError,
            )

        binding.title.text = localization.getText("favorite_channels_header_title")
        binding.description.text = localization.getText("favorite_channels_header_description")
        binding.resetFavourites.text = localization.getText("favorite_channels_reset")
        binding.doneText.text = localization.getText("favorite_channels_finish")
        binding.doneText.setOnClickListener(::onFinishClick)
    }

    private fun showContent(content: Content) {
        binding.progressBar.visibility = GONE
        binding.errorView.hide()

        binding.channelsRecyclerView.layoutManager = layoutManager
        // A new adapter is built from the list on every Content emission.
        binding.channelsRecyclerView.adapter = FavoriteChannelsAdapter(
            items = content.channels,
            glide = glide,
        )
        // The listener is rebound on every emission, so a click pushes to the sink of the latest
        // content rather than an earlier one.
        binding.resetFavourites.setOnClickListener {
            onResetClick(content, it)
        }
    }

    private fun onResetClick(content: Content, it: View) {
        content.braroRa.push(ResetClickedAction)
        viewModel.uiBraroRa.push(TrackingEvent2("zur\u00fccksetzen"))
    }

    private fun showError(error: Throwable?) {
        binding.progressBar.visibility = GONE
        // The view model's error cause may be null and is passed through as it is.
        binding.errorView.showErrorType(ErrorPresentation.fromThrowable(error, platform), false)
    }

    private fun showLoading() {
        binding.errorView.hide()
        binding.progressBar.visibility = VISIBLE
    }

    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog) {

        // If the Material sheet container is missing or is not a FrameLayout, the sheet keeps its
        // default sizing.
        val sheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            ?: return

        val bottomSheetBehavior = BottomSheetBehavior.from(sheetInternal)
        // The sheet opens at half the screen height and can be dragged up to the full height set
        // below.
        bottomSheetBehavior.peekHeight = halfScreenHeight

        val layoutParams = sheetInternal.layoutParams
        layoutParams.height = screenHeight

        // On a landscape phone, the width is capped at the display height, which is the shorter
        // side there; for example, 2400x1080 gives 1080.
        if (orientation.isLandscape() && !platform.isTablet) {
            layoutParams.width = screenHeight
        }

        // The params are assigned back so that the changed height and width are applied.
        sheetInternal.layoutParams = layoutParams
    }

    private fun onRetryClicked(errorPresentation: ErrorPresentation) {
        // Retry is acted on only in the Error state, whose sink receives it; clicks in any other
        // state are ignored.
        when (val state = viewModel.state.value) {
            is Content -> Unit

            is Loading -> Unit

            is Error -> state.braroRa.push(RetryAction)
        }
    }

    private fun onRetryError(it: Throwable) {
        Logger.instance.error("Error while listening to first button on error view: ${it.localizedMessage}")
    }

    private fun onFinishClick(view: View) {
        // Dismissing first triggers onDismiss, which pushes DismissedAction if content is shown;
        // the tracking event follows.
        dismiss()
        viewModel.uiBraroRa.push(TrackingEvent2("fertig"))
    }

    companion object
}
