package app.di2

import py.Country

/**
 * Tenant bindings of the app's component: the app is built for the German tenant.
 */
class TenantModule {
    fun provideDefaultTenant(): Country = Country.fromFlavor("de")
}
