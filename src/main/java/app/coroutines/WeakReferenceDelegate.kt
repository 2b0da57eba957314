package app.coroutines

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that holds its value weakly: it reads null once the value has been collected. */
fun <T> weakReference(initialValue: T? = null): ReadWriteProperty<Any?, T?> =
    object : ReadWriteProperty<Any?, T?> {
        private var reference = WeakReference(initialValue)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            reference = WeakReference(value)
        }
    }
