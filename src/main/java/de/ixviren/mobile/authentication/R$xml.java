/*
 * Holds one constant xml resource id in an uninstantiable class.
 */
package de.ixviren.mobile.authentication;

public final class R$xml {
    public static final int image_share_filepaths = 0x7f190003;

    private R$xml() {
    }
}
