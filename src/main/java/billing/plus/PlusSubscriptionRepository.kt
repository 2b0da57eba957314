/*
 * Loads the signed-in user's state and the Plus product offer over GraphQL, and sends store
 * purchase receipts to the backend for verification. PlusSubscriptionRepository turns the
 * configured store and platform into query arguments and maps responses into domain types. It
 * wraps failures as ContentLoadingError or PurchaseVerificationError inside a SubscriptionResult.
 * One MutableStateFlow holds the purchase being verified: verifyPurchase waits for it to be null,
 * stores its purchase, runs the mutation, then clears it. The content and product-detail loads
 * reuse a cached registered state only when that state already has Plus, and otherwise fetch the
 * user first.
 */
package billing.plus

import app.billing2.BillingUnit
import app.billing2.MultiPlanProduct
import app.billing2.ProductPlan
import app.billing2.Purchasable
import app.billing2.Store
import app.billing2.SubscriptionConfig
import app.billing2.SubscriptionResult
import app.billing3.IAPPurchase as Purchase2
import app.billing3.failure
import app.billing3.success
import app.billing3.userTypeName
import app.graphql.ProductType2
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionProvider
import app.graphql.SubscriptionStore
import app.session2.PeriodUnit
import app.session2.PlusProduct
import app.session2.PlusProductSource
import app.session2.UserManager
import app.session2.UserState
import app.subscription.graphql.GetProductsQuery
import app.subscription.graphql.VerifySubscriptionMutation
import de.ixviren.domain.subscription.ContentLoadingError
import de.ixviren.domain.subscription.PurchaseVerificationError
import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import network.apollo.JoynGraphQLClient
import network.apollo.executeWithRetryOnInternetErrors
import network.apollo.requireAuthentication
import network.apollo.withOperationName
import ob.a_2
import ob.c_2
import apollo.api.f1_2
import result.Result2
import subscription.SubscriptionDataException
import subscription.SubscriptionErrorMetadata
import subscription.attachMetadata

