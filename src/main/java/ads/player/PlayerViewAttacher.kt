/*
 * Connects a PlayerView's surface to an AdPlayer and disconnects it again. attach records the view
 * weakly, builds a surface callback tied to that attachment and hands it to the view's surface
 * view; the callback then sets or clears the player's surface as the surface appears and goes
 * away. Only the most recently stored callback acts, because each one checks that it is still
 * surfaceListener, so callbacks from earlier attachments are ignored. detach and reset drop the
 * stored view, and some of their paths drop the callback too.
 */
package ads.player

import android.view.Surface
import app.model.featureLogger
import de.ixviren.omniplayer.player.ui.PlayerView
import de.ixviren.omniplayer.player.ui.internal.PlayerSurfaceView
import java.lang.ref.WeakReference

internal class PlayerViewAttacher {
    private val logger by featureLogger()
    /**
     * Held weakly so the attacher does not keep a view alive; a collected view counts as no view.
     */
    private var viewRef = WeakReference<PlayerView>(null)
    private var surfaceListener: SurfaceCallback2? = null

    private fun createSurfaceListener(
        videoPlayer: AdPlayer,
        surfaceView: PlayerSurfaceView?
    ): SurfaceCallback2 {
        return object : SurfaceCallback2 {
            /**
             * Remembers the surface this callback set, so destruction clears the player only if
             * the player still holds that same surface.
             */
            private var surfaceRef = WeakReference<Surface>(null)
            override fun onSurfaceCreated(surface: Surface) {
                logger.warn { "Surface created." }
                if (surfaceListener == this) {
                    surfaceRef = WeakReference(surface)
                    logger.warn { "Attaching surface to video player..." }
                    videoPlayer.surface = surface
                    // The previous surface view is released only after the new surface has been
                    // handed to the player.
                    if (surfaceView != null) {
                        logger.warn { "Releasing previous surface view after attach..." }
                        surfaceView.releaseView()
                    }
                }
            }

            override fun onSurfaceDestroyed() {
                logger.warn { "Surface destroyed." }
                if (surfaceListener == this) {
                    if (videoPlayer.surface == surfaceRef.get()) {
                        logger.warn { "Detaching surface from video player..." }
                        videoPlayer.clearSurface()
                    }
                }
            }
        }
    }

    fun attach(
        playerView: PlayerView,
        videoPlayer: AdPlayer,
        releasePreviousView: Boolean,
    ) {
        logger.warn { "Attaching player view..." }
        // Read before viewRef is replaced, because afterwards it points at the new view; when
        // releasePreviousView is false, nothing is released later.
        val surfaceView = if (releasePreviousView) {
            viewRef.get()?.playerSurfaceView
        } else {
            null
        }
        viewRef = WeakReference(playerView)
        val surfaceListener = createSurfaceListener(
            videoPlayer = videoPlayer,
            surfaceView = surfaceView
        )
        this.surfaceListener = surfaceListener
        playerView.playerSurfaceView.attach(
            playerView.videoContainer,
            surfaceListener
        )
    }

    fun detach(videoPlayer: AdPlayer, releaseSurfaceView: Boolean) {
        logger.warn { "Detaching player view..." }
        // With no live view there is nothing to detach, and the stored listener is left in place.
        val playerView = viewRef.get() ?: return

        // In this branch surfaceListener stays set, so a later surface-destroyed callback from
        // this view still passes its check.
        if (releaseSurfaceView) {
            logger.warn { "Releasing surface view..." }
            playerView.playerSurfaceView.releaseView()
        } else {
            logger.warn { "Detaching video player surface from video player..." }
            videoPlayer.clearSurface()
            // Clearing the listener turns any later callbacks from this view into no-ops.
            surfaceListener = null
        }

        viewRef = WeakReference(null)
    }

    /**
     * Drops the view and the listener without touching the player's current surface.
     */
    fun reset() {
        viewRef = WeakReference(null)
        surfaceListener = null
    }
}
