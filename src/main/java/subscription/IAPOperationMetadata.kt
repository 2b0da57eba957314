/*
 * Pairs an in-app purchase operation with its optional textual response, which may be null.
 */
package subscription

data class IAPOperationMetadata(
    val operation: IapOperation,
    val response: String?
)

typealias IapOperationMetadata = IAPOperationMetadata
