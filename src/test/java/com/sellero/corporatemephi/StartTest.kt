/*
 * Checks start-up: that the splash screen shows its logo and hands over to MainActivity, and that
 * MainActivity opens the schedule screen first when a schedule file exists.
 */
package com.sellero.corporatemephi

import android.widget.ImageView
import com.sellero.AppTest
import com.sellero.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 1: Splash shows the logo and hands over; MainActivity picks its first screen. */
class StartTest : AppTest() {
    @Test
    fun splashShowsLogoAndStartsMainActivity() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val logo = splash.findViewById<ImageView>(R.id.imageView8)
        var next: android.content.Intent? = null
        // Each recorded intent is handed out once, so the first non-null one is kept while the
        // loop goes on waiting for the logo drawable.
        waitFor { next = next ?: shadowOf(splash).nextStartedActivity; next != null && logo.drawable != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertNotNull(logo.drawable)
    }

    @Test
    fun savedScheduleOpensScheduleScreen() {
        // Mode 0 is the private file mode. The test needs only that schedule.json exists, so "{}"
        // is enough content.
        MyApp.instance.openFileOutput("schedule.json", 0).use { it.write("{}".toByteArray()) }
        assertEquals(R.id.nav_schedule, startMain().destination())
    }
}
