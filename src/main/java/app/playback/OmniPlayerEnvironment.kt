/*
 * Supplies the Android context and player dependencies used to build players.
 */
package app.playback

import android.content.Context
import app.model.PlayerDependencies

interface OmniPlayerEnvironment {
    fun getContext(): Context
    fun getPlayerEngine(): PlayerDependencies
}
