/*
 * Turns the voting client's callback-based lookup into a suspend call that yields a Flow of
 * interaction lists. fetchStickyTeasers moves to the IO dispatcher and suspends, and
 * FetchResultHandler resumes it once the client reports back. A successful lookup resumes it with
 * the client's interaction stream, and an error is logged and resumes it with an empty Flow.
 */
package sticky.teaser

import de.ixviren.interactivity.eve.EveClient
import de.ixviren.interactivity.eve.VotingClientResult
import feedback2.ClientConfig
import feedback2.Interaction
import feedback2.TagKey
import feedback2.Theme
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext
import logging.Logger
import scheduling.SchedulerProvider
import app.dalradex.ApiKeys

suspend fun fetchStickyTeasers(): Flow<List<Interaction>> {
    return withContext(Dispatchers.IO) {
        suspendCoroutine { cont ->
            val creds = TagKey(ApiKeys.getInstanceOrNull().elteNiaKey)
            // suspendCoroutine cannot be cancelled, so the caller stays suspended until EveClient
            // invokes this bound callback, and a second invocation would throw because a
            // continuation resumes only once.
            EveClient.findVoting(ClientConfig.Tag(creds, Theme.defaultTheme()), FetchResultHandler(cont)::onClientResult)
        }
    }
}

private class FetchResultHandler(
    private val continuation: Continuation<Flow<List<Interaction>>>,
) {
    fun onClientResult(result: VotingClientResult) {
        when (result) {
            is VotingClientResult.Success -> {
                // Emissions are delivered on the scheduler from SchedulerProvider before they are
                // bridged into a Flow for the caller.
                continuation.resume(result.client.observeInteractions().observeOn(SchedulerProvider.scheduler()).asFlow())
            }
            is VotingClientResult.Error -> {
                Logger.e(result.cause, "Error subscribing to ElteNia: ${result.message}")
                continuation.resume(emptyFlow())
            }
        }
    }
}
