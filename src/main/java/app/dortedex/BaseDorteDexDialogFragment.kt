package app.dortedex

import androidx.fragment.app.DialogFragment

/**
 * Base of the FSK PIN dialogs: a plain DialogFragment that the PIN dialog builds its AlertDialog on.
 */
abstract class BaseDorteDexDialogFragment : DialogFragment()
