/*
 * Tests the schedule screen against its cache file, schedule.json, which is read back as JSON with
 * a "new" part and a "prev" part. The login and refresh tests start the app, wait on the saved
 * weeks and the visible texts, then compare the rendered cards with fixed expected strings. The
 * other tests build the schedule adapters by hand to check row reuse and header colours. Two tests
 * write the cache before start to check the red stale date and the fall-back to login. The real
 * ViewAnimator stands in for the shadow so that TextSwitcher text can be read from currentView.
 */
package com.sellero.corporatemephi

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.sellero.AccountData
import com.sellero.AppTest
import com.sellero.MyApp
import com.sellero.corporatemephi.ui.schedule.Day
import com.sellero.corporatemephi.ui.schedule.LessonAdapter
import com.sellero.corporatemephi.ui.schedule.LessonRow
import com.sellero.corporatemephi.ui.schedule.ScheduleWeekAdapter
import com.sellero.corporatemephi.ui.schedule.Tutor
import org.json.simple.JSONArray
import org.json.simple.JSONObject
import org.json.simple.parser.JSONParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import java.io.File
import java.time.Duration
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Job 4: the schedule screen, its cache in schedule.json and its way back to login. */
@Config(shadows = [ScheduleTest.RealViewAnimator::class])
class ScheduleTest : AppTest() {
    /** Robolectric's ViewAnimator shadow keeps its own shown index, which TextSwitcher.setText ignores; run the real one. */
    @Implements(ViewAnimator::class)
    class RealViewAnimator : ShadowViewGroup()

    /**
     * The same pattern serves the "wdate" keys, the week subtitle and the day headers, so expected
     * strings can be built from LocalDate values.
     */
    private val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    /**
     * This is a getter, so every access builds the path again from the current app instance's
     * files directory.
     */
    private val cache get() = File(MyApp.instance.filesDir, "schedule.json")

    /** A part ("new" or "prev") of the saved schedule, once the file is whole. */
    private fun saved(part: String) =
        runCatching { (JSONParser().parse(cache.readText()) as JSONObject)[part] as JSONObject }.getOrNull()

    /**
     * The list of cached week starts, read from the "data" array of the "new" part. It is null
     * while the file is missing, half written or lacks that part, because saved swallows parse
     * failures.
     */
    private fun weeks() = (saved("new")?.get("data") as JSONArray?)?.map { (it as JSONObject)["wdate"] as String }

    /**
     * This reads the child view that is shown now, not the one a switcher animation is bringing
     * in.
     */
    private fun TextSwitcher.shown() = (currentView as TextView).text.toString()

