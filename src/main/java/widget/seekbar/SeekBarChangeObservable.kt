/*
 * Bridges a SeekBar's change listener into an observable. Subscribing runs emit, which installs a
 * listener and hands it to the observer as its disposable. The listener forwards progress, start
 * and stop callbacks until disposal detaches it again.
 */
package widget.seekbar

import android.widget.SeekBar
import app.threading.checkMainThread
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observer
import observable.SingleValueObservable

/**
 * Emits progress, start-tracking and stop-tracking events of a [SeekBar].
 * The initial value is the current progress, reported as not coming from the user.
 */
internal class SeekBarChangeObservable(private val seekBar: SeekBar) : SingleValueObservable<SeekBarEvent>() {

    override fun emit(observer: Observer<in SeekBarEvent>) {
        // checkMainThread receives the observer. When it returns false, emit returns early, and no
        // listener is installed and onSubscribe is not called.
        if (!checkMainThread(observer)) {
            return
        }

        val listener = Listener(seekBar, observer)
        // A SeekBar keeps a single change listener, so a later subscription replaces the listener
        // set by an earlier one.
        seekBar.setOnSeekBarChangeListener(listener)
        // The listener doubles as the Disposable, so disposing the subscription runs onDispose and
        // clears the listener from the bar.
        observer.onSubscribe(listener)
    }

    override fun produceValue(): SeekBarEvent {
        return SeekBarProgressChangeEvent(seekBar, seekBar.progress, false)
    }

    /**
     * MainThreadDisposable runs onDispose on the main thread, where the listener is cleared.
     */
    private class Listener(
        private val seekBar: SeekBar,
        private val observer: Observer<in SeekBarEvent>
    ) : MainThreadDisposable(), SeekBar.OnSeekBarChangeListener {

        override fun onDispose() {
            seekBar.setOnSeekBarChangeListener(null)
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Each callback checks isDisposed, so callbacks arriving after disposal emit nothing.
            if (!isDisposed()) {
                observer.onNext(SeekBarProgressChangeEvent(seekBar, progress, fromUser))
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            if (!isDisposed()) {
                observer.onNext(SeekBarStartChangeEvent(seekBar))
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (!isDisposed()) {
                observer.onNext(SeekBarStopChangeEvent(seekBar))
            }
        }
    }
}
