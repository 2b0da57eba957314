package app.dalradex

/**
 * Reaches key lookup and ScreenRepositoryFactory as part of DalraDexConfig.
 */
enum class Tenant {
    JOYN_DE,
    JOYN_AT,
    JOYN_CH
}
