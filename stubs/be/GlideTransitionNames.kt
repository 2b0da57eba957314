// Stand-ins for minified library names of Glide's transition package, handed on to
// com.bumptech.glide.request.transition: be.d_2 is Transition, be.c_2.b() is NoTransition.get(),
// be.a_2 is DrawableCrossFadeFactory (a(dataSource, isFirstResource) is build) and be.a_2.a_3 its Builder
// (a() is build).
package be

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition

object c_2 {
    fun <R> b(): Transition<R> = NoTransition.get()
}

class a_2(durationMillis: Int, isCrossFadeEnabled: Boolean) :
    DrawableCrossFadeFactory(durationMillis, isCrossFadeEnabled) {

    fun a(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> =
        build(dataSource, isFirstResource)

    class a_3(private val durationMillis: Int) {
        // As the library's builder: cross-fading of the two drawables stays off unless asked for.
        fun a(): a_2 = a_2(durationMillis, false)
    }
}
