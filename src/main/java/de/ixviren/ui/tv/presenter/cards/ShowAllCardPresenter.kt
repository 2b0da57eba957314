/*
 * Presents a card that opens a whole lane when clicked. The holder labels the card with the lane's
 * content title, or a translated fallback when that title is empty. A click wraps the item's lane
 * and covers in a lane model chosen by lane type and hands it to the navigator.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import content.MenuId
import content.ShowAllItem
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter.BaseViewHolder
import de.ixviren.ui.tv.presenter.core.CardPresenter.ModuleDataWrapper
import di.AppComponent
import extensions.TextUtils
import i18n.Component
import injection.ComponentProvider
import lanes.LaneType
import navigation.BookmarkLane
import navigation.DefaultLane
import navigation.LaneData
import navigation.SportLane
import navigation.SportLaneInfo
import sports.SportsInfo
import toggles.ToggleRouter

class ShowAllCardPresenter(context: Context) : CardPresenter<ShowAllCardPresenter.ViewHolder, ShowAllItem>(context) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each holder resolves its own localization component from the application-level
         * AppComponent.
         */
        private val localization: Component = ComponentProvider.get(view.context.applicationContext, AppComponent::class.java).localization()

        @BindView @JvmField @SuppressLint("NonConstantResourceId") var laneShowAllItem: TextView? = null

        init {
            ButterKnife.bind(this, view)
        }

        fun bindItem(item: ShowAllItem?, toggleRouter: ToggleRouter) {
            // A null item, lane or content item, or an empty title, falls back to the translated
            // "all" text.
            laneShowAllItem!!.text = if (TextUtils.isNotEmpty(item?.lane?.contentItem?.title)) {
                item?.lane?.contentItem?.title
            } else {
                localization.translate("all")
            }
        }
    }

    override fun onBindItem(moduleDataWrapper: ModuleDataWrapper?, viewHolder: ViewHolder, item: ShowAllItem?) {
        viewHolder.bindItem(item, toggleRouter)
    }

    override fun onItemClicked(moduleDataWrapper: ModuleDataWrapper?, viewHolder: ViewHolder, item: ShowAllItem?) {
        super.onItemClicked(moduleDataWrapper, viewHolder, item)
        // For a null item the base click handling still runs, but no navigation happens.
        item?.let {
            val lane = item.lane
            // The covers are copied into a new list, which is empty when the item has none.
            val laneData = LaneData(lane, ArrayList(item.covers ?: emptyList()), false)
            // Bookmark type is checked before isSport, so a bookmark lane that is also a sport
            // lane opens as BookmarkLane.
            val laneModel = when {
                lane.type == LaneType.BOOKMARK_LANE -> BookmarkLane(laneData)
                lane.isSport -> {
                    // Sport lanes ignore laneData and the covers. They are built only from the
                    // content item's name, which is empty if missing, fixed labels and
                    // MenuId.SPORT.
                    val sportsInfo = SportsInfo(
                        lane.contentItem?.name.orEmpty(),
                        "Sports Competition",
                        "Sports Competition",
                        MenuId.SPORT
                    )
                    SportLane(
                        SportLaneInfo(
                            sportsInfo,
                            true
                        )
                    )
                }
                else -> DefaultLane(laneData)
            }

            tvNavigator.navigate(laneModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated with the parent's context and attachToRoot false, so the row
        // attaches it later.
        val view = inflater.inflate(R.layout.show_all_item_view, parent, false)
        return ViewHolder(view)
    }
}
