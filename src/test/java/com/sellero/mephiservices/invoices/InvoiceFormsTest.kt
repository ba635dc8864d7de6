/*
 * Drives each invoice form through the InvoiceScreens helpers: open the invoices menu as the
 * student, pick a group and a type, then press submit. Bad or empty input is checked with blocked,
 * which expects one toast that joins every failing check with line breaks, and a button that stays
 * enabled. After that, the fields are filled and submitToResult returns the multipart request the
 * server got. Its fields and file parts are then compared key by key. Forms that ask for documents
 * also need attach before they will send.
 */
package com.sellero.mephiservices.invoices

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.sellero.corporatemephi.MainActivity
import com.sellero.corporatemephi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Each invoice form's checks and messages, and what it sends once they pass (job 11). */
class InvoiceFormsTest : InvoiceScreens() {
    @Test
    fun defaultFormSendsTheStudentWithoutFurtherFields() {
        // This type asks for no extra fields, so the target spinner, the period title and the
        // English block all stay hidden.
        val a = openInvoices().apply { openForm("Заказ справок об обучении и успеваемости", "Справка об успеваемости без задолженностей для обучающихся") }
        for (id in listOf(R.id.invoice_target_spinner, R.id.invoice_period_title, R.id.english_additional_fields)) {
            assertEquals(View.GONE, a.findViewById<View>(id).visibility)
        }
        // Comparing the whole map also proves that nothing besides ctype and student_id is sent.
        assertEquals(mapOf("student_invoice[ctype]" to "5", "student_invoice[student_id]" to "220345"), a.submitToResult().fields)
    }

