/*
 * Date utilities built on ThreeTenBP: pattern constants, LocalDate formatting extensions,
 * string-to-LocalDate parsing, year spans, age in its largest nonzero unit, and a check of a time
 * string against now. Parsing falls back to today's date on blank or unparseable input. As a
 * result, toLocalDateYearBetween and convertDateToPattern get today's date instead of an
 * exception. Only formatDateFromDateString uses SimpleDateFormat, and it lets parse errors reach
 * its caller.
 */
package com.valrorel.n_health.helper

import com.valrorel.n_health.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

object DateHelper {
    /**
     * Pattern strings passed to the formatting and parsing extensions below.
     */
    const val ISO_LOCAL_TIME = "dd MMMM yyyy"
    const val ISO_LOCAL_TIME_8601_S = "dd/MM/yyyy"
    const val ISO_LOCAL_TIME_8601 = "yyyy-MM-dd"
    /**
     * Despite the name, this is not an ISO format: it yields an abbreviated weekday, an unpadded
     * day, the full month name, a comma and the year.
     */
    const val ISO_LOCAL_TIME_8601_FULL = "E d MMMM, yyyy"
}

fun LocalDate.toString(pattern: String): String {
    return format(DateTimeFormatter.ofPattern(pattern))
}

/**
 * Formats, splits on spaces and rebuilds three tokens with the third parsed as Int, dropping its
 * leading zeros; with "dd MM yyyy" a date gives "05 12 2018" unchanged. Fewer than three tokens or
 * a non-numeric third token throws.
 */
fun LocalDate.toStrings(pattern: String): String {
    return "${
        format(DateTimeFormatter.ofPattern(pattern)).split(" ")[0]
    } ${
        format(DateTimeFormatter.ofPattern(pattern)).split(" ")[1]
    } ${
        format(DateTimeFormatter.ofPattern(pattern)).split(" ")[2].toInt()
    }"
}

/**
 * Same as toStrings but splitting on "/", meant for patterns like ISO_LOCAL_TIME_8601_S; the third
 * token must be numeric.
 */
fun LocalDate.toStrings2(pattern: String): String {
    return "${
        format(DateTimeFormatter.ofPattern(pattern)).split("/")[0]
    }/${
        format(DateTimeFormatter.ofPattern(pattern)).split("/")[1]
    }/${
        format(DateTimeFormatter.ofPattern(pattern)).split("/")[2].toInt()
    }"
}

/**
 * Measures from the argument, or today when null, to the receiver, so the result is negative when
 * the receiver is earlier; a receiver ten and a half years after the argument gives 10.
 */
fun LocalDate.yearBetween(localDate: LocalDate?): Int {
    val period = Period.between(localDate ?: LocalDate.now(ZoneId.systemDefault()), this)

    return period.years
}

fun String.toLocalDate(pattern: String): LocalDate {

    return try {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        if (this.isNotBlank()) {
            LocalDate.parse(this, formatter)
        } else {
            LocalDate.now(ZoneId.systemDefault())
        }
    } catch (e: Exception) {
        LocalDate.now(ZoneId.systemDefault())
    }
}

fun String.toLocalDateYearBetween(pattern: String): Int {
    return try {
        this.toLocalDate(pattern).yearBetween(null)
    } catch (e: IllegalArgumentException) {
        0
    }

}

/**
 * Picks the largest positive unit of the span up to today: 1 month 23 days ago gives AgeType(1,
 * gr_month), and 9 days ago gives AgeType(9, gr_day). A future date has no positive years or
 * months, so it lands in the days branch with a zero or negative count.
 */
fun LocalDate.betweenToAgeType(): AgeType {
    val period = Period.between(this, LocalDate.now(ZoneId.systemDefault()))

    return when {
        period.years > 0 -> {
            AgeType(period.years, R.string.gr_year)
        }
        period.months > 0 -> {
            AgeType(period.months, R.string.gr_month)
        }
        else -> {
            AgeType(period.days, R.string.gr_day)
        }
    }
}

fun String.convertDateToPattern(currentPattern: String, newPattern: String): String {
    return this.toLocalDate(currentPattern)
        .toString(newPattern)
}

/**
 * Defaults to English so month and weekday names do not follow the device locale, unlike toString,
 * whose formatter uses the default locale.
 */
fun LocalDate.toStringWithThereTenABP(pattern: String, local: Locale = Locale.ENGLISH): String {
    return format(DateTimeFormatter.ofPattern(pattern).withLocale(local))
}

/**
 * The receiver's first five characters are read as "HH.mm", e.g. "09.15"; the times are compared
 * only when the date is today, where 09.15 against a current 10:00 gives false. Any other date,
 * past or future, and any parse failure give true.
 */
fun String.isAfterCurrentTime(date: String): Boolean {
    return try {
        val currentDate = LocalDate.now()
        val dateNow = LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        if (dateNow.isEqual(currentDate)) {
            val currentTime = LocalTime.now(ZoneId.systemDefault())
            LocalTime.parse(take(5), DateTimeFormatter.ofPattern("HH.mm")).isAfter(currentTime)
        } else {
            true
        }
    } catch (e: Exception) {
        true
    }
}

/**
 * Uses the device's default locale for both patterns; parse failures are not caught here.
 */
fun formatDateFromDateString(
    inputDateFormat: String?,
    outputDateFormat: String?,
    inputDate: String?
): String? {
    val mParsedDate: Date
    val mOutputDateString: String
    val mInputDateFormat = SimpleDateFormat(inputDateFormat, Locale.getDefault())
    val mOutputDateFormat = SimpleDateFormat(outputDateFormat, Locale.getDefault())
    mParsedDate = mInputDateFormat.parse(inputDate)
    mOutputDateString = mOutputDateFormat.format(mParsedDate)

    return mOutputDateString
}
