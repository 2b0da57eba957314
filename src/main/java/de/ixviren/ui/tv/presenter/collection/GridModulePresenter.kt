/*
 * Presents a collection grid lane: the presenter inflates the grid layout and, after the base
 * binding, hands each non-null item to its holder. The holder resets its base state, binds the
 * item into the GridModuleView and loads content once the grid reports it is active.
 */
package de.ixviren.ui.tv.presenter.collection

import activation.Activatable
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import content.ContentItem
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.ixviren.ui.tv.presenter.core.BaseModulePresenter
import de.ixviren.ui.tv.view.GridContent
import de.ixviren.ui.tv.view.GridModuleView

class GridModulePresenter(context: Context) : BaseLanePresenter<GridModulePresenter.ViewHolder>(context) {

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.collection_grid_view, parent, false)
        return ViewHolder(view)
    }

    override fun bindItem(holder: ViewHolder, item: ContentItem?) {
        // Null items get only the base binding.
        super.bindItem(holder, item)
        if (item != null) {
            holder.bindSection(item)
        }
    }

    class ViewHolder(view: View) : BaseModulePresenter.BaseModuleViewHolder(view) {
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.collection_grid)
        lateinit var sectionGrid: GridModuleView

        init {
            ButterKnife.bind(this, view)
        }

        fun bindSection(item: ContentItem) {
            // Called before binding, so base state is reset for each new item.
            super.resetState()
            sectionGrid.bindContent(item)
            // Content loads only when the listener reports true; a false report does nothing.
            sectionGrid.setFocusListener({ isActive: Boolean ->
                if (isActive) {
                    loadContent()
                }
            })
            // Attaches activation on every bind, not once at creation.
            Activatable.attach(sectionGrid)
        }

        override fun getContentView(): GridContent {
            return sectionGrid
        }

        override fun getViewType(): Int {
            return 1
        }

        /**
         * Analytics name and lane kind both report "compilation".
         */
        override fun getAnalyticsName(): String {
            return "compilation"
        }

        override fun getLaneKind(): String? {
            return "compilation"
        }
    }
}
