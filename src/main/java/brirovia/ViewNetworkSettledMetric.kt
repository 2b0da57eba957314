package brirovia

import rum.interaction.InteractionFilter
import rum.interaction.PreviousViewLastInteractionContext
import rum.interaction.TimeBasedInteractionFilter
import app.download.model.InternalLogger
import metrics.ViewMetricReasons.SkipReason
import metrics.ViewNetworkSettledResult
import metrics.ViewNetworkSettledStrategy

/**
 * Calculates the time between a user interaction (pivot event) on the previous view, and the time
 * at which the next view is created.
 *
 * The "pivot event" is the last user interaction (such as a tap or a swipe) that happens before
 * another view is created. The time between the pivot event and the creation of the next view
 * is called the network settled time.
 *
 * ### How is the metric calculated?
 * This class listens for two key signals:
 * 1) User interactions (e.g. tap, swipe): are retained in memory (see [onInteraction]).
 * 2) View creation events: capture the timestamp when a new view is created (see [onViewCreated]).
 *
 * When the metric is requested for a view, this class attempts to find a matching interaction
 * (pivot event) from the previous view that is accepted by [lastInteractionIdentifier].
 * If found, the time difference is calculated.
 *
 * ### Data lifecycle
 * Internal maps (interactions and view creations) are pruned by [trimHistory].
 * They store at most [MAX_ENTRIES] entries and discard the oldest entries first.
 *
 * ### Limitations
 * - If the interaction is not accepted by the [InteractionFilter], the metric is not reported.
 * - If the pivot interaction itself is never observed, the metric cannot be calculated.
 *
 * @param internalLogger logging for debugging and diagnostics.
 * @param ingestionValidator a filtering component that determines whether a detected user
 *        interaction is eligible to be considered a "pivot event". It determines which
 *        interaction types are allowed (e.g., tap, swipe, etc.).
 * @param lastInteractionIdentifier decides whether an interaction can be correlated with the
 *        next view; when null, the metric is disabled.
 */
