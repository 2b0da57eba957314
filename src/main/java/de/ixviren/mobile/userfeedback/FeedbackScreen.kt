/*
 * Draws the whole feedback form from the FeedbackUiState receiver and sends every user input
 * outward as an action, so what it shows changes only when the view model publishes a new state
 * and recomposition runs. A scrolling column holds, top to bottom, the header, the category
 * picker, the description and email fields with their error hints, the analytics switch with its
 * legal text and link, and the send button. The exit confirmation dialog sits outside the column.
 * The picker's open flag is the only state kept locally.
 */
package de.ixviren.mobile.userfeedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.userfeedback.inject.FeedbackTestTag
import app.userfeedback.inject.FeedbackUiState
import de.ixviren.foundation.ui.testIdentifier

/**
 * The feedback form of UserFeedbackFragment: every input goes to the view model as a FeedbackAction
 * through the state's braroRa, through the screen's handler classes of this package.
 */
@Composable
internal fun FeedbackUiState.feedbackScreen() {
    // Named copy of the receiver, passed to the handler classes that need the whole state.
    val state = this
    // The picker's open flag lives here rather than in FeedbackUiState, so it survives
    // recomposition but is lost when the screen leaves composition; isExpanded and setExpanded
    // read and write it.
    val expanded = remember(StateFactory)
    // System back pushes the same OnBackClick as the header button, so both ways out reach the
    // view model by one path.
    BackHandler { braroRa.push(FeedbackAction.OnBackClick) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(
                onClick = { braroRa.push(FeedbackAction.OnBackClick) },
                modifier = Modifier.testIdentifier(FeedbackTestTag.FEED_BACK_BACK_BUTTON_TEST_IDENTIFIER),
            ) { Text("<", color = ColorPalette.onBackground) }
            // weight(1f) gives the title all the width left after the button, and the centred text
            // sits in that space.
            Text(
                text = stringResource(R.string.feedback_page_title),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                color = ColorPalette.onBackground,
            )
        }
        Column(Modifier.fillMaxWidth().background(ColorPalette.surface)) {
            // Shows the current category; a tap goes to ExpandToggleHandler, which holds the open
            // flag.
            Text(
                text = selectedCategory.name,
                color = ColorPalette.onSurface,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = ExpandToggleHandler(expanded))
                    .padding(12.dp)
                    .testIdentifier(FeedbackTestTag.FEED_BACK_DROP_DOWN_MENU_TEST_IDENTIFIER),
            )
            // The category list is composed only while the flag is true; CategorySelectHandler
            // receives both the state and the flag.
            if (expanded.isExpanded()) {
                CategoryDropDownContent(categories, CategorySelectHandler(state, expanded), selectedCategory)
            }
        }
        // value comes from state, so typed text appears only after the view model writes it back
        // into description; a non-null hint marks the field as an error.
        OutlinedTextField(
            value = description,
            onValueChange = NoteChangeHandler(state),
            label = { Text(stringResource(R.string.feedback_description)) },
            isError = descriptionHint != null,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged(ItemSelectHandler(state))
                .testIdentifier(FeedbackTestTag.FEED_BACK_DESCRIPTION_FIELD_TEST_IDENTIFIER),
        )
        // The hint text is composed only while a hint exists.
        descriptionHint?.let {
            Text(
                text = it.text(),
                color = ColorPalette.primary,
                modifier = Modifier.testIdentifier(FeedbackTestTag.FEED_BACK_DESCRIPTION_ERROR_TEXT_TEST_IDENTIFIER),
            )
        }
        // Same pattern as the description field: input goes through SearchQueryHandler and shows
        // once email is updated.
        OutlinedTextField(
            value = email,
            onValueChange = SearchQueryHandler(state),
            label = { Text(stringResource(R.string.feedback_email_place_holder)) },
            isError = emailHint != null,
            modifier = Modifier
                .fillMaxWidth()
                .testIdentifier(FeedbackTestTag.FEED_BACK_EMAIL_FIELD_TEST_IDENTIFIER),
        )
        emailHint?.let {
            Text(
                text = it.text(),
                color = ColorPalette.primary,
                modifier = Modifier.testIdentifier(FeedbackTestTag.FEED_BACK_EMAIL_ERROR_TEXT_TEST_IDENTIFIER),
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.feedback_share_analytic_data),
                modifier = Modifier.weight(1f),
                color = ColorPalette.onBackground,
            )
            Switch(
                checked = isShareAnalyticsDataEnabled,
                onCheckedChange = ToggleHandler(state),
                modifier = Modifier.testIdentifier(FeedbackTestTag.FEED_BACK_SHARING_ANALYTIC_DATA_SWITCH_TEST_IDENTIFIER),
            )
        }
        Text(text = stringResource(R.string.feedback_analytic_legal_term), color = ColorPalette.onBackgroundVariant500)
        Text(
            text = stringResource(R.string.feedback_analytic_legal_term_word_link),
            color = ColorPalette.primary,
            modifier = Modifier
                .clickable { braroRa.push(FeedbackAction.OnLegalTermClick) }
                .testIdentifier(FeedbackTestTag.FEED_BACK_LEGAL_TERM_WORD),
        )
        // Disabled while isSendingInProgress, so SendFeedBack cannot be pushed again until the
        // view model clears that flag.
        Button(
            onClick = { braroRa.push(FeedbackAction.SendFeedBack) },
            enabled = !isSendingInProgress,
            modifier = Modifier
                .fillMaxWidth()
                .testIdentifier(FeedbackTestTag.FEED_BACK_SEND_FEEDBACK_BUTTON_TEST_IDENTIFIER),
        ) { Text(stringResource(R.string.feedback_send)) }
    }
    // Shown for as long as shouldShowExitConfirmDialog is true; dismissing and the No button both
    // push OnCancelExit, Yes pushes OnConfirmExit, and closing the dialog is left to the next
    // state.
    if (shouldShowExitConfirmDialog) {
        AlertDialog(
            onDismissRequest = { braroRa.push(FeedbackAction.OnCancelExit) },
            text = { Text(stringResource(R.string.feedback_confirm_to_exit_message)) },
            confirmButton = {
                TextButton(onClick = { braroRa.push(FeedbackAction.OnConfirmExit) }) {
                    Text(stringResource(R.string.feedback_yes_button))
                }
            },
            dismissButton = {
                TextButton(onClick = { braroRa.push(FeedbackAction.OnCancelExit) }) {
                    Text(stringResource(R.string.feedback_no_button))
                }
            },
            modifier = Modifier.testIdentifier(FeedbackTestTag.FEED_BACK_EXIT_CONFIRM_DIALOG),
        )
    }
}
