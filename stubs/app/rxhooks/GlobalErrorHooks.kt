// Stand-in for the renamed RxJava 2 plugin hook: installs the global error handler through
// io.reactivex.plugins.RxJavaPlugins.
package app.rxhooks

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

object GlobalErrorHooks {
    fun setErrorHandler(handler: Consumer<in Throwable>?) = RxJavaPlugins.setErrorHandler(handler)
}
