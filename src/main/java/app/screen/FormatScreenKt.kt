/*
 * Shows one product's format page and loads its content in the background. FormatScreen starts a
 * load once on first composition, stores the Flow of ScreenState from fetchFormatScreen in state,
 * and collects it with lifecycle awareness. Until a state arrives it shows a spinner; a state with
 * an error shows ErrorScreen, whose retry builds a new flow; any other state renders each
 * component through UiMapper. fetchFormatScreen sends analytics for the matching product on every
 * emission and turns an upstream exception into one error ScreenState. A voting link reached from
 * a component opens VotingDialog until it is dismissed.
 */
package app.screen

import analytics.interactivity.AnalyticsTracker
import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dalradex.DalraDexClient
import app.dalradex.UiMapper
import app.dalradex.VotingDialog
import app.dalradex.popBackStackIfNotRoot
import app.interactions.font
import app.ui.screens.Screen
import de.ixviren.interactivity.dalradex.uibuilder.MWProductMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import androidx.navigation.NavHostController
import voting2.InteractionLink

/**
 * productId picks both the screen to observe and the product in state.products that supplies the
 * title, background colour and analytics fields.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormatScreen(navController: NavHostController, productId: String, modifier: Modifier = Modifier) {
    // Stays null until the IO coroutine assigns a flow. If fetchFormatScreen returns null,
    // screenState stays null and the spinner branch stays on screen.
    var screenFlow by remember { mutableStateOf<Flow<ScreenState>?>(null) }
    // A null screenState and a null initial value both mean "still loading" to the when block
    // below.
    val screenState = screenFlow?.collectAsStateWithLifecycle(initialValue = null)
    val context = LocalContext.current
    // The system back press and the top bar arrow both leave the screen through the same call.
    BackHandler { popBackStackIfNotRoot(navController, context) }
    // Keyed on Unit, so this runs once while the composable stays in composition. A later change
    // of productId does not restart the load.
    LaunchedEffect(Unit) {
        launch(Dispatchers.IO) {
            screenFlow = fetchFormatScreen(productId)
        }
    }
    // A non-null value opens VotingDialog further down. rememberSaveable keeps it across
    // recomposition and restores it after recreation.
    var votingResult by rememberSaveable { mutableStateOf<InteractionLink?>(null) }
    // This is null while loading or when no product matches productId. The title then falls back
    // to "" and the background to black.
    val product = screenState?.value?.products?.firstOrNull { it.productId == productId }
    // The page background comes from the product's design tokens when available
    val backgroundColor = product?.meta?.designTokens?.page?.let { Color(it) } ?: Color.Black
    Box(modifier = modifier.background(backgroundColor)) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopAppBar(
                title = {
                    Text(
                        text = product?.title ?: "",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = font,
                        maxLines = 1
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { popBackStackIfNotRoot(navController, context) }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    scrolledContainerColor = Color.Transparent,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White,
                    actionIconContentColor = Color.White
                )
            )
            // The branch order matters. Ruling out null first lets the later branches use
            // screenState.value, and the error check must come before the content branch.
            when {
                screenState?.value == null -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.Center),
                            color = Color.White,
                            strokeWidth = 10.dp
                        )
                    }
                }
                screenState.value?.error != null -> {
                    // This scope belongs to the error branch's composition. Leaving that branch
                    // cancels a retry that is still running.
                    val scope = rememberCoroutineScope()
                    ErrorScreen(retryCallback = {
                        scope.launch(Dispatchers.IO) {
                            // Assigning a new flow makes the collector above switch to it.
                            screenFlow = fetchFormatScreen(productId)
                        }
                    })
                }
                else -> {
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        screenState.value?.let { state ->
                            val products = state.products
                            // Components render in list order. When DalraDexClient has no
                            // instance, each component is skipped without any output.
                            for (component in state.components) {
                                DalraDexClient.getInstance()?.let { client ->
                                    UiMapper.toView(
                                        client,
                                        component,
                                        products,
                                        { voting ->
                                            client.checkVotingAccess(voting) { votingResult = voting.interactionLink }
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
        // The dialog is drawn after the Column inside the same Box, so it sits over the page.
        // Dismissing it clears votingResult.
        votingResult?.let { result ->
            VotingDialog(
                result,
                { votingResult = null },
                { error -> DalraDexClient.getInstance()?.dispatchError(error) }
            )
        }
    }
}

/**
 * Returns null when the client or its interaction service is missing, and the caller then keeps
 * its loading state.
 */
private fun fetchFormatScreen(productId: String): Flow<ScreenState>? =
    DalraDexClient.getInstance()?.interactionService?.create()
        ?.observeScreen(Screen.FORMAT, "PRODUCT_ID" to productId)
        ?.onEach { screenState ->
            screenState.products.firstOrNull { it.productId == productId }?.meta?.let {
                // This runs for every emitted state, so repeated emissions send repeated screen
                // events.
                trackFormatDetail(it)
            }
        }
        ?.catch { throwable ->
            Logger.e(
                throwable,
                "Error while fetching FormatScreen by productId: $productId"
            )
            // catch only sees exceptions from observeScreen and onEach upstream. After emitting
            // this error state the flow completes, so the screen recovers only through a retry.
            emit(
                ScreenState(
                    components = emptyList(),
                    products = emptyList(),
                    error = throwable
                )
            )
        }

/**
 * A missing tvShowId or title is sent as an empty string, so both keys are always present in the
 * event.
 */
private fun trackFormatDetail(productMeta: MWProductMeta) {
    AnalyticsTracker.trackScreen(
        "Interactivity Format Detail",
        mapOf(
            "formatId" to (productMeta.tvShowId ?: ""),
            "formatTitle" to (productMeta.title ?: "")
        )
    )
}
