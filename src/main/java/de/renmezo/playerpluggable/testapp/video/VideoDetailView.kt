/*
 * Shows the detail screen for one video and keeps it in sync with a reactive state stream. When
 * the view is attached, retry, share and bookmark clicks are merged into one action stream. That
 * stream starts with an initial load action, passes through the presenter and is rendered on the
 * main thread. Each rendered state is kept in lastState, which the click handlers read to decide
 * what to send, so they do nothing until a state has been rendered. The subscription lasts from
 * attach to detach.
 */
package de.renmezo.playerpluggable.testapp.video

import android.content.Context
import android.support.design.widget.CollapsingToolbarLayout
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import b.b.a.a.a_2
import b.b.a.g
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import com.a.a.j_2
import com.jakewharton.rxbinding2.view.clicks

import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.bookmark.BookmarkButtonView
import de.renmezo.playerpluggable.testapp.bookmark.BookmarkHelper
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.widget.BlurredImageView
import de.renmezo.playerpluggable.testapp.widget.ToolbarView
import de.renmezo.playerpluggable.testapp.widget.ContentController
import de.renmezo.playerpluggable.testapp.widget.DurationFormatter
import de.renmezo.pluggable.core.data.ContentHelper
import de.renmezo.pluggable.core.data.ImageModel
import de.renmezo.pluggable.core.dispatch.EventDispatcher
import de.renmezo.pluggable.core.view.ViewUtils
import de.renmezo.tracking.event.Tracker
import de.renmezo.tracking.event.TrackingEvent

class VideoDetailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Each collaborator is resolved by the same call chain keyed on its class, and this runs once
     * while the view is being constructed.
     */
    private val presenter: VideoDetailPresenter = a_2.a(this).b(g(VideoDetailPresenter::class.java, null)).a(Unit)
    private val durationFormatter: DurationFormatter = a_2.a(this).b(g(DurationFormatter::class.java, null)).a(Unit)
    private val imageLoader: j_2 = a_2.a(this).b(g(j_2::class.java, null)).a(Unit)
    private val errorView: ContentController = a_2.a(this).b(g(ContentController::class.java, null)).a(Unit)
    private val actionDispatcher: EventDispatcher = a_2.a(this).b(g(EventDispatcher::class.java, null)).a(Unit)
    private val tracker: Tracker = a_2.a(this).b(g(Tracker::class.java, null)).a(Unit)

    /**
     * Holds the subscription made in onAttachedToWindow so that onDetachedFromWindow can end it.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the last state that was rendered without an error. render compares against it to skip
     * redundant work, and the click handlers read it.
     */
    private var lastState: VideoDetailViewState? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parent = Navigator.getKey<VideoDetailParent>(this)

        //error retry, share and bookmark clicks
        val actions = Observable.merge(
                errorView.retry.map { VideoDetailAction.RetryAction },
                findViewById<ImageButton>(R.id.video_detail_share).clicks()
                        .map { VideoDetailAction.ShareAction },
                findViewById<BookmarkButtonView>(R.id.video_detail_bookmark).clicks()
                        .filter { lastState?.bookmarkUpdating == false && lastState?.content != null } //only react on clicks when content is loaded and no bookmark update is running
                        .map {
                            // The filter above has just checked that content is non-null, so the
                            // !! below relies on that check. Before the first render lastState is
                            // null, the filter fails, and the click is dropped.
                            if (lastState?.bookmarked == true)
                                VideoDetailAction.TextAction(lastState?.content?.id.toString())
                            else
                                VideoDetailAction.ContentAction(lastState?.content!!)
                        }
        )

        // startWith makes sure the presenter gets the initial load action ahead of any click. A
        // new attach subscribes again and loads the data again.
        disposable = actions
                .startWith(VideoDetailAction.InitialAction(parent.video.id)) // initial load
                .compose(presenter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::render)

        // The listener is set again on each attach and replaces the previous one. It dispatches
        // only when the loaded content has a show.
        findViewById<Button>(R.id.video_detail_more_btn).setOnClickListener {
            val asset = lastState?.content?.show

            if (asset != null) {
                tracker.track(TrackingEvent.Click(context.getString(R.string.video_detail_more)))
                actionDispatcher.dispatch(VideoDetailNavigation.MoreClickedAction(asset))
            }
        }
    }

    private fun render(state: VideoDetailViewState) {
        val errorMessage = state.error

        // An error state returns early without updating lastState, so the next successful state is
        // compared against the state from before the error.
        if (errorMessage != null) {
            errorView.showError(errorMessage, true)
        } else {
            errorView.hideError()

            //Bookmark Button
            val bookmarked: Boolean = state.bookmarked ?: false
            // Read before lastState is overwritten. The notification fires only on a false-to-true
            // change. For example, a first render with null then true does not notify, but false
            // then true does.
            val oldBookmarkedValue = lastState?.bookmarked
            findViewById<BookmarkButtonView>(R.id.video_detail_bookmark).isSelected = bookmarked

            //Notify when the video was just bookmarked
            if (oldBookmarkedValue == false && bookmarked) BookmarkHelper.notifyBookmarked(context)

            // Loading Indicators
            ViewUtils.setVisible(findViewById(R.id.video_detail_loading_indicator), state.loading)

            // Play Button
            ViewUtils.setVisible(findViewById(R.id.video_detail_play_button), !state.loading)

            //Content
            state.content?.let { content ->
                if (lastState?.content != content) {
                    // These views are rebound only when the content differs from what was last
                    // rendered. Loading or progress updates alone do not touch them.
                    findViewById<TextView>(R.id.video_detail_time).text = durationFormatter.format(content)

                    findViewById<TextView>(R.id.video_detail_title).text = content.title

                    findViewById<CollapsingToolbarLayout>(R.id.video_detail_collapsing_toolbar).title = content.showTitle

                    findViewById<TextView>(R.id.video_detail_description).text = content.description

                    content.details?.copyright?.let { copyright ->
                        findViewById<TextView>(R.id.video_detail_copyright).text = String.format(
                                context.getString(R.string.video_detail_copyright),
                                copyright
                        )
                    }

                    val coverImageUrl = ContentHelper.findImageUrl(content.images, ImageModel.coverType())

                    imageLoader.a(coverImageUrl)
                            .a(findViewById(R.id.video_detail_cover_image_view) as ImageView)

                    // The safe call lets layouts without a blurred background view skip this step.
                    findViewById<BlurredImageView>(R.id.blurred_background)?.setImageUrl(coverImageUrl)
                }
            }

            //Progress
            state.progress?.let {
                ViewUtils.show(findViewById(R.id.video_progress))

                with(findViewById<ProgressBar>(R.id.video_progress)) {
                    // With max fixed at 100, percent is used directly. For example, 40 fills 40%
                    // of the bar.
                    max = 100
                    progress = it.percent
                }
            } ?: run {
                // With no progress in the state, the bar is hidden.
                ViewUtils.hide(findViewById(R.id.video_progress))
            }

            // This must come after the comparisons above, because they read the previous state.
            lastState = state
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Ending the subscription here stops any render call after the view has left the window.
        disposable?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<ToolbarView>(R.id.toolbar).showSearch()
        findViewById<ToolbarView>(R.id.toolbar).setupNavigation()

        // This listener is set once per inflation. Until content has been rendered it does
        // nothing.
        findViewById<ImageButton>(R.id.video_detail_play_button)
                .setOnClickListener {
                    lastState?.content?.let {
                        tracker.track(TrackingEvent.PlaybackStart(TrackingEvent.PlaybackStart.VideoType.VOD))
                        tracker.track(TrackingEvent.PlaybackDetails(
                                contentId = it.id.value,
                                channelName = it.channelId?.toString(),
                                isLive = it.live,
                                assetId = it.showTitle
                        ))

                        //Pass last available resume time for playback
                        actionDispatcher.dispatch(VideoDetailNavigation.PlayClickedAction(
                                asset = it,
                                resumeTime = lastState?.progress?.position ?: 0
                        ))
                    }
                }
    }
}