internal class ViewNetworkSettledMetric(
    private val internalLogger: InternalLogger,
    private val ingestionValidator: InteractionValidator = DefaultInteractionValidator(),
    private val lastInteractionIdentifier: InteractionFilter? = TimeBasedInteractionFilter()
) {
    /**
     * Holds one interaction per view, and a later valid interaction on the same view replaces the
     * earlier one. mutableMapOf keeps insertion order, which trimming relies on.
     */
    private val lastInteractions = mutableMapOf<String, InternalInteractionContext>()
    /**
     * Insertion order defines view sequence for findPreviousViewId. Re-creating an existing viewId
     * updates its timestamp but keeps its original position.
     */
    private val lastViewCreatedTimestamps = mutableMapOf<String, Long>()

    fun onInteraction(context: InternalInteractionContext) {
        // With no identifier nothing is recorded, and resolve reports DISABLED.
        if (lastInteractionIdentifier == null) {
            return
        }
        if (ingestionValidator.isValid(context)) {
            lastInteractions[context.viewId] = context
        }
        // Trims even when the interaction was rejected, keeping both maps bounded on every call.
        trimHistory()
    }

    fun onViewCreated(viewId: String, timestamp: Long) {
        if (lastInteractionIdentifier == null) {
            return
        }
        lastViewCreatedTimestamps[viewId] = timestamp
        trimHistory()
    }

    fun getNetworkSettledTime(viewId: String): Long? {
        // Trimming here can drop the previous view, giving NO_PREVIOUS_VIEW instead of a value.
        trimHistory() // Removes out of bounds history data.
        val currentViewCreatedTimestamp = getViewCreatedTimestamp(viewId) ?: return null
        val previousViewId = findPreviousViewId(viewId)
        val context = previousViewId?.let {
            findEligibleInteraction(
                it,
                currentViewCreatedTimestamp
            )
        }
        if (context != null) {
            // Example: view created at 5_000_000, interaction at 3_200_000, giving 1_800_000
            // nanoseconds.
            val delta = currentViewCreatedTimestamp - context.eventCreatedAtNanos
            // A zero or negative delta returns null rather than a value.
            return if (delta > 0) {
                delta
            } else {
                internalLogger.log(
                    InternalLogger.LogLevel.WARN,
                    InternalLogger.LogTarget.MAINTAINER,
                    { "[ViewNetworkSettledMetric] The difference between the last interaction and the current view is negative for viewId:$viewId" }
                )
                null
            }
        } else {
            return null
        }
    }

    /**
     * Resolves the network settled data for the given view, including the time it took
     * to settle (if any), the strategy used to calculate it, and the reason it was skipped if applicable.
     *
     * If the network settled time can't be resolved (e.g. because it was disabled or no matching
     * interaction was found), a skip reason is assigned based on the current configuration:
     *
     * - [SkipReason.DISABLED]: feature is turned off (no interaction tracking).
     * - [SkipReason.UNKNOWN]: the reason could not be determined (e.g. the view was not created).
     * - [SkipReason.NO_PREVIOUS_VIEW]: there is no view preceding the current one.
     * - [SkipReason.NO_ACTION]: previous view had no user interaction.
     * - [SkipReason.NO_ELIGIBLE_ACTION]: previous interaction did not meet criteria for metric calculation.
     *
     * @param viewId the ID of the view for which the settled metric is computed.
     * @return a [ViewNetworkSettledResult] containing the measured time (if any), strategy used,
     *         and a fallback [SkipReason] if the metric was not calculated.
     */
    fun resolve(viewId: String): ViewNetworkSettledResult {
        val value = getNetworkSettledTime(viewId)
        val strategy = if (lastInteractionIdentifier == null) {
            ViewNetworkSettledStrategy.DISABLED
        } else {
            resolveType(lastInteractionIdentifier)
        }
        // Skip reasons are derived again from current state, so view lookups log their warnings a
        // second time.
        val skipReason = if (value == null) getSkipReason(viewId) else null
        return ViewNetworkSettledResult(value, strategy, skipReason)
    }

    /*
    * --- Private utility methods ---
    */

    private fun getSkipReason(viewId: String): SkipReason {
        return when {
            lastInteractionIdentifier == null -> SkipReason.DISABLED
            getViewCreatedTimestamp(viewId) != null -> {
                val previousViewId = findPreviousViewId(viewId)
                when {
                    previousViewId == null -> SkipReason.NO_PREVIOUS_VIEW
                    lastInteractions[previousViewId] == null -> SkipReason.NO_ACTION
                    // The enclosing branch has already confirmed the timestamp exists.
                    findEligibleInteraction(previousViewId, getViewCreatedTimestamp(viewId)!!) == null -> {
                        SkipReason.NO_ELIGIBLE_ACTION
                    }
                    else -> SkipReason.UNKNOWN
                }
            }
            else -> SkipReason.UNKNOWN
        }
    }

    private fun resolveType(lastInteractionIdentifier: InteractionFilter): ViewNetworkSettledStrategy {
        return when (lastInteractionIdentifier) {
            is TimeBasedInteractionFilter -> {
                // A time-based filter reports whether its threshold is the default or a custom
                // one.
                if (lastInteractionIdentifier.isDefaultThreshold()) {
                    ViewNetworkSettledStrategy.TIME_BASED_DEFAULT
                } else {
                    ViewNetworkSettledStrategy.TIME_BASED_CUSTOM
                }
            }
            else -> ViewNetworkSettledStrategy.CUSTOM
        }
    }

    private fun getViewCreatedTimestamp(viewId: String): Long? {
        val timestamp = lastViewCreatedTimestamps[viewId]
        return if (timestamp == null) {
            internalLogger.log(
                InternalLogger.LogLevel.WARN,
                InternalLogger.LogTarget.MAINTAINER,
                { "[ViewNetworkSettledMetric] The view was not yet created for this viewId:$viewId" }
            )
            null
        } else {
            timestamp
        }
    }

    /**
     * Each loop removes entries from the oldest insertion onward until at most MAX_ENTRIES are
     * left.
     */
    private fun trimHistory() {
        while (lastInteractions.entries.size > MAX_ENTRIES) {
            lastInteractions.entries.remove(lastInteractions.entries.first())
        }
        while (lastViewCreatedTimestamps.entries.size > MAX_ENTRIES) {
            lastViewCreatedTimestamps.remove(lastViewCreatedTimestamps.keys.first())
        }
    }

    /**
     * Finds the interaction eligible to be used as the pivot event (if any). It is only eligible if
     * it is accepted by [lastInteractionIdentifier].
     */
    private fun findEligibleInteraction(
        previousViewId: String,
        currentViewCreatedTimestamp: Long
    ): InternalInteractionContext? {
        // Only the last stored interaction of the previous view is checked. If it is rejected, no
        // earlier one is tried.
        return lastInteractionIdentifier?.let { identifier ->
            lastInteractions[previousViewId]?.takeIf {
                identifier.accepts(it.toSettings(currentViewCreatedTimestamp))
            }
        }
    }

    private fun findPreviousViewId(viewId: String): String? {
        val keys = lastViewCreatedTimestamps.keys
        // indexOf returns -1 for an unknown view, so the lookup asks for index -2 and gets null.
        // The first view gets null as well. For keys [A, B, C] and C, the result is B.
        val currentIndex = keys.indexOf(viewId)
        return keys.elementAtOrNull(currentIndex - 1)
    }

    private fun InternalInteractionContext.toSettings(currentViewCreatedTimestamp: Long) =
        PreviousViewLastInteractionContext(
            actionType = actionType,
            createdAtNanos = eventCreatedAtNanos,
            nextViewCreatedAtNanos = currentViewCreatedTimestamp
        )

    private companion object {
        // Bounds each map to four views, so a view's pivot is only found while its predecessor is
        // still among the newest four.
        private const val MAX_ENTRIES = 4
    }
}
