package cast.button

import android.content.Context
import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

/** Joins the app's cast buttons to the Cast framework's route selection. */
object CastMenuUtils {
    fun attachButton(context: Context, button: MediaRouteButton) {
        CastButtonFactory.setUpMediaRouteButton(context, button)
    }

    fun attachMenuItem(context: Context, menu: Menu, itemId: Int) {
        CastButtonFactory.setUpMediaRouteButton(context, menu, itemId)
    }
}
