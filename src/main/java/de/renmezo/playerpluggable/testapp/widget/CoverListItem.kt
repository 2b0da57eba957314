/*
 * Binds one CoverItem to a list row: title, subtitle, image, an optional brand logo, an info tag
 * and a progress bar. Each view is fetched through findCachedView, which creates its id-to-view
 * map on first use and calls findViewById only when the map holds no view for that id. The info
 * tag and the progress bar are shown or hidden on every bind, depending on whether the cover has a
 * value for them.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import b.b.a.a.a_2
import b.b.a.g
import com.a.a.j_2
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.core.view.gone
import de.renmezo.pluggable.core.view.toggleVisibility
import de.renmezo.pluggable.core.view.visible

class CoverListItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Bindable<CoverItem> {

    /**
     * Stays null until the first lookup.
     */
    private var viewCache: HashMap<Int, View>? = null

    private val imageLoader = a_2.a(this).b(g(j_2::class.java, null)).a(Unit) as j_2

    private fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache?.get(id)
        // A null lookup result is stored as null, so the same id is searched again on the next
        // call.
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }

        return view
    }

    override fun bind(cover: CoverItem) {
        (findCachedView(R.id.video_title) as TextView).text = cover.title
        (findCachedView(R.id.video_subtitle) as TextView).text = cover.subtitle
        // The text background is shown when at least one of title or subtitle has non-blank text,
        // e.g. a blank title with the subtitle "Live" still shows it.
        findCachedView(R.id.video_text_background)?.toggleVisibility(cover.title.isNullOrBlank().not() || cover.subtitle.isNullOrBlank().not())

        imageLoader.a(cover.imageUrl).d().a(findCachedView(R.id.video_image) as ImageView)

        // The type check smart-casts cover, which gives access to brandLogoUrl.
        if (cover is ChannelState) {
            (findCachedView(R.id.video_brand) as ImageView).visibility = View.VISIBLE
            imageLoader.a(cover.brandLogoUrl).a(findCachedView(R.id.video_brand) as ImageView)
        }

        val infoTag = cover.infoTag
        val infoTagTextView = (findCachedView(R.id.video_info_tag) as TextView)
        // A null or blank tag hides the TextView, but its text is still assigned.
        infoTagTextView.visibility = if (infoTag.isNullOrBlank()) View.GONE else View.VISIBLE
        infoTagTextView.text = infoTag

        // Copying to a local value lets the null check smart-cast it for the progress access
        // below.
        val coverProgress = cover.progress
        if (coverProgress != null) {
            (findCachedView(R.id.video_progress) as ProgressBar).visible()
            (findCachedView(R.id.video_progress) as ProgressBar).progress = coverProgress.progress
        } else {
            (findCachedView(R.id.video_progress) as ProgressBar).gone()
        }
    }
}
