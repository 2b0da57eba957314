package app.player.util

import android.content.Context
import android.content.ContextWrapper

/**
 * Context of the player's controls: views inflated with it can tell they belong to the player.
 */
class PlayerContext private constructor(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context): Context = PlayerContext(context)
    }
}
