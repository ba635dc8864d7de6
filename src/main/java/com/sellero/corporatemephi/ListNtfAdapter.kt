/*
 * Backs a ListView with notification records. Count, items and ids come straight from the list,
 * and each row view is bound to one record, reusing a recycled view when the list offers one.
 */
package com.sellero.corporatemephi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.sellero.corporatemephi.databinding.RowLayoutBinding

/**
 * Shows each notification record as one row_layout: its text and its date. Reads the given list
 * directly, so later changes to it appear only after notifyDataSetChanged.
 */
class ListNtfAdapter(private val context: Context, private val records: List<Ntf>) : BaseAdapter() {

    override fun getCount(): Int {
        return records.size
    }

    override fun getItem(position: Int): Ntf {
        return records[position]
    }

    override fun getItemId(position: Int): Long {
        // The record's database id serves as the row id.
        return records[position].id.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView != null) {
            // A recycled view was made by inflate below, so bind finds the same text views in it.
            RowLayoutBinding.bind(convertView)
        } else {
            RowLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        val ntf = records[position]
        binding.txtName.text = ntf.name
        binding.txtDate.text = ntf.date
        return binding.root
    }
}
