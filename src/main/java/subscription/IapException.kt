/*
 * Base for in-app purchase client failures; on construction it copies the operation metadata into
 * the inherited details.
 */
package subscription

abstract class IapException(
    name: String,
    message: String,
    val operation: IAPOperationMetadata,
    cause: Throwable? = null
) : SubscriptionException(
    name = name,
    message = message,
    cause = cause
) {

    init {
        details.withOperation(operation)
    }
}
