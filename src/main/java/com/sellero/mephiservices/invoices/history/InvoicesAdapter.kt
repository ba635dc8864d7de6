/*
 * Binds Invoice entries to history cards. Tapping a card opens the result screen with the invoice
 * id. The cancel button appears only for some externalStatus values and reports clicks to
 * InvoicesHistoryFragment. The list is read by position, so a new list should go through setEls,
 * which rebinds every row.
 */
package com.sellero.mephiservices.invoices.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.sellero.mephiservices.R

import java.util.ArrayList

class InvoicesAdapter(
    var elements: ArrayList<Invoice>,
    private val fragment: InvoicesHistoryFragment
) : RecyclerView.Adapter<InvoicesAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.invoice_history_title)
        internal val createdAt: TextView = itemView.findViewById(R.id.invoice_history_created_at)
        internal val status: TextView = itemView.findViewById(R.id.invoice_history_status)
        internal val cancelBtn: ImageButton = itemView.findViewById(R.id.invoice_cancel_button)
        internal val invoiceHistoryLayout: ConstraintLayout = itemView.findViewById(R.id.invoice_history_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = inflater.inflate(R.layout.invoice_history_element, parent, false)
        // The cast requires the inflated root to be a CardView; any other root type throws
        // ClassCastException.
        return MyViewHolder(layout as CardView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val invoice = elements[position]

        holder.invoiceHistoryLayout.setOnClickListener {
            // The id is captured on each bind, so a recycled card navigates with the invoice it
            // currently shows.
            val action = InvoicesHistoryFragmentDirections.actionInvoicesHistoryFragmentToInvoiceResultFragment(invoice.id)
            fragment.findNavController().navigate(action)
        }

        val anim = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.recycler_animation)
        // A new animation is attached on every bind, including when a card is recycled for another
        // position.
        holder.itemView.animation = anim


        holder.title.text = invoice.title
        holder.createdAt.text = invoice.createdAtStr
        holder.status.text = invoice.status
        // если внешний статус уже установлен, то скрываем кнопку
        if (invoice.externalStatus == 1 || invoice.externalStatus == 2 || invoice.externalStatus == 3 || invoice.externalStatus == 4)
            holder.cancelBtn.visibility = View.GONE
        else {
            holder.cancelBtn.visibility = View.VISIBLE
            // The tag carries the invoice id to onCancelBtnClick, which is passed only the clicked
            // view.
            holder.cancelBtn.tag = invoice.id
            holder.cancelBtn.setOnClickListener {
                fragment.onCancelBtnClick(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    fun setEls(invoices: ArrayList<Invoice>) {
        elements = invoices
        notifyDataSetChanged()
    }
}
