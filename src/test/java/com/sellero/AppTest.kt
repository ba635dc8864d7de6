/*
 * Shared set-up and helpers for tests that run the whole app under Robolectric. Before each test,
 * uncaught background exceptions are collected in crashes, Phone is started, the server's record
 * of received requests is cleared, and the static account fields are reset. The helpers pump the
 * main looper while polling, start MainActivity, read its navigation destination and fill in the
 * login screen. The constants are the two accounts the tests log in as.
 */
package com.sellero

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.sellero.corporatemephi.MainActivity
import com.sellero.corporatemephi.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import stubs.server.StubServer
import stubs.start.Phone
import java.util.Collections

/**
 * Base of the tests that run the app: Robolectric stands for the phone, and the stand-ins for the
 * university's server and the phone's key store are up before the app starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** What the app's background work threw and nothing caught: on a phone, each of these ends the app. */
    val crashes: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())

    @Before
    fun startPhone() {
        // The default handler catches exceptions from threads that have no handler of their own,
        // so they are kept here instead of only being printed.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        Phone.start()
        StubServer.clearReceived()
        // Each test starts as a fresh install: the app's account objects outlive Robolectric's reset.
        AccountData.sellero_login = ""
        AccountData.sellero_password = ""
        AccountData.isStudent = false
        AccountData.schedule = null
        UserProfileUtils.sellero_login = ""
        UserProfileUtils.sellero_password = ""
        UserProfileUtils.isStudent = false
        // The view models' factory is static and would hand them an earlier test's application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Lets background work go on and the main thread run what it is handed, until [done] holds. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Robolectric's main looper runs posted work only when idled, so each pass first runs
            // what background threads have handed over, then checks done.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The check comes after done, so a condition met on the last pass still succeeds; the
            // 20 ms sleep lets background threads run between passes.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Lets background work and the main thread run on for [ms], then fails on anything they threw. */
    fun assertNoCrashWithin(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Comparing against an empty list prints every collected throwable if the assertion fails.
        assertEquals(emptyList<Throwable>(), crashes.toList())
    }

    /** MainActivity as Splash starts it. */
    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Null until the nav controller has a current destination.
     */
    fun MainActivity.destination(): Int? = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Waits until the schedule's second update (the one that notifies) has ended. */
    fun MainActivity.waitForScheduleUpdates() {
        val notes = shadowOf(getSystemService(NotificationManager::class.java))
        waitFor { notes.allNotifications.isNotEmpty() && findViewById<View>(R.id.sc_left).isEnabled }
    }

    /** Fills the login screen and presses its button, as a user does. */
    fun MainActivity.logIn(login: String, password: String) {
        findViewById<EditText>(R.id.edit_user).setText(login)
        findViewById<EditText>(R.id.edit_password).setText(password)
        // performClick runs the button's listener at once on the test thread, as a tap would.
        findViewById<Button>(R.id.button_login).performClick()
    }

    companion object {
        const val STUDENT = "abc123"
        const val STUDENT_PASSWORD = "Student-2024"
        const val STAFF = "petrova"
        const val STAFF_PASSWORD = "Tutor-2024"
    }
}