    @Test
    fun englishFormNeedsTheOrganisation() {
        val a = openInvoices().apply { openForm("Заказ справок на английском языке", "Справка об обучении на английском языке") }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.english_additional_fields).visibility)
        // With the organisation name empty, the form stops before sending. The error lands on the
        // name's label view, english_target_name_text, and not on the edit field.
        a.blocked("Необходимо заполнить все поля формы")
        assertEquals("Не может быть пустым", a.findViewById<TextView>(R.id.english_target_name_text).error)

        // Position 1 of the target spinner is sent as the target text. The organisation name is
        // sent trimmed of its outer blanks.
        a.findViewById<Spinner>(R.id.english_target_spinner).setSelection(1)
        a.findViewById<EditText>(R.id.english_target_name).setText(" Embassy of France ")
        val sent = a.submitToResult().fields
        assertEquals("2", sent["student_invoice[ctype]"])
        assertEquals("Для посольства", sent["student_invoice[target]"])
        assertEquals("Embassy of France", sent["student_invoice[event_name]"])
    }

    @Test
    fun orderCopySendsTheChosenOrder() {
        val a = openInvoices().apply { openForm(OTHER, "Выписка из приказа") }
        val spinner = a.findViewById<Spinner>(R.id.orders_spinner)
        // The orders list fills asynchronously from the three orders the server returns, so the
        // test waits for the adapter count.
        waitFor { spinner.adapter?.count == 3 }
        // The order is found by its title prefix because the year in the title depends on today's
        // date. Its id, 502, is what the form sends.
        val transfer = (0 until 3).first { (spinner.adapter.getItem(it) as String).startsWith("Приказ о переводе №1127/с от 10.07.") }
        spinner.setSelection(transfer)
        assertEquals("502", a.submitToResult().fields["student_invoice[student_order_id]"])
    }

    @Test
    fun namedDocumentNeedsItsName() {
        val a = openInvoices().apply { openForm(OTHER, "Иной документ") }
        // The document name is required. Once given, its text goes out as target.
        a.blocked("Необходимо заполнить поле \"Наименование документа\"")
        a.findViewById<EditText>(R.id.invoice_document_specified).setText("Справка для бассейна")
        assertEquals("Справка для бассейна", a.submitToResult().fields["student_invoice[target]"])
    }

    @Test
    fun housingNeedsReasonRoomsAndDocuments() {
        val a = openInvoices().apply { openForm(SOCIAL, "Заявление в жилищную комиссию") }
        val reason = a.findViewById<EditText>(R.id.reason_for_invoice)
        val wanted = a.findViewById<EditText>(R.id.wanted_room)
        val current = a.findViewById<EditText>(R.id.current_room)
        // For the default aim the current-room field is hidden; the wait lets the form reach that
        // state before the first submit.
        waitFor { current.visibility == View.GONE }
        // Both checks fail together, so the toast has two lines, and the reason and the wanted
        // room each get the field error.
        a.blocked("Необходимо заполнить все поля формы\nНеобходимо прикрепить документы")
        assertEquals(listOf("Не может быть пустым", "Не может быть пустым"), listOf(reason.error, wanted.error))

        // Moving to another room also asks for the current one.
        a.findViewById<Spinner>(R.id.aim_spinner).setSelection(1)
        waitFor { current.visibility == View.VISIBLE }
        reason.setText("Ремонт в комнате")
        wanted.setText("512")
        a.attach("заявление.pdf")
        // The document is attached now, so only the line about fields remains.
        a.blocked("Необходимо заполнить все поля формы")
        assertEquals("Не может быть пустым", current.error)

        current.setText("301")
        val buildings = a.findViewById<Spinner>(R.id.wanted_building_spinner)
        // The building is picked by its address, and the form sends its number, 7. building_old
        // keeps the spinner's default, which is some number from 1 to 7.
        buildings.setSelection((0 until buildings.count).first { buildings.adapter.getItem(it) == "ул. Шкулева, д. 27, стр. 2" })
        val sent = a.submitToResult()
        assertEquals("Переселение в другую комнату", sent.fields["student_invoice[target]"])
        assertEquals(listOf("Ремонт в комнате", "301", "512", "7"), listOf("reason", "room_old", "room_new", "building_new")
            .map { sent.fields["student_invoice[$it]"] })
        assertTrue(sent.fields["student_invoice[building_old]"] in (1..7).map { "$it" })
        // One attached document gives exactly one file part.
        assertEquals(1, sent.files.size)
    }

    @Test
    fun socialScholarshipNeedsReasonPhoneAndDocuments() {
        val a = openInvoices().apply { openForm(SOCIAL, "Заявление на социальную стипендию") }
        // For this type the help-reason spinner is hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.reason_for_help_spinner).visibility)
        val reason = a.findViewById<EditText>(R.id.reason_for_invoice_field)
        val phone = a.findViewById<EditText>(R.id.phone_for_invoice_field)
        a.blocked("Необходимо заполнить все поля формы\nНеобходимо прикрепить документы")
        // An empty phone fails the format check, not the empty-field check.
        assertEquals(listOf("Не может быть пустым", "Неверный формат номера"), listOf(reason.error, phone.error))

        reason.setText("Многодетная семья")
        phone.setText("9123456789")
        a.attach("справка.pdf")
        val sent = a.submitToResult().fields
        // Ten typed digits are sent in the formatted form +7 (912) 345-67-89.
        assertEquals("+7 (912) 345-67-89", sent["student_invoice[phone]"])
        assertEquals("Многодетная семья", sent["student_invoice[reason]"])
    }

    @Test
    fun feedbackNeedsFiveCharactersButNoDocuments() {
        val a = openInvoices().apply { openForm("Обращения по вопросам учебного процесса", "Вопрос по учебному процессу") }
        val text = a.findViewById<EditText>(R.id.text_invoice_field)
        text.setText(" abcd ")
        // The text is trimmed before its length is checked: " abcd " keeps four characters, one
        // short of five.
        a.blocked("Необходимо заполнить все поля формы")
        assertEquals("Не может быть меньше 5 символов", text.error)

        text.setText("Когда начнётся сессия?")
        // Ticking this checkbox sends publish_agreement as "1".
        a.findViewById<CheckBox>(R.id.checkbox_meat).performClick()
        val sent = a.submitToResult()
        assertEquals(listOf("23", "Когда начнётся сессия?", "1"), listOf("ctype", "message", "publish_agreement")
            .map { sent.fields["student_invoice[$it]"] })
        // This form takes no documents, so no file part goes out.
        assertTrue(sent.files.isEmpty())
    }

    /** Presses submit on a form that must not go: the toast reads [toast] and the button stays enabled. */
    private fun MainActivity.blocked(toast: String) {
        val button = findViewById<Button>(R.id.invoice_submit_button)
        button.performClick()
        // The toast read is the latest one shown, so it must be the one this click raised.
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertTrue(button.isEnabled)
    }
}
