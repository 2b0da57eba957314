package sticky.teaser

import de.ixviren.interactivity.rubik.tokens.Tokens
import voting2.InteractionLink

/** What the sticky teaser shows: nothing, the teaser sheet, or the voting of a teaser. */
sealed class TeaserState {
    object Hidden : TeaserState()

    /** Dismissed by the user; stays hidden until the teaser is shown again. */
    object Idle : TeaserState()

    data class ElteNia(
        val tokens: Tokens,
        val header: String,
        val label: String?,
        val image: String?,
        val votingId: String?,
        val disclaimerData: String?,
        val description: String?,
    ) : TeaserState()

    data class VotingAction(val link: InteractionLink) : TeaserState()
}
