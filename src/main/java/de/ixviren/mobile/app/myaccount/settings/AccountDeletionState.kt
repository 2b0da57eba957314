/*
 * Models the states of the account-deletion flow and turns each displayable state into an
 * AccountDeletionUiData for a dialog, resolving all text through the Context passed in. Loading
 * has no dialog of its own. Error and every ConfirmationState variant expose toDialog, which picks
 * an icon, a title, a message and the button styles. The confirmation variants split free users
 * from plus users and the asking step from the requested-deletion step, and one further case
 * covers subscription cancellation. Nothing is cached, so each toDialog call builds a new object
 * from the current resources.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.content.Context
import app.accountdeletion.AccountDeletionDimens
import app.accountdeletion.AccountDeletionIcon
import app.accountdeletion.AccountDeletionUiData
import app.accountdeletion.AccountDeletionButtonUiData as ButtonUiData
import app.errors3.ErrorPresentation
import app.theme.ColorPalette
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import de.renmezo.prirodor.R
import subscription.source.SubscriptionSource

/**
 * Because the interface is sealed, a when over its subtypes can be exhaustive without an else
 * branch.
 */
internal sealed interface AccountDeletionState {

    /**
     * Holds the failure and the SubscriptionEvent a caller can dispatch to retry. The dialog text
     * does not depend on throwable.
     */
    data class Error(
        val throwable: Throwable,
        val retryAction: SettingsEvent.SubscriptionEvent
    ) : AccountDeletionState {

        fun toDialog(context: Context): AccountDeletionUiData {
            // The presentation is fixed to GeneralError whatever throwable holds, so every failure
            // shows the same title, message and primary label.
            val errorPresentation: ErrorPresentation = ErrorPresentation.GeneralError
            // The !! on primaryButton throws if GeneralError defines no primary button. The
            // secondary button reuses the confirmation dialogs' secondary-button string rather
            // than one from the presentation.
            return AccountDeletionUiData(
                icon = AccountDeletionIcon.ERROR,
                title = context.getString(errorPresentation.title),
                message = context.getString(errorPresentation.message),
                primaryButton = ButtonUiData(
                    title = context.getString(errorPresentation.primaryButton!!.title),
                    style = ButtonStyle.Defaults.gradientPrimary,
                ),
                secondaryButton = ButtonUiData(
                    title = context.getString(R.string.account_deletion_confirmation_secondary_button),
                    style = ButtonStyle.Defaults.gradientSecondary,
                )
            )
        }
    }

    /**
     * Loading has no toDialog, so a renderer must handle it separately, for example by showing no
     * dialog.
     */
    data object Loading : AccountDeletionState

    /**
     * Each of the five subtypes implements toDialog, so a caller holding any ConfirmationState can
     * build its dialog without checking which subtype it has.
     */
    sealed interface ConfirmationState : AccountDeletionState {

        fun toDialog(context: Context): AccountDeletionUiData

        data object FreeUserAccountDeletion : ConfirmationState {

            /**
             * The primary button uses a Flat style with the AccountDeletionDimens colour instead
             * of a gradient, which sets it apart from the gradientSecondary button beside it.
             */
            override fun toDialog(context: Context): AccountDeletionUiData {
                return AccountDeletionUiData(
                    icon = AccountDeletionIcon.BROKEN_HEART,
                    title = context.getString(R.string.account_deletion_confirmation_title),
                    message = context.getString(R.string.account_deletion_confirmation_free_user_message),
                    primaryButton = ButtonUiData(
                        title = context.getString(R.string.account_deletion_confirmation_primary_button),
                        style = ButtonStyle.Flat(
                            container = AccountDeletionDimens.Colors.color,
                            content = ColorPalette.flatButtonText,
                        ),
                    ),
                    secondaryButton = ButtonUiData(
                        title = context.getString(R.string.account_deletion_confirmation_secondary_button),
                        style = ButtonStyle.Defaults.gradientSecondary,
                    ),
                )
            }
        }

