/*
 * Holds one plurals resource id as a compile-time int constant.
 */
package de.ixviren.mobile.discovery;

public final class R$plurals {
	public final static int mtrl_badge_content_description = 2131951631;

	private R$plurals() {
	}
}
