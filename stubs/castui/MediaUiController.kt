// Stand-in for the Cast SDK's UIMediaController under the renamed name castui.MediaUiController: it is
// the real com.google.android.gms.cast.framework.media.uicontroller.UIMediaController, with the
// play/pause binding under the name the callers use.
package castui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

open class MediaUiController(activity: Activity) : UIMediaController(activity) {
    fun bindPlayPauseToggle(
        view: ImageView,
        playDrawable: Drawable,
        pauseDrawable: Drawable,
        stopDrawable: Drawable,
        loadingIndicator: View,
        hideViewWhenLoading: Boolean,
    ) = bindImageViewToPlayPauseToggle(view, playDrawable, pauseDrawable, stopDrawable, loadingIndicator, hideViewWhenLoading)
}
