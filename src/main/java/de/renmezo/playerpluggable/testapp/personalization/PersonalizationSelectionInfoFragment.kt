/*
 * A screen fragment that shows an image, a title and a description taken from a view model, and
 * goes back to the previous screen when its button is tapped. The view binding is inflated in
 * onCreateView, stored in a holder through the bind extension, and read back through getBinding
 * while the view exists. It is released in onDestroyView before the superclass call. The view
 * model is built from the fragment arguments, so its first use, in bindContent from onViewCreated,
 * needs arguments to be present.
 */
package de.renmezo.playerpluggable.testapp.personalization

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import de.ixviren.ui.common.BaseFragment

import gg0.load

import ie0.PersonalizationSelectionViewModel

import jh0.Navigator

import kk0.TrackingConstants.Agof

import r5.LazyViewModelDelegate

import sk0.ClassQualifier
import sk0.Injector

import tb0.PersonalizationInfoBinding

import w80.BindingHolder
import w80.BindingOwner

class PersonalizationSelectionInfoFragment :
    BaseFragment(),
    BindingOwner<PersonalizationInfoBinding> {
    override fun trackingName(): String = "Other"
    override fun trackingScreenName(): String = "Other"
    override fun trackingAgofCode(): Agof = Agof.OTHER

    private val bindingHolder = BindingHolder<PersonalizationInfoBinding>()
    private val navigator: Navigator by getInjector().inject(
        Injector.InjectorParams(ClassQualifier(Navigator::class.java, null), Unit)
    )

    /**
     * If the fragment has no arguments, this lambda throws IllegalStateException with the
     * fragment's string form in the message, rather than passing null on to the view model.
     */
    private val viewModel by LazyViewModelDelegate(PersonalizationSelectionViewModel::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with a new inflater from context, not the supplied one, and with
        // no parent, which is why the InflateParams lint warning is suppressed. The binding is
        // registered in the holder before its root is returned, so getBinding works in
        // onViewCreated.
        val binding = PersonalizationInfoBinding.inflate(LayoutInflater.from(context))
        return bind(binding).root
    }

    override fun onDestroyView() {
        unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        getBinding().button.setOnClickListener {
            navigator.navigateBack(findNavController())
        }
    }

    override fun defineCustomWindowInsetsHandling() = Unit

    private fun bindContent() {
        with(getBinding()) {
            personalizationInfoArtLogo.load(url = viewModel.imageUrl())
            title.text = viewModel.title()
            description.text = viewModel.description()
        }
    }

    fun BindingOwner<PersonalizationInfoBinding>.bind(viewBinding: PersonalizationInfoBinding): PersonalizationInfoBinding =
        bindingHolder.bind(this, viewBinding)

    override fun BindingOwner<PersonalizationInfoBinding>.getBinding(): PersonalizationInfoBinding =
        bindingHolder.getBinding(this)

    fun BindingOwner<PersonalizationInfoBinding>.unbind() = bindingHolder.unbind(this)
}
