/*
 * Shows the user's products as a list, with a loading spinner and an error view. The children are
 * wired up in onFinishInflate, which runs before attach, so the adapter exists by the time any
 * state arrives. Attaching gets the view model from the hosting activity, observes its product
 * state and calls bind, and detaching undoes both. Each observed state hides the spinner and then
 * either rebuilds the adapter's items or shows a mapped error.
 */
package de.renmezo.playerpluggable.testapp.myaccount.myproducts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.l
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.myaccount.myproducts.MyProductsAdapter.Item
import de.renmezo.playerpluggable.testapp.myaccount.productdetails.ProductDetailsEvent
import de.renmezo.playerpluggable.testapp.widget.ErrorDisplay
import de.renmezo.playerpluggable.testapp.widget.ErrorView
import de.renmezo.pluggable.core.navigation.AppSettings
import de.renmezo.pluggable.core.ui.LoadingSpinner
import de.renmezo.pluggable.core.ui.activity
import io.jentz.winter.f
import io.jentz.winter.s

class MyProductsPage
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    // Dependencies are resolved eagerly from the dependency graph of this view
    private val viewModelFactory = s.a.a(this).b(f(MyProductsViewModelFactory::class.java, null)).a(Unit) as MyProductsViewModelFactory
    private val actionDispatcher = s.a.a(this).b(f(AppSettings::class.java, null)).a(Unit) as AppSettings
    private val requestManager = s.a.a(this).b(f(l::class.java, null)).a(Unit) as l
    private val errorMapper = ErrorDisplay

    private val layoutManager = LinearLayoutManager(context)

    // Assigned only in onAttachedToWindow when an activity is found, which is why
    // onDetachedFromWindow checks isInitialized.
    private lateinit var viewModel: MyProductsViewModel
    private lateinit var adapter: MyProductsAdapter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no activity nothing is bound, so the spinner keeps its inflated visibility and no
        // state ever arrives.
        activity?.let {
            // The view model is keyed to the activity, so a re-attach gets the same instance back
            // and binds it again after the earlier dispose.
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(MyProductsViewModel::class.java)
            findViewById<LoadingSpinner>(R.id.my_account_packages_loading_indicator).visibility = View.VISIBLE
            // The activity is the lifecycle owner, and the observer is removed again when this
            // view detaches.
            viewModel.products.observe(it, productsObserver)
            viewModel.bind()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The click callback wraps the clicked value in ProductDetailsEvent.Open and passes it to
        // actionDispatcher.
        adapter = MyProductsAdapter(requestManager, {
            actionDispatcher(ProductDetailsEvent.Open(it))
        })
        findViewById<RecyclerView>(R.id.my_account_packages_list).adapter = adapter
        findViewById<RecyclerView>(R.id.my_account_packages_list).layoutManager = layoutManager
    }

    override fun onDetachedFromWindow() {
        // Releases what bind() set up on attach, if viewModel was assigned there.
        if (::viewModel.isInitialized) {
            viewModel.products.removeObserver(productsObserver)
            viewModel.dispose()
        }
        super.onDetachedFromWindow()
    }

    // Every state, including an error, ends the loading phase.
    private val productsObserver = Observer<MyProductsViewModel.State> {
        findViewById<LoadingSpinner>(R.id.my_account_packages_loading_indicator).visibility = View.GONE
        when (it) {
            is MyProductsViewModel.State.Products -> {
                val items: MutableList<Item> = mutableListOf()
                // Each product yields two rows, a header with its title and then a subscribed or
                // unsubscribed row, so three products give six items in that order.
                it.products.forEach { product ->
                    items.add(Item.Header(product.title))
                    items.add(
                        if (product.isSubscribed) {
                            Item.Subscribed(product)
                        } else {
                            Item.Unsubscribed(product)
                        }
                    )
                }
                // The whole list is replaced and fully redrawn, with no diffing against the
                // previous items.
                adapter.items = items
                adapter.notifyDataSetChanged()
                findViewById<ErrorView>(R.id.my_account_error_view).visibility = View.GONE
            }
            is MyProductsViewModel.State.Error -> findViewById<ErrorView>(R.id.my_account_error_view).show(errorMapper(it.error))
        }
    }
}
