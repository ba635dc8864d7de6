/*
 * Drives the login screen end to end. A good login reaches the schedule and writes the credentials
 * file and the profile file. A bad login shows an error but still saves the login for the next
 * start. A change of user makes the app send only the new user's credentials. The files are
 * awaited with waitFor, because they can appear after navigation has already happened.
 */
package com.sellero.corporatemephi

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.sellero.AppTest
import com.sellero.MyApp
import com.sellero.networklibrary.NetworkUtils
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Jobs 2 and 17: login saves the credentials encrypted, caches the profile and opens the schedule. */
class LoginTest : AppTest() {
    @Test
    fun loginOpensScheduleAndSavesCredentialsEncrypted() {
        val activity = startMain()
        assertEquals(R.id.nav_home, activity.destination())

        activity.logIn(STUDENT, STUDENT_PASSWORD)
        waitFor { activity.destination() == R.id.nav_schedule }

        val files = MyApp.instance.filesDir
        waitFor { File(files, "login.json").exists() && File(files, "user_data.json").exists() }
        val saved = File(files, "login.json").readText()
        // Neither the login nor the password may appear as plain text in the saved file.
        assertFalse(saved.contains(STUDENT) || saved.contains(STUDENT_PASSWORD))
        assertTrue(File(files, "user_data.json").readText().contains("220345"))
    }

    @Test
    fun failedLoginShowsErrorAndSavedLoginFillsFieldNextTime() {
        val activity = startMain()
        activity.logIn(STUDENT, "wrong")
        val error = activity.findViewById<View>(R.id.error_message)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(R.id.nav_home, activity.destination())

        waitFor { File(MyApp.instance.filesDir, "login.json").exists() }
        // Saved credentials open the schedule, which has nothing to show and goes back to login.
        val next = startMain()
        // The user field is filled from login.json, which was saved even though the password was
        // wrong.
        waitFor { next.destination() == R.id.nav_home }
        assertEquals(STUDENT, next.findViewById<EditText>(R.id.edit_user).text.toString())
    }

    /** Job 17's change of user: the next login is the new user's, and nothing of the last one stays. */
    @Test
    fun aLaterLoginReadsTheFieldsShownAndChangeOfUserLeavesNothingOfTheLastOne() {
        val activity = startMain()
        activity.logIn(STUDENT, "wrong")
        waitFor { activity.findViewById<View>(R.id.error_message).visibility == View.VISIBLE }
        // A login after a failed one must read the fields' current values, not those of the first
        // attempt.
        activity.logIn(STUDENT, STUDENT_PASSWORD)
        waitFor { activity.destination() == R.id.nav_schedule }
        // The schedule's second update, with the student's credentials, ends first.
        activity.waitForScheduleUpdates()
        shadowOf(activity).clickMenuItem(R.id.change_user)
        waitFor { activity.destination() == R.id.nav_home }
        val saved = File(MyApp.instance.filesDir, "login.json").readText()
        // Cleared so that only requests made after the change of user are checked below.
        StubServer.clearReceived()
        activity.logIn(STAFF, STAFF_PASSWORD)
        waitFor { activity.destination() == R.id.nav_schedule && activity.findViewById<View>(R.id.sc_left).isEnabled }
        // Every request since the change carries the new user's Authorization header; a set of one
        // shows that no request used the student's credentials.
        assertEquals(setOf(NetworkUtils.basicAuth(STAFF, STAFF_PASSWORD)), StubServer.received().map { it.authorization }.toSet())
        // Her invoices carry no student's id or term.
        assertEquals(listOf(null, null), listOf(UserProfileUtils.studentId, UserProfileUtils.currTerm))

        // login.json has been rewritten with the new user before the app is started again.
        waitFor { File(MyApp.instance.filesDir, "login.json").readText() != saved }
        val next = startMain()
        shadowOf(next).clickMenuItem(R.id.change_user)
        waitFor { next.destination() == R.id.nav_home }
        // After the restart and the change of user, the field shows the last user who logged in.
        assertEquals(STAFF, next.findViewById<EditText>(R.id.edit_user).text.toString())
        next.logIn(STUDENT, STUDENT_PASSWORD)
        waitFor { next.destination() == R.id.nav_schedule }
        next.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.personalPageFragment, 0)
        // The personal page's terms list gets its adapter once the student's data has loaded,
        // which shows that the switch back worked.
        waitFor { next.findViewById<RecyclerView>(R.id.terms_recycler)?.adapter != null }
        assertEquals(R.id.personalPageFragment, next.destination())
    }
}
