package com.sellero.mephiservices.invoices

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.sellero.AppTest
import com.sellero.corporatemephi.MainActivity
import com.sellero.corporatemephi.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Jobs 8 (the invoices entry) and 9–13: the invoices screens as the student reaches them. */
class InvoicesJobsTest : AppTest() {
    @Test
    fun menuListsGroupsWithActiveTypesAndHistory() {
        val a = openInvoices()
        // "Обходной лист" holds only type 19, which the server does not offer now.
        assertEquals(listOf("Заказ справок об обучении и успеваемости", "Заказ справок на английском языке",
            OTHER, SOCIAL, "Обращения по вопросам работы информационных систем НИЯУ МИФИ",
            "Обращения по вопросам учебного процесса", HISTORY), a.titles(R.id.invoice_menu_recycler, R.id.invoice_menu_title))
        val icons = a.rows(R.id.invoice_menu_recycler).map { it.findViewById<View>(R.id.invoice_menu_element_history).visibility }
        assertEquals(List(6) { View.GONE } + View.VISIBLE, icons)
        a.tap(R.id.invoice_menu_recycler, R.id.invoice_menu_title, HISTORY)
        waitFor { a.destination() == R.id.invoicesHistoryFragment }
    }

    @Test
    fun groupListsItsTypesAndOpensTheChosenForm() {
        val a = openInvoices()
        a.tap(R.id.invoice_menu_recycler, R.id.invoice_menu_title, OTHER)
        waitFor { a.rows(R.id.sub_invoices_menu_recycler).isNotEmpty() }
        val types = listOf("Выписка из приказа", "Cправка о стипендии и других доходах",
            "Копия документа о предыдущем образовании", "Иной документ")
        assertEquals(types, a.titles(R.id.sub_invoices_menu_recycler, R.id.sub_invoice_menu_title))
        a.tap(R.id.sub_invoices_menu_recycler, R.id.sub_invoice_menu_title, types[2])
        waitFor { a.destination() == R.id.InvoiceFragment }
        assertEquals("Заявка: ${types[2]}", a.text(R.id.study_invoice_title))
    }

    @Test
    fun formWithDocumentsIsSentAndServerErrorIsShown() {
        val a = openInvoices()
        a.openForm(SOCIAL, "Заявление на материальную помощь")
        assertEquals("Заявка: Заявление на материальную помощь", a.text(R.id.study_invoice_title))
        a.findViewById<EditText>(R.id.reason_for_invoice_field).setText("Лечение после травмы")
        a.attach("справка.pdf")
        val sent = a.submitToResult()
        assertEquals(mapOf("student_invoice[ctype]" to "17", "student_invoice[student_id]" to "220345",
            "student_invoice[target]" to "Тяжелое материальное положение",
            "student_invoice[reason]" to "Лечение после травмы"), sent.fields)
        assertEquals(listOf(StubServer.FilePart("student_invoice[files][]", "справка.pdf", "application/pdf", SCAN.size)), sent.files)
        assertEquals("Тип заявки: Заявление на материальную помощь", a.text(R.id.study_invoice_title))
        assertEquals("Новая", a.text(R.id.invoice_summary_status))

        // The form lets a name of blanks through; the server refuses it with its own message.
        a.backTo(R.id.invoicesMenuFragment)
        waitFor { a.rows(R.id.invoice_menu_recycler).isNotEmpty() }
        a.openForm(OTHER, "Иной документ")
        a.findViewById<EditText>(R.id.invoice_document_specified).setText("   ")
        val button = a.findViewById<Button>(R.id.invoice_submit_button)
        button.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Ошибка: Не заполнено поле «Цель»" }
        assertTrue(button.isEnabled)
        assertEquals(R.id.InvoiceFragment, a.destination())
    }

    @Test
    fun resultShowsSummaryAndOpensItsPdf() {
        val a = openInvoices()
        a.tap(R.id.invoice_menu_recycler, R.id.invoice_menu_title, HISTORY)
        waitFor { a.rows(R.id.invoices_history_recycler).isNotEmpty() }
        val done = a.rows(R.id.invoices_history_recycler).last()
        val date = done.text(R.id.invoice_history_created_at)
        done.findViewById<View>(R.id.invoice_history_layout).performClick()
        waitFor { a.findViewById<View>(R.id.invoice_summary_file)?.visibility == View.VISIBLE }
        assertEquals("Заявка № 7001 от $date", a.text(R.id.invoice_summary_title))
        assertEquals("Тип заявки: Справка об обучении с печатью студенческого офиса и подписью ответственного лица",
            a.text(R.id.study_invoice_title))
        assertEquals("Готово", a.text(R.id.invoice_summary_status))
        assertEquals("Студенческий офис", a.text(R.id.invoice_summary_responsible))

        a.findViewById<Button>(R.id.invoice_summary_file).performClick()
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        val uri = view.data!!
        assertEquals(listOf("content", "com.sellero.mephiservices.fileprovider", "cache"), listOf(uri.scheme, uri.authority, uri.pathSegments[0]))
        val pdf = File(a.cacheDir, uri.lastPathSegment!!).readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Invoice 7001, service 0, student 220345"))
    }

