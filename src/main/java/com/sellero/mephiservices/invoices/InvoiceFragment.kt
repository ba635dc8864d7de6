/*
 * Shows one student request form, picked by the navigation argument ctype, and hands the filled
 * form to submitInvoice on a background dispatcher. onCreateView looks up the settings with
 * InvoicesProvider.studyInvoiceSettings and fills the header texts. chooseForm then inflates one
 * form layout into invoiceFormLayout and attaches its own validation to the shared
 * invoiceSubmitButton. Attachments chosen through openFile come back in onActivityResult and are
 * collected in files, which backs the form's file list. onActivityResult finds the form as child 0
 * of invoiceFormLayout, so it depends on chooseForm having added exactly that one view.
 */
package com.sellero.mephiservices.invoices

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellero.mephiservices.R
import com.sellero.mephiservices.databinding.FormOrderCopyBinding
import com.sellero.mephiservices.databinding.InvoiceFeedbackFormBinding
import com.sellero.mephiservices.databinding.InvoiceFormDefaultBinding
import com.sellero.mephiservices.databinding.InvoiceFormSocialHelpBinding
import com.sellero.mephiservices.databinding.InvoiceFormSpecifiedDocumentBinding
import com.sellero.mephiservices.databinding.InvoiceFragmentBinding
import com.sellero.mephiservices.databinding.RealestateCommissionInvoiceFormLayoutBinding
import com.sellero.mephiservices.invoices.filesAdapter.InvoiceFileAdapter
import com.sellero.mephiservices.invoices.studyInvoices.InvoicesProvider
import com.sellero.mephiservices.invoices.studyInvoices.StudyInvoice
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class InvoiceFragment : Fragment(R.layout.invoice_fragment) {
    /**
     * ctype from the navigation arguments selects both the invoice settings and which form
     * chooseForm builds.
     */
    private val args: InvoiceFragmentArgs by navArgs()
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws a NullPointerException if
     * it is read outside that window, for example by a coroutine that outlives the view.
     */
    private var _binding: InvoiceFragmentBinding? = null
    internal val binding get() = _binding!!
    /**
     * Attachments picked for the current form. onActivityResult adds to this list and
     * removeFileByName takes from it. The same list object is handed to InvoiceFileAdapter and
     * later passed to setEls. Forms 16 and 17 require it to be non-empty before submitting.
     */
    internal val files = arrayListOf<DocumentFile>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment holds no views after its view is destroyed;
        // binding may not be used again until the next onCreateView.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent container; _binding must be set here first because every later
        // line reads it through binding.
        _binding = InvoiceFragmentBinding.inflate(inflater)

        val target = args.ctype
        // Returns null when ctype has no settings; everything below needs a non-null StudyInvoice.
        val currInvoice = InvoicesProvider.studyInvoiceSettings(target)
        if (currInvoice == null) {
            // For an unknown ctype it shows an "unexpected error" toast and leaves the screen. It
            // still returns the inflated root, because onCreateView must hand the framework a view
            // even while navigation pops it.
            Toast.makeText(
                context,
                "Произошла непредвиденная ошибка",
                Toast.LENGTH_SHORT
            ).show()
            findNavController().popBackStack()
            return binding.root
        }

        // The string resource study_invoice_title takes the invoice title as its format argument.
        binding.studyInvoiceTitle.text =
            binding.root.context.getString(R.string.study_invoice_title, currInvoice.title)
        // Builds the form and its submit handling before the descriptive texts below are filled
        // in.
        chooseForm(target, currInvoice)

        binding.studyInvoiceInfo.text = currInvoice.info
        binding.studyInvoiceResponsible.text = currInvoice.responsible
        binding.studyInvoiceWhoGet.text = currInvoice.whoCanGet

        return binding.root
    }

    /**
     * Maps ctype to one of six form layouts. Each branch inflates its layout, adds it to
     * invoiceFormLayout, binds it and sets the listener of the fragment-level invoiceSubmitButton.
     * A ctype in none of the branches, such as 3, 4, 10 or 11, adds no form and sets no submit
     * listener.
     */
    private fun chooseForm(target: Int, currInvoice: StudyInvoice) {
        when (target) {
            0, 1, 2,
            5, 6, 7, 8, 9,
            13, 14,
            19 -> {
                // Default form for ctypes 0–2, 5–9, 13, 14 and 19. The hasTarget and hasDates
                // flags from StudyInvoice switch its optional parts on or off.
                val form = LayoutInflater.from(requireContext()).inflate(
                    R.layout.invoice_form_default, null
                )
                this.binding.invoiceFormLayout.addView(form)
                val formBinding = InvoiceFormDefaultBinding.bind(form)
                // english becomes true only for ctypes 2, 7, 8 and 9. For those ctypes the extra
                // English-course fields are shown and the target name is required.
                val englishCtypes = intArrayOf(2, 7, 8, 9)
                var english = false

                runBlocking {
                    viewLifecycleOwner.lifecycleScope.async {
                        english = englishCtypes.contains(target)
                    }
                }

                formBinding.run {
                    // fill spinners
                    fillGroups(groupsSpinner)
                    // With hasTarget the target spinner is filled from invoices_targets. Without
                    // it, both the spinner and its title are hidden.
                    if (currInvoice.hasTarget) {
                        invoiceTargetSpinner.let { spinner ->
                            ArrayAdapter.createFromResource(
                                formBinding.root.context,
                                R.array.invoices_targets,
                                android.R.layout.simple_spinner_item
                            ).also { adapter -> // Specify the layout to use when the list of choices appears
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                // Apply the adapter to the spinner
                                spinner.adapter = adapter
                            }
                        }
                    } else {
                        invoiceTargetSpinner.let {
                            it.visibility = View.GONE
                            invoiceTargetTitle.visibility = View.GONE
                        }
                    }

                    // The period fields are made visible only when hasDates is set. Each picker
                    // button writes its chosen date into its own EditText through showDatePicker.
                    if (currInvoice.hasDates) {
                        invoicePeriodTitle.visibility = View.VISIBLE
                        invoicePeriodFromPicker.visibility = View.VISIBLE
                        textInputLayout.visibility = View.VISIBLE
                        textInputLayout2.visibility = View.VISIBLE
                        invoicePeriodToPicker.visibility = View.VISIBLE
                        invoicePeriodFromPicker.setOnClickListener {
                            showDatePicker(invoicePeriodFrom)
                        }
                        invoicePeriodToPicker.setOnClickListener {
                            showDatePicker(invoicePeriodTo)
                        }
                    }

                    // видимость полей для английского курса
                    if (english) {
                        // For English ctypes the additional block is shown and its spinner is
                        // filled from english_targets.
                        englishTargetSpinner.let { spinner ->
                            this.englishAdditionalFields.visibility = View.VISIBLE
                            ArrayAdapter.createFromResource(
                                binding.root.context,
                                R.array.english_targets,
                                android.R.layout.simple_spinner_item
                            ).also { adapter -> // Specify the layout to use when the list of choices appears
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                // Apply the adapter to the spinner
                                spinner.adapter = adapter
                            }
                        }
                    }

                    // invoice creation
                    this@InvoiceFragment.binding.invoiceSubmitButton.setOnClickListener {
                        // Any failing check produces false after a toast. The period is tested
                        // first, so if From is empty the English name is not checked at all. The
                        // else branch is reached only when the period is complete and the English
                        // name is blank after trimming; it marks englishTargetNameText. The outer
                        // test compares the period text untrimmed while the inner branches trim
                        // it, so a period field holding only spaces passes the outer test.
                        val correctSubmit = when {
                            (currInvoice.hasDates && (invoicePeriodFrom.text.toString() == "" || invoicePeriodTo.text.toString() == "")) ||
                                    (english && this.englishTargetName.text.toString().trim() == "") -> {
                                if (currInvoice.hasDates && invoicePeriodFrom.text.toString().trim() == "") {
                                    Toast.makeText(
                                        context,
                                        "Необходимо заполнить поля раздела \"Период\"",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                    false
                                } else if (currInvoice.hasDates && invoicePeriodTo.text.toString().trim() == "") {
                                    Toast.makeText(
                                        context,
                                        "Необходимо заполнить поля раздела \"Период\"",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                    false
                                } else {
                                    this.englishTargetNameText.error = "Не может быть пустым"
                                    Toast.makeText(
                                        context,
                                        "Необходимо заполнить все поля формы",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    false
                                }
                            }
                            else -> true
                        }
                        // Submits with ordersHash left null; only the order-copy form passes a
                        // map.
                        if (correctSubmit) {
                            createNewInvoice(target, currInvoice.hasTarget, currInvoice.hasDates)
                        }
                    }
                }

            }
            // order copy
            12 -> {
                // Order-copy form (ctype 12).
                val form = LayoutInflater.from(requireContext()).inflate(
                    R.layout.form_order_copy, null
                )
                this.binding.invoiceFormLayout.addView(form)
                val formBinding = FormOrderCopyBinding.bind(form)

                formBinding.run {
                    // Loads the orders on Dispatchers.IO, then fills the spinner back on Main. The
                    // submit listener is attached only after loading finishes, so until then this
                    // branch gives the button no action. The coroutine belongs to the view
                    // lifecycle and is cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        val ordersHash = viewLifecycleOwner.lifecycleScope
                            .async(Dispatchers.IO) { InvoiceOrdersLoader().load() }
                            .await()
                        // Spinner entries are the map keys. For a HashMap their order follows hash
                        // iteration rather than insertion.
                        ArrayAdapter<String>(
                            binding.root.context,
                            R.layout.custom_spinner_layout,
                            ordersHash.keys.toMutableList()
                        ).also { adapter ->
                            adapter.setDropDownViewResource(R.layout.custom_spinner_layout_dropdown)
                            this@run.ordersSpinner.adapter = adapter
                        }

                        this@InvoiceFragment.binding.invoiceSubmitButton.setOnClickListener {
                            // The whole loaded map goes along with the submission, next to the
                            // spinner's selection.
                            createNewInvoice(
                                target, currInvoice.hasTarget,
                                currInvoice.hasDates, ordersHash
                            )
                        }
                    }
                }
            }
            // specified document
            15 -> {
                // Specified-document form (ctype 15).
                val form = LayoutInflater.from(requireContext()).inflate(
                    R.layout.invoice_form_specified_document, null
                )
                this.binding.invoiceFormLayout.addView(form)
                val formBinding = InvoiceFormSpecifiedDocumentBinding.bind(form)

                formBinding.run {
                    fillGroups(this.groupsSpinner)
                    this@InvoiceFragment.binding.invoiceSubmitButton.setOnClickListener {
                        // Only a text that is exactly empty is refused; text made only of spaces
                        // passes this check.
                        if (invoiceDocumentSpecified.text.toString() != "") {
                            createNewInvoice(target, currInvoice.hasTarget, currInvoice.hasDates)
                        } else {
                            Toast.makeText(
                                context,
                                "Необходимо заполнить поле \"Наименование документа\"",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            // realestate_commission_invoice_form
            16 -> {
                // Dormitory request form (ctype 16). It needs a reason, a wanted room, a current
                // room unless the aim is providing a dormitory, and at least one attachment.
                val form = LayoutInflater.from(requireContext()).inflate(
                    R.layout.realestate_commission_invoice_form_layout, null
                )
                this.binding.invoiceFormLayout.addView(form)
                val formBinding = RealestateCommissionInvoiceFormLayoutBinding.bind(form)
                formBinding.run {
                    fillGroups(this.groupsSpinner)
                    aimSpinner.let { spinner ->
                        ArrayAdapter.createFromResource(
                            binding.root.context,
                            R.array.realestate_invoice_aims,
                            android.R.layout.simple_spinner_item
                        ).also { adapter -> // Specify the layout to use when the list of choices appears
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Apply the adapter to the spinner
                            spinner.adapter = adapter
                        }

                        // Selecting the dormitory-provision aim hides currentRoom; any other aim
                        // shows it. The match is on the displayed text, so renaming that entry in
                        // realestate_invoice_aims changes this behaviour and the submit check
                        // below.
                        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // текущая комната не нужна при предоставлении общежития
                                formBinding.currentRoom.visibility =
                                    if (formBinding.aimSpinner.selectedItem.toString() == "Предоставление общежития") View.GONE
                                    else View.VISIBLE
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    }
                    // The keys of currentBuildingList fill both building spinners.
                    val buildingTypes = InvoicesProvider.currentBuildingList().keys.toTypedArray()
                    wantedBuildingSpinner.let { spinner ->
                        ArrayAdapter(
                            binding.root.context,
                            android.R.layout.simple_spinner_item,
                            buildingTypes
                        ).also { adapter ->
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            spinner.adapter = adapter
                        }
                    }
                    currentBuildingSpinner.let { spinner ->
                        ArrayAdapter(
                            binding.root.context,
                            android.R.layout.simple_spinner_item,
                            buildingTypes
                        ).also { adapter ->
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            spinner.adapter = adapter
                        }
                        // The current-building spinner is disabled, so it stays on its first entry
                        // and the user cannot change it.
                        spinner.isEnabled = false
                    }

                    chooseDocumentsButton.setOnClickListener {
                        // Request code 16 tells onActivityResult to bind the result to this
                        // layout's filesRecycler.
                        openFile(16)
                    }

                    this@InvoiceFragment.binding.invoiceSubmitButton.setOnClickListener {
                        // errors collects the toast lines; status turns false as soon as any
                        // required field is found blank.
                        val errors = arrayListOf<String>()
                        var status = true

                        // If both the reason and the wanted room are filled, only currentRoom is
                        // checked, and only for aims other than providing a dormitory. Otherwise
                        // each of the two is marked or cleared on its own and currentRoom is not
                        // checked. Example: reason filled, wanted room blank → wantedRoom gets the
                        // error, reason's error is cleared, status is false.
                        if (this.reasonForInvoice.text.toString().trim() != "" &&
                            this.wantedRoom.text.toString().trim() != ""
                        ) {
                            if (this.aimSpinner.selectedItem.toString() != "Предоставление общежития") {
                                if (this.currentRoom.text.toString().trim() != "") {
                                    this.currentRoom.error = null
                                } else {
                                    this.currentRoom.error = "Не может быть пустым"
                                    status = false
                                }
                            }
                        } else {
                            if (this.reasonForInvoice.text.toString().trim() == "") {
                                this.reasonForInvoice.error = "Не может быть пустым"
                                status = false
                            } else {
                                this.reasonForInvoice.error = null
                            }
                            if (this.wantedRoom.text.toString().trim() == "") {
                                this.wantedRoom.error = "Не может быть пустым"
                                status = false
                            } else {
                                this.wantedRoom.error = null
                            }
                        }
                        // Attachments are required. If both checks fail, the toast shows two
                        // lines, the form message and then the documents message.
                        val noFiles = files.isEmpty()

                        if (status && !noFiles) {
                            createNewInvoice(target, currInvoice.hasTarget, currInvoice.hasDates)
                        } else {
                            if (!status) {
                                errors.add("Необходимо заполнить все поля формы")
                            }
                            if (noFiles) {
                                errors.add("Необходимо прикрепить документы")
                            }
                            Toast.makeText(
                                context,
                                errors.joinToString("\n"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            // social help
            17, 18 -> {
                // Social-help form, shared by ctypes 17 and 18; the shared views are adjusted per
                // ctype below.
                val form = LayoutInflater.from(requireContext()).inflate(
                    R.layout.invoice_form_social_help, null
                )
                this.binding.invoiceFormLayout.addView(form)
                val formBinding = InvoiceFormSocialHelpBinding.bind(form)

                formBinding.run {
                    fillGroups(this.groupsSpinner)

                    when (target) {
                        17 -> {
                            // For ctype 17 the phone is hidden and the reason spinner is filled
                            // from ctype17_targets. For ctype 18 the reason spinner is hidden and
                            // a Russian phone mask is installed on the phone field.
                            this.phoneForInvoiceTitle.visibility = View.GONE
                            this.phoneForInvoiceField.visibility = View.GONE
                            ArrayAdapter.createFromResource(
                                this.root.context,
                                R.array.ctype17_targets,
                                R.layout.custom_spinner_layout
                            ).also { adapter ->
                                adapter.setDropDownViewResource(R.layout.custom_spinner_layout_dropdown)
                                this.reasonForHelpSpinner.adapter = adapter
                            }
                        }
                        else -> {
                            this.reasonForHelpTitle.visibility = View.GONE
                            this.reasonForHelpSpinner.visibility = View.GONE
                            val mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER).apply {
                                isHideHardcodedHead = true
                            }
                            // The watcher reformats the text as it is typed, so the field holds
                            // the masked form that the submit regex checks.
                            val formatWatcher = MaskFormatWatcher(mask)
                            formatWatcher.installOn(this.phoneForInvoiceField)
                        }
                    }


                    chooseDocumentsButton.setOnClickListener {
                        // Request code 17 routes the picked file to this layout's filesRecycler in
                        // onActivityResult.
                        openFile(17)
                    }
                    // Declared outside the listener but recomputed from files on every click, so
                    // it only carries the last click's result.
                    var notFilledFields = false

                    this@InvoiceFragment.binding.invoiceSubmitButton.setOnClickListener {
                        var status = true
                        // The reason text is required for both ctypes; a filled field has its
                        // earlier error cleared.
                        if (this.reasonForInvoiceField.text.toString().trim() == "") {
                            this.reasonForInvoiceField.error = "Не может быть пустым"
                            status = false
                        } else {
                            this.reasonForInvoiceField.error = null
                        }
                        if (target == 18) {
                            // For ctype 18 the whole text must match a plus sign, one digit, a
                            // three-digit group in parentheses and then groups of 3, 2 and 2
                            // digits, for example "+1 (234) 567-89-01". Anything else, including
                            // an empty field, fails.
                            val numberPattern = Regex("\\+\\d \\(\\d{3}\\) \\d{3}-\\d{2}-\\d{2}")
                            if (!numberPattern.matches(this.phoneForInvoiceField.text.toString())) {
                                this.phoneForInvoiceField.error = "Неверный формат номера"
                                status = false
                            } else {
                                this.phoneForInvoiceField.error = null
                            }
                        } else {
                            this.phoneForInvoiceField.error = null
                        }
                        // An attachment is required for both social-help ctypes.
                        notFilledFields = files.isEmpty()

                        if (!status || notFilledFields) {
                            val errors = arrayListOf<String>()
                            if (!status)
                                errors.add("Необходимо заполнить все поля формы")
                            if (notFilledFields)
                                errors.add("Необходимо прикрепить документы")
                            Toast.makeText(context, errors.joinToString("\n"), Toast.LENGTH_SHORT).show()
                        } else if (status) {
                            // Reached only when status is true and files is non-empty.
                            createNewInvoice(target, currInvoice.hasTarget, currInvoice.hasDates)
                        }
                    }
                }
            }
            // feedbacks
            20, 21, 22, 23 -> {
                // Feedback form for ctypes 20–23. Attachments are optional here, since files is
                // never checked.
                val form = LayoutInflater.from(requireContext()).inflate(
                    R.layout.invoice_feedback_form, null
                )
                this.binding.invoiceFormLayout.addView(form)
                val formBinding = InvoiceFeedbackFormBinding.bind(form)

                formBinding.run {
                    fillGroups(this.groupsSpinner)

                    chooseDocumentsButton.setOnClickListener {
                        openFile(20)
                    }

                    this@InvoiceFragment.binding.invoiceSubmitButton.setOnClickListener {
                        // The trimmed text must have at least 5 characters: "abcd" is refused and
                        // "abcde" passes. Empty text also counts as too short, so for empty input
                        // the length message set next replaces the empty-field message.
                        val invalidTextLength = this.textInvoiceField.text.toString().trim().length < 5
                        val invalidTextEmpty = this.textInvoiceField.text.toString().trim() == ""

                        if (invalidTextEmpty) {
                            this.textInvoiceField.error = "Не может быть пустым"
                            Toast.makeText(
                                context,
                                "Необходимо заполнить все поля формы",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            this.textInvoiceField.error = null
                        }
                        val invalidText = invalidTextLength || invalidTextEmpty
                        if (invalidTextLength) {
                            this.textInvoiceField.error = "Не может быть меньше 5 символов"
                            Toast.makeText(
                                context,
                                "Необходимо заполнить все поля формы",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            this.textInvoiceField.error = null
                        }

                        if (!invalidText) {
                            createNewInvoice(target, currInvoice.hasTarget, currInvoice.hasDates)
                        } else {
                            Toast.makeText(
                                context,
                                "Необходимо заполнить все поля формы",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Disables the submit button and changes its label, so later clicks have no effect while the
     * request is built. It then runs submitInvoice on Dispatchers.Default, passing this fragment,
     * the optional order map and both flags. The job is in the view lifecycle scope, so it is
     * cancelled if the view is destroyed.
     */
    private fun createNewInvoice(
        target: Int, hasTarget: Boolean, hasDates: Boolean = false,
        ordersHash: HashMap<String, Long>? = null
    ) {
        binding.invoiceSubmitButton.text = "Формирование заявки ..."
        binding.invoiceSubmitButton.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            submitInvoice(target, this@InvoiceFragment, ordersHash, hasTarget, hasDates)
        }
    }

    private fun showDatePicker(textTarget: EditText) {
        // The dialog opens on today's date from the device calendar.
        val myCalendar = Calendar.getInstance()

        val day = myCalendar.get(Calendar.DAY_OF_MONTH)
        val month = myCalendar.get(Calendar.MONTH)
        val year = myCalendar.get(Calendar.YEAR)

        // The selected date is written as day.month.year with two-digit day and month. Calendar
        // months start at 0, hence the +1: day 5 with month index 2 gives "05.03." followed by the
        // year.
        DatePickerDialog(
            binding.root.context, R.style.datepicker, { _, selectedYear, selectedMonth, selectedDay ->
                textTarget.setText(
                    ("${if (selectedDay >= 10) selectedDay else "0$selectedDay"}." +
                            "${if (selectedMonth + 1 >= 10) (selectedMonth + 1) else "0${selectedMonth + 1}"}." +
                            "${selectedYear}")
                )
            }, year, month, day
        ).show()
    }

    /**
     * Fills the group spinner with at most one entry, the current term from UserProfileUtils. When
     * currTerm is null the spinner stays empty.
     */
    private fun fillGroups(spinner: Spinner) {
        val arrayListData = ArrayList<String>().apply {
            UserProfileUtils.currTerm?.let { currTerm -> this.add(currTerm) }
        }
        ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_item,
            arrayListData
        ).also { adapter -> // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner
            spinner.adapter = adapter
        }
    }

    /**
     * Opens the system picker for any openable file type. requestCode tells onActivityResult which
     * form's list to update: 16, 17 and 20 are handled, and the default 0 is ignored.
     */
    private fun openFile(requestCode: Int = 0) {
        val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.type = "*/*"
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(chooseFile, requestCode)
    }

    /**
     * Handles only successful results that carry an Intent. A cancelled pick leaves files
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val currUri = data.data!!
            getPath(currUri)
            // The picked URI is wrapped as a DocumentFile and appended to files before the list
            // view is updated, so the adapter sees the new entry. If fromSingleUri returns null,
            // nothing is added.
            DocumentFile.fromSingleUri(requireContext(), currUri)?.let { target ->
                files.add(target)

                // Child 0 is the form that chooseForm added. Binding it with the class chosen by
                // requestCode assumes the code matches the form on screen.
                val currLayout = this.binding.invoiceFormLayout.getChildAt(0)
                when (requestCode) {
                    17 -> {
                        val recycler =
                            InvoiceFormSocialHelpBinding.bind(currLayout).filesRecycler
                        // On the first pick the recycler is still hidden, so it gets a layout
                        // manager and an adapter over files and is shown. On later picks the
                        // existing adapter is refreshed with setEls.
                        if (recycler.visibility == View.GONE) {
                            recycler.layoutManager = LinearLayoutManager(requireContext())
                            recycler.adapter = InvoiceFileAdapter(files, this)
                            recycler.visibility = View.VISIBLE
                        } else {
                            (recycler.adapter as InvoiceFileAdapter).run {
                                this.setEls(files)
                            }
                        }
                    }
                    16 -> {
                        // Same first-pick or refresh logic as above, for the dormitory form.
                        RealestateCommissionInvoiceFormLayoutBinding.bind(currLayout).filesRecycler.apply {
                            if (this.visibility == View.GONE) {
                                this.layoutManager = LinearLayoutManager(requireContext())
                                this.adapter = InvoiceFileAdapter(files, this@InvoiceFragment)
                                this.visibility = View.VISIBLE
                            } else {
                                (this.adapter as InvoiceFileAdapter).run {
                                    this.setEls(files)
                                }
                            }
                        }
                    }
                    20 -> {
                        // Same first-pick or refresh logic, for the feedback form.
                        InvoiceFeedbackFormBinding.bind(currLayout).filesRecycler.apply {
                            if (this.visibility == View.GONE) {
                                this.layoutManager = LinearLayoutManager(requireContext())
                                this.adapter = InvoiceFileAdapter(files, this@InvoiceFragment)
                                this.visibility = View.VISIBLE
                            } else {
                                (this.adapter as InvoiceFileAdapter).run {
                                    this.setEls(files)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Removes the entry equal to file from the shared list, then pushes the updated list to the
     * adapter that shows it.
     */
    fun removeFileByName(file: DocumentFile, adapter: InvoiceFileAdapter) {
        files.remove(file)
        adapter.setEls(files)
    }

    /**
     * Reads the DATA column for the URI. It falls back to uri.path when the query returns no
     * cursor, no row or no such column, or the column value is null or empty.
     */
    private fun getPath(uri: Uri): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // Only the DATA column is requested. A null cursor from the resolver returns uri.path at
        // once, without any cursor to close.
        val cursor: Cursor = requireContext().contentResolver.query(uri, projection, null, null, null) ?: return uri.path
        val columnIndex: Int = cursor.getColumnIndex(projection[0])
        // Only the first row is read; getColumnIndex gives -1 when the provider does not expose
        // DATA.
        val result: String? = if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null
        cursor.close()
        return if (result == null || result.isEmpty()) uri.path else result
    }
}
