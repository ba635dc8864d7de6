package com.sellero.mephiservices.invoices

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.sellero.AppTest
import com.sellero.corporatemephi.MainActivity
import com.sellero.corporatemephi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Each invoice form's checks and messages, and what it sends once they pass (job 11). */
class InvoiceFormsTest : AppTest() {
    @Test
    fun defaultFormSendsTheStudentWithoutFurtherFields() {
        val a = openForm("Заказ справок об обучении и успеваемости", "Справка об успеваемости без задолженностей для обучающихся")
        for (id in listOf(R.id.invoice_target_spinner, R.id.invoice_period_title, R.id.english_additional_fields)) {
            assertEquals(View.GONE, a.findViewById<View>(id).visibility)
        }
        assertEquals(mapOf("student_invoice[ctype]" to "5", "student_invoice[student_id]" to "220345"), a.submitToResult().fields)
    }

    @Test
    fun englishFormNeedsTheOrganisation() {
        val a = openForm("Заказ справок на английском языке", "Справка об обучении на английском языке")
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.english_additional_fields).visibility)
        a.blocked("Необходимо заполнить все поля формы")
        assertEquals("Не может быть пустым", a.findViewById<TextView>(R.id.english_target_name_text).error)

        a.findViewById<Spinner>(R.id.english_target_spinner).setSelection(1)
        a.findViewById<EditText>(R.id.english_target_name).setText(" Embassy of France ")
        val sent = a.submitToResult().fields
        assertEquals("2", sent["student_invoice[ctype]"])
        assertEquals("Для посольства", sent["student_invoice[target]"])
        assertEquals("Embassy of France", sent["student_invoice[event_name]"])
    }

    @Test
    fun orderCopySendsTheChosenOrder() {
        val a = openForm(OTHER, "Выписка из приказа")
        val spinner = a.findViewById<Spinner>(R.id.orders_spinner)
        waitFor { spinner.adapter?.count == 3 }
        val transfer = (0 until 3).first { (spinner.adapter.getItem(it) as String).startsWith("Приказ о переводе №1127/с от 10.07.") }
        spinner.setSelection(transfer)
        assertEquals("502", a.submitToResult().fields["student_invoice[student_order_id]"])
    }

    @Test
    fun namedDocumentNeedsItsName() {
        val a = openForm(OTHER, "Иной документ")
        a.blocked("Необходимо заполнить поле \"Наименование документа\"")
        a.findViewById<EditText>(R.id.invoice_document_specified).setText("Справка для бассейна")
        assertEquals("Справка для бассейна", a.submitToResult().fields["student_invoice[target]"])
    }

    @Test
    fun housingNeedsReasonRoomsAndDocuments() {
        val a = openForm(SOCIAL, "Заявление в жилищную комиссию")
        val reason = a.findViewById<EditText>(R.id.reason_for_invoice)
        val wanted = a.findViewById<EditText>(R.id.wanted_room)
        val current = a.findViewById<EditText>(R.id.current_room)
        waitFor { current.visibility == View.GONE }
        a.blocked("Необходимо заполнить все поля формы\nНеобходимо прикрепить документы")
        assertEquals(listOf("Не может быть пустым", "Не может быть пустым"), listOf(reason.error, wanted.error))

        // Moving to another room also asks for the current one.
        a.findViewById<Spinner>(R.id.aim_spinner).setSelection(1)
        waitFor { current.visibility == View.VISIBLE }
        reason.setText("Ремонт в комнате")
        wanted.setText("512")
        a.attach("заявление.pdf")
        a.blocked("Необходимо заполнить все поля формы")
        assertEquals("Не может быть пустым", current.error)

        current.setText("301")
        val buildings = a.findViewById<Spinner>(R.id.wanted_building_spinner)
        buildings.setSelection((0 until buildings.count).first { buildings.adapter.getItem(it) == "ул. Шкулева, д. 27, стр. 2" })
        val sent = a.submitToResult()
        assertEquals("Переселение в другую комнату", sent.fields["student_invoice[target]"])
        assertEquals(listOf("Ремонт в комнате", "301", "512", "7"), listOf("reason", "room_old", "room_new", "building_new")
            .map { sent.fields["student_invoice[$it]"] })
        assertTrue(sent.fields["student_invoice[building_old]"] in (1..7).map { "$it" })
        assertEquals(1, sent.files.size)
    }

    @Test
    fun socialScholarshipNeedsReasonPhoneAndDocuments() {
        val a = openForm(SOCIAL, "Заявление на социальную стипендию")
        assertEquals(View.GONE, a.findViewById<View>(R.id.reason_for_help_spinner).visibility)
        val reason = a.findViewById<EditText>(R.id.reason_for_invoice_field)
        val phone = a.findViewById<EditText>(R.id.phone_for_invoice_field)
        a.blocked("Необходимо заполнить все поля формы\nНеобходимо прикрепить документы")
        assertEquals(listOf("Не может быть пустым", "Неверный формат номера"), listOf(reason.error, phone.error))

        reason.setText("Многодетная семья")
        phone.setText("9123456789")
        a.attach("справка.pdf")
        val sent = a.submitToResult().fields
        assertEquals("+7 (912) 345-67-89", sent["student_invoice[phone]"])
        assertEquals("Многодетная семья", sent["student_invoice[reason]"])
    }

    @Test
    fun feedbackNeedsFiveCharactersButNoDocuments() {
        val a = openForm("Обращения по вопросам учебного процесса", "Вопрос по учебному процессу")
        val text = a.findViewById<EditText>(R.id.text_invoice_field)
        text.setText(" abcd ")
        a.blocked("Необходимо заполнить все поля формы")
        assertEquals("Не может быть меньше 5 символов", text.error)

        text.setText("Когда начнётся сессия?")
        a.findViewById<CheckBox>(R.id.checkbox_meat).performClick()
        val sent = a.submitToResult()
        assertEquals(listOf("23", "Когда начнётся сессия?", "1"), listOf("ctype", "message", "publish_agreement")
            .map { sent.fields["student_invoice[$it]"] })
        assertTrue(sent.files.isEmpty())
    }

    /** Presses submit on a form that must not go: the toast reads [toast] and the button stays enabled. */
    private fun MainActivity.blocked(toast: String) {
        val button = findViewById<Button>(R.id.invoice_submit_button)
        button.performClick()
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertTrue(button.isEnabled)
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

    /** Logs the student in and opens a form: drawer, services, digital services, the group, the type. */
    private fun openForm(group: String, type: String): MainActivity {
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
        waitFor { a.titles(R.id.invoice_menu_recycler, R.id.invoice_menu_title).contains(group) }
        a.tap(R.id.invoice_menu_recycler, R.id.invoice_menu_title, group)
        waitFor { a.titles(R.id.sub_invoices_menu_recycler, R.id.sub_invoice_menu_title).contains(type) }
        a.tap(R.id.sub_invoices_menu_recycler, R.id.sub_invoice_menu_title, type)
        waitFor { a.destination() == R.id.InvoiceFragment }
        return a
    }

    /** Picks [name] in the document picker the form opens and waits for it in the form's list. */
    private fun MainActivity.attach(name: String) {
        Robolectric.setupContentProvider(Docs::class.java, "invtest.docs")
        findViewById<View>(R.id.choose_documents_button).performClick()
        val pick = shadowOf(this).nextStartedActivityForResult
        val uri = Uri.Builder().scheme("content").authority("invtest.docs").appendPath(name).build()
        shadowOf(contentResolver).registerInputStreamSupplier(uri) { "scan".byteInputStream() }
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

    /** The rows of a list on screen, laid out tall enough to hold them all. */
    private fun MainActivity.rows(list: Int): List<View> {
        val r = findViewById<RecyclerView>(list) ?: return emptyList()
        r.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(9000, MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 9000)
        return (0 until r.childCount).map { r.getChildAt(it) }
    }

    private fun MainActivity.titles(list: Int, title: Int) = rows(list).map { it.findViewById<TextView>(title).text.toString() }

    /** Taps the row of [list] whose [title] reads [text]. */
    private fun MainActivity.tap(list: Int, title: Int, text: String) {
        var v: View = rows(list).map { it.findViewById<TextView>(title) }.first { it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    companion object {
        const val DIGITAL = "Цифровые услуги (заказ справок и т.д.)"
        const val OTHER = "Заказ других документов и справок"
        const val SOCIAL = "Заявления по социальным вопросам"
    }
}
