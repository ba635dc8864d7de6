/*
 * Shows one student invoice's summary and, when the server response carries an attached document,
 * saves it to the cache so the user can open it as a PDF. onCreateView starts a coroutine tied to
 * the view lifecycle. getInvoiceSummary fetches and parses the JSON off the main thread, then the
 * coroutine fills the title, type, status and responsible fields from the "student_invoice"
 * object. If a "file" object is present, saveFile decodes its Base64 data into a temp file, which
 * the click handler opens and onDestroy deletes. The binding is usable only between onCreateView
 * and onDestroyView.
 */
package com.sellero.mephiservices.invoices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.sellero.mephiservices.R
import com.sellero.mephiservices.databinding.FragmentInvoiceResultBinding
import com.sellero.mephiservices.invoices.studyInvoices.InvoicesProvider
import com.sellero.networklibrary.NetworkUtils
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.simple.JSONObject
import org.json.simple.parser.JSONParser

class InvoiceResultFragment : Fragment() {
    private var _binding: FragmentInvoiceResultBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it must not be read after the view is
     * gone.
     */
    private val binding get() = _binding!!
    /**
     * Kept as a field so both the click listener and onDestroy can reach the saved attachment.
     */
    private var file:File? = null

    private val args: InvoiceResultFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) :View{
        _binding = FragmentInvoiceResultBinding.inflate(inflater)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val invoiceId = args.invoiceId
            val root = withContext(Dispatchers.IO){
                getInvoiceSummary(invoiceId)
            }
            // A null result means getInvoiceSummary has already hidden the progress bar and shown
            // a toast.
            root?:return@launch
            val studentInvoice = root.get("student_invoice") as JSONObject
            // The json-simple parser yields numbers as Long, hence the Int conversion. The
            // settings lookup may return null, leaving the type title and responsible text null.
            val studentInvoiceSettings = InvoicesProvider.studyInvoiceSettings((studentInvoice.get("ctype") as Long).toInt())
            binding.invoiceResultLayout.visibility = View.VISIBLE
            // external_id is cast as nullable, so a missing id is passed to the format string as
            // null.
            binding.invoiceSummaryTitle.text = binding.root.context.getString(
                R.string.invoice_summary_title,
                studentInvoice.get("external_id") as Long?,
                reverseDate(studentInvoice.get("created_at") as String)
            )
            binding.studyInvoiceTitle.text = binding.root.context.getString(R.string.invoice_summary_type, studentInvoiceSettings?.title)
            binding.invoiceSummaryStatus.text = studentInvoice.get("external_status_name") as String
            binding.invoiceSummaryResponsible.text = studentInvoiceSettings?.responsible
            // Without an attachment the file button stays hidden.
            if (root.get("file")==null){
                return@launch
            }
            file = withContext(Dispatchers.IO){
                saveFile(requireContext(), (root.get("file") as JSONObject).get("file_data") as String)
            }
            // saveFile returns null when writing fails, which also leaves the button hidden.
            if (file!=null) {
                binding.invoiceSummaryFile.visibility = View.VISIBLE
                binding.invoiceSummaryFile.setOnClickListener {
                    val fileIntent = Intent(Intent.ACTION_VIEW)
                    // The authority string must match the FileProvider's configured authority, or
                    // getUriForFile throws.
                    val selectedUri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.sellero.mephiservices.fileprovider",
                        file!!
                    )
                    fileIntent.setDataAndType(selectedUri, "application/pdf")
                    fileIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    // Without this grant the viewer app could not read the content URI.
                    fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(fileIntent)
                }
            }

        }
        return binding.root
    }

    /**
     * Posts the id as a JSON body with the stored login and password. It returns the parsed root
     * object, or null on a connection failure or an "error" key. Every branch hides the progress
     * bar on the main thread.
     */
    suspend fun getInvoiceSummary(id: Int): JSONObject? {
        val answer = withContext(Dispatchers.IO){
            NetworkUtils.getData(
                "https://home.sellero.ru/api/apps/users/show_student_invoice.json",
                UserProfileUtils.sellero_login,
                UserProfileUtils.sellero_password,
                org.json.JSONObject("{id: \"" + id + "\"}"),
                false
            )
        }
        return withContext(Dispatchers.Default) {
            // NetworkUtils reports a failed request with this sentinel text rather than with JSON.
            if (answer.compareTo("Bad connection!") == 0) {
                withContext(Dispatchers.Main){
                    binding.invoiceSummaryProgress.visibility = View.GONE
                    Toast.makeText(context, "Нет соединения", Toast.LENGTH_LONG).show()
                }
                null
            }
            else {
                val rootJsonObject = JSONParser().parse(answer) as JSONObject
                if (rootJsonObject.containsKey("error")) {
                    withContext(Dispatchers.Main){
                        binding.invoiceSummaryProgress.visibility = View.GONE
                        Toast.makeText(context, "Произошла ошибка", Toast.LENGTH_LONG).show()
                    }
                    null
                } else {
                    withContext(Dispatchers.Main){
                        binding.invoiceSummaryProgress.visibility = View.GONE
                    }
                    rootJsonObject
                }
            }
        }
    }

    // Takes the date part of the timestamp and joins its parts in reverse order with dots
    private fun reverseDate(date: String): String {
        val onlyDate = date.split(' ').get(0)
        val dateArray = onlyDate.split('-')
        // For example, "a-b-c d" keeps "a-b-c" and becomes "c.b.a".
        return dateArray.asReversed().joinToString(".")
    }

    /**
     * Decodes the Base64 payload into a new temp file in the cache directory. It returns null if
     * the file cannot be opened or written.
     */
    internal fun saveFile(context: Context, b64: String):File? {
        val bytes: ByteArray = Base64.decode(b64, Base64.DEFAULT)
        // An empty child name resolves to the cache directory itself, and mkdir does nothing if
        // that directory already exists.
        val folder = File(context.cacheDir, "")
        folder.mkdir()
        // A null suffix makes createTempFile use ".tmp", giving a unique "file…" name on each
        // call.
        val file = File.createTempFile("file", null, folder)
        file.deleteOnExit() //файл удалится, когда сервис убьётся
        val fos = try {
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        val bos = BufferedOutputStream(fos)
        try {
            bos.write(bytes)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        finally {
            // Closing also flushes the buffered bytes, so this runs on both the success and the
            // failure path.
            try
            {
                bos.close()
            } catch(e: IOException){
                e.printStackTrace()
            }
        }
        return file
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deleted here because deleteOnExit only acts when the process ends.
        file?.delete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, so the binding getter fails from
        // here on.
        _binding = null
    }

}
