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

/**
 * A position of the gr_text_hotpital spinner, which lists the types in this order.
 */
fun Int.memberFromPostion(): MemberOfType = MemberOfType.values()[this]

/**
 * The member type of a profile value such as "B2B", or null for any other value.
 */
fun String.memberPositionFromMemberOfType(): MemberOfType? = MemberOfType.values().find { it.value == this }
