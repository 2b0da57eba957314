/*
 * Offers a saved on/off flag both as direct reads and as a stream. isEnabled reads the store again
 * on each access. The stream starts from the value stored at construction, then reflects only
 * setEnabled calls and drops repeats.
 */
package app.gate

import app.rx.ValueRelay
import app.rx.ValueSource
import io.reactivex.Observable

class TrackingToggle(store: ToggleStore) : ValueSource<Boolean> {

    val isDisabled: Boolean
        get() = !isEnabled
    val isEnabled: Boolean
        get() = store.get()

    private val store: ToggleStore = store
    private val relay: ValueRelay<Boolean> = ValueRelay(store.get())

    override fun asObservable(): Observable<Boolean>
    {
        return relay.asObservable()
            .distinctUntilChanged()
    }

    fun setEnabled(value: Boolean)
    {
        store.setEnabled(value)
        relay.accept(value)
    }

    interface ToggleStore {

        fun get(): Boolean
        fun setEnabled(isEnabled: Boolean)
    }
}
