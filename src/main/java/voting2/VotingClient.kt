/*
 * Forwards voting, guessing, raffle and comment calls for one ClientConfig to a VotingClientApi,
 * and holds the current interaction list plus a stream of its updates. Lifecycle events drive a
 * suspended flag: pause and destroy set it, and most forwarding methods then return without
 * calling the API or their callback. Vote and comment calls can instead be queued; the queue runs
 * in insertion order inside the API's resume callback and is then emptied. updateInteractions must
 * be called for observers to see new lists, since both observe methods start from a snapshot.
 */
package voting2

import de.ixviren.interactivity.eve.LifecycleEvent
import de.ixviren.interactivity.eve.VotingClientApi
import de.ixviren.interactivity.eve.model.FlowStep
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import app.logging.Logger
import de.ixviren.logger.untaggedDelegate
import feedback2.AgreeResult
import feedback2.ClientConfig
import feedback2.CommentReaction
import feedback2.Guess
import feedback2.Interaction
import feedback2.InteractionModel
import feedback2.Vote
import feedback2.VotingId
import io.reactivex.Observable
import java.util.UUID
import nq0.b_2

class VotingClient(
		private val config: ClientConfig,
		private var interactions: List<Interaction>,
		private val votingClientApi: VotingClientApi,
) {

	private var configured: Boolean = false
	private var suspended: Boolean = false
	var debugEnabled: Boolean = false
	private val logger: Logger by untaggedDelegate()
	private val interactionsSubject = b_2.e<List<Interaction>>()
	private val designSystem: DesignSystem by DesignSystem.get()
	/**
	 * Random per instance; it becomes the first part of every InteractionLink and is returned by
	 * getInstanceId.
	 */
	private val instanceId: String = UUID.randomUUID().toString()
	private val pendingActions = mutableListOf<() -> Unit>()

	init {
		logger.logWarning {
			"${this::class.java.simpleName} init >> config: ${config}, interactions: $interactions"
		}
		designSystem.registerTheme(config.theme)
	}

	internal fun onLifecycle(state: LifecycleEvent) {
		// The flag is assigned only after the chosen branch's API calls have returned.
		suspended = when (state) {
			LifecycleEvent.ON_RESUME -> {
				votingClientApi.resume {
					flushPendingActions()
				}
				false
			}
			LifecycleEvent.ON_PAUSE -> {
				votingClientApi.suspend()
				true
			}
			LifecycleEvent.ON_DESTROY -> {
				// Product configs unsubscribe by voting id with a null second argument, and Tag
				// configs by key with "tag". Any other config type throws, so ON_DESTROY fails for
				// it.
				when (val current = config) {
					is ClientConfig.Product -> votingClientApi.unsubscribe(current.votingId.value, null)
					is ClientConfig.Tag -> votingClientApi.unsubscribe(current.key.value, "tag")
					else -> throw IllegalArgumentException("Invalid config")
				}
				// After destroy the client stays suspended, so guarded calls become no-ops unless
				// ON_RESUME arrives again.
				true
			}
		}
	}

	fun getInstanceId(): String = instanceId

	private fun flushPendingActions() {
		logger.logInfo {
			"Pending Actions: ${pendingActions.size}"
		}
		// Actions run in the order they were queued, for example a vote queued before a comment is
		// sent first.
		pendingActions.forEach {
			it()
		}
		pendingActions.clear()
	}

	/**
	 * Tag configs and every other non-Product config give null.
	 */
	fun getVotingId(): VotingId? = when (val current = config) {
		is ClientConfig.Product -> current.votingId
		else -> null
	}

	fun createVotingRequest(votingId: VotingId): InteractionLink {
		return InteractionLink(instanceId, votingId.value)
	}

	fun getInteractions(): List<Interaction> = interactions

	fun getConfig(): ClientConfig = config

	override fun toString() = "VotingClient: config: $config, interactions: $interactions"

	fun isSuspended(): Boolean = suspended

	fun observeInteractions(): Observable<List<Interaction>> {
		// getInteractions() is read when this method is called, not on subscribe. That first list
		// and later updates both drop entries with blank text.
		return interactionsSubject.map {
			it.filterNonBlank()
		}.startWith(
				getInteractions().filterNonBlank()
		)
	}

	/**
	 * Unlike observeInteractions, this does not drop entries with blank text, so each one becomes
	 * a model.
	 */
	fun observeModels(): Observable<List<InteractionModel>> {
		return interactionsSubject.map {
			it.toInteractionModels()
		}.startWith(
				getInteractions().toInteractionModels()
		)
	}

	fun updateInteractions(interactionGroups: List<Interaction>) {
		// The field is replaced before emitting, so getInteractions and later observe calls start
		// from the new list.
		this.interactions = interactionGroups
		interactionsSubject.onNext(interactionGroups)
	}

	fun setConfigured(configured: Boolean) {
		this.configured = configured
	}

	fun queueVote(flow: FlowStep, vote: Vote, callback: (AgreeResult) -> Unit) {
		// Queued whether or not the client is suspended; it runs only at the next ON_RESUME, where
		// castVote checks the flag again.
		pendingActions.add {
			castVote(flow, vote, callback)
		}
	}

	fun queuePostComment(flow: FlowStep, message: String, commentId: String?, callback: (AgreeResult) -> Unit) {
		pendingActions.add {
			postComment(flow, message, commentId, callback)
		}
	}

	@Suppress("MemberVisibilityCanBePrivate")
	private fun List<Interaction>.toInteractionModels() = map {
		InteractionModel.from(it)
	}

	private fun List<Interaction>.filterNonBlank() = filter {
		it.text.isNotBlank()
	}

	fun findInteraction(votingId: String): Interaction? {
		// Returns the first interaction with this votingId, or null if none match.
		return interactions.find { it.votingId == votingId }
	}

	fun changeCategory(flow: FlowStep, categoryId: String, callback: (AgreeResult) -> Unit) {
		// While suspended the request is dropped and the callback never fires; the same holds for
		// the guarded methods below.
		if (suspended) {
			return
		}
		votingClientApi.changeCommentCategory(flow.interactionId, categoryId, callback)
	}

	fun castVote(flow: FlowStep, vote: Vote, callback: (AgreeResult) -> Unit) {
		if (suspended) {
			return
		}
		votingClientApi.vote(flow, vote, callback)
	}

	/**
	 * No callback is passed; results are requested by interaction id only.
	 */
	fun fetchResults(flow: FlowStep) {
		if (suspended) {
			return
		}
		votingClientApi.getResults(flow.interactionId)
	}

	fun submitGuess(flow: FlowStep, guess: Guess, callback: (AgreeResult) -> Unit) {
		if (suspended) {
			return
		}
		votingClientApi.guess(flow, guess, callback)
	}

	fun voteRaffle(flow: FlowStep, callback: (AgreeResult) -> Unit) {
		if (suspended) {
			return
		}
		votingClientApi.onVoteRaffle(flow.interactionId, callback)
	}

	fun postComment(flow: FlowStep, message: String, commentId: String?, callback: (AgreeResult) -> Unit) {
		// Logged before the suspended check, so dropped comments still appear in the log.
		logger.logWarning {
			"Post Comment. is disposed ${suspended}"
		}

		if (suspended) {
			return
		}
		votingClientApi.postComment(flow.interactionId, message, commentId, callback)
	}

	fun postCommentReaction(flow: FlowStep, commentId: String, reaction: CommentReaction?, callback: (AgreeResult) -> Unit) {
		if (suspended) {
			return
		}
		votingClientApi.postCommentReaction(flow.interactionId, commentId, reaction, callback)
	}

	/**
	 * Not guarded by the suspended flag, and the client passed in need not be this instance.
	 */
	fun startVoting(client: VotingClient, productId: String, groupId: String, callback: (FlowStep) -> Unit) {
		votingClientApi.start(client, productId, groupId, callback)
	}

	fun loadMoreComments(flow: FlowStep, commentId: String?, callback: (AgreeResult) -> Unit) {
		if (suspended) {
			return
		}
		votingClientApi.loadMoreComments(flow.interactionId, commentId, callback)
	}

	fun reportComment(flow: FlowStep, commentId: String, callback: (AgreeResult) -> Unit) {
		if (suspended) {
			return
		}
		votingClientApi.reportComment(flow.interactionId, commentId, callback)
	}

	fun deleteComment(flow: FlowStep, commentId: String, callback: (AgreeResult) -> Unit) {
		if (suspended) {
			return
		}
		votingClientApi.deleteComment(flow.interactionId, commentId, callback)
	}

	fun search(flow: FlowStep, query: String, callback: (AgreeResult) -> Unit) {
		if (suspended) {
			return
		}
		votingClientApi.search(flow.interactionId, query, callback)
	}

	fun requestNext() {
		if (suspended) {
			return
		}
		votingClientApi.next()
	}

	fun stopVoting() {
		if (suspended) {
			return
		}
		votingClientApi.stop()
	}
}
