/*
 * Checks the services screen after a student login. It waits for the list to fill from the stub
 * server, lays out every card and compares their titles in order. It then confirms that each
 * card's image was requested from the server, and that clicking a card starts a browser intent for
 * its link or, for the digital services card, navigates to the invoices.
 */
package com.sellero.corporatemephi.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.sellero.AppTest
import com.sellero.corporatemephi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 8: the server's bookmarks as cards; a card opens its link, the digital services card the invoices. */
class ServicesTest : AppTest() {
    @Test
    fun bookmarksShowAsCardsThatOpenTheirLinksOrTheInvoices() {
        val activity = startMain()
        activity.logIn(STUDENT, STUDENT_PASSWORD)
        waitFor { activity.destination() == R.id.nav_schedule }
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_services, 0)
        waitFor { activity.destination() == R.id.nav_services }
        val recycler = activity.findViewById<RecyclerView>(R.id.services_recycler)
        // The test waits for items rather than for the destination alone, since the list fills
        // after the screen opens.
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.services_progress).visibility)

        // An exact height this large lets all four cards be laid out, so every card is a child of
        // the list.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 20000)
        val cards = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        fun title(card: View) = card.findViewById<TextView>(R.id.service_title).text.toString()
        assertEquals(listOf("Электронная библиотека", "Цифровые услуги (заказ справок и т.д.)",
            "Онлайн-обучение", "Личный кабинет"), cards.map(::title))
        // Glide fetched each card's image; the image view shows it (or the placeholder till then).
        cards.forEach { assertNotNull(title(it), it.findViewById<ImageView>(R.id.service_image).drawable) }
        // Each bookmark image must have been requested from the stub server by its own path.
        waitFor { (1..4).all { n -> StubServer.received().any { it.path == "/images/bookmark-$n.png" } } }

        // The third card opens its link in a browser.
        cards[2].performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://online.example/", browser.dataString)

        // The digital services card navigates within the app instead of starting an activity.
        cards[1].performClick()
        waitFor { activity.destination() == R.id.invoicesMenuFragment }
    }
}
