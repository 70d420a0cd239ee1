/* Stand-in for the wallet kit's API client and its server, which can't be had here: balances per customer, held in memory. */
package dev.ansa.kmp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class AnsaClient {
    private val balances = MutableStateFlow(mapOf<String, Long>())

    /** The customer's balance in cents, as it changes. */
    fun balance(customerId: String): Flow<Long> = balances.map { it[customerId] ?: 0L }.distinctUntilChanged()

    fun credit(customerId: String, cents: Long) {
        balances.update { it + (customerId to (it[customerId] ?: 0L) + cents) }
    }
}
