package com.sellero.corporatemephi

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.recyclerview.widget.RecyclerView
import com.sellero.AccountData
import com.sellero.AppTest
import com.sellero.MyApp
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
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Job 4: the schedule screen, its cache in schedule.json and its way back to login. */
@Config(shadows = [ScheduleTest.RealViewAnimator::class])
class ScheduleTest : AppTest() {
    /** Robolectric's ViewAnimator shadow keeps its own shown index, which TextSwitcher.setText ignores; run the real one. */
    @Implements(ViewAnimator::class)
    class RealViewAnimator : ShadowViewGroup()

    private val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val cache get() = File(MyApp.instance.filesDir, "schedule.json")

    /** A part ("new" or "prev") of the saved schedule, once the file is whole. */
    private fun saved(part: String) =
        runCatching { (JSONParser().parse(cache.readText()) as JSONObject)[part] as JSONObject }.getOrNull()

    private fun weeks() = (saved("new")?.get("data") as JSONArray?)?.map { (it as JSONObject)["wdate"] as String }

    private fun TextSwitcher.shown() = (currentView as TextView).text.toString()

    /** Lays out the lists and the lists in their rows, as a layout pass does, and returns the texts shown. */
    private fun texts(v: View): List<String> {
        if (v.visibility != View.VISIBLE) return emptyList()
        if (v is RecyclerView) {
            v.forceLayout()
            v.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            v.layout(0, 0, 1080, v.measuredHeight)
        }
        return when (v) {
            is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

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
        waitFor { weeks()?.size == 22 }
        // The full update that follows login has ended when the loading line is gone again.
        val loading = activity.findViewById<View>(R.id.loading_schedule)
        waitFor { loading.visibility == View.GONE && activity.findViewById<View>(R.id.sc_right).isEnabled }

        val subtitle = activity.findViewById<TextSwitcher>(R.id.subtitle_schedule)
        fun range(m: LocalDate) = "${m.format(day)} - ${m.plusDays(6).format(day)}"
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        waitFor { subtitle.shown() == range(monday) }

        // An arrow turns to a neighbouring cached week (the next one, unless this is the last).
        val weeks = weeks()!!
        val cur = weeks.indexOf(monday.format(day))
        val step = if (cur < 21) 1 else -1
        activity.findViewById<View>(if (step == 1) R.id.sc_right else R.id.sc_left).performClick()
        val shownWeek = LocalDate.parse(weeks[cur + step], day)
        waitFor { subtitle.shown() == range(shownWeek) }

        val list = activity.findViewById<RecyclerView>(R.id.week_schedule)
        val titles = listOf("ПОНЕДЕЛЬНИК", "ВТОРНИК", "СРЕДА", "ЧЕТВЕРГ", "ПЯТНИЦА", "СУББОТА", "ВОСКРЕСЕНЬЕ")
            .mapIndexed { i, name -> "$name ${shownWeek.plusDays(i.toLong()).format(day)}" }
        waitFor { texts(list).containsAll(titles) }
        fun card(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

        val g = "Б%02d-".format((LocalDate.now().minusMonths(8).year - 2) % 100)
        val monText = texts(card(0))
        // Pair 2 on Monday is analysis in odd weeks, algebra in even ones.
        val odd = "Линейная алгебра" !in monText
        assertEquals(listOf(titles[0], "08:30 - 09:55", "ЛЕК", "Математический анализ", "Б-100", "${g}503, ${g}504",
            "Петрова М. А.", "10:10 - 11:35", "ПР") +
            if (odd) listOf("Математический анализ", "А-305", "${g}503", "Петрова М. А.")
            else listOf("Линейная алгебра", "А-305", "${g}503", "Кузнецов И. П."), monText)
        val pair2 = card(0).findViewById<RecyclerView>(R.id.day_lessons).getChildAt(1)
        assertEquals(if (odd) R.drawable.odd_week else R.drawable.even_week,
            shadowOf(pair2.findViewById<ImageView>(R.id.week_type).drawable).createdFromResId)
        assertEquals(Color.parseColor("#1B5E20"), card(0).find("Математический анализ")!!.currentTextColor)
        // Two lessons at one time share one card; each shows its room, group and comment.
        assertEquals(listOf(titles[1], "08:30 - 09:55", "ЛЕК", "История", "ДОТ", "${g}503, ${g}504", "Сидоров О.",
            "11:50 - 13:15", "ЛАБ", "Программирование", "К-608", "${g}503", "1 подгруппа", "Кузнецов И. П.",
            "ЛАБ", "Программирование", "К-609", "${g}503", "2 подгруппа", "Орлова Н. В."), texts(card(1)))
        assertTrue(texts(card(3)).containsAll(listOf("13:30 - 14:55", "Консультация по математическому анализу", "Петрова М. А.")))
        assertEquals(listOf(titles[6]), texts(card(6)))

        // A tutor's link icon opens the browser.
        (card(0).find("Петрова М. А.")!!.parent as View).findViewById<View>(R.id.first_link).performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://join.skype.com/mpetrova", browser.dataString)

        activity.findViewById<View>(if (step == 1) R.id.sc_left else R.id.sc_right).performClick()
        waitFor { subtitle.shown() == range(monday) }
    }

    @Test
    fun oldCacheShowsItsDateInRedUntilRefreshed() {
        val monday = LocalDate.now().with(DayOfWeek.MONDAY).format(day)
        val old = LocalDate.now().minusDays(7).format(day)
        cache.writeText("""{"new": {"data": [{"wdate": "$monday", "wschedule": {"lessons_by_date": {}}}],
            "date": "$old 10:00:00"}, "prev": null}""")
        // Saved credentials, as the app reads them on start.
        AccountData.sellero_login = STUDENT
        AccountData.sellero_password = STUDENT_PASSWORD
        val activity = startMain()
        val date = activity.findViewById<TextSwitcher>(R.id.schedule_date)
        waitFor { date.shown() == "Обновлено: $old 10:00" }
        assertEquals(Color.RED, (date.currentView as TextView).currentTextColor)

        activity.findViewById<View>(R.id.refresh).performClick()
        waitFor { date.shown().startsWith("Обновлено: ${LocalDate.now().format(day)}") }
        assertEquals(Color.BLACK, (date.currentView as TextView).currentTextColor)
        waitFor { weeks()?.size == 22 }
        assertEquals("$old 10:00:00", saved("prev")!!["date"])
    }

    @Test
    fun nothingToShowSendsBackToLoginWithError() {
        cache.writeText("")
        val activity = startMain()
        waitFor { activity.destination() == R.id.nav_home }
        val error = activity.findViewById<TextView>(R.id.error_message)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals("Не удалось войти. Пожалуйста, попробуйте еще раз.", error.text.toString())
    }
}
