/*
 * Shows a list of StudyInvoice items as animated cards in a RecyclerView, each card showing its
 * title. Tapping a card uses the owning menu fragment's NavController to open the invoice screen,
 * passing that invoice's ctype. The fragment reference is used only for that navigation.
 */
package com.sellero.mephiservices.invoices.subInvoiceMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.sellero.mephiservices.R
import com.sellero.mephiservices.invoices.studyInvoices.StudyInvoice

import java.util.ArrayList

/**
 * elements is read on every bind and size query; it is a var, but assigning a new list does not by
 * itself make the RecyclerView redraw.
 */
class SubInvoicesAdapter(
        var elements: ArrayList<StudyInvoice>,
        private val fragment: SubInvoicesMenuFragment):
        RecyclerView.Adapter<SubInvoicesAdapter.MyViewHolder>()  {
    inner class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        internal val title = itemView.findViewById<TextView>(R.id.sub_invoice_menu_title)
        internal val invoiceLayout = itemView.findViewById<ConstraintLayout>(R.id.sub_invoice)
    }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.sub_invoice_menu_element, parent, false) as CardView
        return MyViewHolder(cardView)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val invoice=elements[position]
        // The listener captures the invoice at this position, so a recycled holder gets a new
        // listener on each bind.
        holder.invoiceLayout.setOnClickListener {
            val action=SubInvoicesMenuFragmentDirections.actionSubInvoicesMenuFragmentToInvoiceFragment(invoice.ctype)
            fragment.findNavController().navigate(action)
        }



        // The animation is loaded and attached on every bind, not only the first, so rows animate
        // again whenever they are rebound.
        holder.itemView.animation= AnimationUtils.loadAnimation(holder.itemView.context, R.anim.recycler_animation)

        holder.title.text=invoice.title


    }

    override fun getItemCount() :Int {
        return this.elements.size
    }


}
