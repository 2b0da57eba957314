package editorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by the activity's editorial screens: whether the shown screen has its content loaded. */
class EditorialViewModel : ViewModel() {
    private val contentLoaded = MutableLiveData(false)
    val isContentLoaded: LiveData<Boolean> = contentLoaded

    fun setContentLoaded(loaded: Boolean) {
        contentLoaded.value = loaded
    }
}
