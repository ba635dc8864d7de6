/*
 * Shows one block of styled text. It inflates fragment_first2, finds its text_first TextView and
 * copies each SpannableString emitted by Tutor7ViewModel's text into it.
 */
package com.sellero.corporatemephi.ui.tutor

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sellero.corporatemephi.R

class Tutor7Fragment : Fragment() {

    companion object {
        fun newInstance() = Tutor7Fragment()
    }

    private lateinit var viewModel: Tutor7ViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the loaded text survives rotation and is not read again.
        viewModel = ViewModelProviders.of(this).get(Tutor7ViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_first2, container, false)

        //получаем ссылку на компонент интерфейса fragment_first2.xml
        val textView: TextView = root.findViewById(R.id.text_first)
        //.observe - лямбда-обозреватель, следит за изменениями переданной строки
        viewModel.text.observe(viewLifecycleOwner, Observer<SpannableString> { textView.text = it })
        // The observer above is bound to viewLifecycleOwner, so it is dropped when this view is
        // destroyed. It gets the value set in the view model's init right away.
        return root
    }

}
