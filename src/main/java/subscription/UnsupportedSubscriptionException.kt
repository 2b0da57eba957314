/*
 * Exception named UnsupportedSubscriptionException; as an IapException it records the operation
 * metadata in its details.
 */
package subscription

class UnsupportedSubscriptionException(
    message: String,
    operation: IAPOperationMetadata
) : IapException(
    name = "UnsupportedSubscriptionException",
    message = message,
    operation = operation
)
