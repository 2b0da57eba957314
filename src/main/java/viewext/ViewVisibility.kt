/*
 * Helpers that show or hide views and load images into ImageViews with Glide. The visibility
 * helpers use INVISIBLE rather than GONE, so a hidden view keeps its space in the layout.
 * loadImageWithFailureListener builds one request: a listener that reports failures, then an
 * optional placeholder, then the load into the view.
 */
package viewext

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun setInvisible(view: View) {
    view.visibility = View.INVISIBLE
}

fun setVisibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun loadImage(imageView: ImageView, url: String?) {
    Glide.with(imageView).load(url).into(imageView)
}

/**
 * Loads the image into the view; onLoadingFailed runs when the load fails. predraw, a drawable,
 * shows until the image is there.
 */
fun loadImageWithFailureListener(imageView: ImageView, url: String?, onLoadingFailed: () -> Unit, predraw: Int? = null) {
    var request = Glide.with(imageView).load(url).listener(object : RequestListener<Drawable> {
        // Calls back on every failure; returning false still lets Glide do its own failure
        // handling on the target.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onLoadingFailed()
            return false
        }

        // Returning false lets Glide put the loaded drawable into the view as usual.
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
    })
    // The placeholder has to be set on the builder before into() starts the load.
    if (predraw != null) request = request.placeholder(predraw)
    request.into(imageView)
}
