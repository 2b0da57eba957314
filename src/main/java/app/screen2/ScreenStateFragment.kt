/*
 * Hosts one interaction step inside the pager. It reads an InteractionScreenState from its
 * arguments, maps the state's class to an integer view type and maps that type to a layout,
 * choosing the omni variant for video screens when a feature flag is on. The inflated root view is
 * also the screen itself: onViewCreated and the adapter's rebind path both call bindState, which
 * casts the view to the class matching the state and hands the state over. The lifecycle callbacks
 * are forwarded to the same view as a ContentScreen. getViewType and toLayoutResId must stay in
 * step, because a type without a layout throws.
 */
package app.screen2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.flags.FeatureFlags
import app.flags.model.FeatureFlag
import app.logging.Logger
import app.screen2.InteractionScreenState.*
import dagger.hilt.android.AndroidEntryPoint
import de.ixviren.interactivity.eve.EveLoggerProvider
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.step.box.freetext.FreetextScreen
import de.ixviren.interactivity.eve.step.box.result.CandidateResultScreen
import de.ixviren.interactivity.eve.step.box.result.DefaultResultScreen
import de.ixviren.interactivity.eve.step.box.result.LeaderboardScreen
import de.ixviren.interactivity.eve.step.box.result.PodestResultScreen
import de.ixviren.interactivity.eve.step.box.voting.VotingScreen
import de.ixviren.interactivity.eve.step.comment.ui.CommentScreen
import de.ixviren.interactivity.eve.step.guessing.GuessingScreen
import de.ixviren.interactivity.eve.step.prepare.PrepareScreen
import de.ixviren.interactivity.eve.step.raffle.RaffleScreen
import javax.inject.Inject
import voting2.InteractionLink

@AndroidEntryPoint
class ScreenStateFragment : Fragment() {

    private val logger: Logger by EveLoggerProvider.getLogger()

    /**
     * Hilt injects this when the fragment attaches; toLayoutResId reads it during onCreateView,
     * which runs after attach.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * Casts the root view on every access and throws if the view is null or its root does not
     * implement ContentScreen. Because every lifecycle callback uses it, each layout mapped below
     * needs such a root.
     */
    private val contentScreen: ContentScreen
        get() = view as ContentScreen

