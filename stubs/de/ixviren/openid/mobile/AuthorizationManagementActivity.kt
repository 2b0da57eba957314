// Stand-in for the OpenID sign-in module's AuthorizationManagementActivity, which is not in the tree: the
// sign-in service is not rebuilt. No authorization screen runs in this build, so there is never a task
// of it to bring forward, and a restarted splash screen has no sign-in flow to hand back to.
package de.ixviren.openid.mobile

object AuthorizationManagementActivity {
    /** The task id of a running authorization screen: none in this build. */
    fun runningTaskId(): Int? = null

    /** Called when the splash screen is started again after the app has started. */
    fun onSplashRestarted() = Unit
}
