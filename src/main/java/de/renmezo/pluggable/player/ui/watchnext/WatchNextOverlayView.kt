/*
 * Shows an overlay that announces the next asset with its title, series title, age-rating icon and
 * a countdown, and turns button clicks into player actions. While the view is attached, it
 * subscribes to its buttons and to the state stream of the shared PlayerViewStateProvider. Clicks
 * are mapped to PlayerAction values and sent back through sendIntent. State updates are rendered
 * by bindViewState. All subscriptions go into one CompositeDisposable that is cleared on detach,
 * so each attach sets up fresh ones.
 */
package de.renmezo.pluggable.player.ui.watchnext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model2.ClipInfo
import app.model2.CompilationItem
import app.model2.Episode
import app.player2.ExtraMetadata
import app.ui.GradientFactory
import androidx.core.view.isVisible
import app.ui.util.setGone
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.pluggable.player.ui.player.playerViewState
import ageRating.AgeRating2
import ageRating.VisualStyle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import rx.view.clicks
import rx.view.touches
import io.reactivex.android.schedulers.AndroidSchedulers

internal class WatchNextOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up lazily because they exist only after the layout is inflated in
     * init.
     */
    private val action_cancel: Button by lazy { findViewById<Button>(R.id.action_cancel) }

    private val action_close: View by lazy { findViewById<View>(R.id.action_close) }

    private val action_next: Button by lazy { findViewById<Button>(R.id.action_next) }

    private val next_asset_title: TextView by lazy { findViewById<TextView>(R.id.next_asset_title) }

    private val parent_asset_title: TextView by lazy { findViewById<TextView>(R.id.parent_asset_title) }

    private val parent_fsk_restriction: ImageView by lazy { findViewById<ImageView>(R.id.parent_fsk_restriction) }

    private val timer_start_in_sec: TextView by lazy { findViewById<TextView>(R.id.timer_start_in_sec) }

    private val vibrant_bottom_gradient: View by lazy { findViewById<View>(R.id.vibrant_bottom_gradient) }

    /**
     * Shared player state holder: it supplies stateSubject, receives sendIntent and owns the
     * fullscreen flag that gates bindViewState.
     */
    private val viewState: PlayerViewStateProvider by playerViewState()
    private val disposables = CompositeDisposable()

    init {
        View.inflate(context, R.layout.psdpp_watchnext_asset_overlay, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Close and cancel both yield Reload. The mapping function runs its side effects
        // (fullscreen on, overlay hidden) at click time, before the switch to the main thread.
        val closeIntent = action_close.clicks().map { playNextIntent() }
        val cancelIntent = action_cancel.clicks().map { playNextIntent() }
        val nextIntent = action_next.clicks().map { nextButtonIntent() }

        val controlIntents = Observable.mergeArray<PlayerAction>(
                closeIntent,
                cancelIntent,
                nextIntent)
        val touchEvents = touches().observeOn(AndroidSchedulers.mainThread()).subscribe()

        val intentEvents = controlIntents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { viewState.sendIntent(it) },
                        { throw IllegalStateException("Failed to observe intents, cause: $it") })

        // A state passes only when its position differs from the previous one, so changes to other
        // fields alone do not re-render the overlay.
        val playerStates = viewState.stateSubject
                .distinctUntilChanged { a, b -> a.position == b.position }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { bindViewState(it) },
                        { throw IllegalStateException("Error occurred during observing player intents, cause: $it") })

        disposables.addAll(
                touchEvents,
                intentEvents,
                playerStates)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the subscriptions but leaves the container usable, so a later attach can
        // add new ones.
        disposables.clear()
    }

    fun bindViewState(viewState: PlayerViewState) {
        // Updates are ignored while the overlay is hidden or the player is fullscreen, for example
        // after a close or cancel click, which turns fullscreen on.
        if (isVisible && !this.viewState.isFullscreen) {
            next_asset_title.text = viewState.nextAsset.toMediaTitle()
            updateGradient(viewState.extraMetadata)
            parent_asset_title.text = viewState.extraMetadata?.seriesTitle
            // The button tint is left unchanged when no vibrant color is known.
            viewState.extraMetadata?.vibrantColor?.let {
                action_next.backgroundTintList = ColorStateList.valueOf(it.value)
            }

            // This is the remaining time, not a position: a duration of 600 and a position of 590
            // give 10, which fills the countdown string.
            val position = viewState.duration - viewState.position

            val ageRating = viewState.nextAsset?.ageRating
            val fskRestriction = ageRating?.minAge

            // When there is no rating, or no icon is found for it, the safe calls pass null and
            // the image is cleared.
            parent_fsk_restriction.setImageDrawable(AgeRating2
                    .fromAge(fskRestriction)
                    ?.getIcon(VisualStyle.AB, this.resources)
            )
            // A missing age gives the text "null".
            parent_fsk_restriction.contentDescription = fskRestriction.toString()
            timer_start_in_sec.text = context.getString(R.string.next_asset_starts_in, (position))
        }
    }

    private fun updateGradient(extraMetadata: ExtraMetadata?) {
        val color = extraMetadata?.vibrantColor
        color?.let { vibrant_bottom_gradient.background = GradientFactory.createGradient(color.value) }
    }

    /**
     * Used for both close and cancel: it switches the player to fullscreen, hides the overlay and
     * asks for a reload.
     */
    private fun playNextIntent(): PlayerAction.Reload {
        viewState.setFullscreen(true)
        setGone()
        return PlayerAction.Reload
    }

    private fun nextButtonIntent(): PlayerAction.PlayNextAsset {
       // The label is read before the view is hidden and is carried in the action.
       val intent =  PlayerAction.PlayNextAsset(action_next.text?.toString())
       setGone()
       return intent
    }

    /**
     * Episodes get a formatted title and compilation items their main title. Null stays null, and
     * any other ClipInfo type throws.
     */
    private fun ClipInfo?.toMediaTitle(): String? = when (this) {
        is Episode -> formatEpisodeTitle(this)
        is CompilationItem -> findCompilationTitle(this)
        null -> null
        else -> throw IllegalArgumentException("Unsupported media type!")
    }

    /**
     * A missing season or episode number is shown as 0, so season null and number 3 become 0 and
     * 3.
     */
    private fun formatEpisodeTitle(nextEpisode: Episode)
            = context.getString(
            R.string.episode_title_with_numbers,
            nextEpisode.seasonNumber ?: 0,
            nextEpisode.number ?: 0,
            nextEpisode.titles?.findTitleText(TitleType.MAIN)
    )

    private fun findCompilationTitle(nextCompilationItem: CompilationItem): String? {
        return nextCompilationItem.titles?.findTitleText(TitleType.MAIN)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs on every layout pass and reads the next button's width measured in that pass.
        val nextButton = action_next
        //Make cancel button same width as the next button
        action_cancel.width = nextButton.measuredWidth
    }
}
