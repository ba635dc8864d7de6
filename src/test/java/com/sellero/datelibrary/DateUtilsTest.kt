/*
 * Checks DateUtils' week arithmetic on dd.MM.yyyy strings: the Monday of this week, the Sunday of
 * a given day's week, the Monday that starts a numbered semester week, and weekday names numbered
 * 1 to 7.
 */
package com.sellero.datelibrary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Week dates: Monday and Sunday of a week, semester weeks, weekday names. */
@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    @Test
    fun mondayAndSundayOfTheWeek() {
        // The expected Monday is built from today's date with java.time, so this line holds on
        // whatever day the test runs.
        assertEquals(LocalDate.now().with(DayOfWeek.MONDAY).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), DateUtils.getMonday())
        assertEquals("09.06.2024", DateUtils.getSunday("03.06.2024"))
        // Every day from Monday 03.06 to Sunday 09.06.2024 maps to the same Sunday, the Sunday
        // itself included.
        assertEquals("09.06.2024", DateUtils.getSunday("08.06.2024"))
        assertEquals("09.06.2024", DateUtils.getSunday("09.06.2024"))
        // A week that spans the new year gives its Sunday in the next year.
        assertEquals("03.01.2027", DateUtils.getSunday("30.12.2026"))
    }

    @Test
    fun semesterWeeksCountFromFebruaryOrSeptember() {
        // 01.02.2024 is a Thursday: week 1 begins on Monday 29.01.2024; February to July count from it.
        assertEquals("29.01.2024", DateUtils.getWeek(1, 3, 2024))
        // Week 2 starts seven days after week 1: 29.01 plus 7 days is 05.02.2024.
        assertEquals("05.02.2024", DateUtils.getWeek(2, 7, 2024))
        // 01.09.2025 is a Monday; August to December count from it, and so does January.
        assertEquals("01.09.2025", DateUtils.getWeek(1, 8, 2025))
        // Week 16 is 15 weeks after 01.09.2025: 105 days later is 15.12.2025.
        assertEquals("15.12.2025", DateUtils.getWeek(16, 12, 2025))
        // January still counts from 01.09.2025: week 21 is 140 days on, which is 19.01.2026.
        assertEquals("19.01.2026", DateUtils.getWeek(21, 1, 2026))
    }

    @Test
    fun weekDayNamesRunFromMondayToSunday() {
        assertEquals("ПОНЕДЕЛЬНИК", DateUtils.weekDay(1))
        assertEquals("ВОСКРЕСЕНЬЕ", DateUtils.weekDay(7))
        // Numbers outside 1 to 7 give null on both sides.
        assertNull(DateUtils.weekDay(0))
        assertNull(DateUtils.weekDay(8))
    }
}
