package feedback2

import de.ixviren.interactivity.eve.model.AudioSignature
import de.ixviren.interactivity.eve.model.FlowGroupTeaser
import de.ixviren.interactivity.eve.model.FlowJson
import de.ixviren.interactivity.eve.model.TagJson

/**
 * One interaction (flow group) of a voting, as the engine sends it: its id, the voting product it
 * belongs to and the teaser text shown for it. The sticky teaser shows header (the show's title),
 * teaser and description (the teaser's copy). The voting screens read the show id, the audio signature
 * and the background music url as well.
 */
data class Interaction(
    val id: String,
    val votingId: String,
    val text: String,
    val requireUsername: Boolean,
    val header: String?,
    val teaser: FlowGroupTeaser,
    val description: String?,
    val tvShowId: String?,
    val audioSignature: AudioSignature?,
    val backgroundAudioUrl: String?,
    val tags: List<TagJson> = emptyList(),
) {
    companion object {
        fun fromFlowJson(flows: List<FlowJson>): List<Interaction> = flows.map {
            Interaction(
                id = it.id,
                votingId = it.productId,
                text = it.teaser.label.orEmpty(),
                requireUsername = it.requireUsername == true,
                header = it.tvShowTitle,
                teaser = it.teaser,
                description = it.teaser.copy,
                tvShowId = it.tvShowId,
                audioSignature = it.audioSignature,
                backgroundAudioUrl = it.backgroundAudio?.url,
                tags = it.tags.orEmpty(),
            )
        }
    }
}
