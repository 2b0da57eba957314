/*
 * Property delegates backed by java.util.concurrent atomics, so reads and writes of a delegated
 * var are visible across threads. Each factory call creates its own atomic, giving every delegated
 * property separate storage.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * thisRef and property are ignored, so one delegate object reused for two properties would share a
 * value.
 */
fun atomicBooleanDelegate(initialValue: Boolean = false): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        private val atomic = AtomicBoolean(initialValue)

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): Boolean = atomic.get()

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Boolean,
        ) {
            // Plain set: concurrent writers race and the last wins; read-then-write on the
            // property is not atomic.
            atomic.set(value)
        }
    }

/**
 * Always nullable T?; with the default, reads return null until the first set.
 */
fun <T> atomicDelegate(initialValue: T? = null): ReadWriteProperty<Any?, T?> =
    object : ReadWriteProperty<Any?, T?> {
        private val atomic = AtomicReference(initialValue)

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): T? = atomic.get()

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T?,
        ) {
            atomic.set(value)
        }
    }
