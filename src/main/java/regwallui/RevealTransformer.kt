package regwallui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/**
 * Reveals the centred page: it is drawn fully opaque, and a neighbour fades towards 0.4 alpha the
 * further it is from the centre (position 0 is centred, 1 or -1 one page away).
 */
class RevealTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - 0.6f * min(1f, abs(position))
    }
}
