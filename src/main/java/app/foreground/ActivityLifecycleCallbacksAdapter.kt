/*
 * Gives Application.ActivityLifecycleCallbacks empty bodies for six callbacks; onActivityResumed
 * has no default here, so every implementer must still write it.
 */
package app.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle

// Empty defaults so implementers only override the callbacks they need.
interface ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * outState is non-null here, and the empty body adds nothing to the saved Bundle.
     */
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
