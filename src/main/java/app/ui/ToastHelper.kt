package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import de.renmezo.pluggable.player.mobile.R

/**
 * Helper to create viewer-specific toasts like the  zoom state going back to normal toast
 *
 */
class ToastHelper {

    companion object {

        /**
         * creates a custom toast with the text of [resourceId] as info and [toastIcon] as drawable resource
         *
         * @param context the context to create the toast
         * @param resourceId the resource id holding the message
         * @param toastIcon the resource id holding the icon
         * @return the custom toast
         */
        fun makeToast(context: Context, resourceId: Int, toastIcon: Int): Toast {
            // The string is resolved here, so resourceId must be a string resource. The toast
            // itself is built by buildToast.
            return buildToast(context, context.getString(resourceId), toastIcon)
        }

        /**
         * creates a custom toast with [message] as info and [toastIcon] as drawable resource
         *
         * @param context the context to create the toast
         * @param message the message to display
         * @param toastIcon the resource id holding the icon
         * @return the custom toast
         */
        fun buildToast(context: Context, message: CharSequence?, toastIcon: Int): Toast {
            // The views are built in code instead of inflated, so all spacing comes from the two
            // dimension resources below.
            val toast = Toast(context)
            val toastLayout = LinearLayout(context)
            val toastImageView = ImageView(context)
            val toastText = TextView(context)
            val toastPaddingUpDown = context.resources.getDimensionPixelSize(R.dimen.toast_padding_top_bottom)
            val toastPaddingLeftRight = context.resources.getDimensionPixelSize(R.dimen.toast_padding_left_right)
            //set icon background drawable
            toastImageView.setBackgroundResource(toastIcon)
            //add text
            toastText.text = message
            // add horizontal space between icon and text
            toastText.setPadding(toastPaddingLeftRight, 0, 0, 0)
            //add icon and text to layout
            toastLayout.addView(toastImageView)
            toastLayout.addView(toastText)
            //set orientation to horizontal and vertical gravity to center to have the icon and text aligned
            toastLayout.orientation = LinearLayout.HORIZONTAL
            toastLayout.gravity = Gravity.CENTER_VERTICAL
            //set background for container drawable
            toastLayout.background = context.getDrawable(R.drawable.zoom_state_background)
            toastLayout.setPadding(toastPaddingLeftRight, toastPaddingUpDown, toastPaddingLeftRight, toastPaddingUpDown)
            toast.duration = Toast.LENGTH_SHORT
            // This layout replaces the default toast content, so the message is shown only through
            // toastText.
            toast.view = toastLayout

            // TOP and CENTER_HORIZONTAL set separate bits, so adding them gives the same value as
            // combining them with or. The toast sits top-centred with no offset.
            toast.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.TOP, 0, 0)
            return toast
        }
    }
}
