package app.detail.helper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.Fragment
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.prirodor.R

/**
 * Binds the part of a detail screen's header that no cover field fills: the scrim over the hero
 * image (transparent at the top, black at the bottom), so the title and texts on it stay readable.
 */
class AssetDetailViewHelper {
    fun bindAssetDetails(fragment: Fragment, cover: DetailsCover) {
        fragment.view?.findViewById<View>(R.id.image_gradient)?.background =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, Color.BLACK))
    }
}
