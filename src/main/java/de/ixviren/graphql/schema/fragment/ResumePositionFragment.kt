/*
 * Holds the two integer fields read for a resume position.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData

data class ResumePositionFragment(
    val position: Int,
    val watchedPercentage: Int,
) : FragmentData
