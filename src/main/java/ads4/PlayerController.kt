/*
 * Accepts PlayerEvent2 through dispatch, manages AdEventListener registration, and reports prepare
 * and release outcomes as Result.
 */
package ads4

interface PlayerController {
    val state: Any
    fun dispatch(event: PlayerEvent2)

    fun addListener(listener: AdEventListener)
    fun removeListener(listener: AdEventListener)
    suspend fun prepare(): Result<Unit>
    suspend fun release(): Result<Unit>
}
