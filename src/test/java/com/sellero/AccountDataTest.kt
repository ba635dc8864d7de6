/*
 * Tests AccountData's parsing of schedule JSON. One test feeds it a hand-written week and checks
 * the days, lessons, rows and tutor names that come out. The other builds a schedule around the
 * current Monday and checks which week counts as current and how weeks are read by index. The
 * tutor snippets are spliced into the lessons, some more than once, so that the test can see
 * repeats dropped.
 */
package com.sellero

import com.sellero.corporatemephi.R
import org.json.simple.JSONObject
import org.json.simple.parser.JSONParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** AccountData's schedule handling: the server's week turned into days and lessons, and week selection. */
class AccountDataTest : AppTest() {
    /**
     * The only tutor with a patronymic and links, giving the three-part name and the two link
     * fields checked below.
     */
    private val petrova = """{"surname": "Петрова", "name": "Мария", "patronymic": "Андреевна",
        "user": {"covid_skype": "https://join.skype.com/p", "covid_elearn": "https://online.example/1"}}"""
    /**
     * This snippet and the next two each lack part of a name, to show how a tutor is named from
     * what is there: surname and name, surname only, or name only.
     */
    private val sidorov = """{"surname": "Сидоров", "name": "Олег"}"""
    private val ivanov = """{"surname": "Иванов"}"""
    private val anna = """{"name": "Анна"}"""

    @Test
    fun weekBecomesSortedDaysOfMergedLessonsWithoutRepeats() {
        // The days are given out of order (Wednesday before Monday) and Wednesday's lessons out of
        // time order, so only sorting can put them right.
        val days = AccountData.convertJsonToLessonsHash("""{"lessons_by_date": {
            "2024-06-05": {"lessons": [
                {"wday": 3, "period": 0, "started_time_string": "11:50", "finished_time_string": "13:15", "room": {"name": "Ф-201"},
                 "courses": [
                    {"name": "Физика", "short_lesson_type": "Лаб", "group": {"name": "Б24-503"}, "comment": "1 подгруппа", "tutors": [$petrova, $petrova]},
                    {"name": "Физика", "short_lesson_type": "Лаб", "group": {"name": "Б24-504"}, "tutors": [$petrova, $sidorov]}]},
                {"wday": 3, "period": 1, "started_time_string": "08:30", "finished_time_string": "09:55",
                 "courses": [{"name": "История", "short_lesson_type": "Лек", "group": {"name": "Б24-503"}, "tutors": []}]},
                {"wday": 3, "period": 2, "started_time_string": "11:50", "finished_time_string": "13:15", "room": {"name": "Ф-202"},
                 "courses": [{"name": "Химия", "short_lesson_type": "Лаб", "group": {"name": "Б24-505"}, "tutors": [$sidorov, $ivanov]}]}]},
            "2024-06-03": {"lessons": [
                {"wday": 1, "started_time_string": "13:30", "finished_time_string": "14:55",
                 "comment": "Консультация", "tutors": [$sidorov, $sidorov, $anna]}]}}}""")

        // Days in order from Monday; the ones without lessons before the last are filled in blank.
        assertEquals(listOf(1 to "ПОНЕДЕЛЬНИК", 2 to "ВТОРНИК", 3 to "СРЕДА"),
            (0 until days.size()).map { days.keyAt(it) to days.valueAt(it).title })
        // Tuesday has no lessons in the input, yet it appears, empty, because Wednesday comes
        // after it.
        assertTrue(days[2].lessons.isEmpty())

        // A comment-only lesson: the comment is its title; its tutors without repeats.
        val consult = days[1].lessons.single()
        assertEquals("13:30 - 14:55", consult.time)
        assertNull(consult.weekType)
        assertEquals("Консультация", consult.elements.single().title)
        // A tutor without a surname or a name is shown by the part there is.
        assertEquals(listOf("Сидоров О.", "Анна"), consult.elements.single().tutor.map { it.name })

        // Lessons by time; the two at 11:50 are one lesson with a row each.
        val (history, lab) = days[3].lessons
        assertEquals(listOf("08:30 - 09:55", "11:50 - 13:15"), listOf(history.time, lab.time))
        // Period 1 gets the odd-week icon; the 11:50 lesson, built from periods 0 and 2, gets the
        // all-weeks one.
        assertEquals(listOf(R.drawable.odd_week, R.drawable.all_week), listOf(history.weekType, lab.weekType))
        val (physics, chemistry) = lab.elements
        // The two Physics courses at the same time merge into one row whose groups are joined with
        // a comma; the comment is that of the one course that has it.
        assertEquals(listOf("Лаб", "Физика", "Ф-201", "Б24-503, Б24-504", "1 подгруппа"),
            listOf(physics.type, physics.title, physics.room, physics.groups, physics.comment))
        // The tutor listed twice appears once, followed by the second course's other tutor.
        assertEquals(listOf("Петрова М. А.", "Сидоров О."), physics.tutor.map { it.name })
        assertEquals(listOf("https://join.skype.com/p", "https://online.example/1"),
            listOf(physics.tutor[0].firstLink, physics.tutor[0].elearnLink))
        assertEquals(listOf("Химия", "Ф-202", "Б24-505"), listOf(chemistry.title, chemistry.room, chemistry.groups))
        assertEquals(listOf("Сидоров О.", "Иванов"), chemistry.tutor.map { it.name })
    }

    @Test
    fun currentWeekIsFoundByItsMondayAndWeeksAreTakenByIndex() {
        val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        val last = monday.minusWeeks(1)
        fun week(m: LocalDate, mark: String) = """{"wdate": "${m.format(day)}", "wschedule": {"mark": "$mark"}}"""
        val schedule = """{"data": [${week(last, "A")}, ${week(monday, "B")}], "date": "01.06.2024 10:00:00"}"""

        // This Monday's week is the second entry, so its index is 1; the same call sets both
        // update dates from the reply's date field.
        assertEquals(1, AccountData.extractCurrentWeekInd(schedule))
        assertEquals("01.06.2024" to "01.06.2024 10:00:00", AccountData.update_date to AccountData.fullUpdateDate)
        // When no week starts on this Monday, or the reply is empty, the index is -1.
        assertEquals(-1, AccountData.extractCurrentWeekInd("""{"data": [${week(last, "A")}], "date": "01.06.2024 10:00:00"}"""))
        assertEquals(-1, AccountData.extractCurrentWeekInd(""))

        // Each index gives that week's Monday in dd.MM.yyyy and its wschedule as JSON text.
        for ((ind, m, mark) in listOf(Triple(0, last, "A"), Triple(1, monday, "B"))) {
            val (date, content) = AccountData.getWeekScheduleByInd(ind, schedule)
            assertEquals(m.format(day), date)
            assertEquals(mark, (JSONParser().parse(content as String) as JSONObject)["mark"])
        }
    }
}
