/*
 * A ConstraintLayout that hosts a ViewPager2 of voting pages for the interaction that a VotingLink
 * points to. bind resolves the client and interaction, then subscribes to flow steps, which push
 * pages into the pager adapter on the UI thread. It then builds the pager and the close button,
 * and setupPager relies on the uiMediator and votingLink that setupClient sets first.
 * VotingController callbacks drive page selection, background music, reset and error display, and
 * state changes are reported to an optional StateListener. The host activity's lifecycle pauses
 * and resumes music, and detaching tears everything down.
 */
package de.renmezo.eve_core.voting.ui

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import b90.VotingPagerAdapter
import de.renmezo.eve_core.EveClient
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.CloseButton
import de.renmezo.eve_core.ui.component.ToastView
import p90.VotingAnalytics
import s90.DialogHelper
import t90.VotingClient
import t90.VotingController
import t90.VotingLink
import timber.log.Timber
import u90.FlowController
import u90.StateListener
import u90.ThemeResolver
import u90.VotingState
import unnamed.Interaction
import unnamed.ScreenConfig
import unnamed.VotingError
import x80.MusicPlayer

class VotingUi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private lateinit var adapter: VotingPagerAdapter
    private lateinit var interaction: Interaction
    private var updateListener: StateListener? = null
    private var disposable: io.reactivex.disposables.a_2? = null
    private var votingLink: VotingLink? = null
    /**
     * Resolved on first use, which works because init inflates the layout before any method runs.
     */
    private val viewPager: ViewPager2 by lazy { findViewById<ViewPager2>(R.id.pager) }
    internal var uiMediator: FlowController? = null
    private var musicPlayer: MusicPlayer? = null
    private var client: VotingClient? = null
    /**
     * Changed only inside the listener checks, so without a listener the reported state never
     * moves.
     */
    private var state = VotingState(loading = false)

    /**
     * Routes each controller event to the matching private method of this view.
     */
    private val controller = VotingController(
        onPageChanged = { selectPage(it) },
        onBackgroundMusic = { playBackgroundMusic(it) },
        onReset = { resetUi() },
        onError = { showError(it) }
    )

    init {
        inflate(context, R.layout.voting_ui, this)
    }

    private fun selectPage(index: Int) {
        // An index at or past itemCount is ignored; with 3 items, index 3 does nothing.
        if (index < adapter.itemCount) {
            viewPager.setCurrentItem(index)
            adapter.items.getOrNull(index)?.let { VotingAnalytics.onPageShown(it) }
        }
    }

    private fun showError(errorEvent: VotingError) {
        // Posted so the toast and the state update run on the UI thread.
        post {
            findViewById<ToastView>(R.id.toast).show(errorEvent.message)
            updateListener?.let {
                state = state.copy(error = errorEvent)
                it.onStateChanged(state)
            }
        }
    }

    private fun playBackgroundMusic(url: String?) {
        // isStopped != false is also true when there is no player, so a new player starts only if
        // none exists or the old one stopped, and only for a non-null url.
        if ((musicPlayer?.isStopped != false) && url != null) {
            musicPlayer = MusicPlayer(context, url, true).apply { play() }
        }
    }

    private fun resetUi() {
        // Stops the flow, music and subscription, and reports loading with the error cleared.
        uiMediator?.release()
        musicPlayer?.stop()
        disposable?.dispose()
        updateListener?.let {
            state = state.copy(loading = true, error = null)
            it.onStateChanged(state)
        }
        uiMediator = null
        post {
            // The adapter may not exist yet if reset runs before bind, for example on detach.
            if (::adapter.isInitialized) adapter.setItems(arrayListOf())
            viewPager.adapter = null
        }
    }

    private fun setupCloseButton() {
        findViewById<CloseButton>(R.id.close_button)?.let {
            val screenConfig = client?.interactionConfig?.screenConfig ?: ScreenConfig.default()
            it.applyTheme(screenConfig)
            it.setOnClickListener {
                // The dialog appears only for a known interaction whose progress is not
                // "completed" and when the controller allows it; otherwise the UI closes at once.
                if (::interaction.isInitialized && interaction.config.userProgress != "completed" && controller.canClose()) {
                    showCloseDialog()
                } else {
                    controller.close()
                }
            }
        }
    }

    private fun showCloseDialog() {
        DialogHelper.show(context,
            ThemeResolver.resolve(this),
            R.string.close_dialog_interaction_title,
            R.string.close_dialog_interaction_text,
            R.string.close_dialog_interaction_possitibe_btn,
            View.OnClickListener { },
            R.string.close_dialog_interaction_negative_btn,
            View.OnClickListener { controller.close() }
        )
    }

    private fun setupPager() {
        /** setup Pager **/
        val activity = activity!!
        // Returns before registering the lifecycle observer when setupClient found no interaction.
        if (!::interaction.isInitialized) return
        activity.lifecycle.addObserver(this@VotingUi)
        val supportFm = activity.supportFragmentManager
        // Starts with no items; pages arrive later from observeSteps. The !! operators rely on
        // setupClient having set uiMediator and votingLink.
        adapter = VotingPagerAdapter(
            supportFm,
            activity.lifecycle,
            arrayListOf(),
            uiMediator!!,
            votingLink!!
        )
        controller.setInteraction(interaction)
        viewPager.adapter = adapter
        // Pages change only through the controller, never by swiping.
        viewPager.isUserInputEnabled = false // disable user scrolling
        viewPager.offscreenPageLimit = 1
    }

    private fun setupClient(votingLink: VotingLink) {
        /** Setup Flow Controller **/
        client = EveClient.findClient(votingLink)
        client?.let { votingClient ->
            findViewById<View>(R.id.dummy_theme_id_holder)?.tag = votingClient.interactionConfig.screenConfig
            interaction = votingClient.findInteraction(votingLink.id)
                ?: throw IllegalStateException("Interaction not found!")
            // Falls back to the interaction name when the client has no product id.
            val id = votingClient.productId?.value ?: interaction.name
            // A non-null step posts the next page list to the adapter; a null step ends the flow
            // and closes.
            votingClient.observeSteps(votingClient, id, interaction.flow) { flowStep ->
                flowStep?.let {
                    post {
                        adapter.setItems(controller.nextPage(it, interaction))
                    }
                } ?: let {
                    Timber.a("No next step, finish.")
                    controller.close()
                }
            }

            uiMediator = FlowController(controller, votingClient)
        }
        // No client means nothing can load, so the listener only sees loading = true.
        if (client == null) {
            // no client found for this link
            updateListener?.let {
                state = state.copy(loading = true)
                it.onStateChanged(state)
            }
        }
    }

    /**
     * The call order is required: the client must exist before the pager, and the pager before the
     * close button.
     */
    fun bind(votingLink: VotingLink) {
        this.votingLink = votingLink
        setupClient(votingLink)
        setupPager()
        setupCloseButton()
    }

    val activity: AppCompatActivity?
        get() {
            // Walks the ContextWrapper chain until it finds an AppCompatActivity, and returns null
            // if there is none.
            var context = context
            while (context is ContextWrapper) {
                if (context is AppCompatActivity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppInBackground() {
        musicPlayer?.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppInForeground() {
        musicPlayer?.play()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters first so the lifecycle callbacks cannot restart music after the reset.
        activity?.lifecycle?.removeObserver(this)
        resetUi()
        musicPlayer?.pause()
    }

    fun setUpdateListener(updateListener: StateListener) {
        this.updateListener = updateListener
    }


}
