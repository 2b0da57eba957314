/*
 * Exception for a failed Amazon in-app purchase client call, carrying the given operation
 * metadata.
 */
package subscription

class AmazonIapClientException(
    message: String,
    operation: IAPOperationMetadata
) : IapException(
    name = "AmazonIAPClientException",
    message = message,
    operation = operation
)
