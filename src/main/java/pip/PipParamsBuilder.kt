/*
 * Callers set actions with withActions, then call build, which may return null.
 */
package pip

import android.app.PictureInPictureParams
import android.app.RemoteAction

interface PipParamsBuilder {
    fun withActions(actions: List<RemoteAction>): PipParamsBuilder
    fun build(): PictureInPictureParams.Builder?
}
