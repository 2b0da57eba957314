// Stand-in for the player SDK's clear-content surface provider (the SDK's renderer is not rebuilt).
package surface

import android.content.Context
import com.velririx.vvsplayer.widget.video.SurfaceProvider

class DefaultSurfaceProvider(val context: Context) : SurfaceProvider
