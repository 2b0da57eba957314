/*
 * Functional interface supplying the metadata that the error reporter attaches to every reported
 * exception.
 */
package subscription

fun interface ErrorMetadataProvider {

    fun get(): SubscriptionErrorMetadata
}
