package regwallui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.loadImage
import de.ixviren.mobile.app.navigation.regwall.RegWallPagerImageView
import de.ixviren.mobile.app.navigation.regwall.RegWallTab

/**
 * The registration wall's pages: one image of each tab, faded out towards its bottom
 * (RegWallPagerImageView). The tabs' texts are shown by the wall itself.
 */
class Marking(
    private val fragment: Fragment,
    private val tabs: List<RegWallTab>,
) : RecyclerView.Adapter<Marking.PageHolder>() {

    class PageHolder(val imageView: RegWallPagerImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val imageView = RegWallPagerImageView(fragment.requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return PageHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.imageView.loadImage(tabs[position].imageUrl)
    }
}
