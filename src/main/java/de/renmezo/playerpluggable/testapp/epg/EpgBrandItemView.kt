/*
 * A FrameLayout whose constructors chain to the three-argument super constructor and which fetches
 * a j_2 and a MiddlewareClient when built.
 */
package de.renmezo.playerpluggable.testapp.epg

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import b.b.a.a.a_2
import b.b.a.g
import com.a.a.j_2
import de.renmezo.pluggable.middlewareclient.MiddlewareClient

class EpgBrandItemView : FrameLayout {

    /**
     * Both fields use the same a_2 chain keyed by class, cast back to it.
     */
    private val cacheService = a_2.a(this).b(g(j_2::class.java, null)).a(Unit) as j_2
    private val middlewareClient = a_2.a(this).b(g(MiddlewareClient::class.java, null)).a(Unit) as MiddlewareClient

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
