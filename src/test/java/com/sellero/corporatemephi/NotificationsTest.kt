/*
 * Tests the notification log and the settings screen on a logged-in app. The first test stores one
 * record and logs in, so the update adds a second record and posts a notification. It then follows
 * that notification's intent into NotificationsActivity and lays out the list to read its rows.
 * The second test toggles and picks settings through the preference list. It checks each change in
 * shared preferences and in SettingsActivity's static fields, and for auto-update also in the
 * periodic work that WorkManager has stored.
 */
package com.sellero.corporatemephi

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.sellero.AppTest
import com.sellero.MyApp
import com.sellero.corporatemephi.services.scheduleService.ScheduleWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Job 6: the notification opens the log of stored records. Job 7: settings are saved and applied. */
class NotificationsTest : AppTest() {
    private val nm get() = MyApp.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private fun records() = DbNtf(MyApp.instance).getAllNtf()
    /**
     * A measure spec that forces a view to exactly the given pixels, used to lay out lists that
     * have no window.
     */
    private val exactly = { px: Int -> MeasureSpec.makeMeasureSpec(px, MeasureSpec.EXACTLY) }

    /** Logs the student in and returns once the update that follows has stored its record. */
    private fun loggedIn(): MainActivity {
        val before = records().size
        val activity = startMain()
        activity.logIn(STUDENT, STUDENT_PASSWORD)
        // Waiting for a new record as well as the screen makes sure the update has got as far as
        // notifying.
        waitFor { activity.destination() == R.id.nav_schedule && records().size > before }
        return activity
    }

    @Test
    fun notificationOpensTheLogOfStoredRecords() {
        // Stored before login, so it becomes the first row, with a fixed date that the update's
        // own record cannot have.
        DbNtf(MyApp.instance).addNtf(Ntf(0, "Расписание обновлено!", "01.06.2024 10:00:00"))
        loggedIn()
        val notification = shadowOf(nm).allNotifications.single()
        assertEquals("Расписание обновлено!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationsActivity::class.java.name, intent.component?.className)

        val log = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()
        val list = log.findViewById<ListView>(R.id.ntfs)
        // ListView creates its rows only when laid out, so it is measured and laid out by hand at
        // 1080 by 1920 pixels.
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.txtName).text.toString() to it.findViewById<TextView>(R.id.txtDate).text.toString()
        }
        assertEquals(2, rows.size)
        assertEquals("Расписание обновлено!" to "01.06.2024 10:00:00", rows[0])
        assertEquals("Расписание обновлено!", rows[1].first)
        // The update's record carries the current time, so only its day is checked.
        assertTrue(rows[1].second.startsWith(LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))))

        // The log's own notice goes out on the channel it makes.
        log.onNotify()
        assertEquals("i.apps.notifications", shadowOf(log.getSystemService(NotificationManager::class.java)).allNotifications.last().channelId)
        // onNotify stores a record too: the one from before login, the login update's record and
        // this one make three.
        assertEquals(3, records().size)
        // Records order by their day: year, then month, then day.
        assertEquals(listOf("03.12.2023 09:00:00", "01.06.2024 10:00:00", "02.06.2024 08:00:00"),
            listOf("02.06.2024 08:00:00", "03.12.2023 09:00:00", "01.06.2024 10:00:00").map { Ntf(0, "", it) }.sorted().map { it.date })
    }

    /**
     * One thread, reused for every enqueued() query.
     */
    private val io = Executors.newSingleThreadExecutor()

    /** The unique schedule work waiting to run, as WorkManager stores it (Room refuses the main thread). */
    private fun enqueued(): WorkSpec? {
        val info = WorkManager.getInstance(MyApp.instance).getWorkInfosForUniqueWork(ScheduleWorker.periodicWorkerTag)
            .get().singleOrNull { it.state == WorkInfo.State.ENQUEUED } ?: return null
        // get() blocks the test until the query on the io thread returns.
        return io.submit(Callable {
            WorkManagerImpl.getInstance(MyApp.instance).workDatabase.workSpecDao().getWorkSpec(info.id.toString())
        }).get()
    }

    @Test
    fun settingsAreSavedAndApplied() {
        val main = loggedIn()
        waitFor { enqueued() != null }
        shadowOf(main).clickMenuItem(R.id.settings_button)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = (settings.supportFragmentManager.fragments.single() as SettingsFragment).listView
        fun row(i: Int): View {
            // forceLayout makes each call lay the list out again, so the row is read after the
            // last click's changes.
            list.forceLayout()
            list.measure(exactly(1080), exactly(1920))
            list.layout(0, 0, 1080, 1920)
            return list.getChildAt(i)
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(settings)

        // Row 0 is the auto-update switch: turning it off removes the enqueued periodic work, and
        // turning it back on enqueues it again.
        row(0).performClick()
        waitFor { enqueued() == null }
        assertFalse(prefs.getBoolean("auto_update_enabled", true) || SettingsActivity.PREFERENCES_AUTO_UPDATE)
        row(0).performClick()
        waitFor { enqueued() != null }
        assertTrue(prefs.getBoolean("auto_update_enabled", false) && SettingsActivity.PREFERENCES_AUTO_UPDATE)

        // Changing the interval must replace the work with new work, which shows as a different
        // id.
        val before = enqueued()!!.id
        row(1).performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2) // "12 часов"
        waitFor { enqueued()?.id.let { it != null && it != before } }
        // The third choice is 12 hours: 12 × 3,600,000 ms = 43,200,000 ms of interval, stored in
        // preferences as the string "12".
        assertEquals(12 * 3600_000L, enqueued()!!.intervalDuration)
        assertEquals("12", prefs.getString("auto_update_interval", null))
        assertEquals(12, SettingsActivity.PREFERENCES_AUTO_UPDATE_INTERVAL)

        // Rows 2 and 3 switch off schedule scrolling and update notifications; both start on,
        // since each single click leaves them false.
        row(2).performClick()
        assertFalse(prefs.getBoolean("schedule_scroll", true) || SettingsActivity.PREFERENCES_SCHEDULE_SCROLL)
        row(3).performClick()
        assertFalse(prefs.getBoolean("auto_update_notification", true) || SettingsActivity.PREFERENCES_SCHEDULE_NOTIFICATION)

        // An update now stores its record but posts no notification.
        nm.cancelAll()
        val stored = records().size
        main.findViewById<View>(R.id.refresh).performClick()
        // A new record shows that the update has finished storing before the notifications are
        // checked.
        waitFor { records().size > stored }
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }
}
