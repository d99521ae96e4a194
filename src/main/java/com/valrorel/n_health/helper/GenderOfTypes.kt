package com.valrorel.n_health.helper

/**
 * The lowercase values match the gender string used in profile data such as "male".
 */
enum class GenderOfTypes(val value: String) {
    MALE("male"),
    FEMALE("female")
}

/**
 * A position of the gr_text_gender_name spinner, whose item 0 is the prompt: 1 is MALE, 2 FEMALE.
 */
fun Int.genderFromPostion(): GenderOfTypes = GenderOfTypes.values().getOrElse(this - 1) { GenderOfTypes.MALE }

/**
 * The gender of a profile value such as "male", or null for any other value.
 */
fun String.genderPositionFromType(): GenderOfTypes? = GenderOfTypes.values().find { it.value == this }
