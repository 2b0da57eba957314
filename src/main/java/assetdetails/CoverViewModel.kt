/*
 * Holds the latest cover for the activity and hands it to observers as a CoverEvent.
 */
package assetdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.renmezo.pluggable.core.cover.Cover

class CoverViewModel : ViewModel() {

    private val mutableEvent = MutableLiveData<CoverEvent>()
    val liveEvent: LiveData<CoverEvent> = mutableEvent

    fun postCover(cover: Cover) {
        // Setting value directly must happen on the main thread.
        mutableEvent.value = CoverEvent(cover)
    }
}
