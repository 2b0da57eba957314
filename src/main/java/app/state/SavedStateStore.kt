/*
 * Key-value store for saved state. Plain values sit in a map, and a key can also be mirrored into
 * a state flow or computed by a provider. Writes go to the map and to any flow already registered
 * for the key. Reads prefer a live flow's non-null value over the map. savedStateProvider folds
 * flow and provider values into the map, then returns everything as a prepared Bundle.
 */
package app.state

import android.os.Bundle
import app.compat.bundleOf
import app.savedstate.AdEventType
import app.savedstate.BundleUtils
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("detekt.UnusedPrivateProperty")
class SavedStateStore(initialState: Map<String, Any> = emptyMap()) {
    private val values: MutableMap<String, Any?> = initialState.toMutableMap()
    private val providers: MutableMap<String, AdEventType.StateProvider> = mutableMapOf()
    private val flows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()
    private val liveFlows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    // Copies the current flow and provider values into the store, then packs everything into a Bundle.
    val savedStateProvider: AdEventType.StateProvider =
        AdEventType.StateProvider {
            liveFlows.toMap().forEach { (key, flow) -> set(key, flow.value) }
            // Provider values are written after flow values, so a provider wins for any key that
            // both hold.
            providers.toMap().forEach { (key, stateProvider) -> set(key, stateProvider.provide()) }
            with(values.map { it.key to it.value }) {
                bundleOf(*this.toTypedArray()).also(BundleUtils::prepare)
            }
        }

    operator fun contains(key: String): Boolean = values.contains(key)

    operator fun <T : Any> get(key: String): T? =
        try {
            when (val currentFlow = liveFlows[key]) {
                // With no live flow for the key, the plain map value is returned; a missing key
                // gives null.
                null -> values[key]
                else -> currentFlow.value ?: values[key]
            } as T?
        } catch (_: ClassCastException) {
            remove<T>(key)
            null
        }

    fun <T : Any> remove(key: String): T? {
        // Clears the key from the map and both flow maps, so a later set for that key updates only
        // the map.
        val removeValue = values.remove(key)
        flows.remove(key)
        liveFlows.remove(key)
        return removeValue as T?
    }

    operator fun <T : Any?> set(
        key: String,
        value: T,
    ) {
        values[key] = value
        // Updates only flows that already exist for the key; set never creates a flow.
        flows[key]?.value = value
        liveFlows[key]?.value = value
    }
}
