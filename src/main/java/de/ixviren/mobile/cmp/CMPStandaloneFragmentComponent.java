/*
 * Declares the inject call BaseCMPStandaloneFragment makes for the fragment.
 */
package de.ixviren.mobile.cmp;

public interface CMPStandaloneFragmentComponent {
	void inject(CMPStandaloneFragment fragment);
}
