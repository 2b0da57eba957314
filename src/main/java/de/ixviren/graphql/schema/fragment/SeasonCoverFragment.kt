/*
 * Holds the single non-null string id selected for a season cover.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData

data class SeasonCoverFragment(
    val id: String,
) : FragmentData
