package radio.notification

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest

/** Loads a station's artwork for the notification; null when the url is empty or loading fails. */
class ArtworkLoader(private val context: Context) {
    suspend fun load(url: String): Bitmap? {
        if (url.isEmpty()) return null
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        return context.imageLoader.execute(request).drawable?.toBitmap()
    }
}
