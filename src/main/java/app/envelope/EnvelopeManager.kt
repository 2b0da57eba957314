/*
 * Keeps a cached list of identity envelopes current once both a consent string and an email hash
 * are known. setConsentString and the hash collector in initialize update the shared consentState.
 * A new or changed value restarts a single refresh loop, and clearing either value resets to
 * Initial. Each loop tick retrieves envelopes from Initial or Failure, or refreshes them from
 * Content using the last envelope value, and writes the outcome to envelopeState, which the
 * envelopes getter reads.
 */
package app.envelope

import app.identity.EnvelopeState
import app.identity.UniversalIdEnvelope
import app.identity.UniversalIdProvider
import app.identity.UniversalIdSource
import app.logging.delegateFor
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * EnvelopeManager drives the LiveRamp identity envelope lifecycle.
 *
 * It handles retrieval, periodic refresh and error handling of LiveRamp envelopes,
 * based on the user consent string and the email hash.
 *
 */
class EnvelopeManager(
    private val dataSource: EnvelopesRepository,
    private val coroutineScope: CoroutineScope,
    private val envelopeDataMapper: EnvelopeResultBuilder,
    private val universalHashDataStore: LiveRampIdSource,
    private val userSessionManager: UserManager,
    private val errorReporter: NonFatalReportSink,
) : UniversalIdProvider {
    /**
     * Makes initialize launch its two collectors at most once, even if it is called concurrently.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * The getter reads this state, and fetchEnvelopesInternal uses it to choose between retrieve
     * and refresh.
     */
    private val envelopeState: MutableStateFlow<EnvelopeState> =
        MutableStateFlow(EnvelopeState.Initial)

    /**
     * Each restart or reset cancels the job stored here, so this field tracks only the latest
     * loop.
     */
    private var refreshJob: Job? = null

    /**
     * Both values start null, so no fetch happens until consent is non-empty and the hash is
     * non-null.
     */
    private var consentState = LiveRampConfiguration(null, null)

    private val logger by delegateFor(EUID)

    /** Returns the currently cached envelopes, logging the current state. Returns an empty list when not in Content state. */
    override val envelopes: List<UniversalIdEnvelope>
        get() {
            // Initial and Failure both give an empty list, so callers of this property cannot tell
            // them apart.
            return when (val state = envelopeState.value) {
                is EnvelopeState.Content -> {
                    logger.w { "EnvelopState is Content, envelopes = ${state.envelopes}" }
                    state.envelopes.envelopes
                }
                is EnvelopeState.Initial -> {
                    logger.w { "EnvelopState is Initial" }
                    emptyList()
                }
                is EnvelopeState.Failure -> {
                    logger.w { "EnvelopState is Failure, error = ${state.message}" }
                    emptyList()
                }
            }
        }

    override fun setConsentString(consentString: String?) {
        logger.w { "UpdateConsent, consentString = $consentString" }
        // Only a non-empty, changed consent restarts the loop, so repeating the same string does
        // not refetch.
        val shouldRestart = !consentString.isNullOrEmpty() && consentString != consentState.consentString
        consentState = consentState.copy(consentString = consentString)

        if (shouldRestart) {
            coroutineScope.launch { launchRefreshLoop() }
        }

        if (consentString.isNullOrEmpty()) {
            reset()
        }
    }

    override fun initialize() {
        if (initialized.getAndSet(true)) return

        coroutineScope.launch {
            universalHashDataStore.hashFlow.collect { emailHash ->
                val shouldRestart = emailHash != null && emailHash != consentState.emailHash
                consentState = consentState.copy(emailHash = emailHash)
                if (emailHash == null) {
                    reset()
                }
                if (shouldRestart) {
                    launchRefreshLoop()
                }
            }
        }
        coroutineScope.launch {
            // A VIP user gets a hash refresh and any other user gets it cleared; the new value
            // comes back through hashFlow above.
            userSessionManager.observeVip().collect { isVip ->
                if (isVip) {
                    universalHashDataStore.refreshHash()
                } else {
                    universalHashDataStore.clearHash()
                }
            }
        }
    }

    fun reset() {
        logger.w { "reset" }
        // Setting Initial here makes the next loop start with a full retrieve rather than a
        // refresh.
        refreshJob?.cancel()
        envelopeState.value = EnvelopeState.Initial
    }

    private fun launchRefreshLoop() {
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch {
            // The loop fetches before it waits, so a restart fetches at once and then every 30
            // minutes.
            while (isActive) {
                fetchEnvelopesInternal()
                delay(refreshIntervalMillis)
            }
        }
    }

    /**
     * Internal suspending method to refresh envelopes from the repository.
     */
    private suspend fun fetchEnvelopesInternal() {
        logger.w { "updateEnvelopes" }
        // Both values are checked on every tick because either may have been cleared after the
        // loop started.
        if (consentState.consentString.isNullOrEmpty() || consentState.emailHash == null) return

        logger.w { "updateEnvelopes, config is valid!" }
        // Taking this snapshot keeps the request on one consistent pair even if consentState is
        // replaced while the request is being built.
        val config = consentState

        val result = when (val state = envelopeState.value) {
            is EnvelopeState.Content -> {
                val lastValue = state.envelopes.envelopes.find { it.type == UniversalIdSource.EnvelopeLiveramp.type }?.value

                // If no previous value exists, the state drops to Initial, so the recursive call
                // takes the retrieve branch once.
                if (lastValue.isNullOrEmpty()) {
                    envelopeState.value = EnvelopeState.Initial
                    fetchEnvelopesInternal()
                    return
                }

                // The refresh request carries the envelope type and its last value.
                val rConfig = RequestConfig.Builder(config)
                    .withIt(UniversalIdSource.EnvelopeLiveramp.type)
                    .withIv(lastValue)
                    .build()

                dataSource.refreshEnvelopes(rConfig)
            }
            else -> {
                val rConfig = RequestConfig.Builder(config).build()
                dataSource.retrieveEnvelopes(rConfig)
            }
        }

        result.onSuccess {
            // The mapper also receives the refresh interval. A null result means nothing usable
            // could be mapped.
            val envelopesData = envelopeDataMapper.buildResult(it.envelopes, refreshIntervalMillis)
            if (envelopesData != null) {
                envelopeState.value = EnvelopeState.Content(envelopesData)
            } else {
                // The report names the first non-empty error found on the envelopes, or uses a
                // generic message if none has one.
                val error = it.envelopes.find { error -> !error.err.isNullOrEmpty() }?.err

                if (!error.isNullOrEmpty()) {
                    errorReporter.report(LiveRampException("Successful request contains error: $error"))
                } else {
                    errorReporter.report(LiveRampException("Successful request, but failed to map envelope data"))
                }
                envelopeState.value = EnvelopeState.Failure("Envelope data is null")
            }
        }
        result.onFailure {
            errorReporter.report(LiveRampException("Failed request: ${it.message}"))
            // A missing exception message becomes "Unknown error", so Failure always holds text.
            envelopeState.value = EnvelopeState.Failure(it.message ?: "Unknown error")
        }
    }

    companion object {
        private const val EUID = "EUID"
        /**
         * 30 minutes is 1,800,000 ms. The same value sets the loop delay and is passed to the
         * mapper.
         */
        private val refreshIntervalMillis = TimeUnit.MINUTES.toMillis(30)
    }
}
