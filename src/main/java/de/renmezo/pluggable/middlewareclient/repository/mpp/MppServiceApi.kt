/*
 * Declares a Retrofit POST that sends a PaymentReceiptJson as the JSON body with the
 * USER_AUTH_HEADER_REQUIRED header, and returns a Completable that reports only success or error.
 */
package de.renmezo.pluggable.middlewareclient.repository.mpp

import de.renmezo.pluggable.middlewareclient.model.PaymentReceiptJson
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MppServiceApi {
    @POST("user/subscriptions/native-payment-google")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun sendReceipt(@Body receipt: PaymentReceiptJson): Completable
}
