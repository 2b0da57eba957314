package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragment

/** An age rating with its __typename and the AgeRatingFragment read from the same object (TypenameAgeRatingAdapter). */
data class TypenameAgeRating(val typename: String, val ageRatingFragment: AgeRatingFragment)

/** An age rating with its __typename and the AgeRatingFragment read from the same object (TypenameFragmentAdapter). */
data class TypenameFragment(val typename: String, val ageRatingFragment: AgeRatingFragment)
