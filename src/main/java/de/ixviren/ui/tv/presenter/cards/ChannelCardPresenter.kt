/*
 * Shows channel covers as cards in a leanback lane and opens a swipe view for a channel when its
 * card is selected. onCreateViewHolder inflates the channel lane layout, bindItem loads the
 * cover's selected image circle-cropped into the holder, and applyDefaultColor restores the dark
 * gray card color on the holder's container.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter.ModuleDataWrapper
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.getTitle
import de.renmezo.pluggable.core.cover.selectImage
import swipeview.SwipeViewArgs
import swipeview.SwipeViewDestination
import viewutils.bindCoverImage
import viewutils.resetBackground

class ChannelCardPresenter(context: Context)
  : VibrantBaseCardPresenter<ChannelCardPresenter.ViewHolder, ChannelCover>(context) {

  /**
   * The cover may be null; the holder ignores a null cover.
   */
  override fun bindItem(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: ChannelCover?) {
    holder.bindCover(item)
  }

  override fun onItemSelected(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: ChannelCover?) {
    // The base class handles the selection first; navigation follows only for a non-null item.
    super.onItemSelected(moduleDataWrapper, holder, item)

    item?.let {
      // The swipe view gets the cover's id, path and title; the title is null when the cover has
      // no texts.
      navigator.navigate(SwipeViewDestination(SwipeViewArgs(item.id, item.path, item.texts?.getTitle())))
    }
  }

  override fun applyDefaultColor(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: ChannelCover?) {
    // The container background is reset first, and then the default gray is applied through
    // setCardColor.
    resetBackground(holder.containerView)
    val defaultColor = ContextCompat.getColor(holder.view.context, R.color.gray_dark_card)
    setCardColor(defaultColor, holder.view.context, holder.containerView)
  }

  override fun onUnbindItem(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: ChannelCover?) {
    super.onUnbindItem(moduleDataWrapper, holder, item)
    holder.clearState()
  }

  override fun onCreateViewHolder(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // attachToRoot is false so that the view takes its layout params from the parent without being
    // added to it here; the recycler attaches it later.
    val view = inflater.inflate(R.layout.channel_lane_item_view, parent, false)
    return ViewHolder(view)
  }

  class ViewHolder(view: View) : VibrantBaseCardPresenter.ViewHolder(view) {
    @BindView(R.id.lane_item_image)
    @SuppressLint("NonConstantResourceId")
    lateinit var laneItemImage: ImageView

    init {
      // Binding runs in init so that laneItemImage is set before any bindCover call, since reading
      // an unset lateinit property throws.
      ButterKnife.bind(this, view)
    }

    fun bindCover(cover: ChannelCover?) {
      // A null cover leaves the image view unchanged, so a recycled holder keeps whatever image it
      // showed before.
      if (cover != null) {
        laneItemImage.bindCoverImage(cover.images?.selectImage(), circleCrop = true)
      }
    }

    fun clearState() {

    }
  }
}
