/*
 * Drives the options menu through a shadow of the running main activity. The about and change-user
 * items are checked by waiting for the navigation destination they switch to. The settings item is
 * checked by the intent it records, because it opens another activity.
 */
package com.sellero.corporatemephi

import android.widget.TextView
import com.sellero.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 3 and 17: the options menu opens settings, the login screen and the about screen. */
class OptionsMenuTest : AppTest() {
    @Test
    fun optionsMenuOpensAboutSettingsAndLogin() {
        val activity = startMain()
        val menu = shadowOf(activity)

        menu.clickMenuItem(R.id.nav_home_info)
        waitFor { activity.destination() == R.id.nav_home_info }
        val about = activity.findViewById<TextView>(R.id.text_home_info).text.toString()
        assertTrue(about, about.contains("НИЯУ МИФИ"))

        // Changing user leaves the about page for the home destination and starts no new activity.
        menu.clickMenuItem(R.id.change_user)
        waitFor { activity.destination() == R.id.nav_home }

        menu.clickMenuItem(R.id.settings_button)
        // The shadow hands out each recorded intent once, so this reads the intent the settings
        // click started.
        assertEquals(SettingsActivity::class.java.name, menu.nextStartedActivity.component!!.className)
    }
}
