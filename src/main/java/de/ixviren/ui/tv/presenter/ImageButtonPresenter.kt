/*
 * Presents image action buttons. onCreateViewHolder inflates the image button layout, and binding
 * applies the base action-button binding before the image-specific state. Attaching to the window
 * wires clicks to the item's action. Only ImageActionButton items change the image and the
 * activation state.
 */
package de.ixviren.ui.tv.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.ActionButtonItem

class ImageButtonPresenter(context: Context) :
    BaseActionButtonPresenter<ImageButtonPresenter.ImageButtonViewHolder, ActionButtonItem>(context) {

    /**
     * Inflates with the presenter's own context, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseActionButtonPresenter.BaseActionViewHolder {
        return ImageButtonViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.action_image_button_view, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ImageButtonViewHolder, item: ActionButtonItem?) {
        super.bindBaseViewHolder(viewHolder, item)
        viewHolder.bindActionButton(item)
    }

    override fun onViewAttachedToWindow(
        viewHolder: ImageButtonViewHolder,
        item: ActionButtonItem?
    ) {
        super.onViewAttachedToWindow(viewHolder, item)
        // Set again on each attach; a null item or a null action makes the click a no-op.
        viewHolder.view.setOnClickListener { item?.action?.invoke() }
    }

    class ImageButtonViewHolder(itemView: View) : BaseActionButtonPresenter.BaseActionViewHolder(itemView) {
        override val itemView: View
            get() = view

        @BindView(R.id.action_button_image_view)
        @SuppressLint("NonConstantResourceId")
        lateinit var actionButtonImageView: ImageView

        init {
            ButterKnife.bind(this, view)
        }

        fun bindActionButton(baseActionButton: ActionButtonItem?) {
            (baseActionButton as? ActionButtonItem.ImageActionButton)?.also {
                actionButtonImageView.setImageResource(it.imageResource)
                // A null activated flag counts as false, and selected always mirrors activated.
                view.isActivated = it.activated ?: false
                view.isSelected = view.isActivated
            }
        }
    }
}
