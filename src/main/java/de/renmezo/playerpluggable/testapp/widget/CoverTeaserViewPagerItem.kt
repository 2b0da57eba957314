/*
 * Holds one page of CoverTeaserViewPager and exposes findCachedView and imageLoader, which the
 * adapter uses to fill in the page's title, subtitle and image. findCachedView creates its
 * id-to-view map on first use and calls findViewById only for ids it has no view for. A null
 * result is stored as null and searched again on the next call.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import b.b.a.a.a_2
import b.b.a.g
import com.a.a.j_2

class CoverTeaserViewPagerItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Internal, so the pager adapter in the same module can load the page image through it.
     */
    internal val imageLoader = a_2.a(this).b(g(j_2::class.java, null)).a(Unit) as j_2

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }

        return view
    }

}
