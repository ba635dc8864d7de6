/*
 * Fills the request JSON from the default invoice form. The student id is always added; the target
 * and the from/to dates are added only when their flags are set. View reads switch to the main
 * thread. The detector writes its answer into a shared boolean ref, which the last step reads to
 * decide whether to add event fields.
 */
package com.sellero.mephiservices.invoices

import com.sellero.mephiservices.databinding.InvoiceFormDefaultBinding
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.simple.JSONObject

suspend fun addInvoiceFormFields(
    invoiceFragment: InvoiceFragment,
    jsn: JSONObject,
    hasTarget: Boolean,
    hasDates: Boolean,
    ctype: Int
) {
    // The form's layout is the first child of the fragment's form container, so this bind assumes
    // that child has already been inflated there.
    val formBinding = InvoiceFormDefaultBinding.bind(invoiceFragment.binding.invoiceFormLayout.getChildAt(0))
    jsn["student_invoice[student_id]"] = UserProfileUtils.studentId.toString()
    if (hasTarget)
        jsn["student_invoice[target]"] = withContext(Dispatchers.Main) { InvoiceTargetSpinnerReader(formBinding).read() }
    if (hasDates) {
        jsn["student_invoice[from]"] = withContext(Dispatchers.Main) { InvoicePeriodFromReader(formBinding).read() }
        jsn["student_invoice[to]"] = withContext(Dispatchers.Main) { InvoicePeriodToReader(formBinding).read() }
    }
    val eventIds = intArrayOf(2, 7, 8, 9)
    val addEvent = Ref.BooleanRef()
    // runBlocking holds this thread until EnglishCtypeDetector has set addEvent.
    runBlocking {
        EnglishCtypeDetector(invoiceFragment, eventIds, ctype, addEvent).detect()
    }
    // A fresh BooleanRef starts false, so event fields are added only if the detector set it to
    // true.
    if (addEvent.element) {
        runBlocking {
            addEventFields(jsn, formBinding)
        }
    }
}
