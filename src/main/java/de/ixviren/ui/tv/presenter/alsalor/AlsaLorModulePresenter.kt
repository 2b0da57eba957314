/*
 * Shows a lane's alsalor module: onCreateViewHolder inflates the holder layout, and
 * onBindViewHolder hands an AlsaLorItem to ViewHolder.bind, which renders the item's first cover
 * and loads its masked primary image. The holder keeps the last bound item so its start button
 * listeners can act on it later. Gaining focus shows that cover's hero landscape image as the
 * background and switches the button's text style. A click tracks the cover id and position, then
 * posts a StartAlsaLorEvent on the event bus.
 */
package de.ixviren.ui.tv.presenter.alsalor

import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.leanback.widget.Presenter
import bookmark.BookmarkRepository
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import de.ixviren.ui.R
import de.ixviren.ui.tv.GradientImageView
import de.ixviren.ui.tv.HeroBackgroundController
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.ixviren.ui.tv.view.AlsaLorModuleView
import de.ixviren.ui.tv.view.AlsaLorViewBinder
import de.ixviren.ui.tv.view.AlsaLorViewData
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.findImageUrl
import de.renmezo.tracking.segment.event.AlsaLorTrackingEvent
import di.AlsaLorDependencies
import eventbus.AppEventBus
import events.StartAlsaLorEvent
import imageoptions.ImageRequestOptions
import injection.Dependencies
import laneitems.LaneItem
import laneitems.AlsaLorItem
import lanes.LaneType
import transformations.MaskTransformation
import user.UserInfo

/**
 * Lane presenter for the alsalor module. Its collaborators come from the application context in
 * the init block, so a presenter does not hold on to an activity context through them.
 */
class AlsaLorModulePresenter(context: Context) :
    BaseLanePresenter<AlsaLorModulePresenter.ViewHolder>(context) {
    /**
     * These vals have no initializers here; the init block at the bottom of the class assigns each
     * one.
     */
    private val userInfo: UserInfo
    private val bookmarks: BookmarkRepository
    private val detailNavigator: HeroBackgroundController
    private val eventBus: AppEventBus
    private val tracker: EventTracker
    /**
     * Null and any other item type are ignored, so the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: LaneItem?) {
        if (item is AlsaLorItem) {
            holder.bind(item)
        }
    }

    /**
     * Inflated with attachToRoot false, because the lane's grid attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.alsalor_view_holder, parent, false)
        )
    }

    /**
     * Inner so the listeners and bind can reach the presenter's userInfo, bookmarks,
     * detailNavigator, eventBus and tracker.
     */
    inner class ViewHolder(view: View) : BaseLanePresenter.BaseLaneViewHolder(view) {
        @BindView(R.id.up_selling_module_view)
        @SuppressLint("NonConstantResourceId")
        lateinit var alsaLorModuleView: AlsaLorModuleView
        /**
         * Null until the first bind; the listeners read it at event time, so they always use the
         * most recently bound item.
         */
        private var item: AlsaLorItem? = null

        init {
            // Must run before alsaLorModuleView is read on the next line, or the lateinit access
            // throws.
            ButterKnife.bind(this, view)
            val alsaLorView = alsaLorModuleView.alsaLorView
            // On focus loss only the default style is set back; the hero background stays as it
            // was.
            alsaLorView.startButton.setOnFocusChangeListener { view1: View?, hasFocus: Boolean ->
                var style = R.style.AlsaLorButtonDefaultButtonStyle
                if (hasFocus) {
                    detailNavigator.showBackground(
                        item?.covers()?.firstOrNull()?.images.findImageUrl(Image.ImageType.HERO_LANDSCAPE),
                        LaneType.UP_SELLING
                    )
                    style = R.style.AlsaLorButtonFocusedDefaultButtonStyle
                }
                TextViewCompat.setTextAppearance(alsaLorView.startButton, style)
            }
            // Tracking needs a bound item and sends an empty id when the item has no covers.
            alsaLorView.startButton.setOnClickListener {
                item?.let { click ->
                    tracker.track(
                        AlsaLorTrackingEvent(
                            click.covers()?.firstOrNull()?.id() ?: "",
                            position = click.position()
                        )
                    )
                }
                // Posted whether or not an item has been bound.
                eventBus.post(StartAlsaLorEvent())
            }
        }

        /**
         * When covers() is null or empty, only the item is stored and the views keep their
         * previous content.
         */
        fun bind(item: AlsaLorItem) {
            this.item = item
            item.covers()?.firstOrNull()?.let {
                with(alsaLorModuleView.alsaLorView) {
                    AlsaLorViewBinder.render(
                        AlsaLorViewData(
                            userId = userInfo.userId(),
                            moduleTitle = this.moduleTitle,
                            moduleDescription = this.moduleDescription,
                            startButton = this.startButton,
                            priceDurationText = this.priceDurationText,
                            bookmarkRepository = bookmarks,
                            alsaLorContent = it,
                        )
                    )
                    // gray_light is set as the left-to-right gradient color, and updateGradient
                    // then applies it.
                    ContextCompat.getColor(this@ViewHolder.alsaLorModuleView.context, R.color.gray_light)
                        .let {
                            gradientView.setGradient(
                                GradientImageView.GradientPosition.LEFT_TO_RIGHT,
                                it
                            )
                        }
                    gradientView.updateGradient()
                    // The primary image is loaded with the alsalor mask applied as a
                    // transformation.
                    Glide.with(alsaLorImage.context)
                        .load(
                            it.images.findImageUrl(Image.ImageType.PRIMARY)
                        )
                        .apply(ImageRequestOptions().transform(MaskTransformation(R.drawable.alsalor_mask)))
                        .into(alsaLorImage)
                }
            }
        }
    }

    /**
     * Runs after the property declarations above, and resolves every collaborator from the
     * application context.
     */
    init {
        val applicationContext = context.applicationContext
        val module = Dependencies.get(applicationContext, AlsaLorDependencies::class.java)
        detailNavigator = module.heroBackgroundController()
        userInfo = module.userInfo()
        bookmarks = module.bookmarkRepository()
        eventBus = module.eventBus()
        tracker = module.tracker()
    }
}
