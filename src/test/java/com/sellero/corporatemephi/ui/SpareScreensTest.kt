/*
 * Hosts each fragment that no navigation reaches in a bare activity and checks the texts and views
 * it inflates, then starts the services activity and checks its first state. host builds and sets
 * up a plain FragmentActivity, adds the fragment to the content frame at once and returns the
 * fragment's root view, so assertions can run straight after it.
 */
package com.sellero.corporatemephi.ui

import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sellero.AppTest
import com.sellero.corporatemephi.R
import com.sellero.corporatemephi.ServicesActivity
import com.sellero.corporatemephi.ui.gallery.GalleryFragment
import com.sellero.corporatemephi.ui.notifications.NotificationsFragment
import com.sellero.corporatemephi.ui.slideshow.SlideshowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

/** Job 18: the screens nothing opens stand ready to be hosted and show their views. */
class SpareScreensTest : AppTest() {
    private fun host(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction before returning, so requireView below finds a view
        // instead of throwing.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun spareScreensShowTheirViews() {
        assertEquals("This is gallery Fragment", host(GalleryFragment()).findViewById<TextView>(R.id.text_gallery).text)
        assertEquals("This is slideshow Fragment", host(SlideshowFragment()).findViewById<TextView>(R.id.text_slideshow).text)
        val notifications = host(NotificationsFragment())
        assertEquals("Обновить", notifications.findViewById<Button>(R.id.refresh).text.toString())
        assertNotNull(notifications.findViewById<ListView>(R.id.ntfs))

        val services = Robolectric.buildActivity(ServicesActivity::class.java).setup().get()
        assertNotNull(services.findViewById(R.id.services_recycler))
        // Right after setup the services list has not loaded yet: the progress view shows and the
        // error view stays gone.
        assertEquals(View.VISIBLE, services.findViewById<View>(R.id.services_progress).visibility)
        assertEquals(View.GONE, services.findViewById<View>(R.id.services_error).visibility)
    }
}
