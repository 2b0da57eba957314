/*
 * Main navigation grid whose items come from MenuItemsProvider, chosen by the focus state and the
 * home-only flag. Attaching to a window installs the adapter, restores the stored selection and
 * subscribes to session and lane-focus changes. Detaching ends those subscriptions. A click tracks
 * the event, navigates through TvNavigator, records the selection and calls the optional callback.
 * When focus leaves, only the stored menu id is shown as selected.
 */
package de.ixviren.ui.tv.view

import a80.MenuId
import a80.MenuItem2
import a80.MenuItemsProvider
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import b80.ContentSelection
import bl0.MainThreadScheduler
import de.ixviren.ui.tv.LaneFocusDispatcher
import de.ixviren.ui.tv.fragment.LaneListFragment
import de.ixviren.ui.tv.model.MenuState
import de.ixviren.ui.tv.presenter.core.CardPresenter2
import de.ixviren.ui.tv.presenter.menu.MenuItemPresenter
import de.renmezo.tracking.segment.event.NavigationEvent
import e80.AccountConfig
import e80.AccountDestination
import e80.ListingConfig
import e80.LiveTvConfig
import e80.LiveTvDestination
import e80.SellelioDestination
import e80.MoviesDestination
import e80.PremiumConfig
import e80.PremiumDestination
import e80.SearchDestination
import e80.SeriesDestination
import e80.SportDestination
import f80.GridAdapter
import fk0.Tracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kh0.TvNavigator
import l80.MenuSelector
import mg0.ToggleRouter
import mj0.AnalyticsTracker
import oh0.PlusUpsellConfig
import oh0.PlusUpsellEvent
import timber.log.Timber
import yl0.addTo

/**
 * A view representing the main navigation.
 */
class MenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseGridView(context, attrs, defStyle), CardPresenter2.Callback<MenuItem2, MenuItemPresenter.MenuItemViewHolder> {

    /**
     * All lateinit fields must be set before the view is attached, because onAttachedToWindow
     * reads them at once.
     */
    lateinit var tvNavigator: TvNavigator

    lateinit var menuSelector: MenuSelector

    lateinit var toggleRouter: ToggleRouter

    lateinit var menuItemsProvider: MenuItemsProvider

    lateinit var tracker: Tracker

    lateinit var userSessionManager: AnalyticsTracker

    lateinit var laneFocusDispatcher: LaneFocusDispatcher

    /**
     * Once set by switchToHomeOnly, it is never reset here, and all later item lists use the
     * home-only set.
     */
    private var isHomeOnly = false

    /**
     * It is cleared rather than disposed on detach, so it stays usable if the view is attached
     * again.
     */
    var disposable = CompositeDisposable()

    /**
     * It starts already disposed, so the first dispose in registerFocusListener has no effect.
     */
    private var focusDisposable: Disposable = Disposables.disposed()

    /**
     * It selects which item variant the provider returns, and it starts as focused.
     */
    private var menuState: MenuState = MenuState.FOCUSED

    private var selectedMenu: MenuId? = null

    private var menuClickCallback: ((MenuId) -> Unit)? = null

    /**
     * Set a callback when a menu item was clicked.
     */
    fun setMenuClickCallback(menuClickCallback: (MenuId) -> Unit) {
        this.menuClickCallback = menuClickCallback
    }

    private fun registerListeners() {
        registerUserSessionListener()
        registerFocusListener()
    }


    private fun registerFocusListener() {
        // Any previous subscription is dropped first, so attaching again does not leave two focus
        // listeners.
        focusDisposable.dispose()
        focusDisposable = laneFocusDispatcher.focusChanges().subscribe { focus ->
            onFocusChanged(focus == LaneFocusDispatcher.FocusTarget.MENU)
        }
    }

