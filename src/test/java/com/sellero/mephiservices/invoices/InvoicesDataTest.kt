/*
 * Checks InvoicesData's loaded values against the server's replies for the student set in signIn.
 * invoicesAsync is a deferred that the tests await with runBlocking. orders maps each order's
 * title to its id, and ctypesList holds the active type numbers.
 */
package com.sellero.mephiservices.invoices

import com.sellero.AppTest
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** InvoicesData: the student's invoices, orders and the invoice types on offer, as the server sends them. */
class InvoicesDataTest : AppTest() {
    @Before
    fun signIn() {
        // Every request here goes out with these credentials, so they are set before each test.
        UserProfileUtils.sellero_login = STUDENT
        UserProfileUtils.sellero_password = STUDENT_PASSWORD
    }

    @Test
    fun invoiceListNewestFirstWithTypeDateAndStatus() {
        // Invoice dates are relative to today, so the expected strings are formatted with the same
        // day pattern.
        val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val list = runBlocking { InvoicesData.invoicesAsync.await() }
        assertEquals(listOf(
            listOf(2, "Справка о стипендии и других доходах", LocalDate.now().minusDays(3).format(day), "В работе", 1),
            listOf(1, "Справка об обучении (печать студенческого офиса)", LocalDate.now().minusDays(20).format(day), "Готово", 2)),
            list.map { listOf(it.id, it.title, it.createdAtStr, it.status, it.externalStatus) })

        // A refused request gives an empty list.
        UserProfileUtils.sellero_password = "wrong"
        // Reading invoicesAsync again sends a new request, this time with the wrong password. The
        // refusal gives an empty list instead of an exception.
        assertTrue(runBlocking { InvoicesData.invoicesAsync.await() }.isEmpty())
    }

    @Test
    fun ordersNamedByTypeNumberDateAndOperation() {
        // The stand-in's orders are dated in the years after the student's cohort began.
        val cohort = LocalDate.now().minusMonths(8).year - 2
        assertEquals(mapOf(
            "Приказ о зачислении №1843/с от 05.08.$cohort - Зачисление на 1 курс" to 501L,
            "Приказ о переводе №1127/с от 10.07.${cohort + 1} - Перевод на 2 курс" to 502L,
            "Приказ о назначении стипендии №2210/ст от 28.09.${cohort + 1} - Назначение академической стипендии" to 503L),
            InvoicesData.orders)
    }

    @Test
    fun ctypesAreTheActiveOnes() {
        // Types 0 to 23, minus the five inactive ones, leave 19 numbers in ascending order.
        assertEquals((0..23).toList() - listOf(3, 4, 10, 11, 19), InvoicesData.ctypesList)
    }
}
