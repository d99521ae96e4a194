/*
 * Kinds of identity document, each carrying a thirteen-digit value string.
 */
package com.valrorel.n_health.helper

enum class CardIDOrPassPort(val value: String) {
    CARDID("0000000000000"),
    PASSPORT("0000000000000"),
    PAYORID("0000000000000")
}
