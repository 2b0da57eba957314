/*
 * A header row that inflates its layout into itself and offers setters for an optional art logo, a
 * title and an action made of a text and an icon. The binding is created and registered in init,
 * so every setter reads it through the delegated holder. Showing an action does not make anything
 * clickable. setListener makes the whole header clickable, and hideAction clears that listener
 * again.
 */
package de.ixviren.mobile.app.editorial.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.binding.HeaderViewBinding
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.getArtLogoUrl
import de.renmezo.prirodor.R
import device2.DevicePlatform
import app.ui.util.getStringResource
import app.ui.util.loadImage
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ViewBindingOwner<HeaderViewBinding> by BindingHolder<HeaderViewBinding>() {

    init {
        val binding = HeaderViewBinding.inflate(LayoutInflater.from(context), this)
        // Registers the binding with the delegated holder so that the binding property used by the
        // setters resolves to it.
        bind(binding)
    }

    fun setArtLogo(logo: Image?) {
        val artLogoView = binding.headerArtLogo
        if (logo != null) {
            artLogoView.isVisible = true

            // Tablet padding is set only here. A later null logo just hides the view and leaves
            // the padding in place.
            if (DevicePlatform.fromView(artLogoView).isTablet) {
                // Extra vertical padding for the art logo on tablets
                artLogoView.setPadding(
                    0,
                    artLogoView.context.resources.getDimensionPixelOffset(R.dimen.lane_art_logo_padding_top_tablet),
                    0,
                    artLogoView.context.resources.getDimensionPixelOffset(R.dimen.lane_art_logo_padding_bottom_tablet)
                )
            }
            // The URL depends on the device type of this view, so tablets and other devices may
            // load different logo images.
            artLogoView.loadImage(logo.getArtLogoUrl(DevicePlatform.fromView(artLogoView).deviceType))
        } else {
            artLogoView.isVisible = false
        }
    }

    fun setTitle(title: String?) {
        // The title is shown even when it is null, which leaves a visible but empty text view.
        binding.headerTitle.isVisible = true
        binding.headerTitle.text = title
    }

    fun showAction(actionTitle: Int, actionIcon: Int) {
        // Resolves the string resource and then uses the String overload.
        showAction(getStringResource(actionTitle), actionIcon)
    }

    fun showAction(actionTitle: String, actionIcon: Int) {
        binding.actionTitle.isVisible = true
        binding.actionIcon.isVisible = true
        binding.actionTitle.text = actionTitle
        binding.actionIcon.setImageResource(actionIcon)
    }

    fun hideAction() {
        binding.actionTitle.isVisible = false
        binding.actionIcon.isVisible = false
        // Also removes any header click listener installed through setListener.
        setOnClickListener(null)
    }

    fun setListener(listener: () -> Unit) {
        // Wraps the lambda, so the listener is not given the clicked view.
        setOnClickListener { listener.invoke() }
    }
}
