/*
 * Answers the mobile-platform question with a fixed false for any application.
 */
package app.di

import android.app.Application
import kotlin.jvm.JvmStatic

object PlatformCheck {
    @JvmStatic
    fun isMobile(application: Application): Boolean {
        return false
    }
}
