/*
 * Contract for starting a lane fetch, with defaults for the call source, initial loading state and
 * path.
 */
package app.lanes3

interface LanesFetcher {
    fun fetchLanes(
        isCalledFromOnViewCreated: Boolean = false,
        startFromInitialState: Boolean = true,
        path: String = "/"
    )
}
