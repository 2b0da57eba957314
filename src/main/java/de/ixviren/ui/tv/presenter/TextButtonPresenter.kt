/*
 * Presents action button items as a plain text button. The holder binds its text view through
 * ButterKnife while it is created from action_text_button_view. On bind, the base bindActionButton
 * runs first, then the label, content description and optional style are applied, then a click
 * listener runs the item's action. Unbind removes that listener.
 */
package de.ixviren.ui.tv.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.ActionButtonItem
import util.TextStyleUtils

class TextButtonPresenter(context: Context) :
    BaseActionButtonPresenter<TextButtonPresenter.TextButtonViewHolder, ActionButtonItem>(context) {

    override fun onBindViewHolder(holder: TextButtonViewHolder, onScreenAction: ActionButtonItem?) {
        super.bindActionButton(holder, onScreenAction)
        holder.bindTextState(onScreenAction)
        holder.view.setOnClickListener { onScreenAction?.action?.invoke() }
    }

    /**
     * Runs after the base unbind and drops the click listener set in onBindViewHolder.
     */
    override fun onUnbindViewHolder(holder: TextButtonViewHolder, action: ActionButtonItem?) {
        super.onUnbindViewHolder(holder, action)
        holder.view.setOnClickListener(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseActionButtonPresenter.BaseActionViewHolder =
        TextButtonViewHolder(
            LayoutInflater.from(context).inflate(R.layout.action_text_button_view, parent, false)
        )

    class TextButtonViewHolder(itemView: View) :
        BaseActionButtonPresenter.BaseActionViewHolder(itemView) {
        @BindView(R.id.action_button_text_view)
        @SuppressLint("NonConstantResourceId")
        lateinit var actionButtonTextView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        // Unlike the progress button holder, this holder uses its whole root view as the
        // container.
        override val containerView: View
            get() = this.view

        // Null or non-TextItem input changes nothing. The style is applied only when textColor and
        // textStyle are both set, so if either is null the text view keeps any style an earlier
        // bind gave it. The text is also used as the root view's content description.
        fun bindTextState(baseActionButton: ActionButtonItem?) {
            val textItem = baseActionButton as? ActionButtonItem.TextItem
            textItem?.let {
                this.actionButtonTextView.text = it.text
                this.view.contentDescription = it.text
                if (it.textColor != null && it.textStyle != null) {
                    TextStyleUtils.applyStyle(
                        actionButtonTextView,
                        it.textColor,
                        it.textStyle
                    )
                }
            }
        }
    }
}