    private fun registerUserSessionListener() {
        userSessionManager.sessionStates()
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                // The reload is queued on the view's message queue instead of running inside the
                // subscriber.
                post { reloadMenuItems() }
            }
            .addTo(disposable)
    }

    private fun updateFocusState(hasFocus: Boolean) {
        this@MenuView.menuState = if (hasFocus) MenuState.FOCUSED else MenuState.UNFOCUSED
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reloadMenuItems() {
        (adapter as? GridAdapter)?.let {
            it.setItems(currentMenuItems())
            it.notifyDataSetChanged()
            // After the items change, the stored id is matched again to restore the position.
            selectedMenu?.let(::setSelectedMenu)
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View {
        // restore the selected item when moving down
        if (hasFocus() && direction == View.FOCUS_DOWN) selectedMenu?.let(::setSelectedMenu)
        return super.focusSearch(focused, direction)
    }

    override fun onMenuItemClicked(model: MenuItem2?, holder: MenuItemPresenter.MenuItemViewHolder) {
        // A null model is ignored, with no tracking, navigation or callback.
        if (model == null) return

        when (model.menuId) {
            MenuId.HOME -> {
                trackNavigation("start")
                // In home-only mode, Home goes back instead of opening the upsell intent.
                if (isHomeOnly) {
                    tvNavigator.goBack()
                } else {
                    tvNavigator.navigate(PlusUpsellEvent(PlusUpsellConfig(Intent(Intent.ACTION_VIEW), true)))
                }
            }
            MenuId.PREMIUM -> {
                trackNavigation("plus")
                // An open dialog is dismissed before the premium screen opens.
                tvNavigator.currentDialog()?.dismiss()
                tvNavigator.navigate(PremiumDestination(PremiumConfig(isTrial = false)))
            }
            MenuId.LIVE_TV -> {
                trackNavigation("live tv")
                tvNavigator.navigate(LiveTvDestination(LiveTvConfig(), true))
            }
            MenuId.MOVIES -> {
                trackNavigation("filme")
                // The content selection depends on the login state at the moment of the click.
                tvNavigator.navigate(MoviesDestination(ListingConfig(if (userSessionManager.isLoggedIn()) ContentSelection.Default.moviesLoggedIn() else ContentSelection.Default.moviesLoggedOut()), true))
            }
            MenuId.SERIES -> {
                trackNavigation("serien")
                tvNavigator.navigate(SeriesDestination(ListingConfig(if (userSessionManager.isLoggedIn()) ContentSelection.Default.seriesLoggedIn() else ContentSelection.Default.seriesLoggedOut()), true))
            }
            MenuId.SPORT -> {
                trackNavigation("sport")
                tvNavigator.navigate(SportDestination(ListingConfig(if (userSessionManager.isLoggedIn()) ContentSelection.Default.sportLoggedIn() else ContentSelection.Default.sportLoggedOut()), true))
            }
            MenuId.PELVETEC -> {
                trackNavigation("pelvetec")
                tvNavigator.navigate(SellelioDestination())
            }
            MenuId.ACCOUNT -> {
                trackNavigation("account")
                tvNavigator.navigate(AccountDestination(config = AccountConfig(returnToLastActivity = true)))
            }
            MenuId.SEARCH -> {
                trackNavigation("search")
                tvNavigator.navigate(SearchDestination())
            }
            else -> {}
        }
        // This runs for every non-null model, including ids that no branch handles.
        menuSelector.select(model.menuId)

        menuClickCallback?.invoke(model.menuId)
    }

    override fun onItemAttached(model: MenuItem2?, view: View) {
        // noop
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setHasFixedSize(true)
        // Each attach builds a new adapter from the current items.
        setAdapter(GridAdapter(MenuItemPresenter(context, this), currentMenuItems()))
        setItemSpacing(50)

        layoutManager?.L1(true)

        // The selection is queued so it runs after the new adapter is in place.
        post { selectedMenu?.let(::setSelectedMenu) }
        registerListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable.clear()
        // Both subscriptions are ended here, and onAttachedToWindow sets them up again.
        focusDisposable.dispose()
    }

    /**
     * The hard casts below assume a GridAdapter set by onAttachedToWindow or switchToHomeOnly.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        updateFocusState(hasFocus)
        if (hasFocus) {
            Timber.o("MenuView gained focus!")
            (adapter as GridAdapter).setItems(currentMenuItems())
        } else {
            Timber.o("MenuView lost focus!")
            // For example, if selectedMenu is SERIES, only the Series selectable item gets
            // selected=true, and any other selectable gets false.
            val items = currentMenuItems().map {
                when (it) {
                    is MenuItem2.Selectable -> it.copy(selected = it.menuId == selectedMenu)
                    else                    -> it
                }
            }
            (adapter as GridAdapter).setItems(items)
        }
    }

    fun setSelectedMenu(menuId: MenuId) {
        selectedMenu = menuId
        // The position is looked up in a fresh list of the items the grid shows. If no id
        // matches, the id is still stored but the position stays as it was.
        val items = currentMenuItems()
        for (i in items.indices) {
            // Every item is cast to MenuItem2, so the list must contain only MenuItem2 values. For
            // example, in [HOME, LIVE_TV, MOVIES], MOVIES selects position 2.
            if ((items[i] as MenuItem2).menuId == menuId) {
                setSelectedPosition(i)
                break
            }
        }
    }

    /**
     * The result depends on both isHomeOnly and menuState.
     */
    private fun currentMenuItems() =
        if (isHomeOnly) menuItemsProvider.itemsForHomeOnly(menuState) else menuItemsProvider.itemsFor(menuState)

    private fun trackNavigation(label: String) {
        tracker.track(NavigationEvent(
                category = label,
                action = "navigation lane",
                currentLane = (tvNavigator.currentFragment() as? LaneListFragment)?.currentLane()
        ))
    }

    fun switchToHomeOnly() {
        isHomeOnly = true
        // The adapter is replaced at once, and the stored selection is not applied again here.
        setAdapter(GridAdapter(MenuItemPresenter(context, this), menuItemsProvider.itemsForHomeOnly(menuState)))
    }

    companion object
}
