package app.ui.binding

import androidx.appcompat.app.AppCompatActivity
import de.ixviren.mobile.app.pelvetec.LiveHeaderView
import de.ixviren.mobile.app.pelvetec.LiveHeaderViewInjector

/**
 * A bare activity whose component injects the views of the layouts under test, as the app's
 * activity component does (injected views find it through their context).
 */
class InjectingTestActivity : AppCompatActivity(), fx.b_2<Any> {

    val injected = mutableListOf<Any>()

    private val component = object : LiveHeaderViewInjector {
        override fun injectLiveHeaderView(view: LiveHeaderView) {
            injected += view
        }
    }

    override fun generatedComponent(): Any = component
}
