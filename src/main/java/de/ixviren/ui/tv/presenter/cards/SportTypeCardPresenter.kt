/*
 * Presents sport-type cards in a leanback row: onCreateViewHolder inflates sport_type_item_view
 * into a ViewHolder whose ButterKnife bindings fill sportIcon and title, and bindItem hands each
 * SportCover to that holder. A click first runs the superclass handling, then may navigate to a
 * sports page under the SPORT menu. setDefaultCardColor does not call the superclass; it shows
 * innerContainer and tints it with gray_dark_card.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.apollo.TargetLinkPageType
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.SportCover
import de.renmezo.pluggable.core.cover.imageUrl
import de.renmezo.pluggable.core.cover.primaryImageUrl
import menu.MenuId
import navigation.NavigateRequest
import navigation.TargetLink
import pages.TargetPage
import views.ViewUtils
import views.loadImage

class SportTypeCardPresenter(context: Context) :
    VibrantBaseCardPresenter<SportTypeCardPresenter.ViewHolder, SportCover>(context) {

    override fun bindItem(
        it: CardPresenter.ModuleDataWrapper?,
        holder: ViewHolder,
        cover: SportCover?
    ) {
        holder.bindCover(cover)
    }

    override fun onItemClicked(
        moduleDataWrapper: CardPresenter.ModuleDataWrapper?,
        holder: ViewHolder,
        cover: SportCover?
    ) {
        super.onItemClicked(moduleDataWrapper, holder, cover)

        // Only covers whose content item has page type SPORTS_PAGE and a non-null id navigate;
        // every other click gets just the superclass handling.
        if (cover?.contentItem()?.pageType() == TargetLinkPageType.SPORTS_PAGE) {
            cover.contentItem()?.id()?.let {
                // The page title is the cover's text, or "Sports" when texts are null or the text
                // resolves to null.
                navigator().navigate(
                    NavigateRequest(
                        TargetLink(
                            TargetPage(
                                it,
                                "Sports",
                                cover.texts?.let { CoverTextUtils.text(it) } ?: "Sports",
                                MenuId.SPORT
                            ),
                            true
                        )
                    )
                )
            }
        }
    }

    override fun setDefaultCardColor(
        it: CardPresenter.ModuleDataWrapper?,
        holder: ViewHolder,
        cover: SportCover?
    ) {
        // Shown again because hideInnerContainer in the base class hides this same view, and a
        // reused holder may still carry that hidden state.
        ViewUtils.show(holder.innerContainer!!)
        val color =
            ContextCompat.getColor(
                holder.view.context,
                R.color.gray_dark_card
            )
        // applyBackgroundColor tints only when innerContainer has a background drawable; without
        // one nothing changes.
        applyBackgroundColor(color, holder.view.context, holder.innerContainer!!)
    }

    override fun onUnbindViewHolder(
        moduleDataWrapper: CardPresenter.ModuleDataWrapper?,
        holder: ViewHolder,
        cover: SportCover?
    ) {
        super.onUnbindViewHolder(moduleDataWrapper, holder, cover)
        holder.reset()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        recycledViewPool: RecyclerView.RecycledViewPool
    ): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so the view is returned detached and the row's RecyclerView
        // attaches it itself.
        val view: View = inflater.inflate(
            R.layout.sport_type_item_view, parent,
            false
        )
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : VibrantBaseCardPresenter.ViewHolder(itemView) {

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.sport_lane_item_image)
        var sportIcon: ImageView? = null

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.sport_item_title)
        var title: TextView? = null

        init {
            // The BindView fields stay null until this runs, and bindCover dereferences them with
            // !!, so it depends on this binding having succeeded.
            ButterKnife.bind(this, itemView)
        }

        /**
         * A null cover leaves the icon and title untouched. Otherwise the icon loads the primary
         * image URL with the plain image URL as backup, and the title becomes the cover text, or
         * null when texts are missing.
         */
        fun bindCover(cover: SportCover?) {
            cover?.let { cover ->
                sportIcon!!.loadImage(
                    primaryImageUrl = cover.images?.primaryImageUrl(),
                    backupImageUrl = cover.images?.imageUrl()
                )
                title!!.text =
                    cover.texts?.let { CoverTextUtils.text(it) }
            }
        }

        fun reset() {
        }

    }
}
