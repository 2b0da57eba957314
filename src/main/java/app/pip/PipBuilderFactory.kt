/*
 * Returns a new builder on each call, so callers never share one builder's settings.
 */
package app.pip

import android.app.PictureInPictureParams
import android.os.Build
import androidx.annotation.RequiresApi

/** Makes the picture-in-picture parameters' builder. */
object PipBuilderFactory {
    /**
     * The builder exists only from API 26, so callers must check the SDK level before calling.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): PictureInPictureParams.Builder = PictureInPictureParams.Builder()
}
