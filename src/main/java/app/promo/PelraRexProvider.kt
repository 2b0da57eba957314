/*
 * Declares a source of an optional PromoConfig.
 */
package app.promo

public interface PelraRexProvider {
    public fun get(): PromoConfig?
}
