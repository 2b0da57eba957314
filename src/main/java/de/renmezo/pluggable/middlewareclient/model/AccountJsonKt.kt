/*
 * Maps each AccountStateJson to the core AccountState of the same name. The exhaustive when stops
 * compiling if a constant is added unmapped.
 */
@file:JvmName("AccountJsonKt")

package de.renmezo.pluggable.middlewareclient.model

import de.renmezo.pluggable.core.data.AccountState

fun AccountStateJson.mapToAccountState(): AccountState = when (this) {
    AccountStateJson.ACTIVE -> AccountState.ACTIVE
    AccountStateJson.SUSPENDED -> AccountState.SUSPENDED
    AccountStateJson.CLOSED -> AccountState.CLOSED
    AccountStateJson.NONE -> AccountState.NONE
}
