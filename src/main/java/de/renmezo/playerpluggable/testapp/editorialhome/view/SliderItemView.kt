/*
 * A RelativeLayout whose only addition is the injectedItem field, set once when the view is
 * constructed.
 */
package de.renmezo.playerpluggable.testapp.editorialhome.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import b.b.a.g
import com.a.a.j_2

class SliderItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    val injectedItem: j_2 = b.b.a.a.a_2.a(this).b(g(j_2::class.java, null)).a(Unit) as j_2

}
