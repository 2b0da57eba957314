// Stand-in for Hilt's DefaultViewModelFactories (minified bx.a_2): the activity's default ViewModel
// factory comes from its generated component when that component provides one (ViewModelFactoryOwner),
// else the given default factory is used. A fragment's comes the same way from the fragment's component.
package bx

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

object a_2 {
    interface ViewModelFactoryOwner {
        fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory
    }

    /** getActivityFactory */
    @JvmStatic
    fun a(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val component = (activity as? fx.c_2)?.generatedComponent()
        return (component as? ViewModelFactoryOwner)?.viewModelFactory(delegate) ?: delegate
    }

    /** getFragmentFactory */
    @JvmStatic
    fun b(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val component = (fragment as? fx.c_2)?.generatedComponent()
        return (component as? ViewModelFactoryOwner)?.viewModelFactory(delegate) ?: delegate
    }
}
