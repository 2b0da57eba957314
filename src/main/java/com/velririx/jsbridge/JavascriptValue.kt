/*
 * Handle to a Javascript global named transientJsName, written into script through toString. When
 * finalized, it deletes that global unless its weakly held owner is still alive, in which case
 * Store takes a strong reference to it instead.
 */
package com.velririx.jsbridge

import java.lang.ref.WeakReference

import timber.log.a_2

class JavascriptValue(val jsInterpreter: JavascriptInterpreterInterface, val transientJsName: String) {
    /**
     * Weak, so the handle never keeps its owner from being collected.
     */
    private var ownerRef: WeakReference<Any>? = null
    var owner: Any?
        get() = ownerRef?.get()
        set(value) {
            ownerRef = WeakReference(value)
        }

    init {
        a_2.b("Created JavascriptValue - transientJsName = $transientJsName")
    }

    object Store {
        private val storedInstances = mutableSetOf<JavascriptValue>()
        fun store(instance: JavascriptValue) {
            storedInstances.add(instance)
        }

        fun unstore(instance: JavascriptValue) {
            storedInstances.remove(instance)
        }
    }

    protected fun finalize() {
        if (owner != null) {
            a_2.b("NOT deleting JavascriptValue $transientJsName because the owner is still alive!")
            // make sure that this instance has a longer life than the owner
            Store.store(this)
            return
        }
        Store.unstore(this)

        a_2.b("Deleting JavascriptValue $transientJsName")
        // Through toString, a name x yields the script delete global["x"];
        jsInterpreter.evaluateString("delete $this;")
    }

    override fun toString(): String {
        return "global[\"$transientJsName\"]"
    }
}
