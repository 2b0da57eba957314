package app.billing3

/**
 * A [PurchaseService] for billing.
 */
public interface BillingService : PurchaseService
