/*
 * Produces dd.MM.yyyy strings for today, this week's Monday, the Sunday ending a given date's week
 * and a numbered week counted from a semester start, plus a timestamp and a weekday name. Each
 * method builds its own Calendar or java.time value per call and shares no state. Weeks run Monday
 * to Sunday through the German locale's first day of week.
 */
package com.sellero.datelibrary

import android.os.Build
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    fun getDate(): String {
        // java.time needs API 26; older devices fall back to Date with SimpleDateFormat in the
        // default locale, giving the same pattern.
        return if (Build.VERSION.SDK_INT >= 26) {
            val current = LocalDateTime.now()
            current.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        } else {
            val date = Date()
            SimpleDateFormat("dd.MM.yyyy").format(date)
        }
    }

    fun getMonday(): String {
        if (Build.VERSION.SDK_INT >= 26) {
            // The German WeekFields start weeks on Monday, so setting day-of-week 1 keeps the time
            // of day but moves to this week's Monday.
            return LocalDateTime.now()
                .with(WeekFields.of(Locale.GERMANY).dayOfWeek(), 1L)
                .format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        } else {
            val mondayCalendar =
                Calendar.getInstance(Locale.GERMANY).clone() as Calendar
            // Steps back to Monday; a Sunday is the last day of its week, so it goes back 6 days.
            mondayCalendar.add(
                Calendar.DAY_OF_WEEK,
                -((mondayCalendar.get(Calendar.DAY_OF_WEEK) - mondayCalendar.firstDayOfWeek + 7) % 7)
            )
            return SimpleDateFormat("dd.MM.yyyy").format(mondayCalendar.time)
        }
    }

    fun getSunday(date: String): String {
        // A string that does not match dd.MM.yyyy makes parse throw ParseException, which is not
        // caught here.
        val calendar = Calendar.getInstance(Locale.GERMANY)
        calendar.time = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).parse(date)

        val sundayCalendar = calendar.clone() as Calendar
        // 6 less the days since Monday lands on Sunday. For Wednesday 05.06.2024 it is
        // 6 - (4 - 2) = 4 days, giving 09.06.2024; a Sunday stays where it is.
        sundayCalendar.add(
            Calendar.DAY_OF_WEEK,
            6 - (sundayCalendar.get(Calendar.DAY_OF_WEEK) - sundayCalendar.firstDayOfWeek + 7) % 7
        )

        return SimpleDateFormat("dd.MM.yyyy").format(sundayCalendar.time)
    }

    fun getWeek(num: Int, month: Int, year: Int): String {
        val calendar = Calendar.getInstance(Locale.GERMANY)
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
        // The semester starts on 1 February or on 1 September
        val semesterStart: Date
        // Months 2 to 7 map to 1 February of the same year, month 1 to 1 September of the previous
        // year, and months 8 to 12 to 1 September of that year.
        if (month >= 2 && month < 8) {
            semesterStart = formatter.parse("01.02.$year")
        } else {
            semesterStart = if (month < 2) {
                formatter.parse("01.09.${year - 1}")
            } else {
                formatter.parse("01.09.$year")
            }
        }
        calendar.time = semesterStart

        val currentWeek = calendar.clone() as Calendar
        // Moves from the start date back to its week's Monday and then num - 1 weeks on; for
        // 01.02.2024, a Thursday (5), week 3 gives 2 - 5 + 14 = 11 days, so 12.02.2024.
        currentWeek.add(
            Calendar.DAY_OF_WEEK,
            currentWeek.firstDayOfWeek - currentWeek.get(Calendar.DAY_OF_WEEK) + (num - 1) * 7
        )

        return SimpleDateFormat("dd.MM.yyyy").format(currentWeek.time)
    }

    fun getDatetime(): String {
        // Same API split as getDate, with the time of day added in 24-hour form.
        return if (Build.VERSION.SDK_INT >= 26) {
            val current = LocalDateTime.now()
            current.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss"))
        } else {
            val date = Date()
            SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(date)
        }
    }

    /**
     * Maps 1 to Monday through 7 to Sunday as Russian names in capitals, unlike Calendar where 1
     * is Sunday; any other value returns null.
     */
    fun weekDay(day: Int): String? {
        val weekDays = mapOf(
            1 to "ПОНЕДЕЛЬНИК",
            2 to "ВТОРНИК",
            3 to "СРЕДА",
            4 to "ЧЕТВЕРГ",
            5 to "ПЯТНИЦА",
            6 to "СУББОТА",
            7 to "ВОСКРЕСЕНЬЕ"
        )
        return weekDays[day]
    }
}
