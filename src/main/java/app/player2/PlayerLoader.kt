/*
 * Loading a player gives, through a Single, either a ready player API or an error together with
 * the toolkit's init state.
 */
package app.player2

import com.velririx.vvsplayer.player_api.PlayerApiInterface
import com.velririx.vvsplayer.toolkit.PlayerToolkit
import io.reactivex.Single

interface PlayerLoader {

    fun load(processAudioFocus: Boolean): Single<LoadResult>

    sealed class LoadResult {
        data class Error(val throwable: Throwable, val toolkitState: PlayerToolkit.InitState) : LoadResult()
        data class Success(val player: PlayerApiInterface) : LoadResult()
    }
}
