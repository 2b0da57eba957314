/*
 * Hosts a recycler-based home screen whose content comes from a view model, and saves and restores
 * the layout and per-item view state. On attach it gets the activity-scoped view model, observes
 * its state and starts a fetch. Loaded states fill the adapter and then apply any layout-manager
 * state stored by a. b packs each holder's view hierarchy and the layout manager's state. a can
 * run before content arrives, so the layout state waits until a Loaded state.
 */
package de.renmezo.playerpluggable.testapp.editorialhome

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.RelativeLayout

import b.b.a.g

import com.g.a.c_2

import de.renmezo.pluggable.core.util.getActivity
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.editorialhome.adapter.AdapterStateKey
import de.renmezo.playerpluggable.testapp.editorialhome.adapter.EditorialHomeAdapter
import de.renmezo.playerpluggable.testapp.editorialhome.viewmodel.EditorialHomeViewModel
import de.renmezo.playerpluggable.testapp.editorialhome.viewmodel.EditorialHomeViewModelFactory
import de.renmezo.playerpluggable.testapp.home.NestedScrollAwareRecyclerView
import de.renmezo.playerpluggable.testapp.widget.ToolbarView

import kotlin.jvm.JvmOverloads

class EditorialHomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), c_2 {

  private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
  private val adapter = EditorialHomeAdapter()
  private val viewModelFactory = b.b.a.a.a_2.a(this)
    .b(g(EditorialHomeViewModelFactory::class.java, null))
    .a(Unit) as EditorialHomeViewModelFactory
  private lateinit var viewModel: EditorialHomeViewModel
  private val stateObserver = object : Observer<EditorialHomeViewModel.HomeState> {
    override fun onChanged(homeState: EditorialHomeViewModel.HomeState?) {
      when (homeState) {
        is EditorialHomeViewModel.HomeState.Loaded -> {
          // Skips the refresh when the content is equal to the current items, so repeated Loaded
          // states with the same content do not rebind the list.
          if (adapter.items != homeState.content) {
            adapter.items = homeState.content
            adapter.refresh()
          }

          // Runs on every Loaded state, but the pending state is applied once and then cleared, so
          // later emissions keep the current layout.
          restoreLayoutManagerState()
        }
        is EditorialHomeViewModel.HomeState.Error -> {
          d.a.a_2.b(homeState.error, "Exception when loading layout from Layout Service.")
        }
      }
    }
  }

  override fun a(state: com.g.b.a_2?) {
    if (state != null) {
      state.e<Bundle>("cms_state_component_adapter")?.let {
        adapter.savedState = it.getParcelable(AdapterStateKey.key())
      }
    }

    // Stored rather than applied now, because the adapter may still be empty; a null state clears
    // any pending value.
    pendingLayoutManagerState = state?.e("cms_state_layout_manager")
  }

  override fun b() = com.g.b.a_2().apply {
    val componentBundle = Bundle()
    // Saves each bound holder's view hierarchy under its key's string form, so holders with equal
    // keys overwrite each other.
    adapter.holders.forEach {
      val bundle = SparseArray<Parcelable>()
      it.itemView.saveHierarchyState(bundle)
      componentBundle.putSparseParcelableArray(it.key().toString(), bundle)
    }
    val adapterBundle = Bundle()
    adapterBundle.putParcelable(AdapterStateKey.key(), componentBundle)

    a("cms_state_component_adapter", adapterBundle)
    a("cms_state_layout_manager", layoutManager.onSaveInstanceState())
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    val activity = getActivity(this) ?: return
    // Scoped to the activity, so views in the same activity using this factory share one view
    // model instance.
    viewModel = ViewModelProviders.of(getActivity(this) as FragmentActivity, viewModelFactory)[EditorialHomeViewModel::class.java]

    viewModel.stateLiveData.observe(activity, stateObserver)

    viewModel.fetchHome()
  }

  override fun onDetachedFromWindow() {
    viewModel.dispose()

    super.onDetachedFromWindow()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    findViewById<NestedScrollAwareRecyclerView>(R.id.sushi_bar_recycler_view).layoutManager = layoutManager
    findViewById<NestedScrollAwareRecyclerView>(R.id.sushi_bar_recycler_view).adapter = adapter
    findViewById<ToolbarView>(R.id.toolbar).showSearch()
  }

  private fun restoreLayoutManagerState() {
    pendingLayoutManagerState?.let {
      layoutManager.onRestoreInstanceState(it)
      pendingLayoutManagerState = null
    }
  }

  /**
   * Layout-manager state from a, held until the next Loaded state has filled the adapter; null
   * when nothing is pending.
   */
  private var pendingLayoutManagerState: Parcelable? = null
}
