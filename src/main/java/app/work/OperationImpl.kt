/*
 * Adapts a LiveData state stream and a success future to the Operation interface; each getter
 * returns the object passed to the constructor.
 */
package app.work

import androidx.lifecycle.LiveData
import androidx.work.Operation
import com.google.common.util.concurrent.ListenableFuture

internal class OperationImpl(
    private val state: LiveData<Operation.State>,
    private val future: ListenableFuture<Operation.State.SUCCESS>
) : Operation {
    override fun getState(): LiveData<Operation.State> = state

    override fun getResult(): ListenableFuture<Operation.State.SUCCESS> = future
}
