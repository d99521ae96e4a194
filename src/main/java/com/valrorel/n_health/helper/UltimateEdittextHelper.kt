/*
 * Email and phone checks on EdittextUltimate: each needs non-empty input, then a pattern check
 * keyed by an error string resource.
 */
package com.valrorel.n_health.helper

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.EdittextUltimate

fun EdittextUltimate.validEmailPattern(): Boolean = !isEmpty() && isPatternMatching(R.string.gr_text_email_pattern_error)

fun EdittextUltimate.validatePhoneNumber(): Boolean = !isEmpty() && isPatternMatching(R.string.gr_text_mobile_pattern_error)
