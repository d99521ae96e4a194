package com.valrorel.n_health.helper

/**
 * The lowercase values match the gender string used in profile data such as "male".
 */
enum class GenderOfTypes(val value: String) {
    MALE("male"),
    FEMALE("female")
}
