package de.ixviren.mobile.app.detail.series.format

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards each value to [function]. Two such observers are equal when they wrap the same function.
 */
private class FunctionObserver<V>(private val function: (V) -> Unit) : Observer<V>, FunctionAdapter {
    override fun onChanged(value: V) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can match, not just this class, and
        // only the wrapped functions are compared.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashes the same delegate that equals compares, so equal observers share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
