/*
 * Turns connectivity-change broadcasts into an RxJava stream of ConnectivityType. A private
 * receiver keeps the last resolved type and a list of observers. Each subscriber gets that type at
 * once, then only values that differ from it. Broadcasts arrive only between register() and
 * unregister(), so subscribing alone yields just the initial value. A resolver maps the active
 * network to a type, and currentType asks it directly, bypassing the receiver's cached value.
 */
package app.connectivity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.RemoteException
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.connectivity.model.ConnectivityType
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A rx2 Observable that listens to connectivity change broadcasts with a [BroadcastReceiver] and
 * emits the changing [ConnectivityType].
 */
class ConnectivityObservable(context: Context) : Observable<ConnectivityType>() {
    /**
     * Guards the registered flag so concurrent register and unregister calls cannot register the
     * receiver twice or unregister one that is absent.
     */
    private val lock = ReentrantLock()
    private val context = context.applicationContext
    private val receiver = ConnectivityReceiver(context.applicationContext)
    private var registered = false
    /**
     * Resolved anew on each read, so it can differ from the last value the receiver emitted.
     */
    val currentType: ConnectivityType
        get() = ConnectivityTypeResolver.resolve(context)

    fun register() {
        lock.withLock {
            if (!registered) {
                registered = true
                ContextCompat.registerReceiver(
                    context,
                    receiver,
                    IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    /**
     * The flag check matters because unregisterReceiver throws for a receiver that is not
     * registered. Observers stay subscribed and simply get nothing until register is called again.
     */
    fun unregister() {
        lock.withLock {
            if (registered) {
                context.unregisterReceiver(receiver)
                registered = false
            }
        }
    }

    override fun subscribeActual(observer: Observer<in ConnectivityType>) {
        lock.withLock {
            receiver.subscribe(observer)
        }
    }

    private class ConnectivityReceiver(applicationContext: Context) : BroadcastReceiver() {
        private val context = applicationContext
        /**
         * Resolved at construction, so early subscribers get the type as of then if no broadcast
         * has arrived since.
         */
        private var lastType: ConnectivityType = ConnectivityTypeResolver.resolve(applicationContext)
        private val observers = ArrayList<Observer<in ConnectivityType>>()

        /**
         * onSubscribe runs before the observer is added, so an observer that disposes inside it is
         * never added. Adding the observer and replaying lastType share the monitor with
         * onReceive, so no change can slip in between them.
         */
        fun subscribe(observer: Observer<in ConnectivityType>) {
            val disposable = Disposables.fromAction { synchronized(this) { observers -= observer } }
            observer.onSubscribe(disposable)
            synchronized(this) {
                if (!disposable.isDisposed) {
                    observers += observer
                    observer.onNext(lastType)
                }
            }
        }

        /**
         * Two broadcasts that both resolve to Wifi yield a single emission. Iterating a copy lets
         * an observer dispose inside onNext without a ConcurrentModificationException.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // Resolves with the application context, not the broadcast's context
            val type = ConnectivityTypeResolver.resolve(this.context)
            synchronized(this) {
                if (type != lastType) {
                    lastType = type
                    observers.toList().forEach { it.onNext(type) }
                }
            }
        }
    }

    private object ConnectivityTypeResolver {
        fun resolve(applicationContext: Context) : ConnectivityType {
            return resolveType(applicationContext)
        }
        /**
         * A missing service or active network means Offline, and a RemoteException means
         * Unspecified. Connected transports other than ethernet, Wi-Fi and mobile are also
         * Unspecified.
         */
        @SuppressLint("MissingPermission")
        private fun resolveType(applicationContext: Context) : ConnectivityType {
            return try {
                val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return ConnectivityType.Offline
                val active = manager.activeNetworkInfo ?: return ConnectivityType.Offline

                if (active.isConnected) {
                    when (active.type) {
                        ConnectivityManager.TYPE_ETHERNET -> ConnectivityType.Ethernet
                        ConnectivityManager.TYPE_WIFI -> ConnectivityType.Wifi
                        ConnectivityManager.TYPE_MOBILE -> mapMobileSubtype(active.subtype)
                        else -> ConnectivityType.Unspecified
                    }
                } else {
                    ConnectivityType.Offline
                }
            } catch (ignored: RemoteException) {
                ConnectivityType.Unspecified
            }
        }

        /**
         * NR is checked on its own first. Any subtype code not listed, including unknown, becomes
         * MobileUnknown.
         */
        private fun mapMobileSubtype(type: Int): ConnectivityType {
            if (type == TelephonyManager.NETWORK_TYPE_NR) {
                return ConnectivityType.Mobile5G
            }
            return when (type) {
                TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_1xRTT -> ConnectivityType.MobileE
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_B -> ConnectivityType.Mobile3G
                TelephonyManager.NETWORK_TYPE_LTE -> ConnectivityType.MobileLTE
                else -> ConnectivityType.MobileUnknown
            }
        }
    }
}
