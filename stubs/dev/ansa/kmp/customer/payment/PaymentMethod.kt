/* Stand-in for the wallet kit's API client (with AnsaClient): a customer's payment method as the wallet shows it. */
package dev.ansa.kmp.customer.payment

data class PaymentMethod(
    val id: String,
    val brand: String,
    val lastFour: String,
)
