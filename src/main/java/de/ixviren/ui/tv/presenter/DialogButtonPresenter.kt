/*
 * Presents dialog buttons in a leanback row. Each ViewHolder inflates the button layout and binds
 * its TextView through ButterKnife, and binding fills in the text from the item. Attaching to the
 * window installs the click handler, which passes the owning dialog to the item's click action so
 * the action can act on the dialog it belongs to.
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
import de.ixviren.ui.tv.fragment.BaseDialogFragment
import de.ixviren.ui.tv.presenter.core.BasePresenter
import de.ixviren.ui.tv.view.DialogButtonItem

class DialogButtonPresenter(
    context: Context?,
    private val dialog: BaseDialogFragment<*>,
) : BasePresenter<DialogButtonPresenter.ViewHolder, DialogButtonItem>(context) {

    class ViewHolder(itemView: View) : Presenter.ViewHolder(itemView) {

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.dialog_button)
        lateinit var dialogButton: TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun bindItem(item: DialogButtonItem) {
            dialogButton.text = item.text
            // The text also serves as the content description, so screen readers announce the same
            // label that is shown.
            dialogButton.contentDescription = item.text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.dialog_button, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: DialogButtonItem?) {
        item?.let {
            viewHolder.bindItem(it)
        }
    }

    override fun onViewAttachedToWindow(viewHolder: ViewHolder, item: DialogButtonItem?) {
        super.onViewAttachedToWindow(viewHolder, item)

        // Set again on every attach, replacing any earlier listener; with a null item or a null
        // click action the click does nothing.
        viewHolder.view.setOnClickListener {
            item?.clickAction?.onClick(dialog)
        }
    }
}
