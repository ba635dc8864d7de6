package com.sellero.corporatemephi

import android.view.View
import android.widget.EditText
import com.sellero.AppTest
import com.sellero.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Job 2: login saves the credentials encrypted, caches the profile and opens the schedule. */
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
        waitFor { next.destination() == R.id.nav_home }
        assertEquals(STUDENT, next.findViewById<EditText>(R.id.edit_user).text.toString())
    }
}
