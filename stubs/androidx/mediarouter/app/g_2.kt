// Stand-in for the minified mediarouter name androidx.mediarouter.app.g_2: the real
// MediaRouteDialogFactory, whose two factory methods go by the minified names b (chooser) and
// c (controller); as the library's factory, by default they make the plain chooser and controller
// dialog fragments (subclasses such as app.cast.dialog.DialogStateObserver give their own).
package androidx.mediarouter.app

open class g_2 : MediaRouteDialogFactory() {
    open fun b(): d_2 = d_2()

    open fun c(): f_2 = f_2()

    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment = b()

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment = c()
}
