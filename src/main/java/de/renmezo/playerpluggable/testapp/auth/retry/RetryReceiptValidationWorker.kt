/*
 * Resends a stored payment receipt to the MPP repository as background work. The worker reads the
 * receipt's JSON from RetryPreferencesStore under one fixed key and turns it back into a
 * PaymentReceipt with the injected ObjectMapper. It then passes the product id, purchase token,
 * order id and package name to validateReceipt. Only on success is the stored entry removed and
 * the retry for this class's name cancelled through RetryServiceInteractor; on failure the entry
 * is kept and only an error is logged.
 */
package de.renmezo.playerpluggable.testapp.auth.retry

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.ObjectMapper
import de.renmezo.pluggable.core.data.PaymentReceipt
import de.renmezo.pluggable.middlewareclient.repository.mpp.MppRepository
import io.jentz.winter.f
import io.jentz.winter.s
import io.jentz.winter.t
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class RetryReceiptValidationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        /**
         * The same key is used for the presence check, the read and the removal, so changing it in
         * one place orphans entries already stored.
         */
        private const val PAYMENT_RECEIPT_KEY = "payment-receipt"

        /**
         * The success path passes this name to cancelRetry.
         */
        val className: String = RetryReceiptValidationWorker::class.java.canonicalName
    }

    private val module = t()

    private val store by module.a(t.d(f(RetryPreferencesStore::class.java, null), Unit))
    private val retryServiceInteractor by module.a(t.d(f(RetryServiceInteractor::class.java, null), Unit))
    private val mppRepository by module.a(t.d(f(MppRepository::class.java, null), Unit))
    private val mapper by module.a(t.d(f(ObjectMapper::class.java, null), Unit))

    init {
        // Injects the properties registered on the injector above
        s.a(this, module)
    }

    /**
     * A missing entry is logged and skipped instead of being parsed, and the same result value is
     * returned on every path, whether a receipt was found or not.
     */
    override fun d(): ListenableWorker.Result {
        if (store.contains(PAYMENT_RECEIPT_KEY)) {
            val receipt = mapper.readValue(store.preferences.getString(PAYMENT_RECEIPT_KEY, null), PaymentReceipt::class.java)

            Timber.b("Retrying to send a $receipt to MPP.")

            mppRepository.validateReceipt(receipt.productId, receipt.purchaseToken, receipt.orderId, receipt.packageName).a(AndroidSchedulers.mainThread()).subscribe({
                Timber.b("Receipt was successfully sent to MPP.")

                // commit writes the removal synchronously, so a later run finds no key and takes
                // the skip branch.
                store.preferences.edit().remove(PAYMENT_RECEIPT_KEY).commit()
                retryServiceInteractor.cancelRetry(className)
            }, {
                // The receipt stays stored, so a later run of this worker sends it again.
                Timber.c(it, "Unable to sent a receipt to MPP.")
            })
        } else {
            Timber.d("Payment receipt is missing in RetryPreferencesStore! -- skip --")
        }

        return ListenableWorker.Result.a()
    }
}
