/*
 * Displays the text for content id 64. onCreateView gets the fragment-scoped Tutor64ViewModel,
 * which outlives configuration changes, inflates tutor64_fragment and copies each LiveData value
 * into text_tutor.
 */
package com.sellero.corporatemephi.ui.tutor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.sellero.corporatemephi.R

class Tutor64Fragment: Fragment() {

    private lateinit var viewModel: Tutor64ViewModel

    companion object {
        fun newInstance() = Tutor64Fragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this).get(Tutor64ViewModel::class.java)
        val root = inflater.inflate(R.layout.tutor64_fragment, container, false)
        val textView: TextView = root.findViewById(R.id.text_tutor)
        // viewLifecycleOwner removes the observer when this view is destroyed, even though the
        // fragment may be kept.
        viewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        return root
    }
}
