/*
 * Gives the invoice tests their way through the app. openInvoices logs in, waits out the schedule
 * updates, and walks from the drawer to services to the digital services card, reaching the
 * invoices menu; openForm goes on from there to a form. The list helpers work on RecyclerView rows
 * by forcing a tall layout, so every row exists as a child and can be read or tapped by its title.
 * attach answers the form's document picker with a content URI served by Docs that reads as the
 * SCAN bytes. submitToResult clears the server's record, submits and returns the single create
 * request.
 */
package com.sellero.mephiservices.invoices

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.sellero.AppTest
import com.sellero.corporatemephi.MainActivity
import com.sellero.corporatemephi.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The way to the invoices screens and around them, shared by their tests. */
abstract class InvoiceScreens : AppTest() {
    /** The phone's document picker, which names its documents as a documents provider does, with no file path column. */
    class Docs : ContentProvider() {
        /**
         * Returning true lets the provider start when Robolectric sets it up.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, columns: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            // Every requested column is kept except the media file path, so a reader asking for
            // that column finds it missing. The single row holds the display name, a PDF type
            // under mime_type, and null for anything else.
            val cols = (columns ?: arrayOf(OpenableColumns.DISPLAY_NAME)).filter { it != MediaStore.MediaColumns.DATA }.toTypedArray()
            return MatrixCursor(cols).apply {
                addRow(cols.map { if (it == OpenableColumns.DISPLAY_NAME) uri.lastPathSegment else if (it == "mime_type") "application/pdf" else null })
            }
        }
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Writes change nothing: insert gives null, while delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** Logs the student in and opens the invoices menu: drawer, services, the digital services card. */
    protected fun openInvoices(): MainActivity {
        val a = startMain()
        a.logIn(STUDENT, STUDENT_PASSWORD)
        // A finished log-in lands on the schedule screen.
        waitFor { a.destination() == R.id.nav_schedule }
        // The schedule's second update (the one that notifies) must end first: the schedule screen
        // touches its view after that update even when the view is gone.
        a.waitForScheduleUpdates()
        // performIdentifierAction runs the drawer item's action as a tap would, without the drawer
        // being opened.
        a.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_services, 0)
        // The services list loads asynchronously, so the card is tapped only once its row is laid
        // out.
        waitFor { a.titles(R.id.services_recycler, R.id.service_title).contains(DIGITAL) }
        a.tap(R.id.services_recycler, R.id.service_title, DIGITAL)
        // Both the destination and the loaded menu rows are awaited, since openForm taps those
        // rows next.
        waitFor { a.destination() == R.id.invoicesMenuFragment && a.rows(R.id.invoice_menu_recycler).isNotEmpty() }
        return a
    }

    protected fun MainActivity.openForm(group: String, type: String) {
        tap(R.id.invoice_menu_recycler, R.id.invoice_menu_title, group)
        waitFor { titles(R.id.sub_invoices_menu_recycler, R.id.sub_invoice_menu_title).contains(type) }
        tap(R.id.sub_invoices_menu_recycler, R.id.sub_invoice_menu_title, type)
        waitFor { destination() == R.id.InvoiceFragment }
    }

    /** Picks [name] in the document picker the form opens and waits for it in the form's list. */
    protected fun MainActivity.attach(name: String) {
        // The provider is set up under invtest.docs on each call, so the content resolver can
        // query the URI built below.
        Robolectric.setupContentProvider(Docs::class.java, "invtest.docs")
        findViewById<View>(R.id.choose_documents_button).performClick()
        // nextStartedActivityForResult takes the picker request the click started. receiveResult
        // later answers that same request with the chosen URI.
        val pick = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val uri = Uri.Builder().scheme("content").authority("invtest.docs").appendPath(name).build()
        // Opening the URI's stream yields SCAN, so the uploaded part is SCAN.size bytes long.
        shadowOf(contentResolver).registerInputStreamSupplier(uri) { SCAN.inputStream() }
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The wait ends only when the form's file list holds exactly this one name.
        waitFor { titles(R.id.files_recycler, R.id.document_name) == listOf(name) }
    }

    /** Presses submit, waits for the result screen and gives the create request the server got. */
    protected fun MainActivity.submitToResult(): StubServer.Received {
        // Clearing first means single below sees only this submit's create request. None, or more
        // than one, fails the call.
        StubServer.clearReceived()
        findViewById<Button>(R.id.invoice_submit_button).performClick()
        // Waiting for the result layout to be visible, not just for the destination, means the
        // summary has finished loading.
        waitFor { destination() == R.id.invoiceResultFragment && findViewById<View>(R.id.invoice_result_layout)?.visibility == View.VISIBLE }
        return StubServer.received().single { it.path.endsWith("create_student_invoice.json") }
    }

    /** The rows of a list on screen, laid out tall enough to hold them all. */
    protected fun MainActivity.rows(list: Int): List<View> {
        val r = findViewById<RecyclerView>(list) ?: return emptyList()
        // An exact height of 9000 pixels lays out every row of the lists in these tests, so
        // childCount is the item count and not just the part on screen.
        r.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(9000, MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 9000)
        return (0 until r.childCount).map { r.getChildAt(it) }
    }

    protected fun MainActivity.titles(list: Int, title: Int) = rows(list).map { it.text(title) }

    /** Taps the row of [list] whose [title] reads [text]. */
    protected fun MainActivity.tap(list: Int, title: Int, text: String) {
        // The title view may have no listener of its own, so the loop climbs its parents up to the
        // first view that has one, normally the row.
        var v: View = rows(list).first { it.text(title) == text }.findViewById(title)
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    protected fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    protected fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    companion object {
        const val DIGITAL = "Цифровые услуги (заказ справок и т.д.)"
        const val OTHER = "Заказ других документов и справок"
        const val SOCIAL = "Заявления по социальным вопросам"
        const val HISTORY = "История Ваших цифровых услуг"
        // The bytes every picked document reads as; the tests compare file sizes against
        // SCAN.size.
        val SCAN = "%PDF-1.4 scan".toByteArray()
    }
}
