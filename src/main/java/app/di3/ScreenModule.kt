/*
 * Provides a SystemUiHelper for an activity, built with fixed arguments 3 and 2.
 */
package app.di3

import android.app.Activity
import app.ui.util.SystemUiHelper

internal class ScreenModule {

    fun provideScreenController(activity: Activity): SystemUiHelper = SystemUiHelper(activity, 3, 2)

}
