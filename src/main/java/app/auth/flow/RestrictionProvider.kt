/*
 * Supplies the Restriction that decides whether an action needs sign-in.
 */
package app.auth.flow

interface RestrictionProvider {

    fun getRestriction(): Restriction
}
