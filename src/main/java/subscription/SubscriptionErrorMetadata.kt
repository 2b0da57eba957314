/*
 * Collects string key-value pairs describing a subscription failure, readable as a plain Map
 * through delegation. Each with method writes under fixed keys and returns this same instance
 * through apply, so calls can be chained, and a repeated key overwrites its earlier value.
 * Optional inputs that are null leave their key absent rather than writing a placeholder.
 * withMetadata merges another instance into this one.
 */
package subscription

import app.billing.ConnectionState as BillingConnectionState
import app.billing.BillingEvent
import app.billing.BillingResponseCode
import app.billing.BillingStats
import app.billing3.IAPPurchase as Purchase2
import app.billing2.SubscriptionConfig
import app.billing3.userTypeName
import app.session2.UserManager
import de.ixviren.domain.subscription.UnavailablePurchasePackage
import de.ixviren.foundation.result.JoynError
import device2.DeviceBuild
import app.billing2.AvailablePurchasePackage

/**
 * The constructor keeps the given map by reference, so a map passed in receives every write; as a
 * data class, equality and hashCode compare the map contents.
 */
data class SubscriptionErrorMetadata(private val metadata: MutableMap<String, String> = mutableMapOf()) : Map<String, String> by metadata {

    fun withDevice(deviceBuild: DeviceBuild) = apply {
        metadata["device"] = deviceBuild.name
    }

    fun withProvider(config: SubscriptionConfig) = apply {
        metadata["iap_provider"] = config.requestedProvider.displayName
    }

    fun withUserStatus(userSessionManager: UserManager) = apply {
        metadata["manager_user_status"] = userSessionManager.userTypeName()
    }

    fun withErrorInvocationSource(errorInvocationSource: BillingEvent) = apply {
        metadata["billing_error_invocation_source"] = errorInvocationSource.label
    }

    fun withResponseCode(code: BillingResponseCode) = apply {
        metadata["billing_response_code"] = code.toString()
    }

    fun withConnectionState(connectionState: BillingConnectionState) = apply {
        metadata["billing_connection_state"] = connectionState.label
    }

    /**
     * Counts are written as decimal text; the two rates get a percent sign appended, e.g. a value
     * of 75 gives "75%".
     */
    fun withConnectionMetrics(metrics: BillingStats) = apply {
        metadata["billing_instances_created"] = metrics.instancesCreated.toString()
        metadata["billing_invocations"] = metrics.invocations.toString()
        metadata["billing_connection_requests"] = metrics.connectionRequests.toString()
        metadata["billing_client_immediately_ready"] = metrics.clientImmediatelyReady.toString()
        metadata["billing_successful_connections"] = metrics.successfulConnections.toString()
        metadata["billing_failed_connections"] = metrics.failedConnections.toString()
        metadata["billing_disconnects"] = metrics.disconnects.toString()
        metadata["billing_connection_success_rate"] = "${metrics.successfulConnectionPercent}%"
        metadata["billing_connection_failure_rate"] = "${metrics.failedConnectionPercent}%"
        metadata["billing_scheduled_disconnects"] = metrics.scheduledDisconnects.toString()
    }

    /**
     * The purchase time is stored through toString, with no date formatting.
     */
    fun withPurchase(purchase: Purchase2) = apply {
        metadata["purchase_token"] = purchase.purchaseToken
        metadata["subscription_order_id"] = purchase.orderId
        metadata["subscription_timestamp"] = purchase.purchaseTime.toString()
        metadata["subscription_product_id"] = purchase.productId
    }

    fun withDataError(joynError: JoynError) = apply {
        // Only the cause's message is kept; a cause whose message is null adds nothing.
        joynError.cause.message?.let { metadata["data_error_message"] = it }
    }

    fun withOperation(operation: IAPOperationMetadata) = apply {
        metadata["iap_provider_operation"] = operation.operation.label
        // The label, not the enum name, is stored, e.g. PENDING_PURCHASES is written as "Pending
        // purchases"; a null response leaves the response key absent.
        operation.response?.let { metadata["iap_provider_operation_response"] = it }
    }

    fun withManagerData(managerData: ManagerData) = apply {
        // Encodes the active package as colon-separated text starting with its status id, such as
        // "<status>:available:reactivation:free_trial",
        // "<status>:available:new_subscription:no_free_trial" or
        // "<status>:unavailable:already_plus"; a null package or any other type yields null.
        val purchasePackage = when (val purchasePackage = managerData.activePackage) {
            null -> null
            is AvailablePurchasePackage -> buildString {
                append("${purchasePackage.status.id}:available:")
                append(if (purchasePackage.isReactivation) "reactivation:" else "new_subscription:")
                append(if (purchasePackage.eligibleForFreeTrial) "free_trial" else "no_free_trial")
            }

            is UnavailablePurchasePackage -> {
                // This when is an expression without else, so each new Reason value must be mapped
                // here before the code compiles.
                val reason = when (purchasePackage.reason) {
                    UnavailablePurchasePackage.Reason.ALREADY_PLUS -> "already_plus"
                    UnavailablePurchasePackage.Reason.SUBSCRIPTION_NOT_SUPPORTED -> "not_supported"
                }
                "${purchasePackage.status.id}:unavailable:${reason}"
            }

            else -> null
        }
        // Because a null package skips the write, a value left by an earlier call on this instance
        // stays in place.
        purchasePackage?.let { metadata["manager_current_package"] = it }
        // These two keys are always written: the flag as "true" or "false", the count as decimal
        // text.
        metadata["manager_received_iap_unsupported_response"] = managerData.didReceiveUnsupportedErrorResponse.toString()
        metadata["manager_skipped_client_interactions_count"] = managerData.skippedClientInvocationsDueToUnsupported.toString()
        managerData.activeSession?.let { metadata["manager_purchase_session"] = it }
        managerData.additionalMessage?.let { metadata["manager_additional_message"] = it }
    }

    /**
     * The attempt count is written as decimal text, replacing any earlier count.
     */
    fun withRetryAttempts(retryAttempts: Int) = apply {
        metadata["manager_plus_retry_attempts"] = retryAttempts.toString()
    }

    fun withMetadata(other: SubscriptionErrorMetadata) = apply {
        // Values from other replace existing ones under the same key; other itself is not changed.
        metadata.putAll(other)
    }

    /**
     * Prints only the wrapped map inside the class name, e.g.
     * SubscriptionErrorMetadata({iap_provider_operation=Purchase}), instead of the generated
     * "metadata=" form.
     */
    override fun toString(): String {
        return buildString {
            append("SubscriptionErrorMetadata(")
            append(metadata)
            append(")")
        }
    }
}
