/*
 * Starts playback when this view is attached to a window and stops it when detached. On attach it
 * reads the navigation arguments, builds a player session, replaces the shared state holder's
 * playback subscription, and dispatches a load action. It also watches view-model state on the
 * main thread to set toolbar visibility. Detach disposes both subscriptions, so attach and detach
 * must come in pairs.
 */
package de.renmezo.playerpluggable.testapp.mediaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.dependency.injection.InjectionKey
import io.dependency.injection.android.ComponentLocator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ValueCollector
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.navigation.Navigable
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.widget.ToolbarView
import de.renmezo.pluggable.core.view.setVisible
import de.renmezo.pluggable.player.core.state.PlayerAction
import de.renmezo.pluggable.player.core.state.PlayerSession
import de.renmezo.pluggable.player.core.state.PlayerState
import de.renmezo.pluggable.player.core.state.PlayerStateHolder
import de.renmezo.pluggable.player.core.playback.PlaybackRequest
import de.renmezo.pluggable.player.ui.full_featured.FullFeaturedViewModel

class MediaPlayerView :FrameLayout, Navigable {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {}
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    @JvmOverloads
    constructor(context: Context) : this(context, null, 0) {}

    /**
     * Both dependencies are resolved once, while the view is being constructed, through the
     * locator obtained for this view.
     */
    private val stateHolder : PlayerStateHolder = ComponentLocator.from(this).resolve(InjectionKey(PlayerStateHolder::class.java, null)).inject(Unit)
    private val viewModel : FullFeaturedViewModel = ComponentLocator.from(this).resolve(InjectionKey(FullFeaturedViewModel::class.java, null)).inject(Unit)
    /**
     * Holds the toolbar-visibility subscription; it stays null until the first attach.
     */
    private var subscription: Disposable? = null


    override fun onAttachedToWindow(){
        super.onAttachedToWindow()

        subscription = viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val playerState = it.playerState
                // The toolbar is shown for every state except a Controls variant whose visible
                // flag is false, so hiding the controls also hides the toolbar.
                setVisible(findViewById<ToolbarView>(R.id.media_player_toolbar), playerState !is PlayerState.PlayerStateVariant.Controls || playerState.visible)
        }

        val args = Navigator.argsFor<PlaybackArgs>(this)

        // Cast info selects a live-stream request that carries the cast content URL and metadata;
        // otherwise only the id and position are passed.
        val session = if(args.castMediaInfo != null)
            PlayerSession(PlaybackRequest(
                vasId = args.vasId
                    , liveStream = true
                    , mediaUri= args.castMediaInfo.contentUrl
                    , position = args.position
                    , metadata = args.castMediaInfo.metadata))
        else PlayerSession(PlaybackRequest(
            vasId = args.vasId
            , position = args.position))

        // Disposing the previous collector first keeps only one collector on the shared state
        // subject across repeated attaches.
        stateHolder.playbackSubscription?.dispose()
        stateHolder.playbackSubscription = ValueCollector<PlayerState>()
        .apply {
            stateHolder.stateSubject.subscribe(this)
        }.disposable

        // The load is dispatched only after the collector has subscribed.
        stateHolder.dispatch(PlayerAction.LoadAction(session))
    }

    override fun onDetachedFromWindow(){
        super.onDetachedFromWindow()
        stateHolder.playbackSubscription?.dispose()
        subscription?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The toolbar is a child from the inflated layout, so it can only be wired up once
        // inflation has finished.
        findViewById<ToolbarView>(R.id.media_player_toolbar).setupNavigation()
        findViewById<ToolbarView>(R.id.media_player_toolbar).showMediaRoute()
    }
}
