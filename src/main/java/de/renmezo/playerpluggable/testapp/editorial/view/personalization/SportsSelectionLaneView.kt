/*
 * Shows a lane of selectable sports covers beneath a header, laid out in a wrapping flexbox grid.
 * The view model owns the selection state. This view subscribes to it when attached to the window
 * and hands every emitted list to the adapter. A tap goes from the adapter callback to
 * `viewModel.updateSelection`, so the list on screen changes only through what `observeSelections`
 * emits next. `onFinishInflate` must create the binding before `bind` or any other `getBinding`
 * call.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.personalization

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import binding.BindingHolder
import binding.BindingOwner

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import databinding.SportsSelectionLaneBinding

import de.ixviren.ui.common.Toaster
import de.renmezo.playerpluggable.testapp.editorial.view.HeaderView
import de.renmezo.playerpluggable.testapp.personalization.SportsViewModel
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.SelectableCover
import de.renmezo.prirodor.R

import di.ClassQualifier
import di.DependencyInjection

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import lane.HeroLaneContract

import sportsadapter.SportsSelectionAdapter

import sportsselection.LaneState

class SportsSelectionLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    HeroLaneContract<LaneState, Cover>,
    BindingOwner<SportsSelectionLaneBinding> {
    private val viewBindingHolder = BindingHolder<SportsSelectionLaneBinding>()
    private val viewModel = DependencyInjection.injector.from(this)
        .provider(ClassQualifier(SportsViewModel::class.java, null))
        .get(Unit) as SportsViewModel
    /**
     * Starts as an already disposed handle, so a detach before any attach disposes nothing.
     */
    private var subscription: Disposable = Disposables.disposed()
    private var screenName: String? = null

    // Toggles the clicked cover, unless nothing more may be selected
    private val adapter: SportsSelectionAdapter =
        SportsSelectionAdapter { cover, _ ->
            when {
                // Deselecting is always allowed, even at the limit. For example, a cover with
                // `selected = true` is sent as a copy with `selected = false`, while an unselected
                // cover is sent only if `canSelectMore()` is true.
                cover.selected || viewModel.canSelectMore() -> viewModel.updateSelection(cover.copy(selected = !cover.selected))
                else -> Toaster.show(context, R.string.selections_limit_reached)
            }
        }

    /**
     * Reflects only the last list pushed into the adapter by the subscription.
     */
    override fun getItemCount(): Int = adapter.getItemCount()

    /**
     * Returns an empty list whatever is shown.
     */
    override fun getVisibleItems(): List<Pair<SelectableCover, Int>> = emptyList()

    override fun getBinding(owner: BindingOwner<SportsSelectionLaneBinding>): SportsSelectionLaneBinding =
        viewBindingHolder.getBinding(owner)

    fun setBinding(owner: BindingOwner<SportsSelectionLaneBinding>, viewBinding: SportsSelectionLaneBinding): SportsSelectionLaneBinding =
        viewBindingHolder.setBinding(owner, viewBinding)

    /**
     * Binds only the header and ignores `index`; the cover items arrive separately through the
     * subscription made on attach.
     */
    override fun bind(data: LaneState, index: Int, screenName: String?) {
        this.screenName = screenName
        bindHeader(data)
    }

    private fun bindHeader(data: LaneState): HeaderView =
        getBinding(this).headerLane.apply {
            title = data.lane().title()
            contentDescription = data.lane().accessibility().contentDescription()
            clearAction()
        }

    private fun getLayoutManager(): FlexboxLayoutManager {
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        layoutManager.U2(0)
        return layoutManager
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach replaces the handle, and the matching detach disposes it. Copying into a new
        // `ArrayList` gives the adapter its own list rather than the emitted collection.
        subscription = viewModel.observeSelections { adapter.setItems(ArrayList(it)) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBinding(this, SportsSelectionLaneBinding.bind(this))
        getBinding(this).sportsList.layoutManager = getLayoutManager()
        getBinding(this).sportsList.adapter = adapter
    }
}
