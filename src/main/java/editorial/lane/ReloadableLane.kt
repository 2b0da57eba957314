package editorial.lane

/**
 * A lane that can refetch its content on demand, besides being disposed.
 */
interface ReloadableLane : LifecycleHandler {

    /**
     * Causes lane data to reload in [LaneHandler].
     * Upon calling [LaneHandler.observeLaneItems] return model will contain fresh data.
     */
    fun reload()
}
