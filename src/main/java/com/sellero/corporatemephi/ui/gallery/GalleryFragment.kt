package com.sellero.corporatemephi.ui.gallery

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
 * Shows the single text held by GalleryViewModel; the view model is scoped to this fragment, so it
 * outlives view re-creation.
 */
class GalleryFragment : Fragment() {

    private lateinit var galleryViewModel: GalleryViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Инициализация модели слоя фрагмента галереи
        galleryViewModel = ViewModelProviders.of(this).get(GalleryViewModel::class.java)
        // Раздуем корневой макет фрагмeнта галереи из соответствующего ресурса
        val root = inflater.inflate(R.layout.fragment_gallery, container, false)
        // Найдем текстовое поле, куда будем помещать текст галереи
        val textView: TextView = root.findViewById(R.id.text_gallery)
        // Положим текст галереи в текстовое поле
        galleryViewModel.text.observe(viewLifecycleOwner, Observer {
            // Observing with viewLifecycleOwner stops updates at onDestroyView, so this captured
            // textView is never written after its view is gone.
            textView.text = it
        })
        return root
    }
}
