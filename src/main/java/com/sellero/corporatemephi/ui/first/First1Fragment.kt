/*
 * Fills three text views, each from its own LiveData in First1ViewModel, observed under the view
 * lifecycle so that updates stop when the view is destroyed. The view model is scoped to this
 * fragment and outlives configuration changes. The three ids must exist in fragment_first1, or
 * assigning the lookups to non-null TextView values fails.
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

class First1Fragment : Fragment() {

    private lateinit var firstViewModel: First1ViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        firstViewModel =
                ViewModelProviders.of(this).get(First1ViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_first1, container, false)
        val listView1: TextView = root.findViewById(R.id.text_first1_1)
        val listView2: TextView = root.findViewById(R.id.text_first1_2)
        val listView3: TextView = root.findViewById(R.id.text_first1_3)
        firstViewModel.text1.observe(viewLifecycleOwner, Observer {
            listView1.text = it
        })
        firstViewModel.text2.observe(viewLifecycleOwner, Observer {
            listView2.text = it
        })
        firstViewModel.text3.observe(viewLifecycleOwner, Observer {
            listView3.text = it
        })
        return root
    }
}
