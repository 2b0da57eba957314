/*
 * Presents action button items whose view shows a label and an optional progress indicator. The
 * holder is built from action_progress_button_view using the presenter's context, and it binds its
 * views through ButterKnife in init, so they are ready before any bind. On bind, the base
 * bindActionButton runs first, then the holder applies the progress state, then a click listener
 * runs the item's action. Unbind calls the base unbind and then removes that listener.
 */
package de.ixviren.ui.tv.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.ActionButtonItem
import de.ixviren.ui.tv.view.ProgressBarButton
import util.ViewUtils

class ProgressButtonPresenter(context: Context) :
    BaseActionButtonPresenter<ProgressButtonPresenter.ProgressButtonViewHolder, ActionButtonItem>(context) {

    override fun onBindViewHolder(holder: ProgressButtonViewHolder, onScreenAction: ActionButtonItem?) {
        super.bindActionButton(holder, onScreenAction)
        holder.bindProgressState(onScreenAction)
        // The listener uses the item captured at bind time, so a null item or a null action makes
        // a click do nothing.
        holder.view.setOnClickListener { onScreenAction?.action?.invoke() }
    }

    override fun onUnbindViewHolder(holder: ProgressButtonViewHolder, action: ActionButtonItem?) {
        super.onUnbindViewHolder(holder, action)
        // Runs after the base unbind and drops the click listener set in onBindViewHolder.
        holder.view.setOnClickListener(null)
    }

    /**
     * Passing attachToRoot as false returns the inflated layout root instead of the parent, and
     * that root is what the holder wraps.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseActionButtonPresenter.BaseActionViewHolder =
        ProgressButtonViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.action_progress_button_view, parent, false)
        )

    class ProgressButtonViewHolder(itemView: View) :
        BaseActionButtonPresenter.BaseActionViewHolder(itemView) {
        @BindView(R.id.progress_action_button)
        @SuppressLint("NonConstantResourceId")
        lateinit var progressActionButton: ProgressBarButton

        @BindView(R.id.progress_button_progress_bar)
        @SuppressLint("NonConstantResourceId")
        lateinit var progressBar: ProgressBar

        @BindView(R.id.progress_button_text_view)
        @SuppressLint("NonConstantResourceId")
        lateinit var progressButtonTextView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        override val containerView: View
            get() = this.progressButtonTextView

        // Null or non-ProgressItem input leaves every view as it was, so a recycled holder keeps
        // the previous item's text and progress. The label goes to the button's inner text view,
        // but the content description goes to the holder's own text view. For example, progress 40
        // shows progressBar, sets the button's inner bar to 40 and describes it as "40", while
        // progress 0 only hides progressBar.
        fun bindProgressState(baseActionButton: ActionButtonItem?) {
            (baseActionButton as? ActionButtonItem.ProgressItem)?.let {
                this.progressActionButton.progressButtonTextView.text = it.text
                this.progressButtonTextView.contentDescription = it.text
                if (it.progress != 0) {
                    ViewUtils.show(progressBar)
                    this.progressActionButton.progressButtonProgressBar.progress = it.progress
                    this.progressActionButton.progressButtonProgressBar.contentDescription =
                        it.progress.toString()
                } else {
                    ViewUtils.hide(progressBar)
                }
            }

        }
    }
}