class PlusSubscriptionRepository(
    private val graphQLClient: JoynGraphQLClient,
    private val config: SubscriptionConfig,
    private val userSessionManager: UserManager,
    private val plusProductProvider: PlusProductSource,
    private val multiPlanPlusProductMapper: ProductMapper,
) : PurchaseSource {

    /**
     * Holds the purchase whose verification is in progress and is null when none is. It is read
     * through purchase and gates verifyPurchase.
     */
    private val purchaseState = MutableStateFlow<Purchase2?>(null)

    override val purchase: Purchase2?
        get() = purchaseState.value

    // Suspends until no other purchase is being verified.
    private suspend fun awaitPurchaseCleared() {
        // first returns at once if the value is already null; otherwise it suspends until an
        // update sets it back to null.
        purchaseState.first { it == null }
    }

    /**
     * The message goes into a SubscriptionDataException, and the original JoynError is kept as the
     * cause on both the exception and the loading error.
     */
    private fun createLoadingError(cause: JoynError, message: String): ContentLoadingError =
        ContentLoadingError(
            error = SubscriptionDataException(message, cause),
            cause = cause,
        )

    private suspend fun loadMultiPlanPlusProduct(): SubscriptionResult<MultiPlanProduct?> {
        // Google and Amazon map to their IAP store. Noop and Web yield null, which is still passed
        // to the products query as the store argument.
        val store = when (config.requestedProvider) {
            is Store.GoogleStore -> SubscriptionStore.IAP_GOOGLE
            is Store.AmazonStore -> SubscriptionStore.IAP_AMAZON
            is Store.NoopStore, is Store.WebStore -> null
        }
        val app = when (config.platform) {
            SubscriptionConfig.Platform.MOBILE -> SubscriptionAppEnum.MOBILE
            SubscriptionConfig.Platform.TV -> SubscriptionAppEnum.TV
        }
        // buildRequest runs with the client as receiver, which is why this is handed to the query
        // builder.
        val result = graphQLClient.execute(
            buildRequest = { buildMultiPlanPlusProductQuery(store, app, this) },
            transform = { data -> mapMultiPlanPlusProductResponse(data) }
        )
        val error = result.errorOrNull()
        if (error == null) {
            return success(result.get())
        }
        return failure(createLoadingError(error, "Failed to load multi plan plus product"))
    }

    private fun buildMultiPlanPlusProductQuery(
        store: SubscriptionStore?,
        appEnum: SubscriptionAppEnum,
        apolloClient: c_2,
    ): a_2 {
        val query = GetProductsQuery(
            store = f1_2.c(store),
            apps = f1_2.b(appEnum)
        )
        return apolloClient.F(query)
            .requireAuthentication()
    }

    private fun mapMultiPlanPlusProductResponse(data: GetProductsQuery.Data): MultiPlanProduct? {
        // A null anywhere along this chain raises an IllegalStateException with this message
        // instead of returning no product.
        val catalog = data.me?.subscriptionsData?.configV2?.productCatalog
            ?: error("Missing product catalog")

        // Only the first catalog entry whose type is PLUS is used. If there is none, the result is
        // null rather than an error.
        return catalog.firstOrNull { it.multiPlanProductFragment.productType == ProductType2.PLUS }
            ?.multiPlanProductFragment
            ?.let(multiPlanPlusProductMapper::mapProduct)
    }

    /**
     * A trial of period 7 with unit WEEK becomes FreeTrial(quantity = 7, unit = BillingUnit.WEEK).
     * A product without a trial gets a null freeTrialPlan.
     */
    private fun mapPlusProduct(plusProduct: PlusProduct, isReactivation: Boolean): Purchasable {
        val freeTrialPlan = plusProduct.freeTrial?.let { trial ->
            val unit = when (trial.unit) {
                PeriodUnit.DAY -> BillingUnit.DAY
                PeriodUnit.WEEK -> BillingUnit.WEEK
            }
            ProductPlan.FreeTrial(quantity = trial.period, unit = unit)
        }
        return Purchasable(
            productId = plusProduct.id,
            name = plusProduct.name,
            price = plusProduct.price,
            isReactivation = isReactivation,
            freeTrialPlan = freeTrialPlan,
        )
    }

    private fun checkVerificationResponse(
        data: VerifySubscriptionMutation.Data,
    ) {
        // A missing payload and a payload with isSuccess false both throw. The second message
        // carries the backend code and message for diagnosis.
        val response = data.verifySubscription ?: error("Missing verifySubscription data")
        check(response.isSuccess) {
            "Non successful response with code ${response.code} and message: ${response.message}"
        }
    }

    private fun buildVerifySubscriptionQuery(
        provider: SubscriptionProvider,
        purchase: Purchase2,
        productId: String?,
        apolloClient: c_2,
    ): a_2 {
        // The store purchase token is sent as the receipt. providerUserId and the product id may
        // be null and are wrapped as optional inputs.
        val mutation = VerifySubscriptionMutation(
            provider = provider,
            receipt = purchase.purchaseToken,
            apiType = f1_2.c(purchase.providerUserId),
            productKey = f1_2.c(productId),
        )
        return apolloClient.x(mutation)
            .requireAuthentication()
            .withOperationName("VerifySubscription")
            .f(false)
    }

    override suspend fun fetchRegisteredUser(): SubscriptionResult<UserState.RegisteredState?> {
        val result = userSessionManager.fetchState()
        val error = result.errorOrNull()
        // The safe cast turns any state that is not RegisteredState into a successful null, so
        // only a failed fetch becomes an error.
        val registeredResult: Result2<UserState.RegisteredState?> = if (error == null) {
            Result2.success(result.get() as? UserState.RegisteredState)
        } else {
            Result2.failure(error)
        }
        val registeredError = registeredResult.errorOrNull()
        if (registeredError == null) {
            return success(registeredResult.get())
        }
        // The message records the user type the manager reported, via userTypeName, alongside the
        // fetch error.
        return failure(
            createLoadingError(
                registeredError,
                "User loading error while validating (old status = ${userTypeName(userSessionManager)})"
            )
        )
    }

    override suspend fun fetchSubscriptionContent(): SubscriptionResult<MultiPlanContent> {
        // The cached state short-circuits only when it has Plus; otherwise a fresh fetch runs, and
        // its null user is passed on unchanged.
        val user = userSessionManager.registeredState?.takeIf { it.hasPlus }
            ?: when (val userResult = fetchRegisteredUser()) {
                is SubscriptionResult.Success -> userResult.value
                is SubscriptionResult.Failure -> return failure(userResult.error)
            }
        // A failure here is already a ContentLoadingError from loadMultiPlanPlusProduct and gets
        // wrapped again with the same message.
        return when (val plusResult = loadMultiPlanPlusProduct()) {
            is SubscriptionResult.Success -> success(MultiPlanContent(user, plusResult.value))
            is SubscriptionResult.Failure -> failure(
                createLoadingError(plusResult.error, "Failed to load multi plan plus product")
            )
        }
    }

    override suspend fun fetchProductDetails(): SubscriptionResult<ProductDetails> {
        val user = userSessionManager.registeredState?.takeIf { it.hasPlus }
            ?: when (val userResult = fetchRegisteredUser()) {
                is SubscriptionResult.Success -> userResult.value
                is SubscriptionResult.Failure -> return failure(userResult.error)
            }
        val plusResult = plusProductProvider.fetchPlusProduct()
        val error = plusResult.errorOrNull()
        if (error == null) {
            return success(
                ProductDetails(
                    user = user,
                    purchasables = mapPlusProduct(plusResult.get(), userSessionManager.hasPlus)
                )
            )
        }
        return failure(createLoadingError(error, "Failed to load plus product"))
    }

    override suspend fun verifyPurchase(purchase: Purchase2): SubscriptionResult<Unit> {
        // Noop and Web stores report success straight away, without contacting the backend or
        // touching purchaseState.
        val provider = when (config.requestedProvider) {
            is Store.GoogleStore -> SubscriptionProvider.IAP_GOOGLE
            is Store.AmazonStore -> SubscriptionProvider.IAP_AMAZON
            is Store.NoopStore, is Store.WebStore -> return success(Unit)
        }
        // This waits for any earlier verification to clear before this purchase is stored as the
        // current one.
        awaitPurchaseCleared()
        purchaseState.update { purchase }
        // A failed product fetch is ignored here, and the mutation then goes out with a null
        // productKey.
        val plusProduct = plusProductProvider
            .fetchPlusProduct()
            .getOrNull()
        val result = graphQLClient
            .executeWithRetryOnInternetErrors(
                buildRequest = {
                    buildVerifySubscriptionQuery(
                        provider = provider,
                        purchase = purchase,
                        productId = plusProduct?.id,
                        apolloClient = this
                    )
                },
                transform = { data -> checkVerificationResponse(data) }
            )
        // The state is cleared before the result is inspected, so waiting callers resume whether
        // verification succeeded or failed.
        purchaseState.update { null }
        val cause = result.errorOrNull()
        if (cause == null) {
            return success(result.get())
        }
        // The error names the purchase orderId and attaches metadata built from the purchase, with
        // the underlying cause kept on both layers.
        return failure(
            PurchaseVerificationError(
                error = SubscriptionDataException(
                    errorMessage = "Verification of purchase ${purchase.orderId} failed",
                    cause = cause
                )
                    .attachMetadata(SubscriptionErrorMetadata().withPurchase(purchase)),
                cause = cause
            )
        )
    }
}
