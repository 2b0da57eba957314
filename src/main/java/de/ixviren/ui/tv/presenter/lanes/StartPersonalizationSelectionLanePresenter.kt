/*
 * Shows a lane with an event name and a personalization status taken from a
 * StartPersonalizationSelectionModule, and makes the whole lane clickable. A click opens
 * personalization for the module's content when the module has a personalization token. Otherwise
 * it asks the navigator to show a dialog whose callback overrides nothing. Either way the click is
 * then tracked as a hero button event. The ViewBinding class looks up both text views as TextView
 * and only drops its holder reference on unbind.
 */
package de.ixviren.ui.tv.presenter.lanes

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import callbacks.DialogCallback
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.renmezo.tracking.segment.event.ClickEvent
import dialog.DialogConfig
import dialog.ShowDialogEvent
import models.ContentItem
import models.StartPersonalizationSelectionModule
import navigation.TvNavigator
import personalization.PersonalizationOpenEvent
import personalization.PersonalizationRequest
import tracking.Tracker
import viewbinding.ButterKnifeUtils

/**
 * Viewholder class and logic for StartPersonalizationSelectionModule
 */
class StartPersonalizationSelectionLanePresenter(context: Context, val tvNavigator: TvNavigator, val tracker: Tracker) : BaseLanePresenter<StartPersonalizationSelectionLanePresenter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.start_personalization_selection_lane_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContentItem?) {
        // The unchecked cast means a null item or any other ContentItem type makes binding throw.
        holder.bindModule(item as StartPersonalizationSelectionModule)
    }

    inner class ViewHolder(view: View) : BaseLanePresenter.BaseLaneViewHolder(view) {
        @BindView(R.id.event_name) @SuppressLint("NonConstantResourceId") lateinit var eventName: TextView
        @BindView(R.id.personalization_status) @SuppressLint("NonConstantResourceId") lateinit var personalizationStatus: TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun bindModule(module: StartPersonalizationSelectionModule) {
            eventName.text = module.eventName
            personalizationStatus.text = module.personalizationStatus
            // The listener is replaced on every bind, so it always acts on the module bound last
            // to this holder.
            view.setOnClickListener {
                // A null flag counts as false, so a missing token leads to the dialog.
                val hasPersonalizationToken = module.hasPersonalizationToken == true
                if (hasPersonalizationToken) {
                    // A missing content reference passes a null id into the request.
                    tvNavigator.navigate(PersonalizationOpenEvent(PersonalizationRequest(module.content.reference?.id)))
                } else {
                    val dialog = ShowDialogEvent(DialogConfig(callback = object : DialogCallback() {}))
                    tvNavigator.navigate(dialog)
                }
                val category = "personalization - starten"
                // A null or false hasSubscription yields the avod label; only true gives svod.
                val label = if (module.hasSubscription == true) "sports svod" else "sports avod"
                tracker.track(ClickEvent(category, "hero", type = "button", label = label))
            }
        }
    }

    class ViewHolder_ViewBinding(holder: ViewHolder, view: View) : Unbinder {
        private var holder: ViewHolder? = holder

        init {
            holder.eventName = ButterKnifeUtils.findRequiredViewAsType(view, R.id.event_name, "field 'eventName'", TextView::class.java)
            holder.personalizationStatus = ButterKnifeUtils.findRequiredViewAsType(view, R.id.personalization_status, "field 'personalizationStatus'", TextView::class.java)
        }

        override fun unbind() {
            // Unbinding twice throws; the bound text view fields themselves are left as they are.
            val holder = this.holder ?: throw IllegalStateException("Bindings already cleared.")
            this.holder = null
        }
    }
}
