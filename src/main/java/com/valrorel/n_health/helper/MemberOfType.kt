package com.valrorel.n_health.helper

/**
 * enum of type of member
 */
enum class MemberOfType(val value: String) {
    /**
     * Each value equals its entry name, so either can be used for lookup.
     */
    B2B("B2B"),
    B2C("B2C")
}
