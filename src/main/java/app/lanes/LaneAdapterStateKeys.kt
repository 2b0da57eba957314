package app.lanes

/** Keys of the state that [LaneAdapter] saves. */
object LaneAdapterStateKeys {
    /** The lane views' saved hierarchy states, by adapter position. */
    fun savedStatesKey(): String = "lane_adapter_saved_states"
}
