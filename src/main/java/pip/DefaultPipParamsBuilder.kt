/*
 * Keeps one lazily created PiP params builder fixed at a 16:9 aspect ratio, with seamless resize
 * on S and later. Each build call applies the last stored action list to that same builder and
 * returns it. Below O, build returns null.
 */
package pip

import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.util.Rational
import app.pip.PipBuilderFactory
import device2.DeviceBuild
import device2.isAtLeastO
import device2.isAtLeastS

class DefaultPipParamsBuilder(
    private val deviceBuild: DeviceBuild,
) : PipParamsBuilder {

    private var actions : List<RemoteAction> = emptyList()

    private val builder by lazy {
        PipBuilderFactory.create().apply {
            setAspectRatio(Rational(16, 9))
            if (deviceBuild.isAtLeastS) setSeamlessResizeEnabled(true)
        }
    }

    override fun withActions(actions: List<RemoteAction>) : PipParamsBuilder {
        this.actions = actions
        return this
    }

    override fun build(): PictureInPictureParams.Builder? {
        return if (deviceBuild.isAtLeastO) {
            builder.setActions(actions)
        } else {
            null
        }
    }
}
