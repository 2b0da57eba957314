/*
 * Runs one voting interaction inside a ConstraintLayout. bindVotingLink finds the client, starts
 * the voting, and sets up a ViewPager2 that the user cannot swipe. Its screens are replaced with
 * each flow step the client delivers. VotingNavigator drives the view back through four callbacks:
 * page selection, background music, tear-down and errors. Progress reaches an optional
 * UiUpdateListener as loadState copies. Tear-down runs either from the navigator or on detach when
 * voting has not yet finished.
 */
package voting.ui

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager2.widget.ViewPager2
import analytics.interactivity.InteractivityAnalytics
import app.logging.delegateFor
import app.media.DialogHelper
import app.nonfatal.ErrorReportRegistry
import app.screen2.ScreenPagerAdapter
import audio.BackgroundMusicPlayer
import de.ixviren.interactivity.eve.EveClient
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.FlowStep
import de.ixviren.interactivity.eve.ui.component.CloseButton
import de.ixviren.interactivity.eve.ui.component.ToastView
import feedback2.ErrorState
import feedback2.Interaction
import feedback2.Theme
import io.reactivex.disposables.Disposable
import voting2.InteractionLink
import voting2.VotingClient
import voting2.VotingNavigator

class VotingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private var updateListener: UiUpdateListener? = null

    /**
     * Changes accumulate here: each report copies the previous state and changes only some fields.
     */
    private var loadState: UiUpdate = UiUpdate(finishedVoting = false)

    internal var uiMediator: CommentController? = null
    private var backgroundMusic: BackgroundMusicPlayer? = null

    /**
     * Set by tearDown so that detaching does not tear down and close a second time.
     */
    private var finished: Boolean = false

    private var votingLink: InteractionLink? = null
    private var client: VotingClient? = null
    private var interaction: Interaction? = null

    private var pagerAdapter: ScreenPagerAdapter? = null
    private var disposable: Disposable? = null

    /**
     * Lazy so the lookup happens on first use, after init has inflated the layout that contains
     * the pager.
     */
    private val viewPagerLazy = lazy { findViewById<ViewPager2>(R.id.pager) }

    private val viewPager: ViewPager2 get() = viewPagerLazy.value

    /**
     * Walks the ContextWrapper chain up to the first AppCompatActivity. It returns null if the
     * chain ends without one.
     */
    private val activity: AppCompatActivity?
        get() {
            var current = context
            while (current is ContextWrapper) {
                if (current is AppCompatActivity) {
                    return current
                } else {
                    current = current.baseContext
                }
            }
            return null
        }

    /**
     * The lambdas are passed in this order: select a page, play music, tear down, show an error.
     */
    private val flowController = VotingNavigator(
        { selectPage(it) },
        { playBackgroundMusic(it) },
        { tearDown() },
        { error -> showError(error) }
    )

    private val logger by delegateFor("EveClient")

    init {
        inflate(context, R.layout.voting_ui, this)
    }

    /**
     * An index outside the adapter is ignored. For example, with 3 screens, index 3 changes
     * nothing and sends no analytics.
     */
    private fun selectPage(index: Int) {
        val adapter = pagerAdapter
        if (adapter != null && index < adapter.itemCount) {
            viewPager.currentItem = index

            val screen = adapter.screens.getOrNull(index)
            if (screen != null) {
                InteractivityAnalytics.trackScreenView(screen)
            }
        }
    }

    private fun showError(error: ErrorState) {
        // The toast is posted to the view's message queue rather than shown inside the callback.
        post { showErrorToast(error) }
    }

    private fun showErrorToast(error: ErrorState) {
        val toast = findViewById<ToastView>(R.id.toast)
        toast.showMessage(error.userMessage)

        // The error is stored in loadState only while a listener is set.
        updateListener?.run {
            loadState = loadState.copy(error = error)
            onUiUpdate(loadState)
        }
    }

    /**
     * Stops the comment controller, music and subscription first. It then reports finishedVoting
     * and clears any earlier error.
     */
    private fun tearDown() {
        uiMediator?.reset()
        backgroundMusic?.stop()
        disposable?.dispose()
        updateListener?.run {
            loadState = loadState.copy(finishedVoting = true, error = null)
            onUiUpdate(loadState)
        }
        uiMediator = null
        // Clearing the pages is posted, so it runs after the current callback returns.
        post { clearPages() }
        finished = true
    }

    private fun clearPages() {
        // The screens are emptied before the adapter is detached from the pager.
        pagerAdapter?.replaceScreens(arrayListOf())
        viewPager.adapter = null
    }

    private fun setupClient(votingLink: InteractionLink) {
        client = EveClient.findClient(votingLink)?.apply {
            val themeId = getConfig().theme
            val interactionId = votingLink.interactionId
            logger.i { "setupClient >> Found the VotingClient. Setting the theme ID = $themeId" }
            // The theme id is kept as a tag on a placeholder view so it can be read from the view
            // tree.
            findViewById<View>(R.id.dummy_theme_id_holder)?.tag = themeId

            val selectedInteraction = findInteraction(interactionId)
            if (selectedInteraction != null) {
                interaction = selectedInteraction
                // The client's own voting id takes precedence over the interaction's
                val votingId = getVotingId()?.value ?: selectedInteraction.votingId
                // Each next step from the client goes to onFlowStep; a null step ends the voting.
                startVoting(this, votingId, selectedInteraction.id) { step ->
                    onFlowStep(selectedInteraction, step)
                }
                uiMediator = CommentController(flowController, this)
            } else {
                // The error message lists the ids that were available to make the mismatch
                // visible.
                val availableIds = getInteractions().map { it.id }
                val message = "Interaction with id[$interactionId] was not found in the list of active interactions: \n$availableIds"

                logger.w { message }
                Toast.makeText(context, R.string.generic_error_message, Toast.LENGTH_SHORT).show()
                ErrorReportRegistry.instance.report(MessageException(message))
                flowController.closeVoting()
                // This return leaves setupClient before client is assigned, so the null check
                // below is skipped. interaction also stays null, so setupPager builds nothing.
                return
            }
        }

        // Null here means no client matched the link, which is reported as a finished voting.
        if (client == null) {
            updateListener?.run {
                loadState = loadState.copy(finishedVoting = true)
                onUiUpdate(loadState)
            }
        }
    }

    private fun playBackgroundMusic(backgroundMusicUrl: String?) {
        // An existing player is only replaced once it reports isReady
        if (backgroundMusic != null && backgroundMusic?.isReady != true) return

        // A null URL keeps the current player playing.
        backgroundMusicUrl?.let { url ->
            backgroundMusic?.stop()
            backgroundMusic?.release()
            backgroundMusic = BackgroundMusicPlayer(context, url, true).apply { start() }
        }
    }

    private fun onFlowStep(interaction: Interaction, flowStep: FlowStep?) {
        if (flowStep == null) {
            logger.i { "setupClient >> No next step, finish." }
            flowController.closeVoting()
            return
        }
        post { showStep(flowStep, interaction) }
    }

    /**
     * updateSteps turns the new step into the full screen list given to the pager.
     */
    private fun showStep(flowStep: FlowStep, interaction: Interaction) {
        pagerAdapter?.replaceScreens(flowController.updateSteps(flowStep, interaction))
    }

    private fun setupCloseButton() {
        findViewById<CloseButton>(R.id.close_button)?.let { button ->
            button.applyTheme(client?.getConfig()?.theme ?: Theme.defaultTheme())
            button.setOnClickListener {

                val userProgress = interaction?.teaser?.userProgress
                // Unless the interaction's userProgress is "completed", closing from a step that
                // allows going back asks for confirmation first. Otherwise the voting closes at
                // once.
                if (userProgress != "completed" && flowController.canGoBack()) {
                    showCloseDialog()
                } else {
                    flowController.closeVoting()
                }
            }
        }
    }

    private fun setupPager() {
        // Throws if the view is not hosted in an AppCompatActivity.
        val activity = activity!!
        val interaction = interaction
        if (interaction != null) {
            // The observer is removed again in onDetachedFromWindow.
            activity.lifecycle.addObserver(this)
            votingLink?.let { votingLink ->
                val adapter = ScreenPagerAdapter(
                    activity.supportFragmentManager,
                    activity.lifecycle,
                    arrayListOf(),
                    votingLink
                )
                pagerAdapter = adapter
                flowController.notifyVotingStarted(interaction)
                viewPager.apply {
                    this.adapter = adapter
                    // Swiping is disabled, so pages move only through selectPage.
                    isUserInputEnabled = false
                    offscreenPageLimit = 1
                }
            }
        }
    }

    /**
     * The positive button only dismisses the dialog; the negative button closes the voting.
     */
    private fun showCloseDialog() {
        DialogHelper.showDialogByResource(
            context, resolveTheme(),
            R.string.close_dialog_interaction_title,
            R.string.close_dialog_interaction_text,
            R.string.close_dialog_interaction_possitibe_btn,
            OnClickListener { },
            R.string.close_dialog_interaction_negative_btn,
            OnClickListener { flowController.closeVoting() }
        )
    }

    /**
     * The order matters: setupPager needs the interaction that setupClient finds, and the close
     * button reads the client's theme.
     */
    fun bindVotingLink(votingLink: InteractionLink) {
        this.votingLink = votingLink
        setupClient(votingLink)
        setupPager()
        setupCloseButton()
    }

    fun setUpdateListener(updateListener: UiUpdateListener) {
        this.updateListener = updateListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activity?.lifecycle?.removeObserver(this)
        // A voting that is still running when the view detaches is torn down and closed here.
        if (!finished) {
            tearDown()
            flowController.closeVoting()
        }
        // tearDown only stops the player, so the player is released here in every case.
        backgroundMusic?.release()
    }
}
