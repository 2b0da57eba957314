package de.ixviren.ui.state

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Stores states of components and recovers them, similar to how SavedStateHandle works.
 *
 * This class implements both StateHolder and SavedStateProvider. It registers itself at the
 * SavedStateRegistry of the given owner under "component_state_holder" and restores the saved
 * states as soon as the owner's lifecycle is at least CREATED.
 */
class ComponentStateHolder(
    registryOwner: SavedStateRegistryOwner
) : StateHolder, SavedStateRegistry.SavedStateProvider {

    companion object

    private val state = LinkedHashMap<String, Any?>()

    private var lifecycleObserver: LifecycleEventObserver? = null

    init {
        // consumeRestoredStateForKey may only be used once the owner is created, so restoring
        // waits for ON_CREATE if it has not happened yet.
        if (registryOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            restoreState(registryOwner)
        } else {
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    restoreState(registryOwner)
                }
            }.also {
                registryOwner.lifecycle.addObserver(it)
                lifecycleObserver = it
            }
        }
    }

    private fun restoreState(registryOwner: SavedStateRegistryOwner) {
        with(registryOwner.savedStateRegistry) {
            // SavedStateRegistry rejects a second provider under the same key, so each registry
            // owner can have only one ComponentStateHolder.
            registerSavedStateProvider("component_state_holder", this@ComponentStateHolder)
            // Null on first creation, and also on any later call because the restored bundle is
            // consumed once.
            consumeRestoredStateForKey("component_state_holder")?.let { bundle: Bundle ->
                bundle.keySet().forEach {
                    // Null values are skipped. Their keys are simply missing after restore, and
                    // get returns null for them either way.
                    bundle.get(it)?.let { value ->
                        state[it] = value
                    }
                }
            }
        }
        // The observer is dropped after the first restore so it never runs twice.
        lifecycleObserver?.also {
            registryOwner.lifecycle.removeObserver(it)
        }
        lifecycleObserver = null
    }

    override fun saveState(): Bundle =
        state.map {
            it.key to it.value
        }.toTypedArray().let {
            bundleOf(*it)
        }

    override fun <T> putState(key: String, t: T) {
        state[key] = t
    }

    /**
     * The cast is unchecked. A wrong T fails only where the caller uses the value.
     */
    override fun <T> get(key: String): T? = state[key] as T?
}