    /** Lays out the lists and the lists in their rows, as a layout pass does, and returns the texts shown. */
    private fun texts(v: View): List<String> {
        // Hidden fields of a row add nothing, so the expected lists hold only what a user would
        // see.
        if (v.visibility != View.VISIBLE) return emptyList()
        if (v is RecyclerView) {
            // forceLayout makes measure and layout run again even when the size has not changed,
            // so newly bound data is picked up.
            v.forceLayout()
            // Exact width with unspecified height lets the list grow to hold all of its items, so
            // rows that would sit off screen are bound and laid out as well.
            v.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            v.layout(0, 0, 1080, v.measuredHeight)
        }
        // Recurses depth first in child order, so texts come out in screen order; blank text views
        // are dropped.
        return when (v) {
            is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /**
     * Returns the first text view in depth-first order whose whole text equals the given text, or
     * null when none does.
     */
    private fun View.find(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun loginShowsTheWeekAndArrowsTurnIt() {
        val activity = startMain()
        activity.logIn(STUDENT, STUDENT_PASSWORD)
        waitFor { activity.destination() == R.id.nav_schedule }
        // The test waits until the saved "new" part lists 22 weeks, so the step below can rely on
        // indices 0 to 21.
        waitFor { weeks()?.size == 22 }
        // The full update that follows login has ended when the loading line is gone again.
        val loading = activity.findViewById<View>(R.id.loading_schedule)
        // The right arrow has to be enabled as well before the test clicks it.
        waitFor { loading.visibility == View.GONE && activity.findViewById<View>(R.id.sc_right).isEnabled }

        val subtitle = activity.findViewById<TextSwitcher>(R.id.subtitle_schedule)
        fun range(m: LocalDate) = "${m.format(day)} - ${m.plusDays(6).format(day)}"
        // This moves to the Monday of the current ISO week; on a Sunday it goes back six days.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        waitFor { subtitle.shown() == range(monday) }

        // An arrow turns to a neighbouring cached week (the next one, unless this is the last).
        val weeks = weeks()!!
        val cur = weeks.indexOf(monday.format(day))
        // Index 21 is the last of the 22 cached weeks, so only there does the test step back with
        // the left arrow.
        val step = if (cur < 21) 1 else -1
        activity.findViewById<View>(if (step == 1) R.id.sc_right else R.id.sc_left).performClick()
        val shownWeek = LocalDate.parse(weeks[cur + step], day)
        waitFor { subtitle.shown() == range(shownWeek) }

        val list = activity.findViewById<RecyclerView>(R.id.week_schedule)
        // Each day header is the weekday name followed by that day's date within the shown week,
        // Monday at offset 0.
        val titles = listOf("ПОНЕДЕЛЬНИК", "ВТОРНИК", "СРЕДА", "ЧЕТВЕРГ", "ПЯТНИЦА", "СУББОТА", "ВОСКРЕСЕНЬЕ")
            .mapIndexed { i, name -> "$name ${shownWeek.plusDays(i.toLong()).format(day)}" }
        waitFor { texts(list).containsAll(titles) }
        fun card(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

        // The group prefix depends on the academic year. Subtracting eight months keeps September
        // to December in the same calendar year and moves January to August to the year before.
        // That year minus 2, taken modulo 100, gives the two digits after "Б".
        val g = "Б%02d-".format((LocalDate.now().minusMonths(8).year - 2) % 100)
        val monText = texts(card(0))
        // Pair 2 on Monday is analysis in odd weeks, algebra in even ones.
        val odd = "Линейная алгебра" !in monText
        // Expected Monday card: the header, then per pair its time, type, title, room, groups and
        // tutor. The second pair's details switch with the week's parity.
        assertEquals(listOf(titles[0], "08:30 - 09:55", "ЛЕК", "Математический анализ", "Б-100", "${g}503, ${g}504",
            "Петрова М. А.", "10:10 - 11:35", "ПР") +
            if (odd) listOf("Математический анализ", "А-305", "${g}503", "Петрова М. А.")
            else listOf("Линейная алгебра", "А-305", "${g}503", "Кузнецов И. П."), monText)
        // Child 1 of the day's inner list is the second pair. The layout done by texts above
        // ensures that child exists.
        val pair2 = card(0).findViewById<RecyclerView>(R.id.day_lessons).getChildAt(1)
        // createdFromResId tells which drawable resource the week-type icon was loaded from.
        assertEquals(if (odd) R.drawable.odd_week else R.drawable.even_week,
            shadowOf(pair2.findViewById<ImageView>(R.id.week_type).drawable).createdFromResId)
        // find returns the first match, so this checks the colour of the first pair's lecture
        // title.
        assertEquals(Color.parseColor("#1B5E20"), card(0).find("Математический анализ")!!.currentTextColor)
        // Two lessons at one time share one card; each shows its room, group and comment.
        assertEquals(listOf(titles[1], "08:30 - 09:55", "ЛЕК", "История", "ДОТ", "${g}503, ${g}504", "Сидоров О.",
            "11:50 - 13:15", "ЛАБ", "Программирование", "К-608", "${g}503", "1 подгруппа", "Кузнецов И. П.",
            "ЛАБ", "Программирование", "К-609", "${g}503", "2 подгруппа", "Орлова Н. В."), texts(card(1)))
        assertTrue(texts(card(3)).containsAll(listOf("13:30 - 14:55", "Консультация по математическому анализу", "Петрова М. А.")))
        // A day without lessons shows only its header.
        assertEquals(listOf(titles[6]), texts(card(6)))

        // A tutor's link icon opens the browser.
        (card(0).find("Петрова М. А.")!!.parent as View).findViewById<View>(R.id.first_link).performClick()
        // The link click records an ACTION_VIEW intent, which is taken here before anything else
        // can replace it.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://join.skype.com/mpetrova", browser.dataString)

        // The opposite arrow returns to the current week.
        activity.findViewById<View>(if (step == 1) R.id.sc_left else R.id.sc_right).performClick()
        waitFor { subtitle.shown() == range(monday) }
    }

    @Test
    fun reusedRowsLookAsNewOnesDo() {
        // The frame serves only as the parent for inflating rows; it is never attached to a
        // window.
        val parent = FrameLayout(MyApp.instance)
        val distant = LessonRow(hashMapOf("type" to "ДОТ", "title" to "История", "room" to "ДОТ"), ArrayList())
        val seminar = LessonRow(hashMapOf("type" to "Сем", "title" to "Физика", "room" to "Ф-201", "groups" to "Б24-503",
            "comment" to "1 подгруппа"), arrayListOf(Tutor("Петрова М. А.", "https://join.skype.com/p", "", "", "")))
        val lessons = LessonAdapter(arrayListOf(distant, seminar), false)
        // A row's look is, for each field, its visibility, background colour, text colour, text
        // size and typeface style, so any leftover change from an earlier bind shows up as a
        // difference.
        fun look(row: View) = listOf(R.id.lesson_type, R.id.lesson_title, R.id.lesson_room, R.id.groups, R.id.comment, R.id.tutors_recycler).map {
            val v = row.findViewById<View>(it)
            listOf(v.visibility, (v.background as? ColorDrawable)?.color, (v as? TextView)?.currentTextColor, (v as? TextView)?.textSize, (v as? TextView)?.typeface?.style)
        }
        // One holder is created and bound to each given position in turn, as a list does when it
        // reuses a row.
        fun lessonRow(vararg bound: Int) = lessons.createViewHolder(parent, 0).also { h -> bound.forEach { lessons.onBindViewHolder(h, it) } }.itemView
        // A seminar row bound fresh must look the same as one bound after the distance-learning
        // row.
        assertEquals(look(lessonRow(1)), look(lessonRow(0, 1)))

        // A day's header is grey only while its own day is past.
        val tomorrow = LocalDate.now().plusDays(1).format(day)
        // One day lies far in the past and the other is tomorrow, so the expected colours do not
        // depend on the date the test runs.
        val week = ScheduleWeekAdapter(SparseArray<Day>().apply {
            put(1, Day("ПОНЕДЕЛЬНИК 01.06.2020", ArrayList()))
            put(2, Day("ВТОРНИК $tomorrow", ArrayList()))
        })
        val card = week.createViewHolder(parent, 0)
        val header = card.itemView.findViewById<TextView>(R.id.day_date)
        // The header's colour is taken before any bind, as the baseline for a day that is not
        // past.
        val plain = header.currentTextColor
        week.onBindViewHolder(card, 0)
        // The test waits for the header text of the bound day before reading its colour.
        waitFor { header.text.toString() == "ПОНЕДЕЛЬНИК 01.06.2020" }
        assertTrue(header.currentTextColor != plain)
        week.onBindViewHolder(card, 1)
        waitFor { header.text.toString() == "ВТОРНИК $tomorrow" }
        assertEquals(plain, header.currentTextColor)
    }

    @Test
    fun leavingTheScheduleWhileItUpdatesIsNoCrash() {
        val activity = startMain()
        activity.logIn(STUDENT, STUDENT_PASSWORD)
        // Once the week shows, the update that follows login goes on and the scroll to today waits 600 ms.
        waitFor { activity.findViewById<RecyclerView>(R.id.week_schedule)?.adapter != null }
        // Switching to services leaves the schedule screen while its update is still running.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_services, 0)
        // Some notification being posted is what the test waits for before going on.
        val notes = shadowOf(activity.getSystemService(NotificationManager::class.java))
        waitFor { notes.allNotifications.isNotEmpty() }
        // Advancing the main looper clock by 600 ms lets the delayed scroll run after its screen
        // is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNoCrashWithin(300)
    }

    @Test
    fun oldCacheShowsItsDateInRedUntilRefreshed() {
        val monday = LocalDate.now().with(DayOfWeek.MONDAY).format(day)
        val old = LocalDate.now().minusDays(7).format(day)
        // The cache holds one week with no lessons, saved a week ago, and no "prev" part.
        cache.writeText("""{"new": {"data": [{"wdate": "$monday", "wschedule": {"lessons_by_date": {}}}],
            "date": "$old 10:00:00"}, "prev": null}""")
        // Saved credentials, as the app reads them on start.
        AccountData.sellero_login = STUDENT
        // Without these credentials the start-up path would have no account to refresh with.
        AccountData.sellero_password = STUDENT_PASSWORD
        val activity = startMain()
        val date = activity.findViewById<TextSwitcher>(R.id.schedule_date)
        // The shown date drops the seconds of the saved time.
        waitFor { date.shown() == "Обновлено: $old 10:00" }
        assertEquals(Color.RED, (date.currentView as TextView).currentTextColor)

        activity.findViewById<View>(R.id.refresh).performClick()
        // Only the date is checked after the refresh, since the time of the update is not known.
        waitFor { date.shown().startsWith("Обновлено: ${LocalDate.now().format(day)}") }
        assertEquals(Color.BLACK, (date.currentView as TextView).currentTextColor)
        waitFor { weeks()?.size == 22 }
        // The refresh moved the old "new" part, with its date, into "prev".
        assertEquals("$old 10:00:00", saved("prev")!!["date"])
    }

    @Test
    fun nothingToShowSendsBackToLoginWithError() {
        // An empty cache file cannot be parsed, so the start-up path has nothing to show.
        cache.writeText("")
        val activity = startMain()
        waitFor { activity.destination() == R.id.nav_home }
        val error = activity.findViewById<TextView>(R.id.error_message)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals("Не удалось войти. Пожалуйста, попробуйте еще раз.", error.text.toString())
    }
}
