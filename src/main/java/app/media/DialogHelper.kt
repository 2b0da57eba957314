/*
 * Shows a confirmation dialog built from a custom layout: a title, a description, positive and
 * negative buttons and an optional hint, each coloured and typeset from the design-system theme
 * passed in. The resource variant only turns ids into strings and delegates, so it never shows a
 * hint and is always cancelable. Each button runs its callback first and then dismisses the
 * dialog.
 */
package app.media

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.Theme

object DialogHelper {

    /**
     * All four ids must be valid string resources; getString fails on an unknown id before any
     * dialog is built.
     */
    fun showDialogByResource(
        context: Context,
        theme: Theme,
        title: Int,
        message: Int,
        posMessage: Int,
        posCallback: View.OnClickListener,
        negMessage: Int,
        negCallback: View.OnClickListener? = null
    ) {
        showDialog(
            context,
            theme,
            context.getString(title),
            context.getString(message),
            context.getString(posMessage),
            posCallback,
            context.getString(negMessage),
            negCallback
        )
    }

    fun showDialog(
        context: Context,
        theme: Theme,
        title: String,
        message: String,
        posMessage: String,
        posCallback: View.OnClickListener,
        negMessage: String,
        negCallback: View.OnClickListener? = null,
        hintMessage: String? = null,
        isCancelable: Boolean = true
    ) {
        val dSystem by DesignSystem.get()
        // The dialog is created before its view is wired, so the button listeners can capture it
        // and dismiss it.
        val dialog = AlertDialog.Builder(context).create()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog, null)
        dialog.setView(dialogView)

        val titleView = dialogView.findViewById<TextView>(R.id.title)
        titleView.text = title
        // The title uses full emphasis, the description high and the hint medium, all with the
        // modal text colour.
        dSystem.applyTextColor(
            titleView,
            dSystem.getTheme(theme).styles.modal.textColor.default,
            dSystem.getTheme(theme).emphasis.full
        )
        // Typography is applied only when the theme defines this level; otherwise the layout's own
        // text style stays.
        dSystem.getTheme(theme).styles.headline.small?.level6?.let { systemTypography ->
            dSystem.applyTypography(titleView, systemTypography)
        }

        val descriptionView = dialogView.findViewById<TextView>(R.id.description)
        descriptionView.text = message
        dSystem.applyTextColor(
            descriptionView,
            dSystem.getTheme(theme).styles.modal.textColor.default,
            dSystem.getTheme(theme).emphasis.high
        )
        dSystem.getTheme(theme).styles.bodytext?.small?.let { systemTypography ->
            dSystem.applyTypography(descriptionView, systemTypography)
        }

        val positiveButton = dialogView.findViewById<Button>(R.id.positive_button)
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        positiveButton.setOnClickListener { posCallback.onClick(it); dialog.dismiss() }
        positiveButton.text = posMessage
        dSystem.applyBackground(
            positiveButton,
            dSystem.getTheme(theme).styles.button.backgroundColor.prominent.default
        )
        dSystem.applyTextColor(
            positiveButton,
            dSystem.getTheme(theme).styles.button.textColor.prominent.default,
            dSystem.getTheme(theme).emphasis.full
        )
        dSystem.getTheme(theme).styles.labeltext?.medium?.let { systemTypography ->
            dSystem.applyTypography(positiveButton, systemTypography)
        }

        val negativeButton = dialogView.findViewById<Button>(R.id.negative_button)
        negativeButton.setOnClickListener {
            // With no negative callback, the button still dismisses the dialog.
            negCallback?.onClick(it)
            dialog.dismiss()
        }
        negativeButton.text = negMessage
        dSystem.applyBackground(
            negativeButton,
            dSystem.getTheme(theme).styles.button.backgroundColor.subtle.default
        )
        dSystem.applyTextColor(
            negativeButton,
            dSystem.getTheme(theme).styles.button.textColor.subtle.default,
            dSystem.getTheme(theme).emphasis.full
        )
        dSystem.getTheme(theme).styles.labeltext?.medium?.let { systemTypography ->
            dSystem.applyTypography(negativeButton, systemTypography)
        }
        // Without a hint message, the hint view keeps whatever visibility the layout gives it.
        hintMessage?.let { msg ->
            val hintView = dialogView.findViewById<TextView>(R.id.hint)
            hintView.text = msg
            hintView.visibility = View.VISIBLE
            dSystem.applyTextColor(
                hintView,
                dSystem.getTheme(theme).styles.modal.textColor.default,
                dSystem.getTheme(theme).emphasis.medium
            )
            dSystem.getTheme(theme).styles.bodytext.tiny?.let { systemTypography ->
                dSystem.applyTypography(hintView, systemTypography)
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        // When isCancelable is false, neither the back key nor a touch outside dismisses the
        // dialog, despite the line above; only the buttons close it.
        dialog.setCancelable(isCancelable)
        dialog.show()
    }
}
