package app.compose.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Removes [observer] from [liveData] when the effect is disposed. */
class LiveDataSubscription<T>(
    private val liveData: LiveData<T>,
    val observer: Observer<in T>,
) : DisposableEffectResult {
    /**
     * Runs when the effect's keys change or it leaves composition, detaching this observer.
     */
    override fun dispose() = liveData.removeObserver(observer)
}
