// Stand-in for Hilt's SavedStateHandleHolder (minified cx.h_2), whose constructor Hilt keeps private to
// its package: it keeps the activity's CreationExtras for the ViewModels made through the activity's
// component until the activity is destroyed.
package cx

import androidx.lifecycle.viewmodel.CreationExtras

class h_2(private var extras: CreationExtras?) {
    /** isInvalid: no extras are held. */
    fun b(): Boolean = extras == null

    /** setExtras */
    fun c(extras: CreationExtras) {
        this.extras = extras
    }

    /** clear */
    fun a() {
        extras = null
    }
}
