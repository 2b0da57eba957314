/*
 * Shows the authentication Compose screen inside a bottom-sheet dialog built in onCreateDialog
 * with a FragmentComposeView as its content. The screen's success callback dismisses the dialog
 * and then navigates to the SSO auth graph. Its cancel callback only dismisses the dialog.
 */
package de.ixviren.illy.ui.auth

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import authui.AuthenticationScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.ixviren.foundation.compose.FragmentComposeView
import de.ixviren.illy.R

class AuthenticationBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext()).apply {
        setContentView(
            FragmentComposeView(
                this@AuthenticationBottomSheet,
                {
                    // The dialog being built and this fragment are passed explicitly, because
                    // inside apply the receiver is the dialog, not the fragment.
                    AuthenticationScreen(
                        { onSsoAuthSuccess(this@apply, this@AuthenticationBottomSheet) },
                        { onSsoAuthCancel(this@apply, this@AuthenticationBottomSheet) }
                    )
                }
            ).apply {
                tag = "AuthenticationBottomSheet"
            }
        )

        // The sheet opens fully expanded instead of stopping at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onSsoAuthSuccess(dialog: BottomSheetDialog, fragment: AuthenticationBottomSheet) {
        dialog.dismiss()
        // The navigation call goes through this fragment's NavController after the dismissal has
        // been requested.
        fragment.findNavController().navigate(R.id.sso_auth_graph)
    }

    private fun onSsoAuthCancel(dialog: BottomSheetDialog, fragment: AuthenticationBottomSheet) {
        dialog.dismiss()
    }

    companion object
}
