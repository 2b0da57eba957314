package com.velririx.vvsplayer.toolkit

import logging.Logger
import java.util.ArrayDeque
import java.util.Deque

/**
 * Responsible for tracking toolkit status and exposing convenient methods to record the most recent
 * method calls for debugging purposes. It also saves time marks (checkpoints) during toolkit's
 * initialization to track what it has done.
 */
internal class ToolkitTracker(
    // A stack trace is a concept that stores the most recent user actions, functions called publicly by the player (user interactions etc).
    private val jsStackTrace: Deque<ToolkitStacktrace> = ArrayDeque()
) {
    /**
     * Status goes to PENDING in startInit, to INITIALIZED in markInitialized, and back to
     * NOT_INITIALIZED on destroy or on an init error.
     */
    private var status: ToolkitStatus = ToolkitStatus.NOT_INITIALIZED
    /**
     * Checkpoint offsets are measured from this value. It stays 0 until startInit runs, so a
     * checkpoint added before that holds raw epoch millis instead of an offset.
     */
    private var startTimeMillis: Long = 0
    private var checkpoints: MutableList<CheckpointItem> = mutableListOf()

    /**
     * Record an event. The event data is encoded as [ToolkitStacktrace] and saved in the internal
     * stack of such records.
     *
     * @param methodName A string containing an identifier for the event. Examples: name of a state changing method,
     *                   user action name, error, ...
     * @param methodParams A callback which when executed should return a Map&lt;String, String&gt;. Use null if some of the keys/values can't be converted to string.
     */
    fun recordMethodCall(
        methodName: String,
        methodParams: () -> Map<String, String?> = { emptyMap() }
    ) {
        // The params lambda runs right away, so the map captures the values at the moment of the
        // call.
        val item = ToolkitStacktrace(
            calledMethodName = methodName,
            calledMethodArguments = methodParams()
        )
        jsStackTrace.offerLast(item)

        // Drop the oldest entry once more than 30 are stored
        if (jsStackTrace.size > 30) jsStackTrace.pollFirst()
    }

    fun formatRecentStack(lineLimit: Int = 6): String {
        // Newest entries come first. With 30 entries stored and the default limit, only the 6 most
        // recent calls are shown, one per line, as "name: {key=value}".
        return jsStackTrace
            .toList()
            .reversed()
            .take(lineLimit)
            .filterNotNull()
            .joinToString("\n") { "${it.calledMethodName}: ${it.calledMethodArguments}" }
    }

    private enum class ToolkitStatus {
        NOT_INITIALIZED, PENDING, INITIALIZED
    }

    private data class CheckpointItem(val trackPoint: Long, val checkpoint: Checkpoint)

    fun formatCheckpoints(): String {
        /**
         * An entry such as "TK_JS_INIT_CALLING (+1520)" means 1520 ms after startInit. Entries are
         * joined with ", ".
         */
        fun format(item: CheckpointItem) = "${item.checkpoint.name} (+${item.trackPoint})"
        return checkpoints.joinToString { format(it) }
    }

    /**
     * Marks the toolkit as destroyed.
     */
    fun destroy() {
        addCheckpoint(Checkpoint.TK_DESTROYED)
        status = ToolkitStatus.NOT_INITIALIZED
        Logger.info("Toolkit destroyed! Current status: $status")
    }

    fun markInitialized() {
        addCheckpoint(Checkpoint.TK_INITIALIZED)
        status = ToolkitStatus.INITIALIZED
        Logger.info("Toolkit initialization finished! Current status: $status")
    }

    fun reportInitError(throwable: Throwable, checkpoint: Checkpoint?) {
        // A null checkpoint still resets the status and logs the error, but adds no entry.
        checkpoint?.let { addCheckpoint(it) }
        status = ToolkitStatus.NOT_INITIALIZED
        Logger.error(throwable, "Toolkit initialization interrupted! Current status: $status")
    }

    fun startInit() {
        status = ToolkitStatus.PENDING
        startTimeMillis = System.currentTimeMillis()
        // Both histories are cleared here, so each init attempt reports only its own checkpoints
        // and calls.
        checkpoints.clear()
        jsStackTrace.clear()
        addCheckpoint(Checkpoint.TK_INIT_STARTED)
        Logger.info("Toolkit initialization started... current status is $status")
    }

    fun isInitialized(): Boolean = status == ToolkitStatus.INITIALIZED

    fun isPending(): Boolean = status == ToolkitStatus.PENDING

    fun reset() {
    }

    fun getLastCheckpointName(): String {
        // Returns an empty string when no checkpoint has been recorded.
        return checkpoints.lastOrNull()?.checkpoint?.name.orEmpty()
    }

    fun addCheckpoint(checkpoint: Checkpoint) {
        val item = CheckpointItem(System.currentTimeMillis() - startTimeMillis, checkpoint)

        Logger.info("Toolkit checkpoint: $item")
        checkpoints.add(item)
    }

    enum class Checkpoint {
        TK_INIT_STARTED,
        JS_BRIDGE_CONFIG_PREPARATION,
        JS_BRIDGE_CREATED,
        JS_BRIDGE_START_FAILURE,
        TK_FILE_DOWNLOAD_START,
        TK_FILE_DOWNLOAD_FINISHED,
        TK_FILE_DOWNLOAD_FAILED,
        TK_ERROR_DURING_PENDING_STATE,
        TK_OBJ_CREATED,
        TK_EVENTS_MAPPED,
        TK_JS_INIT_CALLING,
        TK_JS_INIT_FAILED,
        TK_INITIALIZED,
        TK_DESTROYED
    }
}