    /**
     * Maps a view type constant to its layout and re-reads the omni flag on each call. Any value
     * not listed throws IllegalArgumentException.
     */
    private fun Int.toLayoutResId(): Int {
        val isOmniEnabled = featureFlags.isEnabled(FeatureFlag.ENABLE_OMNI_PLAYER_IN_DAVE)
        logger.warning { "ScreenStateFragment >> is OmniPlayer enabled: $isOmniEnabled" }
        return when (this) {
            TYPE_SURVEY_VOTING -> R.layout.screen_voting
            TYPE_RESULT_FEATURED -> R.layout.screen_candidate_result
            // Example: TYPE_VIDEO_INFO, which getViewType returns for VideoIntroScreenState,
            // inflates screen_info_omni when the flag is on and screen_info otherwise.
            TYPE_VIDEO_INFO -> if (isOmniEnabled) R.layout.screen_info_omni else R.layout.screen_info
            TYPE_RESULT -> R.layout.screen_default_result
            TYPE_RESULT_PODIUM -> R.layout.screen_podest_result
            TYPE_VIDEO_BATTLE_VOTING -> if (isOmniEnabled) R.layout.screen_video_voting_omni else R.layout.screen_video_voting
            TYPE_PREPARE_VOTING -> R.layout.screen_prepare
            TYPE_COMMENT -> R.layout.screen_comment
            TYPE_VIDEO_BOX_VOTING -> if (isOmniEnabled) R.layout.screen_video_box_voting_omni else R.layout.screen_video_box_voting
            TYPE_VIDEO_BOX_RESULTS ->
                if (isOmniEnabled) R.layout.screen_video_box_voting_result_omni else R.layout.screen_video_box_voting_result
            TYPE_VIDEO_INFO_EXTENDED -> if (isOmniEnabled) R.layout.screen_video_info_omni else R.layout.screen_video_info
            TYPE_GUESSING -> R.layout.screen_guessing
            TYPE_RAFFLE -> R.layout.screen_raffle
            TYPE_FREETEXT -> R.layout.screen_freetext
            TYPE_VIDEO_INTRO -> if (isOmniEnabled) R.layout.screen_lobby_omni else R.layout.screen_lobby
            TYPE_LEADERBOARD -> R.layout.screen_leaderboard
            TYPE_VIDEO_OUTRO -> if (isOmniEnabled) R.layout.screen_thank_you_omni else R.layout.screen_thank_you
            else -> throw IllegalArgumentException("Invalid view type: $this")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Throws if the arguments lack a state; newInstance always stores one. The view type is
        // derived again from the state itself.
        val state = args.getParcelable<InteractionScreenState>(KEY_STATE)!!

        val viewType = getViewType(state)
        logger.warning { "ScreenStateFragment >> Trying to create a view for the state: $state" }
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(viewType.toLayoutResId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentScreen.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        contentScreen.onPause()
    }

    /**
     * FragmentStateAdapter keeps off-screen pages at STARTED, so onResume and onPause here follow
     * which page is current.
     */
    override fun onResume() {
        super.onResume()
        contentScreen.onResume()
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        // Unlike onCreateView, a missing state does not throw here; the view is simply left
        // unbound.
        val state = requireArguments().getParcelable<InteractionScreenState>(KEY_STATE)
        if (state != null) {
            bindState(itemView, state)
        }
    }

    companion object {
        private const val KEY_VIEW_TYPE = "viewType"
        private const val KEY_LINK = "link"
        private const val KEY_STATE = "state"
        private const val KEY_POSITION = "position"

        /**
         * The state and link go into the arguments Bundle as Parcelables, so the fragment gets
         * them back when it is recreated.
         */
        fun newInstance(@ViewType viewType: Int, state: InteractionScreenState, link: InteractionLink, position: Int): ScreenStateFragment {
            val fragment = ScreenStateFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_VIEW_TYPE, viewType)
                putParcelable(KEY_LINK, link)
                putParcelable(KEY_STATE, state)
                putInt(KEY_POSITION, position)
            }
            return fragment
        }

        /**
         * An exhaustive when expression over InteractionScreenState, so a new subtype fails to
         * compile until it is mapped here. Example: LobbyScreenState maps to TYPE_VIDEO_INTRO,
         * which toLayoutResId turns into screen_lobby or screen_lobby_omni.
         */
        fun getViewType(screen: InteractionScreenState): Int = when (screen) {
            is SurveyVotingScreenState -> TYPE_SURVEY_VOTING
            is ResultScreenState -> viewTypeForResultScreen(screen)
            is VideoInfoScreenState -> TYPE_VIDEO_INFO_EXTENDED
            is VideoBattleVotingScreenState -> TYPE_VIDEO_BATTLE_VOTING
            is PrepareScreenState -> TYPE_PREPARE_VOTING
            is CommentScreenState -> TYPE_COMMENT
            is VideoBoxesVotingScreenState -> TYPE_VIDEO_BOX_VOTING
            is VideoBoxesResultsScreenState -> TYPE_VIDEO_BOX_RESULTS
            is RaffleScreenState -> TYPE_RAFFLE
            is GuessingScreenState -> TYPE_GUESSING
            is FreetextScreenState -> TYPE_FREETEXT
            is LobbyScreenState -> TYPE_VIDEO_INTRO
            is LeaderboardScreenState -> TYPE_LEADERBOARD
            is VideoOutroScreenState -> TYPE_VIDEO_OUTRO
            is VideoIntroScreenState -> TYPE_VIDEO_INFO
        }

        /**
         * Dispatches on the state's type and casts itemView to the screen class that the matching
         * layout inflates. A mismatch throws ClassCastException, except for result states, where
         * an unexpected view is ignored. Called from onViewCreated and from
         * ScreenPagerAdapter.onBindViewHolder.
         */
        fun bindState(itemView: View, state: InteractionScreenState) {
            when (state) {
                is ResultScreenState -> {
                    // A result state can map to any of three layouts (see
                    // viewTypeForResultScreen), so the view's class decides which bind call is
                    // used.
                    when (itemView) {
                        is DefaultResultScreen,
                        is PodestResultScreen,
                        is CandidateResultScreen,
                        -> bindResultState(itemView, state)
                    }
                }
                is SurveyVotingScreenState -> bindVotingScreen(state, itemView)
                is CommentScreenState -> {
                    // The bare cast smart-casts itemView for the next call and throws if the
                    // layout's root is a different class.
                    itemView as CommentScreen
                    itemView.bind(state)
                }
                is PrepareScreenState -> {
                    itemView as PrepareScreen
                    itemView.setState(state)
                }
                is GuessingScreenState -> {
                    itemView as GuessingScreen
                    itemView.bindState(state)
                }
                is LeaderboardScreenState -> {
                    itemView as LeaderboardScreen
                    itemView.bindState(state)
                }
                is FreetextScreenState -> {
                    itemView as FreetextScreen
                    itemView.bind(state)
                }
                is RaffleScreenState -> {
                    itemView as RaffleScreen
                    itemView.setState(state)
                }
                is VideoBattleVotingScreenState -> {
                    // Generics are erased, so this cast checks only that the view is a
                    // ScreenBinder; a binder declared for another state subtype would throw
                    // ClassCastException inside bind instead.
                    itemView as ScreenBinder<InteractionScreenState>
                    itemView.bind(state)
                }
                is VideoBoxesVotingScreenState -> {
                    itemView as ScreenBinder<InteractionScreenState>
                    itemView.bind(state)
                }
                is VideoInfoScreenState -> {
                    itemView as ScreenBinder<InteractionScreenState>
                    itemView.bind(state)
                }
                is VideoOutroScreenState -> {
                    itemView as ScreenBinder<InteractionScreenState>
                    itemView.bind(state)
                }
                is VideoBoxesResultsScreenState -> {
                    itemView as ScreenBinder<InteractionScreenState>
                    itemView.bind(state)
                }
                is VideoIntroScreenState -> {
                    itemView as ScreenBinder<InteractionScreenState>
                    itemView.bind(state)
                }
                is LobbyScreenState -> {
                    itemView as ScreenBinder<InteractionScreenState>
                    itemView.bind(state)
                }
            }
        }

        /**
         * Repeats the check on the view's class so that each branch smart-casts to the concrete
         * screen and calls its own bindState.
         */
        private fun bindResultState(resultScreen: View, state: ResultScreenState) {
            when (resultScreen) {
                is DefaultResultScreen -> resultScreen.bindState(state)
                is PodestResultScreen -> resultScreen.bindState(state)
                is CandidateResultScreen -> resultScreen.bindState(state)
            }
        }

        /**
         * Throws ClassCastException if a survey voting state reaches a view that is not a
         * VotingScreen.
         */
        private fun bindVotingScreen(state: SurveyVotingScreenState, view: View) {
            view as VotingScreen
            view.updateState(state)
        }

        /**
         * Chooses the result layout from the step's view string; for example "podium" gives
         * TYPE_RESULT_PODIUM. "list", and any other value including differently cased ones, falls
         * back to TYPE_RESULT.
         */
        private fun viewTypeForResultScreen(state: ResultScreenState): Int = when (state.step.view) {
            "list" -> TYPE_RESULT
            "podium" -> TYPE_RESULT_PODIUM
            "featured" -> TYPE_RESULT_FEATURED
            else -> TYPE_RESULT
        }
    }
}
