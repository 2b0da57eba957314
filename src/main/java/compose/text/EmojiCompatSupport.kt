/*
 * Reports whether EmojiCompat has finished loading as a Compose State. The state is created once
 * EmojiCompat is configured, either at construction or on a later read; until then reads return
 * the shared false state. If loading is still pending, a mutable false state is returned and later
 * set to true by an init callback.
 */
package compose.text

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat
import androidx.compose.runtime.State

internal class EmojiCompatSupport: EmojiSupportState {
    private var loadedState: State<Boolean>? = null

    init {
        if (EmojiCompat.isConfigured()) {
            loadedState = createState()
        }
    }

    private fun createState(): State<Boolean> {
        val compat = EmojiCompat.get()
        return if (compat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            StaticEmojiState(true)
        } else {
            val compatInitializedState = mutableStateOf(false)
            compat.registerInitCallback(EmojiInitCallback(compatInitializedState, this))
            return compatInitializedState
        }
    }

    override val state: State<Boolean>
        get() {
            this.loadedState?.let { return it }
            if (EmojiCompat.isConfigured()) {
                val stateCreated = createState()
                loadedState = stateCreated
                return stateCreated
            }
            return getUnsupportedState()
        }

    private class EmojiInitCallback(private val state: MutableState<Boolean>, private val owner: EmojiCompatSupport): EmojiCompat.InitCallback() {
        override fun onFailed(throwable: Throwable?) {
            // After a failure later reads get the unsupported state, while a mutable state already
            // handed out stays false.
            owner.loadedState = getUnsupportedState()
        }

        override fun onInitialized() {
            state.value = true
            // Later reads get a fixed true state instead of the mutable one.
            owner.loadedState = StaticEmojiState(true)
        }
    }
}
