package editorial.lane

/**
 * Provides lane reloading mechanism for a [LaneHandler].
 */
interface ReloadableLane : LifecycleHandler {

    /**
     * Causes lane data to reload in [LaneHandler].
     * Upon calling [LaneHandler.observeLaneItems] return model will contain fresh data.
     */
    fun reload()
}
