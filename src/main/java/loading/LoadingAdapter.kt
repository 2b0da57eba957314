/*
 * Fills a list with three fixed grey rows while lanes load; each view holder wraps a bare View
 * built in code, and binding does nothing since the rows carry no data.
 */
package loading

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Placeholder rows shown while the lanes of the screen [name] load: a fixed number of empty
 * lane-high views.
 */
class LoadingAdapter(val name: String) : RecyclerView.Adapter<LoadingAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Converts the dp height to pixels, e.g. 160 dp at density 2.0 gives 320 px; toInt drops
         * any fraction.
         */
        val height = (PLACEHOLDER_HEIGHT_DP * parent.resources.displayMetrics.density).toInt()
        val view = View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setBackgroundColor(PLACEHOLDER_COLOR)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    override fun getItemCount(): Int = PLACEHOLDER_COUNT

    private companion object {
        const val PLACEHOLDER_COUNT = 3
        const val PLACEHOLDER_HEIGHT_DP = 160
        const val PLACEHOLDER_COLOR = 0xFF2A2A2E.toInt()
    }
}
