package feedback2

import de.ixviren.interactivity.eve.model.FlowJson

/**
 * One interaction (flow group) of a voting, as the engine sends it: its id, the voting product it
 * belongs to and the teaser text shown for it.
 */
data class Interaction(
    val id: String,
    val votingId: String,
    val text: String,
    val requireUsername: Boolean,
) {
    companion object {
        fun fromFlowJson(flows: List<FlowJson>): List<Interaction> = flows.map {
            Interaction(
                id = it.id,
                votingId = it.productId,
                text = it.teaser.label.orEmpty(),
                requireUsername = it.requireUsername == true,
            )
        }
    }
}
