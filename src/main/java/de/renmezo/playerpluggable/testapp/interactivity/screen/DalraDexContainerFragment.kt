/*
 * Hosts an interaction screen in a fragment. On view creation it installs an InteractionsFragment
 * child, starts an interaction through the injected DalraDexRequestsManager, and draws that
 * manager's state with DalraDexStateContent in a ComposeView. User actions coming back from the
 * composable go to login navigation, to submitting text, or to clearing the interaction. The
 * manager is shared by all these paths and is released only in onDestroy, so it outlives view
 * recreation.
 */
package de.renmezo.playerpluggable.testapp.interactivity.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import aa0.InteractionsFragment
import de.renmezo.pluggable.core.di.SettingsBaseFragment
import de.renmezo.prirodor.R
import e0.CompositionLocalProvider
import e0.collectAsState
import fk0.Tracker
import kotlinx.coroutines.launch
import p0.Modifier
import pd0.DalraDexArgs
import pd0.LocalTracker
import qd0.DalraDexStateContent
import qd0.UserInteraction
import r5.NavArgsLazy
import r5.Navigation
import rd0.DalraDexRequestsManager
import tb0.FragmentDalraDexContainerBinding
import timber.log.Timber
import u.Spacer
import w80.viewBinding

class DalraDexContainerFragment : SettingsBaseFragment() {

    private val binding by viewBinding(FragmentDalraDexContainerBinding::bind)

    private val dalraDexRequestsManager by inject<DalraDexRequestsManager>()
    private val tracker by inject<Tracker>()

    /**
     * Resolved on first access, in onViewCreated; a fragment created without arguments throws
     * IllegalStateException there.
     */
    private val args by NavArgsLazy(DalraDexArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private fun openLogin() {
        // Finds the nav controller through the nav host view in the binding, so this only works
        // while the view exists; the interaction is cleared after navigating.
        Navigation.findNavController(binding.dalradexNavHost).navigate(R.id.openSsoLoginFragment)
        dalraDexRequestsManager.clearInteraction()
    }

    private fun sendInteraction(text: String) {
        // The composable callback cannot suspend, so submission runs in lifecycleScope and is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            dalraDexRequestsManager.submitInteraction(text)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_joyn_me_container, container, false)
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the manager is freed while the fragment is still in
        // its destroy step.
        dalraDexRequestsManager.release()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initialInteraction = args.initialInteraction
        childFragmentManager.beginTransaction().apply {
            // A null or empty initialInteraction uses the no-argument factory; the class's
            // qualified name serves as the fragment tag.
            replace(
                R.id.interactions_frame,
                if (initialInteraction.isNullOrEmpty()) {
                    InteractionsFragment.newInstance()
                } else {
                    InteractionsFragment.newInstance(initialInteraction)
                },
                InteractionsFragment::class.qualifiedName
            )
        }.commit()

        lifecycleScope.launch {
            dalraDexRequestsManager.startInteraction()
        }

        binding.composeView.setContent {
            CompositionLocalProvider(LocalTracker provides tracker) {
                // Starts as null, so until the manager's state emits, the run branch draws only an
                // empty Spacer.
                val externalState = dalraDexRequestsManager.state.collectAsState(initial = null).value

                Timber.tag("DalraDex").v("DalraDexContainerFragment:: state from manager -> $externalState")

                externalState?.let {
                    DalraDexStateContent(
                        it,
                        Modifier,
                        {
                            when (it) {
                                is UserInteraction.OpenLogin -> {
                                    openLogin()
                                }
                                is UserInteraction.Send -> {
                                    sendInteraction(it.text)
                                }
                                else -> {
                                    // Any other UserInteraction is treated as the dialog closing
                                    // and clears the current interaction.
                                    Timber.tag("DalraDex").v("Dismissing UserInteraction due to dialog closing!")
                                    dalraDexRequestsManager.clearInteraction()
                                }
                            }
                        }
                    )
                } ?: run {
                    Spacer(Modifier)
                }
            }
        }
    }

    companion object
}
