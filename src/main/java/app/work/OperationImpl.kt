package app.work

import androidx.lifecycle.z_2
import androidx.work.Operation
import com.google.common.util.concurrent.ListenableFuture

/**
 * Pairs the state value with a future typed to complete only with SUCCESS.
 */
internal class OperationImpl(
    private val state: z_2<Operation.State>,
    private val future: ListenableFuture<Operation.State.SUCCESS>
) : Operation {
    override fun getState(): z_2<Operation.State> = state

    override fun getResult(): ListenableFuture<Operation.State.SUCCESS> = future
}
