// Stand-ins for minified library names of Glide's target package, handed on to
// com.bumptech.glide.request.target: ae.j_2 is Target, ae.k_2 is ViewTarget, ae.h_2 is a SimpleTarget whose
// f(resource, transition) is onResourceReady.
package ae

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

abstract class h_2<Z : Any> : SimpleTarget<Z>() {
    abstract fun f(resource: Z, transition: Transition<in Z>?)

    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) = f(resource, transition)
}
