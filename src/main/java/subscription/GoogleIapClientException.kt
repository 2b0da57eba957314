/*
 * Failure from the Google billing client; the response code is kept as a field and also stored as
 * text in the operation metadata, with an optional cause.
 */
package subscription

import app.billing.BillingResponseCode

class GoogleIapClientException(
    val response: BillingResponseCode,
    operation: IapOperation,
    message: String,
    cause: Throwable? = null
) : IapException(
    name = "GoogleIAPClientException",
    message = message,
    operation = IAPOperationMetadata(operation = operation, response = response.toString()),
    cause = cause
)
