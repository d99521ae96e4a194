package com.valrorel.n_health.helper

import android.util.Patterns

class EditTextHelper

/**
 * A Thai mobile number: ten digits, 06, 08 or 09 first.
 */
fun CharSequence.isMoblieNumber(): Boolean = Regex("0[689]\\d{8}").matches(this)

fun CharSequence.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun CharSequence.isEmails(): Boolean = isEmail()

fun CharSequence.isNumber(): Boolean = isNotEmpty() && all { it.isDigit() }

/**
 * The server's "0000000000000" stands for no ID card or passport; it shows as an empty field.
 */
fun String.isEmptyToDisplay(): String = if (this == "0000000000000") "" else this
