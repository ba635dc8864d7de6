/*
 * Checks the schedule's background refresh. After a student login, the unique periodic work is
 * enqueued. A one-time run of the same worker then rewrites the schedule cache, posts one
 * notification and stores one more record. The cache file and notifications are cleared first, so
 * only the run's own effects are counted.
 */
package com.sellero.corporatemephi

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.sellero.AppTest
import com.sellero.MyApp
import com.sellero.corporatemephi.services.scheduleService.ScheduleLoaderWorker
import com.sellero.corporatemephi.services.scheduleService.ScheduleWorker
import org.json.simple.JSONArray
import org.json.simple.JSONObject
import org.json.simple.parser.JSONParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 5: the schedule screen enqueues the loader; a run of it refreshes the cache, notifies and logs. */
class BackgroundUpdateTest : AppTest() {
    /**
     * The number of weeks in the cache's new data array, or null while the file is missing or not
     * yet complete JSON, so that waitFor keeps polling.
     */
    private fun weeks(cache: File) = runCatching {
        (((JSONParser().parse(cache.readText()) as JSONObject)["new"] as JSONObject)["data"] as JSONArray).size
    }.getOrNull()

    @Test
    fun loaderRefreshesScheduleNotifiesAndStoresRecord() {
        val app = MyApp.instance
        val activity = startMain()
        activity.logIn(STUDENT, STUDENT_PASSWORD)
        waitFor { activity.destination() == R.id.nav_schedule }
        // The update that follows login has ended once its record is stored and its file written.
        val cache = File(app.filesDir, "schedule.json")
        // 22 weeks is what a full write of the cache holds here.
        waitFor { DbNtf(app).getAllNtf().isNotEmpty() && weeks(cache) == 22 }
        val wm = WorkManager.getInstance(app)
        fun unique() = wm.getWorkInfosForUniqueWork(ScheduleWorker.periodicWorkerTag).get()
        waitFor { unique().isNotEmpty() }
        val work = unique().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The loader's class name among the work's tags shows that the periodic work runs
        // ScheduleLoaderWorker.
        assertTrue(ScheduleLoaderWorker::class.java.name in work.tags)

        // Clear what that update left, then run the loader.
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancelAll()
        cache.delete()
        // Counted after the first update's record is stored, so the run must add exactly one.
        val records = DbNtf(app).getAllNtf().size

        // The periodic run waits out its flex; WorkManager runs the same worker at once as one-time work.
        val run = OneTimeWorkRequest.from(ScheduleLoaderWorker::class.java)
        wm.enqueue(run)
        waitFor { wm.getWorkInfoById(run.id).get().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, wm.getWorkInfoById(run.id).get().state)
        waitFor { weeks(cache) == 22 }
        // single() also fails if the run posted more than one notification.
        val shown = shadowOf(nm).allNotifications.single()
        assertEquals("Расписание обновлено!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val stored = DbNtf(app).getAllNtf()
        assertEquals(records + 1, stored.size)
        assertEquals("Расписание обновлено!", stored.last().name)
    }
}
