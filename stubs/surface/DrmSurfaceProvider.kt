// Stand-in for the player SDK's DRM surface provider (the SDK's renderer is not rebuilt).
package surface

import android.content.Context
import com.velririx.vvsplayer.widget.video.SurfaceProvider

class DrmSurfaceProvider(val context: Context) : SurfaceProvider
