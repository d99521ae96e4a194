package com.valrorel.n_health.helper

object DateHelper {
    /**
     * Pattern strings passed to the formatting and parsing extensions in DateHelperKt.
     */
    const val ISO_LOCAL_TIME = "dd MMMM yyyy"
    const val ISO_LOCAL_TIME_8601_S = "dd/MM/yyyy"
    const val ISO_LOCAL_TIME_8601 = "yyyy-MM-dd"
    const val ISO_LOCAL_TIME_8601_FULL = "E d MMMM, yyyy"
}
