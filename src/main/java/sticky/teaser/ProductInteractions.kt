package sticky.teaser

import app.interactions.InteractionPreviewViewState
import app.interactions.Voting
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import de.ixviren.interactivity.eve.EveClient
import de.ixviren.interactivity.eve.VotingClientResult
import feedback2.ClientConfig
import feedback2.Theme
import feedback2.VotingId
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The interactions of this product as previews for its teasers: each time the product's voting
 * client reports its interactions, the list of them, each with the link that opens it. A client
 * that can't be had ends the flow with no list; while the interactivity client isn't set up, the
 * flow stays empty.
 */
fun MWProduct.loadStickyEntries(): Flow<List<InteractionPreviewViewState>> = callbackFlow {
    EveClient.findVoting(ClientConfig.Product(VotingId(productId), Theme.defaultTheme())) { result ->
        when (result) {
            is VotingClientResult.Success -> launch {
                val client = result.client
                client.observeModels().asFlow().collect { models ->
                    send(models.map { InteractionPreviewViewState(Voting(it, client.createVotingRequest(VotingId(it.id)))) })
                }
            }
            is VotingClientResult.Error -> {
                Logger.e(result.cause, "Error loading the interactions of $productId: ${result.message}")
                close()
            }
        }
    }
    awaitClose()
}
