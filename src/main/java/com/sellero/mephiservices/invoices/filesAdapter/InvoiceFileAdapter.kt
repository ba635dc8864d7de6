/*
 * Shows a list of DocumentFile entries as rows with each file's name and a remove button, and
 * hands removal back to the owning InvoiceFragment. The adapter reads the list directly by
 * position, so a new list should go through setEls, which redraws every row.
 */
package com.sellero.mephiservices.invoices.filesAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView

import com.sellero.mephiservices.R
import com.sellero.mephiservices.invoices.InvoiceFragment

import java.util.ArrayList

class InvoiceFileAdapter(
    var elements: ArrayList<DocumentFile>,
    private val fragment: InvoiceFragment
) : RecyclerView.Adapter<InvoiceFileAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.document_name)
        internal val cancelBtn: ImageButton = itemView.findViewById(R.id.document_remove_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = inflater.inflate(R.layout.invoice_file_layout, parent, false)
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return MyViewHolder(layout as ConstraintLayout)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val file = elements[position]

        holder.title.text = file.name
        holder.cancelBtn.setOnClickListener {
            // Captures the file bound at this position and passes the adapter itself, so the
            // fragment receives both the item and the adapter showing it.
            fragment.removeFileByName(file, this)
        }
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    fun setEls(files: ArrayList<DocumentFile>) {
        // Only the reference is swapped, so later edits to the same list appear only after another
        // notify call.
        elements = files
        notifyDataSetChanged()
    }
}
