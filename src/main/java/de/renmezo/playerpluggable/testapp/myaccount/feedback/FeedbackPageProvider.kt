package de.renmezo.playerpluggable.testapp.myaccount.feedback

import b.b.a.q
import de.renmezo.pluggable.core.viewmodel.StateViewModel

/**
 * Type reference used to look up the feedback view model
 *
 */
class FeedbackPageProvider : q<StateViewModel<FeedbackAction, FeedbackState>>()
