// Stand-in for the minified package "mb": the listener types of the billing library under the
// names the app's billing code imports. They hand on to the real library's interfaces.
package mb

typealias d_2 = com.android.billingclient.api.PurchasesUpdatedListener

typealias PurchasesUpdatedListener = com.android.billingclient.api.PurchasesUpdatedListener

typealias BillingSetupListener = com.android.billingclient.api.BillingClientStateListener
