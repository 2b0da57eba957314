// Stand-in for the minified mediarouter name androidx.mediarouter.app.g_2: the real
// MediaRouteDialogFactory, whose two factory methods go by the minified names b (chooser) and
// c (controller).
package androidx.mediarouter.app

abstract class g_2 : MediaRouteDialogFactory() {
    abstract fun b(): d_2

    abstract fun c(): f_2

    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment = b()

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment = c()
}
