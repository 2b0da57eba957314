/*
 * Lists the sports a user can toggle, laid out with flexbox and kept in step with
 * PersonalizationSelectionManager. While the view is attached to a window, it subscribes to the
 * manager's selections and pushes each emitted list into the adapter; detaching disposes that
 * subscription. A click never edits the shown list directly. It sends a toggled copy to the
 * manager, so the lane changes only through what observeSelections emits. The manager must be
 * assigned before the view is attached.
 */
package de.ixviren.mobile.app.editorial.view.personalization

import android.content.Context
import android.util.AttributeSet

import com.google.android.flexbox.FlexboxLayoutManager

import de.ixviren.mobile.app.editorial.view.HeaderView
import de.ixviren.mobile.app.legacyui.ToastDialog
import de.ixviren.mobile.app.personalization.PersonalizationSelectionManager
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.SelectableSportsCover
import de.renmezo.prirodor.R

import epg.model.LaneItemsContainer

import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner

import app.ui.binding.SportsSelectionLaneBinding

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import view.delegate.VisibleItemsProvider

class SportsSelectionLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SportsSelectionLaneViewBase(context, attrs, defStyleAttr),
    VisibleItemsProvider<LaneItemsContainer, Cover>,
    ViewBindingOwner<SportsSelectionLaneBinding> {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, whether from
     * onAttachedToWindow or from a click.
     */
    lateinit var personalizationSelectionManager: PersonalizationSelectionManager

    private val bindingHolder = BindingHolder<SportsSelectionLaneBinding>()
    private var screenName: String? = null
    /**
     * Starts as an already-disposed instance, so onDetachedFromWindow can call dispose safely even
     * if no subscription was ever made.
     */
    private var selectionDisposable: Disposable = Disposables.disposed()
    private val adapter = SportsSelectionAdapter { item, position ->
        if (!item.isSelected && !personalizationSelectionManager.canSelectMore()) {
            ToastDialog.show(context, R.string.selections_limit_reached)
        } else {
            personalizationSelectionManager.updateSelection(item.copy(isSelected = !item.isSelected))
        }
    }

    private fun submitItems(items: List<SelectableSportsCover>) {
        // A fresh ArrayList is submitted because ListAdapter ignores a submitList call with the
        // list instance it already holds.
        adapter.submitList(ArrayList(items))
    }

    private fun getLayoutManager() = FlexboxLayoutManager(context, 0).apply {
        alignItems = 0
    }

    /**
     * Only records the screen name and refreshes the header; position is not used.
     */
    override fun reportVisible(state: LaneItemsContainer, position: Int, screenName: String?) {
        this.screenName = screenName
        bindHeader(state)
    }

    private fun bindHeader(state: LaneItemsContainer): HeaderView =
        binding.header.apply {
            setTitle(state.lane.headline)
            // The lane type value doubles as the header's content description.
            contentDescription = state.lane.type.value
            hideAction()
        }

    override fun getItemCount(): Int = adapter.itemCount

    /**
     * Always reports no visible items, whatever the adapter holds.
     */
    override fun getVisibleItems(): List<Pair<SelectableSportsCover, Int>> = emptyList()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each emitted selection list replaces the adapter contents; the Disposable is kept so
        // that detaching can end the subscription.
        selectionDisposable = personalizationSelectionManager.observeSelections { items ->
            submitItems(items)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        selectionDisposable.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding has to be set here first, because the binding property read just below
        // delegates to bindingHolder.
        initBinding(SportsSelectionLaneBinding.bind(this))
        binding.selectableSportsRecyclerView.apply {
            // the view's own layout manager factory, not RecyclerView.getLayoutManager()
            layoutManager = this@SportsSelectionLaneView.getLayoutManager()
            adapter = this@SportsSelectionLaneView.adapter
        }
    }

    override fun ViewBindingOwner<SportsSelectionLaneBinding>.initBinding(viewBinding: SportsSelectionLaneBinding): SportsSelectionLaneBinding =
        bindingHolder.setBinding(this, viewBinding)

    override val ViewBindingOwner<SportsSelectionLaneBinding>.binding: SportsSelectionLaneBinding
        get() = with(bindingHolder) { this@binding.binding }
}