        data object FreeUserSuccessfulRequestedDeletion : ConfirmationState {

            /**
             * Only a primary button is passed, so secondaryButton takes AccountDeletionUiData's
             * default value. The language requires that parameter to have a default for this call
             * to compile.
             */
            override fun toDialog(context: Context): AccountDeletionUiData {
                return AccountDeletionUiData(
                    icon = AccountDeletionIcon.CHECK_MARK,
                    title = context.getString(R.string.account_deletion_successful_title),
                    message = context.getString(R.string.account_deletion_successful_free_user_message),
                    primaryButton = ButtonUiData(
                        title = context.getString(R.string.account_deletion_successful_primary_button),
                        style = ButtonStyle.Defaults.gradientPrimary,
                    ),
                )
            }
        }

        /**
         * subscriptionExpiresOnDate is already a String and is inserted unchanged as a format
         * argument, so any date formatting or localisation is the caller's job.
         */
        data class PlusUserAccountDeletion(
            val subscriptionExpiresOnDate: String,
        ) : ConfirmationState {

            override fun toDialog(context: Context): AccountDeletionUiData {
                // Title, buttons and the Flat primary style match FreeUserAccountDeletion; only
                // the message differs, because it is formatted with the expiry string.
                return AccountDeletionUiData(
                    icon = AccountDeletionIcon.BROKEN_HEART,
                    title = context.getString(R.string.account_deletion_confirmation_title),
                    message = context.getString(
                        R.string.account_deletion_confirmation_plus_user_message,
                        subscriptionExpiresOnDate
                    ),
                    primaryButton = ButtonUiData(
                        title = context.getString(R.string.account_deletion_confirmation_primary_button),
                        style = ButtonStyle.Flat(
                            container = AccountDeletionDimens.Colors.color,
                            content = ColorPalette.flatButtonText,
                        ),
                    ),
                    secondaryButton = ButtonUiData(
                        title = context.getString(R.string.account_deletion_confirmation_secondary_button),
                        style = ButtonStyle.Defaults.gradientSecondary,
                    ),
                )
            }
        }

        data object PlusUserSuccessfulRequestedDeletion : ConfirmationState {

            override fun toDialog(context: Context): AccountDeletionUiData {
                // This dialog matches FreeUserSuccessfulRequestedDeletion except for the plus-user
                // message, and it likewise leaves out the secondary button.
                return AccountDeletionUiData(
                    icon = AccountDeletionIcon.CHECK_MARK,
                    title = context.getString(R.string.account_deletion_successful_title),
                    message = context.getString(R.string.account_deletion_successful_plus_user_message),
                    primaryButton = ButtonUiData(
                        title = context.getString(R.string.account_deletion_successful_primary_button),
                        style = ButtonStyle.Defaults.gradientPrimary,
                    ),
                )
            }
        }

        /**
         * toDialog does not read iapProvider, so the dialog looks the same for every
         * SubscriptionSource.
         */
        data class SubscriptionCancellation(
            val iapProvider: SubscriptionSource
        ) : ConfirmationState {

            override fun toDialog(context: Context): AccountDeletionUiData {
                // Unlike the deletion prompts, the primary button here uses gradientPrimary, and
                // it carries the cancellation label rather than the deletion one.
                return AccountDeletionUiData(
                    icon = AccountDeletionIcon.BROKEN_HEART,
                    title = context.getString(R.string.account_deletion_confirmation_title),
                    message = context.getString(R.string.account_deletion_subscription_cancellation_message),
                    primaryButton = ButtonUiData(
                        title = context.getString(R.string.account_deletion_subscription_cancellation_primary_button),
                        style = ButtonStyle.Defaults.gradientPrimary,
                    ),
                    secondaryButton = ButtonUiData(
                        title = context.getString(R.string.account_deletion_confirmation_secondary_button),
                        style = ButtonStyle.Defaults.gradientSecondary,
                    ),
                )
            }
        }
    }
}
