/*
 * Shows one page of styled text. The fragment inflates fragment_first6, gets a First6ViewModel
 * scoped to itself, and copies each value of the view model's text LiveData into the text_first
 * TextView.
 */
package com.sellero.corporatemephi.ui.first

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.sellero.corporatemephi.R

class First6Fragment : Fragment() {

    private lateinit var firstViewModel: First6ViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        firstViewModel =
                ViewModelProviders.of(this).get(First6ViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_first6, container, false)
        val textView: TextView = root.findViewById(R.id.text_first)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never receives updates aimed at a stale TextView.
        firstViewModel.text.observe(viewLifecycleOwner, Observer {
            textView.text = it
        })
        return root
    }
}
