package com.sellero.corporatemephi.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.sellero.corporatemephi.R

/**
 * Displays the fixed about text from HomeInfoViewModel.
 */
class HomeInfoFragment : Fragment() {

    private lateinit var homeInfoViewModel: HomeInfoViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Инициализация модели слоя фрагмента инфы
        homeInfoViewModel = ViewModelProviders.of(this).get(HomeInfoViewModel::class.java)
        // Раздуем корневой макет фрагмeнта инфы из соответствующего ресурса
        val root = inflater.inflate(R.layout.fragment_home_info, container, false)
        // Найдем текстовое поле, куда будем помещать текст об инфе
        val textView: TextView = root.findViewById(R.id.text_home_info)
        // Положим текст об инфе в текстовое поле
        homeInfoViewModel.text.observe(viewLifecycleOwner, Observer {
            // Bound to the view lifecycle, so updates stop at onDestroyView and never touch a
            // destroyed view.
            textView.text = it
        })
        return root
    }
}
