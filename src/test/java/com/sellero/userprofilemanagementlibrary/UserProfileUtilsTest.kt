/*
 * Checks how UserProfileUtils keeps the login in login.json and the profile in user_data.json
 * under the app's files directory. writeLogin stores encrypted values and sets isStudent.
 * loadLogin decrypts them back into sellero_login and sellero_password, and it deletes a file it
 * cannot decrypt. updateUserData fetches the profile and caches it in the background, and
 * loadUserData reads that cache to set studentId and currTerm.
 */
package com.sellero.userprofilemanagementlibrary

import com.sellero.AccountData
import com.sellero.AppTest
import com.sellero.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Saving and reading back the login, student detection, the profile's term. */
class UserProfileUtilsTest : AppTest() {
    private val app get() = MyApp.instance
    private val loginFile get() = File(app.filesDir, "login.json")

    @Test
    fun savedLoginIsEncryptedAndReadBack() {
        AccountData
        UserProfileUtils.writeLogin(STUDENT, STUDENT_PASSWORD, app)
        // The file is written in the background, so the test waits until it has content.
        waitFor { loginFile.exists() && loginFile.length() > 0 }
        // The login must not appear in plain text in the file.
        assertFalse(loginFile.readText().contains(STUDENT))

        // The in-memory values are cleared so that whatever is checked below can only have come
        // from the file.
        UserProfileUtils.sellero_login = ""
        UserProfileUtils.sellero_password = ""
        UserProfileUtils.isStudent = false
        assertEquals(STUDENT, UserProfileUtils.loadLogin(app))
        assertEquals(STUDENT_PASSWORD, UserProfileUtils.sellero_password)
        assertTrue(UserProfileUtils.isStudent)

        UserProfileUtils.writeLogin(STAFF, STAFF_PASSWORD, app)
        // Saving the staff login clears isStudent at once, with no file read.
        assertFalse(UserProfileUtils.isStudent)
    }

    @Test
    fun undecryptableSavedLoginIsDeleted() {
        AccountData
        // Both values fail to decrypt, so loadLogin gives null and deletes the file.
        loginFile.writeText("{\"login\":\"AAAA\",\"pass\":\"AAAA\"}")
        assertNull(UserProfileUtils.loadLogin(app))
        assertFalse(loginFile.exists())
        // The encrypted texts are not taken for the login and password.
        assertEquals("" to "", UserProfileUtils.sellero_login to UserProfileUtils.sellero_password)
    }

    @Test
    fun profileGivesStudentIdAndTerm() {
        AccountData
        UserProfileUtils.sellero_login = STUDENT
        UserProfileUtils.sellero_password = STUDENT_PASSWORD
        assertTrue(UserProfileUtils.updateUserData(app)!!.contains("\"date\""))
        assertEquals("220345", UserProfileUtils.studentId)
        // the profile is cached in the background: let that write end before replacing the file
        val cached = File(app.filesDir, "user_data.json")
        waitFor { cached.exists() && cached.readText().contains("220345") }

        cached.writeText(
            "{\"new\": {\"data\": {\"groups\": {\"student_id\": 7, \"info\": \"Б24-503;Весенний семестр 2025/2026;ИИКС\"}}, \"date\": \"x\"}, \"prev\": null}")
        UserProfileUtils.loadUserData(app)
        assertEquals("7", UserProfileUtils.studentId)
        assertEquals("Весенний семестр 2025/2026", UserProfileUtils.currTerm)
    }
}
