/*
 * Presents a lane holding a MenuView and marks the entry whose MenuId name equals the bound item's
 * id. The presenter exposes the menu view's disposable as its own CompositeDisposable through
 * getCompositeDisposable.
 */
package de.ixviren.ui.tv.presenter.menu

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.ixviren.ui.tv.view.MenuView
import io.reactivex.disposables.CompositeDisposable
import menu.MenuId
import models.ContentItem
import viewbinding.ButterKnifeUtils

/**
 * Presents the menu and marks the selected menu entry
 */
class MenuModulePresenter(context: Context) : BaseLanePresenter<MenuModulePresenter.ViewHolder>(context) {

    private var disposables: CompositeDisposable? = null

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.menu_module_view_holder, parent, false)
        val viewHolder = ViewHolder(view)
        // Overwritten by each created holder, so getCompositeDisposable returns only the
        // disposable of the most recently created MenuView, and null before any holder exists.
        disposables = viewHolder.menuView.disposable
        return viewHolder
    }

    override fun getCompositeDisposable(): CompositeDisposable? = disposables

    override fun onBindViewHolder(holder: ViewHolder, item: ContentItem?) {
        holder.bindModule(item)
    }

    class ViewHolder(view: View) : BaseLanePresenter.BaseLaneViewHolder(view) {
        @BindView(R.id.main_menu_view) @SuppressLint("NonConstantResourceId") lateinit var menuView: MenuView

        init {
            ButterKnife.bind(this, view)
        }

        fun bindModule(module: ContentItem?) {
            // valueOf throws IllegalArgumentException when the id names no MenuId constant, for
            // example an id differing in case from the enum names; a null item changes nothing.
            module?.let { menuView.setSelectedMenu(MenuId.valueOf(it.id)) }
        }
    }

    class ViewHolder_ViewBinding(holder: ViewHolder, view: View) : Unbinder {
        private var holder: ViewHolder? = holder

        init {
            holder.menuView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.main_menu_view, "field 'menuView'", MenuView::class.java)
        }

        override fun unbind() {
            // Unbinding twice throws; the menuView field keeps its reference.
            val holder = this.holder ?: throw IllegalStateException("Bindings already cleared.")
            this.holder = null
        }
    }
}
