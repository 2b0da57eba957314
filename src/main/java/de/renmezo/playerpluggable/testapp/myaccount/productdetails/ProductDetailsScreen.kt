/*
 * Shows one product's details as a navigation screen and lets the user buy it, driving the layout
 * from a shared view model's state stream. When attached, the view gets the view model from the
 * host activity, registers a state observer, starts loading a fixed product, and wires the error
 * display's retry stream and the purchase button back to the view model. Each state switches
 * between the loading spinner, the details container and error feedback. Detaching stops the retry
 * subscription and removes the observer before disposing the view model.
 */
package de.renmezo.playerpluggable.testapp.myaccount.productdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.myaccount.productdetails.viewmodel.ProductDetailsViewModel
import de.renmezo.playerpluggable.testapp.myaccount.productdetails.viewmodel.ProductDetailsViewModelFactory
import de.renmezo.playerpluggable.testapp.navigation.NavigationTarget
import de.renmezo.playerpluggable.testapp.navigation.ToolbarView
import de.renmezo.playerpluggable.testapp.navigation.getTarget
import de.renmezo.playerpluggable.testapp.widget.ErrorDisplay
import de.renmezo.pluggable.core.ui.LoadingSpinner
import de.renmezo.pluggable.core.ui.getLifecycleActivity
import de.renmezo.pluggable.core.ui.visible
import io.jentz.winter.f
import io.jentz.winter.s
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class ProductDetailsScreen @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), NavigationTarget {

    private lateinit var viewModel: ProductDetailsViewModel
    /**
     * Both collaborators are resolved once, when the view is constructed, and cast to their types;
     * a resolved object of another type would throw ClassCastException here.
     */
    private val viewModelFactory: ProductDetailsViewModelFactory =
            s.a(this).b(f(ProductDetailsViewModelFactory::class.java, null)).a(Unit) as ProductDetailsViewModelFactory
    private val errorScreen: ErrorDisplay =
            s.a(this).b(f(ErrorDisplay::class.java, null)).a(Unit) as ErrorDisplay
    /**
     * Starts as an empty disposable so the dispose() call in onDetachedFromWindow has something to
     * act on even when no retry subscription was made.
     */
    private var disposable: Disposable = Disposables.empty()
    /**
     * Kept so that exactly this observer can be removed on detach; it is null while none is
     * registered.
     */
    private var stateObserver: Observer<ProductDetailsViewModel.ProductDetailsState>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Done once after inflation, so the toolbar menu is set up before the view is ever
        // attached.
        findViewById<ToolbarView>(R.id.toolbar).showMenuLegacy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast throws if the current navigation target is not a ProductDetailsKey.
        val navigationTarget = context.getTarget() as ProductDetailsKey
        getLifecycleActivity()?.let { activity ->
            viewModel = ViewModelProviders.of(activity, viewModelFactory).get(ProductDetailsViewModel::class.java)
            // observe only once, the view model outlives this view
            if (!viewModel.state.d()) {
                // Bound to the activity's lifecycle and removed again when this view detaches.
                viewModel.state.observe(
                        activity,
                        Observer<ProductDetailsViewModel.ProductDetailsState> { state ->
                            when (state) {
                                is ProductDetailsViewModel.ProductDetailsState.Loaded -> {
                                    // ProductDetailsState.Loaded holds the product, rendered with [Product.name] and [Product.price]
                                    findViewById<LoadingSpinner>(R.id.product_details_loading_indicator).visible = false
                                    findViewById<LinearLayout>(R.id.product_details_container).visible = true
                                    findViewById<TextView>(R.id.product_details_name).text = state.product.name
                                    findViewById<TextView>(R.id.product_details_price).text = state.product.price
                                }
                                is ProductDetailsViewModel.ProductDetailsState.Loading -> {
                                    // Loading hides the details and shows only the spinner; Loaded
                                    // reverses this.
                                    findViewById<LinearLayout>(R.id.product_details_container).visible = false
                                    findViewById<LoadingSpinner>(R.id.product_details_loading_indicator).visible = true
                                }
                                is ProductDetailsViewModel.ProductDetailsState.PurchaseError -> {
                                    // A failed purchase keeps the details visible so the button
                                    // can be pressed again, and reports the failure as a long
                                    // toast, skipped if no activity is found; for code 7 the text
                                    // is the already-owned message followed by ". Error code: 7".
                                    findViewById<LoadingSpinner>(R.id.product_details_loading_indicator).visible = false
                                    findViewById<LinearLayout>(R.id.product_details_container).visible = true
                                    val message = getBillingMessage(state.error.code)
                                    getLifecycleActivity()?.let {
                                        Toast.makeText(it, "$message. Error code: ${state.error.code}", Toast.LENGTH_LONG).show()
                                    }
                                }
                                is ProductDetailsViewModel.ProductDetailsState.LoadError -> {
                                    // A load failure hides both the spinner and the details and
                                    // hands the error to the error display, whose retry stream
                                    // below triggers a new load.
                                    findViewById<LinearLayout>(R.id.product_details_container).visible = false
                                    findViewById<LoadingSpinner>(R.id.product_details_loading_indicator).visible = false
                                    errorScreen.display(state.error)
                                }
                            }
                        }.also { stateObserver = it }
                )
            }
            // Runs on every attach, so returning to this screen reloads the product.
            viewModel.loadProductDetails(FirstDummyProduct.ID.toString())
            // Each retry emission is mapped to the same fixed product id, so a retry repeats the
            // initial load exactly; the subscription is kept so it can be disposed on detach.
            disposable = errorScreen.retry
                    .map { FirstDummyProduct.ID.toString() }
                    .subscribe { productId -> viewModel.loadProductDetails(productId) }
        }
        // Every click asks the view model to buy the same fixed product; the outcome comes back
        // through the observer as a state rather than from this call.
        findViewById<Button>(R.id.product_details_button).setOnClickListener {
            // purchases the product with the given id
            viewModel.purchaseProductWithId(FirstDummyProduct.ID.toString())
        }
    }

    override fun onDetachedFromWindow() {
        // Stops retries before the view model is disposed, so none can reach it afterwards.
        disposable.dispose()
        stateObserver?.let { viewModel.state.removeObserver(it) }
        // Cleared so that a later attach starts with no stale observer to remove.
        stateObserver = null
        viewModel.dispose()
        super.onDetachedFromWindow()
    }

    override fun isFullScreen() = false

    /**
     * Maps a purchase error code to a localized message: -2 through 8 each have their own string,
     * and any other value, for example 9 or -3, falls back to the unknown-error message.
     */
    private fun getBillingMessage(billingResult: Int): String {
        return when (billingResult) {
            -2 -> resources.getString(R.string.billing_message_feature_not_supported)
            -1 -> resources.getString(R.string.billing_message_service_disconnected)
            0 -> resources.getString(R.string.billing_message_ok)
            1 -> resources.getString(R.string.billing_message_user_cancelled)
            2 -> resources.getString(R.string.billing_message_service_unavailable)
            3 -> resources.getString(R.string.billing_message_billing_unavailable)
            4 -> resources.getString(R.string.billing_message_item_unavailable)
            5 -> resources.getString(R.string.billing_message_developer_error)
            6 -> resources.getString(R.string.billing_message_error)
            7 -> resources.getString(R.string.billing_message_item_already_owned)
            8 -> resources.getString(R.string.billing_message_item_not_owned)
            else -> resources.getString(R.string.billing_message_unknown_error)
        }
    }
}
