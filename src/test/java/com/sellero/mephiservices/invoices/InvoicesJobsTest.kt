/*
 * Follows the student through the invoices screens reached from the services card. It covers the
 * menu and its history entry, a group's type list, sending a form with a document, a server
 * refusal, the result summary with its PDF, and cancelling a new invoice from the history. Each
 * test starts with openInvoices and moves by tapping list rows and pressing back. After each step
 * it waits on the navigation destination or on list rows, because the screens load from the server
 * asynchronously. backTo presses back until a given destination is current.
 */
package com.sellero.mephiservices.invoices

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.sellero.corporatemephi.MainActivity
import com.sellero.corporatemephi.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Jobs 8 (the invoices entry) and 9–13: the invoices screens as the student reaches them. */
class InvoicesJobsTest : InvoiceScreens() {
    @Test
    fun menuListsGroupsWithActiveTypesAndHistory() {
        val a = openInvoices()
        // "Обходной лист" holds only type 19, which the server does not offer now.
        assertEquals(listOf("Заказ справок об обучении и успеваемости", "Заказ справок на английском языке",
            OTHER, SOCIAL, "Обращения по вопросам работы информационных систем НИЯУ МИФИ",
            "Обращения по вопросам учебного процесса", HISTORY), a.titles(R.id.invoice_menu_recycler, R.id.invoice_menu_title))
        // Only the last row, the history entry, shows the history icon.
        val icons = a.rows(R.id.invoice_menu_recycler).map { it.findViewById<View>(R.id.invoice_menu_element_history).visibility }
        assertEquals(List(6) { View.GONE } + View.VISIBLE, icons)
        a.tap(R.id.invoice_menu_recycler, R.id.invoice_menu_title, HISTORY)
        waitFor { a.destination() == R.id.invoicesHistoryFragment }

        // Back to the menu before the history has loaded.
        a.onBackPressedDispatcher.onBackPressed()
        // The history load is still pending when the screen is left, and it gets 1.5 seconds to
        // finish against a view that is gone.
        assertNoCrashWithin(1500)
        assertEquals(R.id.invoicesMenuFragment, a.destination())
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
        // The form's title is "Заявка: " followed by the type name.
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
        // The exact map: ctype 17, the fixed target this type sends, and the typed reason.
        assertEquals(mapOf("student_invoice[ctype]" to "17", "student_invoice[student_id]" to "220345",
            "student_invoice[target]" to "Тяжелое материальное положение",
            "student_invoice[reason]" to "Лечение после травмы"), sent.fields)
        // The file part carries the field name, the display name from Docs, the PDF type and the
        // SCAN length.
        assertEquals(listOf(StubServer.FilePart("student_invoice[files][]", "справка.pdf", "application/pdf", SCAN.size)), sent.files)
        // On the result screen, the same title view reads "Тип заявки: " plus the type.
        assertEquals("Тип заявки: Заявление на материальную помощь", a.text(R.id.study_invoice_title))
        assertEquals("Новая", a.text(R.id.invoice_summary_status))

        // The form lets a name of blanks through; the server refuses it with its own message.
        a.backTo(R.id.invoicesMenuFragment)
        waitFor { a.rows(R.id.invoice_menu_recycler).isNotEmpty() }
        a.openForm(OTHER, "Иной документ")
        a.findViewById<EditText>(R.id.invoice_document_specified).setText("   ")
        val button = a.findViewById<Button>(R.id.invoice_submit_button)
        button.performClick()
        // The toast is "Ошибка: " followed by the server's message. The form stays current and its
        // button enabled.
        waitFor { ShadowToast.getTextOfLatestToast() == "Ошибка: Не заполнено поле «Цель»" }
        assertTrue(button.isEnabled)
        assertEquals(R.id.InvoiceFragment, a.destination())
    }

    @Test
    fun resultShowsSummaryAndOpensItsPdf() {
        val a = openInvoices()
        a.tap(R.id.invoice_menu_recycler, R.id.invoice_menu_title, HISTORY)
        waitFor { a.rows(R.id.invoices_history_recycler).isNotEmpty() }
        // The history lists newest first, so the last row is the oldest invoice, the finished one.
        val done = a.rows(R.id.invoices_history_recycler).last()
        val date = done.text(R.id.invoice_history_created_at)
        done.findViewById<View>(R.id.invoice_history_layout).performClick()
        // Tapping the row opens its result screen, and the file button shows once the summary has
        // loaded.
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
        // The PDF is written to the app cache and shared through the file provider. The URI's
        // first path segment is cache, and its last segment names the file inside cacheDir.
        assertEquals(listOf("content", "com.sellero.mephiservices.fileprovider", "cache"), listOf(uri.scheme, uri.authority, uri.pathSegments[0]))
        // ISO-8859-1 maps every byte to one character, so the PDF's binary content reads without
        // decoding errors.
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
        // The result screen's back-stack entry carries invoiceId, the id that the cancel request
        // must send; the title shows the invoice number.
        val id = a.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getInt("invoiceId")
        // The number is cut from a title of the form "Заявка № N от date".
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
        // The first dialog is dismissed with the negative button. The second click opens a new
        // one, and waitFor { true } runs pending tasks so the empty-record check below covers both
        // dialogs.
        cancel.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        cancel.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        waitFor { true }
        assertTrue(StubServer.received().isEmpty())
        // Here the neutral button confirms the cancel, which sends the request and raises the
        // numbered toast.
        ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Заявка №$number отменена" }
        val sent = StubServer.received().first { it.path.endsWith("cancel_student_invoice.json") }
        assertEquals(id.toString(), sent.fields["id"])
        // Once cancelled, the row reads Отменена and its cancel button is gone.
        assertEquals(listOf("Справка об обучении (печать студенческого офиса)", "Отменена", false), rows().first())

        a.rows(R.id.invoices_history_recycler).first().findViewById<View>(R.id.invoice_history_layout).performClick()
        waitFor { a.findViewById<View>(R.id.invoice_result_layout)?.visibility == View.VISIBLE }
        assertTrue(a.text(R.id.invoice_summary_title).startsWith("Заявка № $number от "))
        assertEquals("Отменена", a.text(R.id.invoice_summary_status))
    }

    private fun MainActivity.backTo(screen: Int) {
        while (destination() != screen) {
            onBackPressedDispatcher.onBackPressed()
            // Idling the main looper lets each back navigation finish, so the loop condition sees
            // the new destination.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
