/*
 * Turns system setting changes into a stream of music volume values. Each subscriber gets its own
 * content observer, registered on all system settings. It receives the current volume at once,
 * then only values that differ from the last one seen. Disposing the subscription unregisters that
 * observer.
 */
package app.player2

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.provider.Settings
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Emits the current music stream volume on subscription and again whenever it changes.
 */
internal class VolumeObservable(
    private val context: Context,
) : Observable<Int>() {

    /**
     * Looked up once on first read and shared by every subscription of this instance.
     */
    private val audioManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private fun audioManager(): AudioManager {
        return audioManagerLazy.value
    }

    override fun subscribeActual(downstream: Observer<in Int>) {
        val volumeObserver = VolumeObserver(downstream)
        // Registered with descendants included, so unrelated setting changes also reach onChange
        // and are filtered there.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver,
        )
        // onSubscribe comes before the first onNext, as the Observable contract requires.
        downstream.onSubscribe(volumeObserver)
        downstream.onNext(volumeObserver.readVolume())
    }

    private inner class VolumeObserver(
        private val observer: Observer<in Int>,
    ) : ContentObserver(null), Disposable {

        /**
         * Seeded at construction, so the first onChange emits only if the volume actually moved.
         */
        private var lastVolume: Int = readVolume()

        private val disposed = AtomicBoolean(false)

        fun readVolume(): Int {
            return audioManager().getStreamVolume(AudioManager.STREAM_MUSIC)
        }

        override fun dispose() {
            // compareAndSet makes repeated dispose calls unregister only once.
            if (disposed.compareAndSet(false, true)) {
                context.contentResolver.unregisterContentObserver(this)
            }
        }

        override fun isDisposed(): Boolean {
            return disposed.get()
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            if (isDisposed().not()) {
                val volumeLevel = readVolume()
                if (volumeLevel != lastVolume) {
                    lastVolume = volumeLevel
                    observer.onNext(volumeLevel)
                }
            }
        }
    }
}
