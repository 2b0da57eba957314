/*
 * Shows the gender step of registration, where three buttons each pick a fixed gender string and a
 * toolbar arrow goes back. A gender click sends that string forward through the injected
 * navigator, together with the birthdate, client and acceptance flags that this screen received as
 * navigation arguments. The view binding is bound in onCreateView and released in onDestroyView,
 * so binding is only valid between those two calls.
 */
package de.ixviren.account.mobile.ui.registration

import a20.TrackedFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.ixviren.account.R
import e20.GenderFragmentArgs
import gg0.applyTopWindowInsets
import jh0.Navigator
import sk0.ClassQualifier
import sk0.Injector
import w80.BindingHolder
import w80.BindingOwner
import y10.MobileFragmentRegistrationGenderBinding

class GenderFragment :
    TrackedFragment(),
    BindingOwner<MobileFragmentRegistrationGenderBinding> by BindingHolder<MobileFragmentRegistrationGenderBinding>() {

    /**
     * Looked up through the injector with a key built from the Navigator class and a null
     * qualifier.
     */
    private val navigator: Navigator by injector.inject(
        Injector.Key(ClassQualifier(Navigator::class.java, null), Unit)
    )
    private val navArgsDelegate = navArgs<GenderFragmentArgs>()
    /**
     * Reads the fragment's arguments through the navArgs delegate, so it must not be read before
     * the fragment has arguments.
     */
    private val args: GenderFragmentArgs by navArgsDelegate

    /**
     * Passes the four incoming values through unchanged, so the next screen gets everything
     * gathered so far plus the chosen gender.
     */
    private fun navigateWithGender(gender: String) {
        navigator.navigate(
            navController = findNavController(),
            direction = GenderDirections.actionGenderSelected(
                birthdate = args.birthdate,
                client = args.client,
                gender = gender,
                privacyPolicyAccepted = args.privacyPolicyAccepted,
                termsAccepted = args.termsAccepted
            ),
            dependsOn = page("gender selector")
        )
    }

    /**
     * Navigates back first, then records a "back" event with the tracker.
     */
    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigator.navigateBack(findNavController())
        tracker.trackEvent(page("back"))
    }

    private fun onMaleClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateWithGender("male")
    }

    private fun onFemaleClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateWithGender("female")
    }

    private fun onDiverseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateWithGender("diverse")
    }

    override fun trackingName() = "Registration"
    override fun trackingScreenName() = "Registration gender"
    override fun softInputMode(): Int = 32

    override fun defineCustomWindowInsetsHandling() {
        binding.mobileLayoutRegistrationToolbar.toolbar.applyTopWindowInsets()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = bind(MobileFragmentRegistrationGenderBinding.inflate(inflater))
        return viewBinding.root
    }

    /**
     * Releases the binding after the view is gone; binding must not be touched after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mobileLayoutRegistrationToolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener(this@GenderFragment::onBackClick)
        }

        // The three buttons differ only in the gender string they pass to navigateWithGender.
        binding.buttonMale.setOnClickListener(this::onMaleClick)
        binding.buttonFemale.setOnClickListener(this::onFemaleClick)
        binding.buttonDiverse.setOnClickListener(this::onDiverseClick)
    }
}
