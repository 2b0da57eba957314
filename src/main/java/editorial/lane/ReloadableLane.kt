package editorial.lane

/**
 * A lane that can refetch its content on demand, besides being disposed.
 */
interface ReloadableLane : LifecycleHandler {
    fun reload()
}
