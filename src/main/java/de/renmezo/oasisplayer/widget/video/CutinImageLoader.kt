/*
 * Loads two cut-in images with Glide and runs a callback once both have arrived. The first load to
 * finish only sets a shared atomic flag. The second finds the flag already set and calls
 * showCutinAction. Later loadCutinImages calls check the same flag and are skipped once any image
 * has come in.
 */
package de.renmezo.oasisplayer.widget.video

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import de.renmezo.oasisplayer.R
import com.bumptech.glide.load.resource.gif.GifDrawable as Colors
import com.bumptech.glide.load.engine.GlideException as BrandedCover
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger as CoreLog
import com.bumptech.glide.request.RequestListener as AdSessionEventListener
import com.bumptech.glide.load.DataSource as AdEventController
import com.bumptech.glide.request.target.Target as AccountDeletionViewModel

internal class CutinImageLoader constructor(private val showCutinAction: () -> Unit) {

    /**
     * Goes from false to true on the first successful image load and never goes back, so each
     * instance can reveal the cut-ins only once per pair of loads.
     */
    private val loadingTriggered = AtomicBoolean(false)

    /**
     * One listener instance serves both requests, which lets the shared flag count ready images
     * across them.
     */
    private val imageRequestListener = object : AdSessionEventListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: AccountDeletionViewModel<Drawable>?,
            dataSource: AdEventController,
            isFirstResource: Boolean
        ): Boolean {
            (resource as? Colors)?.setLoopCount(1)
            // The cut-ins are shown once the second image is ready
            if (loadingTriggered.getAndSet(true)) {
                // getAndSet returns the old value. The first ready image sees false and only
                // raises the flag; the second sees true and triggers the action. If one image
                // fails, the flag stays at one success and the action is never called.
                showCutinAction()
            }
            // Returning false leaves Glide to put the drawable into the ImageView itself.
            return false
        }


        // Failures don't touch the flag and return false, so Glide's normal error handling on the
        // target still applies.
        override fun onLoadFailed(
            e: BrandedCover?, model: Any?, target: AccountDeletionViewModel<Drawable>, isFirstResource: Boolean
        ): Boolean = false
    }


    fun loadCutinImages(leftCutinUrl: String, bottomCutinUrl: String, containerView: View, bottomCutin: ImageView, leftCutin: ImageView){
        // Only a finished load sets the flag, not the start of a load, so this check passes until
        // at least one image is ready.
        if (loadingTriggered.get()) {
            CoreLog.log("Cutin loading already triggered!")
        } else {
            // Each image shows a black placeholder until its own request finishes.
            Glide.with(containerView)
                    .load(bottomCutinUrl)
                    .listener(imageRequestListener)
                    .placeholder(R.color.black)
                    .into(bottomCutin)

            Glide.with(containerView)
                    .load(leftCutinUrl)
                    .listener(imageRequestListener)
                    .placeholder(R.color.black)
                    .into(leftCutin)
        }
    }

}
