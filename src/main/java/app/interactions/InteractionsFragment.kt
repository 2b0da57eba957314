/*
 * Hosts a Compose navigation graph inside a fragment. The companion factories store a start route,
 * and optionally a product id, in the fragment arguments. NavigationHostView reads these to pick
 * the start destination and to give FormatScreen its id. The graph is wrapped in PlaceholderTheme
 * and a Surface with the theme background.
 */
package app.interactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.screen.FormatScreen
import app.screen.HomeScreen
import de.ixviren.interactivity.dalradex.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import ui.navigation.addComposable
import ui.navigation.rememberNavController

class InteractionsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's root view must be a ComposeView, because onViewCreated casts it and would
        // throw ClassCastException otherwise.
        return inflater.inflate(R.layout.fragment_interactions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).setContent {
            PlaceholderTheme {
                Surface(
                    modifier = Modifier.f(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    NavigationHostView()
                }
            }
        }
    }

    @Composable
    fun NavigationHostView() {
        val navController: NavHostController = rememberNavController()

        // If the "path" argument is missing, the start destination falls back to "home".
        val startPath = requireArguments().getString("path")
            ?: "home"

        NavHost(
            navController,
            startDestination = startPath
        ) {
            addComposable("home") {
                HomeScreen(navController, Modifier.f())
            }

            addComposable(
                "format/{productId}",
            ) { backStackEntry ->
                // Route argument first, then the id the fragment was created with
                val productId = backStackEntry.arguments?.getString("productId")
                    ?: requireArguments().getString("productId")
                    ?: ""
                // If neither the route nor the fragment arguments supply an id, FormatScreen
                // receives an empty string.
                FormatScreen(
                    navController,
                    productId,
                    Modifier.f()
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): InteractionsFragment {
            val fragment = InteractionsFragment()
            // Fragments built this way always start on the "home" route.
            val args = bundleOf("path" to "home")
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores the route pattern itself as the start path, and the stored "productId" is the
         * fallback when the route entry carries none.
         */
        fun newProductInstance(productId: String): InteractionsFragment {
            val fragment = InteractionsFragment()
            val args = bundleOf("productId" to productId, "path" to "format/{productId}")
            fragment.arguments = args
            return fragment
        }
    }
}
