package de.ixviren.mobile.app.interactivity

import androidx.fragment.app.q_2

/**
 * Adds nothing of its own, so all behaviour comes from q_2.
 */
class DalraDexBlankFragment: q_2()
