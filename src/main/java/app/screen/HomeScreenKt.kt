/*
 * Renders the interactive home screen by loading a flow of screen state from the shared client on
 * the IO dispatcher and collecting it with lifecycle awareness. Depending on that state, it shows
 * a spinner, an error screen with a retry, or a scrolling list of mapped components. Loading goes
 * through fetchHomeInteractionScreen, which turns an upstream failure into a state carrying the
 * error rather than letting the flow fail. Component callbacks either navigate or, after an access
 * check, store an interaction link that opens a voting dialog drawn over the content.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import analytics.interactivity.AnalyticsTracker
import app.dalradex.DalraDexClient
import app.dalradex.UiMapper
import app.dalradex.VotingDialog
import app.dalradex.popBackStackIfNotRoot
import voting2.InteractionLink
import logging.Logger
import app.ui.screens.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
) {
    // The flow itself is held in state, so each new assignment from the first load or a retry
    // recomposes the screen and makes the next line collect the new flow.
    var homeFlow by remember { mutableStateOf<Flow<ScreenState>?>(null) }
    // This stays null until a flow is assigned and has emitted. If fetchHomeInteractionScreen
    // returns null, it stays null and the spinner branch keeps showing.
    val homeState = homeFlow?.collectAsStateWithLifecycle(initialValue = null)

    val context = LocalContext.current

    // The Unit key runs this effect once per entry into composition. The fetch runs in a child
    // coroutine on IO, so the screen is tracked without waiting for loading.
    LaunchedEffect(Unit) {
        launch(Dispatchers.IO) {
            homeFlow = fetchHomeInteractionScreen()
        }

        AnalyticsTracker.trackScreen("Interactivity Home", emptyMap())
    }

    Box(modifier = modifier.background(Color.Black)) {
        // Interaction link whose dialog is shown; survives configuration changes
        var interactionLink by rememberSaveable { mutableStateOf<InteractionLink?>(null) }

        Column(modifier = Modifier.fillMaxSize()) {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { popBackStackIfNotRoot(navController, context) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.LightGray,
                    scrolledContainerColor = Color.LightGray,
                    navigationIconContentColor = Color.Red,
                    titleContentColor = Color.Red,
                    actionIconContentColor = Color.Red,
                ),
            )

            // A null value covers both "no flow yet" and "flow has not emitted yet", so both show
            // the same progress indicator.
            if (homeState?.value == null) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp).align(Alignment.Center),
                        color = Color.Red,
                        strokeWidth = 10.dp,
                    )
                }
            } else if (homeState.value?.error != null) {
                // This scope belongs to the error branch, so leaving the branch cancels a retry
                // that is still running.
                val scope = rememberCoroutineScope()
                ErrorScreen(
                    retryCallback = {
                        scope.launch(Dispatchers.IO) {
                            homeFlow = fetchHomeInteractionScreen()
                        }
                    }
                )
            } else {
                // Components are emitted only when both the products and the components lists are
                // present. Otherwise this column stays empty and no error is shown.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    val products = homeState.value?.products
                    if (products != null) {
                        val components = homeState.value?.components
                        if (components != null) {
                            for (component in components) {
                                // The client is looked up for each component. When it is null,
                                // that component is skipped without notice.
                                val client = DalraDexClient.getInstance()
                                if (client != null) {
                                    UiMapper.toView(
                                        client,
                                        component,
                                        products,
                                        { voting ->
                                            // Show the interaction once the client grants access to the voting
                                            client.checkVotingAccess(voting) {
                                                interactionLink = voting.interactionLink
                                            }
                                        },
                                        { targetRoute ->
                                            navController.navigate(targetRoute)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Copying the delegated state into a local val allows the null check to smart-cast it for
        // the dialog call.
        val link = interactionLink
        if (link != null) {
            VotingDialog(
                link,
                onDismiss = {
                    // User dismissed dialog, clear interaction state
                    interactionLink = null
                },
                onError = { error ->
                    DalraDexClient.getInstance()?.dispatchError(error)
                }
            )
        }
    }
}

/**
 * Returns null if the client, the interaction service or the created object is missing, because
 * the whole chain uses safe calls.
 */
private fun fetchHomeInteractionScreen(): Flow<ScreenState>? {
    return DalraDexClient.getInstance()?.interactionService?.create()?.observeScreen(Screen.HOME)
        ?.catch { cause ->
            Logger.e(cause, "Error while fetching HomeScreen")

            // Emits a state with two empty lists and the cause, which sends HomeScreen into its
            // error branch. After catch emits, the flow completes, so a retry must build a new
            // flow.
            emit(ScreenState(listOf(), listOf(), cause))
        }
}