    @Test
    fun historyListsInvoicesOpensThemAndCancelsANewOne() {
        val a = openInvoices()
        // Only a new invoice can be cancelled: order one first.
        a.openForm("Заказ справок об обучении и успеваемости",
            "Справка об обучении с печатью студенческого офиса и подписью ответственного лица")
        a.submitToResult()
        val id = a.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getInt("invoiceId")
        val number = a.text(R.id.invoice_summary_title).substringAfter("№ ").substringBefore(" ")
        a.backTo(R.id.invoicesMenuFragment)
        waitFor { a.rows(R.id.invoice_menu_recycler).isNotEmpty() }
        a.tap(R.id.invoice_menu_recycler, R.id.invoice_menu_title, HISTORY)
        waitFor { a.rows(R.id.invoices_history_recycler).isNotEmpty() }

        // Newest first; only the new one has a cancel button.
        fun rows() = a.rows(R.id.invoices_history_recycler).map {
            listOf(it.text(R.id.invoice_history_title), it.text(R.id.invoice_history_status),
                it.findViewById<View>(R.id.invoice_cancel_button).visibility == View.VISIBLE)
        }
        val first = rows()
        assertEquals(listOf("Справка об обучении (печать студенческого офиса)", "Новая", true), first.first())
        assertEquals(listOf(listOf("Справка о стипендии и других доходах", "В работе", false),
            listOf("Справка об обучении (печать студенческого офиса)", "Готово", false)), first.takeLast(2))

        val cancel = a.rows(R.id.invoices_history_recycler).first().findViewById<View>(R.id.invoice_cancel_button)
        StubServer.clearReceived()
        cancel.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        cancel.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        waitFor { true }
        assertTrue(StubServer.received().isEmpty())
        ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Заявка №$number отменена" }
        val sent = StubServer.received().first { it.path.endsWith("cancel_student_invoice.json") }
        assertEquals(id.toString(), sent.fields["id"])
        assertEquals(listOf("Справка об обучении (печать студенческого офиса)", "Отменена", false), rows().first())

        a.rows(R.id.invoices_history_recycler).first().findViewById<View>(R.id.invoice_history_layout).performClick()
        waitFor { a.findViewById<View>(R.id.invoice_result_layout)?.visibility == View.VISIBLE }
        assertTrue(a.text(R.id.invoice_summary_title).startsWith("Заявка № $number от "))
        assertEquals("Отменена", a.text(R.id.invoice_summary_status))
    }

    /** The phone's document picker, which names its documents as a documents provider does. */
    class Docs : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, columns: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            val cols = columns ?: arrayOf(OpenableColumns.DISPLAY_NAME)
            return MatrixCursor(cols).apply {
                addRow(cols.map { if (it == OpenableColumns.DISPLAY_NAME) uri.lastPathSegment else if (it == "mime_type") "application/pdf" else null })
            }
        }
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** Logs the student in and opens the invoices menu: drawer, services, the digital services card. */
    private fun openInvoices(): MainActivity {
        val a = startMain()
        a.logIn(STUDENT, STUDENT_PASSWORD)
        waitFor { a.destination() == R.id.nav_schedule }
        // The schedule's second update (the one that notifies) must end first: the schedule screen
        // touches its view after that update even when the view is gone.
        val notes = shadowOf(a.getSystemService(NotificationManager::class.java))
        waitFor { notes.allNotifications.isNotEmpty() && a.findViewById<View>(R.id.sc_left).isEnabled }
        a.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_services, 0)
        waitFor { a.titles(R.id.services_recycler, R.id.service_title).contains(DIGITAL) }
        a.tap(R.id.services_recycler, R.id.service_title, DIGITAL)
        waitFor { a.destination() == R.id.invoicesMenuFragment && a.rows(R.id.invoice_menu_recycler).isNotEmpty() }
        return a
    }

    private fun MainActivity.openForm(group: String, type: String) {
        tap(R.id.invoice_menu_recycler, R.id.invoice_menu_title, group)
        waitFor { titles(R.id.sub_invoices_menu_recycler, R.id.sub_invoice_menu_title).contains(type) }
        tap(R.id.sub_invoices_menu_recycler, R.id.sub_invoice_menu_title, type)
        waitFor { destination() == R.id.InvoiceFragment }
    }

    /** Picks [name] in the document picker the form opens and waits for it in the form's list. */
    private fun MainActivity.attach(name: String) {
        Robolectric.setupContentProvider(Docs::class.java, "invtest.docs")
        findViewById<View>(R.id.choose_documents_button).performClick()
        val pick = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val uri = Uri.Builder().scheme("content").authority("invtest.docs").appendPath(name).build()
        shadowOf(contentResolver).registerInputStreamSupplier(uri) { SCAN.inputStream() }
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { titles(R.id.files_recycler, R.id.document_name) == listOf(name) }
    }

    /** Presses submit, waits for the result screen and gives the create request the server got. */
    private fun MainActivity.submitToResult(): StubServer.Received {
        StubServer.clearReceived()
        findViewById<Button>(R.id.invoice_submit_button).performClick()
        waitFor { destination() == R.id.invoiceResultFragment && findViewById<View>(R.id.invoice_result_layout)?.visibility == View.VISIBLE }
        return StubServer.received().single { it.path.endsWith("create_student_invoice.json") }
    }

    private fun MainActivity.backTo(screen: Int) {
        while (destination() != screen) {
            onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The rows of a list on screen, laid out tall enough to hold them all. */
    private fun MainActivity.rows(list: Int): List<View> {
        val r = findViewById<RecyclerView>(list) ?: return emptyList()
        r.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(9000, MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 9000)
        return (0 until r.childCount).map { r.getChildAt(it) }
    }

    private fun MainActivity.titles(list: Int, title: Int) = rows(list).map { it.text(title) }

    /** Taps the row of [list] whose [title] reads [text]. */
    private fun MainActivity.tap(list: Int, title: Int, text: String) {
        var v: View = rows(list).first { it.text(title) == text }.findViewById(title)
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    companion object {
        const val DIGITAL = "Цифровые услуги (заказ справок и т.д.)"
        const val OTHER = "Заказ других документов и справок"
        const val SOCIAL = "Заявления по социальным вопросам"
        const val HISTORY = "История Ваших цифровых услуг"
        val SCAN = "%PDF-1.4 scan".toByteArray()
    }
}
