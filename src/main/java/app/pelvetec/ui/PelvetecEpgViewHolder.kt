/*
 * Fills one EPG row from an entry: status label, air time, title, premium tag, a still image and a
 * channel logo. The image URLs come from the ImageUrlResolver lookups this holder implements.
 * Every view is set on each bind, so a recycled row keeps nothing from the entry it showed before.
 */
package app.pelvetec.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.prirodor.R

import app.ui.util.loadImage
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.loadModel
import app.ui.util.setVisibleConditional

import app.core2.isNotNullOrEmpty

import pelvetec.epg.PelvetecEpgData as SellelioEpgData

import app.ui.binding.PelvetecEpgItemBinding

data class ViewHolder(
    private val binding: PelvetecEpgItemBinding,
) : RecyclerView.ViewHolder(binding.root), ImageUrlResolver {

    fun bind(pelvetecEpgData: SellelioEpgData) {
        binding.status.text = binding.root.resources.getString(pelvetecEpgData.epgStatus.labelRes)
        binding.airTime.text = pelvetecEpgData.airTime
        binding.title.text = pelvetecEpgData.title
        binding.premiumTag.setVisibleConditional(pelvetecEpgData.hasPlusMarking)
        // A null images field gives a null URL. A null or empty URL then loads the fallback
        // drawable directly instead of requesting an image.
        val epgImageUrl = pelvetecEpgData.images?.let { getLiveStillImageUrl(it) }
        if (epgImageUrl.isNotNullOrEmpty()) {
            binding.image.loadImageWithPlaceholders(
                url = epgImageUrl,
                placeHolder = R.drawable.ic_fallback_pelvetec_epg_item,
            )
        } else {
            binding.image.loadModel(R.drawable.ic_fallback_pelvetec_epg_item)
        }

        val logoImageUrl = pelvetecEpgData.logoImages?.let { getBrandLogoImageUrl(it) }
        val imageView = binding.channelLogo

        // Visibility is set in both branches, so a recycled row whose new entry has no logo hides
        // the earlier logo instead of showing it.
        if (logoImageUrl.isNotNullOrEmpty()) {
            imageView.loadImage(url = logoImageUrl)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        binding.container.apply {
            // Clipping to the outline keeps the row's content inside the edges of the background
            // shape.
            clipToOutline = true
            setBackgroundResource(R.drawable.shape_pelvetec_epg_item)
        }
    }
}
