/*
 * Base holder for standard lane cards that fills a lane image, an art-logo image and a brand logo
 * from any Cover. bind clears the title and info text, stops on a null item, and then runs
 * bindImage, bindText and bindBrandLogo in that order. All views are lateinit fields marked for
 * ButterKnife, so touching one before it is bound throws UninitializedPropertyAccessException. The
 * bottom gradient view is exposed to the parent as gradientView.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import de.ixviren.ui.R
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.brandImageUrl
import de.renmezo.pluggable.core.cover.imageUrl
import de.renmezo.pluggable.core.cover.imageUrlForType
import de.renmezo.pluggable.core.cover.secondaryImageUrl
import text.toSpanned
import transformations.FocalPointTransformation
import views.ViewUtils
import views.loadBrandLogo
import views.loadCoverImage
import views.loadLaneImage

@Suppress("UnnecessaryAbstractClass")
abstract class StandardCardViewHolder<TItem : Cover>(itemView: View) :
    CoverCardPresenter.CoverViewHolder<TItem>(itemView) {

    @field:SuppressLint("NonConstantResourceId")
    @field:BindView(R.id.lane_item_image)
    lateinit var laneItemImage: android.widget.ImageView

    @field:SuppressLint("NonConstantResourceId")
    @field:BindView(R.id.lane_item_art_logo_image)
    lateinit var laneItemArtLogoImage: android.widget.ImageView

    @field:SuppressLint("NonConstantResourceId")
    @field:BindView(R.id.lane_item_title)
    lateinit var laneItemTitle: android.widget.TextView

    @field:SuppressLint("NonConstantResourceId")
    @field:BindView(R.id.lane_item_info)
    lateinit var laneItemInfo: android.widget.TextView

    @field:SuppressLint("NonConstantResourceId")
    @field:BindView(R.id.lane_item_brand_logo_image)
    lateinit var laneItemBrandLogoImage: android.widget.ImageView

    @field:SuppressLint("NonConstantResourceId")
    @field:BindView(R.id.lane_item_premium_tag)
    override lateinit var premiumTagView: ImageView

    @field:SuppressLint("NonConstantResourceId")
    @field:BindView(R.id.bottom_gradient)
    lateinit var bottomGradient: View

    override val gradientView: View
        get() = bottomGradient

    open fun clearViews() {
    }

    open fun bind(item: TItem?) {
        // Cleared before the null check so a reused holder given a null item shows no stale title
        // or info.
        laneItemTitle.text = null
        laneItemInfo.text = null
        if (item == null) {
            return
        }

        bindImage(item)
        bindText(item)
        bindBrandLogo(item)
    }

    private fun bindImage(item: Cover) {
        // The focal-point transform takes the card view's current width and height and anchors on
        // the top; a view not yet laid out reports 0 for both.
        val transforms = gc.g_2().h0(
            FocalPointTransformation(
                view.width,
                view.height,
                FocalPointTransformation.FocalPoint.TOP
            )
        )
        // The secondary image is tried first, then the plain image, with card_fallback as
        // placeholder.
        laneItemImage.loadLaneImage(
            primaryImageUrl = item.images?.secondaryImageUrl(),
            backupImageUrl = item.images?.imageUrl(),
            requestOptions = transforms,
            placeHolderResId = R.drawable.card_fallback
        )
    }

    private fun bindText(item: Cover) {
        ViewUtils.clearText(laneItemTitle)

        // Episode covers use episodeText and all other covers use text; null texts give null in
        // either case.
        val text = if (item is EpisodeCover) {
            item.texts?.let { CoverTextUtils.episodeText(it) }
        } else {
            item.texts?.let { CoverTextUtils.text(it) }
        }

        // The art logo is shown and emptied before loading so a reused holder does not keep its
        // previous logo while the STANDARD_LANE image loads.
        ViewUtils.show(laneItemArtLogoImage)
        laneItemArtLogoImage.setContentDescription(text)
        laneItemArtLogoImage.setImageDrawable(null)
        laneItemArtLogoImage.loadCoverImage(
            url = item.images?.imageUrlForType(CoverImageType.STANDARD_LANE),
            titleTextView = laneItemTitle,
            fallbackText = text,
            showTitleOnError = true,
            crossFade = false,
        )

        // The title's description always uses the plain text converted to Spanned, even for
        // episode covers.
        laneItemTitle.contentDescription = item.texts?.let { CoverTextUtils.text(it) }?.toSpanned()
    }

    private fun bindBrandLogo(item: Cover) {
        // Only the first brand counts; with no brands the URL, description and opacity inputs are
        // all null.
        laneItemBrandLogoImage.loadBrandLogo(
            logoUrl = item.brands?.firstOrNull()?.images?.brandImageUrl(),
            fitCenter = true,
        )
        laneItemBrandLogoImage.contentDescription = item.brands?.firstOrNull()?.title
        // Falls back to the asset_cards_channel_logo_alpha dimen when there is no first brand or
        // it has no logoOpacity.
        laneItemBrandLogoImage.alpha = item.brands?.firstOrNull()?.logoOpacity
            ?: ResourcesCompat.getFloat(view.resources, R.dimen.asset_cards_channel_logo_alpha)

    }

}
