package de.ixviren.ui.tv.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.leanback.widget.HorizontalGridView
import basedialog.ExtendedDialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.R2
import de.ixviren.ui.tv.presenter.DialogButtonPresenter
import dialogdata.DialogData
import keyevents.KeyEvents
import tvadapter.DialogButtonAdapter
import kotlin.collections.toMutableList

/**
 * NotificationDialog which is an implementation of ExtendedDialogFragment.
 * This fragment displays a notification part with title, message and an icon and the
 * Buttons part.
 *
 */
class NotificationDialog : ExtendedDialogFragment<DialogData>() {

    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.dialogIcon)
    lateinit var dialogIcon:          ImageView
    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.dialogTitle)
    lateinit var dialogTitle:         TextView
    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.dialogMessage)
    lateinit var dialogMessage:       TextView
    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.buttonHolderGrid)
    lateinit var buttonHolderGrid:    HorizontalGridView

    /**
     * This stays null when the data has no buttons, and the grid then gets no adapter.
     */
    private var adapter: DialogButtonAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.dialog_layout, container, false)
        // Binding must happen here, before onViewCreated reads the lateinit views. Reading them
        // earlier throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, layout)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A background resource is applied after the background colour, so when data supplies
        // both, the resource replaces the colour. Missing values leave the layout's own styling.
        super.onViewCreated(view, savedInstanceState)

        //Change the background color
        dialogData()?.backgroundColorResId()?.let { colorCode ->
            view.setBackgroundColor(ContextCompat.getColor(context ?: return@let, colorCode.toInt()))
        }

        //Change the image icon
        dialogData()?.imageResId()?.let { imageId -> dialogIcon.setImageResource(imageId.toInt()) }

        //Change the background
        dialogData()?.backgroundResId()?.let { background -> view.setBackgroundResource(background.toInt()) }

        //Shows a title of the notification.
        dialogTitle.text = dialogData()?.title()

        //Shows the message of the notification.
        dialogMessage.text = dialogData()?.message()

        //Create a grid with all the Buttons inside and display it
        adapter = dialogData()?.buttons()?.let { buttons ->
            DialogButtonAdapter(DialogButtonPresenter(context, this), buttons.toMutableList()).also { buttonAdapter ->
                buttonHolderGrid.adapter = buttonAdapter
                buttonAdapter.notifyDataSetChanged()
            }
        }

        buttonHolderGrid.setItemSpacing(this.resources.getDimensionPixelOffset(R.dimen.dialog_button_spacing))
        buttonHolderGrid.layoutManager?.L1(true)
        buttonHolderGrid.setHasFixedSize(true)
        // Focus goes to the button grid so remote navigation starts on the buttons.
        buttonHolderGrid.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * Get the Dialog data from the arguments, set those data to base_class and
         * setup the icon.
         */
        setDialogData(arguments?.getParcelable<DialogData>("BASE_ARG_KEY"))

        // Convert the icon drawable into a bitmap.
        dialogData()?.iconResId()
            ?.let { imageId ->
                ContextCompat.getDrawable(this.requireContext(), imageId.toInt())!!.toBitmap()
            }
            ?.also { setIconBitmap(it) }

        // Dialog data and the icon bitmap are set before super.onCreate, so both are already in
        // place while the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back navigation happens only when closeOnCancel is true. Missing data counts as false.
        if (dialogData()?.closeOnCancel() == true) {
            navigator().navigateBack()
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Run the key action of the dialog for handled keys
        //return true to consume the event and to not delegate the key event further
        return if (KeyEvents.isHandledKey(event) && dialogData()?.keyAction() != null) {
            // Only a handled key with a key action present is consumed. Any other key returns
            // false and keeps its default handling.
            dialogData()?.keyAction()?.perform(this@NotificationDialog)
            true
        } else false
    }

    /**
     * Without dialog data the dialog stays dismissible.
     */
    override fun canDismiss(): Boolean = dialogData()?.isDismissible() ?: true

}
