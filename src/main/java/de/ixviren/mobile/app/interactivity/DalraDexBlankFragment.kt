package de.ixviren.mobile.app.interactivity

import androidx.fragment.app.Fragment

/**
 * Adds nothing of its own, so all behaviour comes from Fragment.
 */
class DalraDexBlankFragment: Fragment()
