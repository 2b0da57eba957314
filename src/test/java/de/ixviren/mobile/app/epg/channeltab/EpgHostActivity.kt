package de.ixviren.mobile.app.epg.channeltab

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.di2.ActivityComponentImpl
import app.di2.AppComponentImpl
import app.locator.ServiceLocator
import de.renmezo.prirodor.R

/**
 * Hands the views it shows the app's own activity component, as HomeActivity does: injected views find it
 * through their context.
 */
class EpgHostActivity : FragmentActivity(), fx.b_2<Any> {
    private val component by lazy { ActivityComponentImpl(ServiceLocator.get(this, AppComponentImpl::class.java), this) }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
