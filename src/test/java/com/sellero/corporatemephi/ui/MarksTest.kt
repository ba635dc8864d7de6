/*
 * Tests the personal page of marks. A stub student logs in and the page is opened from the drawer.
 * The whole term list is laid out at once, and its texts are compared with headings and expected
 * courses worked out from today's date. A staff login must instead land back on the home screen.
 * The Term and MarksAdapter classes are also checked on their own, for term text, term order and
 * the reuse of rows.
 */
package com.sellero.corporatemephi.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.sellero.AppTest
import com.sellero.MyApp
import com.sellero.corporatemephi.MainActivity
import com.sellero.corporatemephi.R
import com.sellero.corporatemephi.ui.marks.Mark
import com.sellero.corporatemephi.ui.marks.MarksAdapter
import com.sellero.corporatemephi.ui.marks.Term
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** Job 14: a student's marks by term, newest first; anyone else is sent to the login screen. */
class MarksTest : AppTest() {
    /**
     * The drawer item is pressed only after login reaches the schedule. Callers wait for the
     * resulting destination themselves.
     */
    private fun MainActivity.openMarks(login: String, password: String) {
        logIn(login, password)
        waitFor { destination() == R.id.nav_schedule }
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.personalPageFragment, 0)
    }

    /** The texts of the shown text views under [v], in screen order. */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun studentSeesMarksByTermNewestFirst() {
        val activity = startMain()
        activity.openMarks(STUDENT, STUDENT_PASSWORD)
        waitFor { activity.destination() == R.id.personalPageFragment }
        val recycler = activity.findViewById<RecyclerView>(R.id.terms_recycler)
        waitFor { recycler.adapter != null }
        // An exact height this large lets the list lay out every term at once.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 100000)
        val shown = texts(recycler)

        // The terms the group has begun: the current one by today's date, back to its first autumn.
        val today = LocalDate.now()
        // A term is coded as year * 10 + 1 for autumn or + 2 for spring. September to December
        // gives that year's autumn, January the previous autumn, and February to August the
        // previous year's spring. In October of year Y this gives Y1.
        val now = if (today.monthValue >= 9) today.year * 10 + 1
            else if (today.monthValue == 1) (today.year - 1) * 10 + 1 else (today.year - 1) * 10 + 2
        // The first autumn of the group is two years before the current term's year.
        val cohort = now / 10 - 2
        // Each step goes back one term: spring x2 goes to autumn x1, and autumn x1 goes to spring
        // (x-1)2. From Y1 with cohort Y-2 this gives Y1, (Y-1)2, (Y-1)1, (Y-2)2 and (Y-2)1.
        val terms = generateSequence(now) { if (it % 10 == 2) it - 1 else (it / 10 - 1) * 10 + 2 }
            .takeWhile { it >= cohort * 10 + 1 }.toList()
        val headings = terms.map { Term(it, ArrayList()).termText }
        // Filtering the shown texts down to headings checks both which terms are listed and that
        // they run newest first.
        assertEquals(headings, shown.filter { it in headings })

        // The current term's courses have no mark yet: only their names show.
        val current = if (now % 10 == 1) listOf("Операционные системы", "Компьютерные сети", "Психология общения", "Элективный курс")
            else listOf("Теория вероятностей", "Машинное обучение", "Научно-исследовательская работа")
        // The current term's rows sit between the first heading, at index 0, and the second one.
        assertEquals(current, shown.subList(1, shown.indexOf(headings[1])))
        // The first autumn's first course: name, mark with its letter, date, group.
        val group = String.format("Б%02d-503", cohort % 100)
        val oldest = shown.subList(shown.indexOf(headings.last()) + 1, shown.size)
        // The expected date falls in the January after the first autumn.
        assertEquals(listOf("Математический анализ", "5 A", "12.01.${cohort + 1}", group), oldest.take(4))
    }

    @Test
    fun nonStudentIsSentToLogin() {
        val activity = startMain()
        activity.openMarks(STAFF, STAFF_PASSWORD)
        waitFor { activity.destination() == R.id.nav_home }
    }

    @Test
    fun termTextAndOrder() {
        // Sorting in descending order must put the later year first, and within one year spring
        // before autumn. The text shows the academic year starting at the code's year for both
        // terms.
        val terms = listOf(20231, 20242, 20232).map { Term(it, ArrayList()) }.sortedDescending()
        assertEquals(listOf("Весенний семестр\n2024/2025 учебного года", "Весенний семестр\n2023/2024 учебного года",
            "Осенний семестр\n2023/2024 учебного года"), terms.map { it.termText })
    }

    @Test
    fun marksAdapterShowsMarkRowsAndNameOnlyRows() {
        val adapter = MarksAdapter(arrayListOf(
            Mark("Физика", false, true, "4", "C", "Б23-503", "14.06.2024", null),
            Mark("Базы данных", false, false, "", "", "", "", Color.GRAY)))
        val parent = FrameLayout(MyApp.instance)
        // A row is bound to each mark in turn, as a list reuses its rows: it shows only the last one's.
        fun row(vararg marks: Int) = adapter.createViewHolder(parent, 0).also { h -> marks.forEach { adapter.onBindViewHolder(h, it) } }.itemView
        val markRow = row(1, 0)
        assertEquals(listOf("Физика", "Элективный курс", "4 C", "14.06.2024", "Б23-503"), texts(markRow))
        // After reuse, the name colour must match that of a freshly bound row, not the grey of the
        // row before.
        assertEquals(row(0).findViewById<TextView>(R.id.mark_name).currentTextColor, markRow.findViewById<TextView>(R.id.mark_name).currentTextColor)
        val nameOnly = row(0, 1)
        // A name-only row hides every field but the name.
        assertEquals(listOf("Базы данных"), texts(nameOnly))
        assertEquals(Color.GRAY, nameOnly.findViewById<TextView>(R.id.mark_name).currentTextColor)
    }
}
