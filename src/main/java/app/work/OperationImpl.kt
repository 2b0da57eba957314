package app.work

import androidx.lifecycle.z_2
import com.google.common.util.concurrent.ListenableFuture

/**
 * Pairs the state value with a future typed to complete only with SUCCESS.
 */
internal class OperationImpl(
    private val state: z_2<Operation.State>,
    private val future: ListenableFuture<Operation.State.SUCCESS>
) : Operation
