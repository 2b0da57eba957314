/*
 * Web store client failure that, unlike the other IapException types here, requires a non-null
 * cause.
 */
package subscription

class WebIapClientException(
    message: String,
    cause: Throwable,
    operation: IAPOperationMetadata
) : IapException(
    name = "WebIAPClientError",
    message = message,
    operation = operation,
    cause = cause
)
