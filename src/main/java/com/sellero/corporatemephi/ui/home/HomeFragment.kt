package com.sellero.corporatemephi.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs

import com.sellero.corporatemephi.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    // Слой модели фрагмента приветствия
    private lateinit var homeViewModel: HomeViewModel

    // Ссылка на слой связывания данных (разметки) фрагмента приветствия
    private var _binding: FragmentHomeBinding? = null

    // Вспомогательное поле для обработки Безопасных Аргументов, передаваемых фрагменту приветствия
    private val args: HomeFragmentArgs by navArgs()

    // Это свойство действительно только между onCreateView и onDestroyView
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy, because the fragment instance can
        // outlive its view, for example on the back stack.
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Инициализация модели слоя фрагмента приветствия
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // Инициализация слоя связывания данных (разметки) фрагмента приветствия
        _binding = FragmentHomeBinding.inflate(layoutInflater)
        // Положим текст приветствия в текстовое поле
        homeViewModel.text.observe(viewLifecycleOwner, Observer { binding.textHome.text = it })

        // Заполним поле имени пользователя
        val textUser: EditText = binding.editUser
        // login() returns an empty string when nothing is saved, so the field is then left empty.
        val s: String = homeViewModel.login()
        textUser.setText(s)

        //  Если неудачный заход, то поругаемся на экран
        if (args.IdError) {
            // Set only when navigation passed IdError = true; otherwise the message keeps whatever
            // visibility the layout gives it.
            binding.errorMessage.text = "Не удалось войти. Пожалуйста, попробуйте еще раз."
            binding.errorMessage.visibility = View.VISIBLE
        }
        return binding.root
    }
}
