/*
 * Shows a section grid header whose title and focusability come from a SectionGridHeaderItem. The
 * holder inflates section_grid_header with the parent's context and binds its title view through
 * ButterKnife. Binding sets the title and registers a callback on the item, so later focusability
 * changes on the item reach the holder.
 */
package de.ixviren.ui.tv.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.BasePresenter
import model.SectionGridHeaderItem

class SectionGridHeaderPresenter(context: Context?) :
    BasePresenter<SectionGridHeaderPresenter.ViewHolder, SectionGridHeaderItem>(context) {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.section_grid_header,
                parent,
                false
            )
        )
    }

    /**
     * A null item skips both the title and the callback, which leaves a recycled holder showing
     * its previous title.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: SectionGridHeaderItem?) {
        (item as? SectionGridHeaderItem)?.run {
            holder.setTitle(this.title)
            this.setFocusableListener {
                holder.applyFocusable(it)
            }
        }
    }

    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        @BindView(R.id.section_grid_title)
        @SuppressLint("NonConstantResourceId")
        lateinit var sectionGridTitle: TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun setTitle(title: String) {
            sectionGridTitle.text = title
        }

        /**
         * Both the root view and the title are updated, so neither one stays focusable after the
         * item turns focus off.
         */
        fun applyFocusable(isFocusable: Boolean) {
            view.isFocusable = isFocusable
            sectionGridTitle.isFocusable = isFocusable
        }
    }
}
