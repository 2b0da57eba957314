/*
 * A ConstraintLayout that, when built, resolves the primaryTextColor and secondaryTextColor theme
 * attributes into ints and fetches a j_2 and a MiddlewareClient, with findCachedView caching child
 * lookups by id.
 */
package de.renmezo.playerpluggable.testapp.epg

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import b.b.a.a.a_2
import b.b.a.g
import com.a.a.j_2
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.middlewareclient.MiddlewareClient
import java.util.HashMap

class EpgNowItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val secondaryTextColor: Int
    private val primaryTextColor: Int

    private val cacheService = a_2.a(this).b(g(j_2::class.java, null)).a(Unit) as j_2
    private val middlewareClient = a_2.a(this).b(g(MiddlewareClient::class.java, null)).a(Unit) as MiddlewareClient

    init {
        // One TypedValue serves both lookups, so secondaryTextColor must be read before the second
        // resolve overwrites it.
        var typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.secondaryTextColor, typedValue, true)
        secondaryTextColor = typedValue.data
        context.theme.resolveAttribute(R.attr.primaryTextColor, typedValue, true)
        primaryTextColor = typedValue.data
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is made on the first call; views are found once, but ids that find nothing are
     * searched again each time.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var result = viewCache?.get(id)
        if (result == null) {
            result = findViewById(id)
            viewCache?.put(id, result)
        }
        return result
    }
}
