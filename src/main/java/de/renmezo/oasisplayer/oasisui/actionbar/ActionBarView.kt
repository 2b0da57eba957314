package de.renmezo.oasisplayer.oasisui.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getIntOrThrow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cast.CastStateStore
import chromecast.ActionBarAnalytics
import chromecast.isAvailable
import app.player.util.ConfigurationProvider
import databinding.ActionBarViewBinding
import de.renmezo.oasisplayer.R
import device.DeviceInfo
import menu.ActionBarItem
import menu.ActionBarUiState
import menu.MenuType
import servicelocator.getServiceLocator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Renders the action bar from the ActionBarUiState flow while the view is attached: visibility,
 * cast button, close button and an icon list that folds extra items into a "more" menu. Attaching
 * starts collection into render. Detaching stops it and dismisses open menus.
 */
class ActionBarView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val analytics = ActionBarAnalytics.create()
    /**
     * Only its children are cancelled on detach, so the scope can launch again after reattaching.
     */
    private val scope = MainScope()
    private val actionBarDispatcher = getServiceLocator(context).get(ActionBarDispatcher::class.java)
    private val castStateStore = getServiceLocator(context).get(CastStateStore::class.java)
    private val binding: ActionBarViewBinding =
        ActionBarViewBinding.inflate(LayoutInflater.from(context), this)
    private val configuration by getServiceLocator(context).get(ConfigurationProvider::class.java)
    private val adapter = ActionBarAdapter()
    /**
     * Starts as null, so the first render always differs from the cast button's visibility and
     * fills the adapter.
     */
    private var castButtonShownInLayout: Boolean? = null

    init {
        binding.closeButton.setOnClickListener { onButtonClick(it) }
        binding.actionListView.adapter = adapter
        binding.actionListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun onButtonClick(view: View) {
        // Every close-button click dispatches MoreButtonClicked, whatever view is passed.
        actionBarDispatcher.dispatch(ActionBarState.MoreButtonClicked)
    }

    private fun render(
        state: ActionBarUiState
    ) {
        // On TV the view is hidden before menuType or items are set, so the adapter stays empty.
        if (DeviceInfo.isTv(context)) {
            visibility = GONE
            return
        }
        val current = context.obtainStyledAttributes(attrs, R.styleable.ActionBarView, 0, R.style.Oasis)
        // The styled integer indexes MenuType in declaration order; a missing attribute or an
        // out-of-range value throws.
        val menuType = MenuType.values()[current.getIntOrThrow(R.styleable.ActionBarView_oasisMenuType)]
        current.recycle()
        adapter.menuType = menuType

        visibility = if (state.isVisible) VISIBLE else GONE
        val isCastConnected = castStateStore.getState().value.isCastConnected

        // Connecting to a cast device hides both the cast button and the action list.
        binding.chromecastButton.isVisible =
            (state.isCastHidden || configuration.showChromecastOnPortrait) &&
                isAvailable(analytics) && !isCastConnected
        binding.actionBarButtonList.isVisible = !isCastConnected
        binding.closeButton.isVisible = state.isCloseVisible
        val actionBarItems = state.items.map { action ->
            action.toItem(resources, actionBarDispatcher)
        }
        // The list is rebuilt only when the mapped items or the cast button's visibility changed
        // since the last rebuild.
        if (actionBarItems != adapter.items || binding.chromecastButton.isVisible != castButtonShownInLayout) {
            castButtonShownInLayout = binding.chromecastButton.isVisible
            var castButonPlaceholder = 0
            if (binding.chromecastButton.isVisible)
                castButonPlaceholder = 1

            // A visible cast button takes one icon slot. For example, a limit of 5 with cast shown
            // gives 4, and 6 items then become the first 3 plus "more".
            val actionMenuIconLimit = configuration.actionMenuIconLimit - castButonPlaceholder

            // Some button need to be placed inside an overflow menu
            if (state.items.size > actionMenuIconLimit) {
                val overflowMenu = ActionBarItem(
                    contentDescription = resources.getString(R.string.more_button),
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_more, null),
                    subItems = actionBarItems
                )
                val actionBarItemsWithOverflowMenu = actionBarItems.subList(
                    0,
                    (actionMenuIconLimit - 1).coerceAtLeast(
                        0
                    )
                ) + overflowMenu
                adapter.items = actionBarItemsWithOverflowMenu
            } else {
                adapter.items = actionBarItems
            }
            // Rebinds every visible holder, since no finer change is reported.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        analytics.bindCastButton(binding.chromecastButton)
        scope.launch {
            // Runs on the main dispatcher, so render touches views on the UI thread.
            actionBarDispatcher.states().collect(::render)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
        // Dismisses any popup or bottom sheet a holder left open.
        adapter.unbindCurrentHolder()
    }
}
