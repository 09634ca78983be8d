/*
 * Every tab fragment gets its binding, UserPreference and NavController from here. onCreateView
 * builds the preference and the binding; onViewCreated looks up the NavController and then runs
 * setupTheme before setupClickListeners, so both may use all three fields.
 */
package com.dranonor.manzilaudio.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.dranonor.manzilaudio.utils.UserPreference

/**
 * Inflates the screen through getFragmentBinding, then calls setupTheme and setupClickListeners
 * once the view exists.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    protected lateinit var binding: T
    protected lateinit var userPreference: UserPreference
    protected lateinit var navController: NavController

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup): T

    abstract fun setupTheme()

    abstract fun setupClickListeners()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        userPreference = UserPreference(requireContext())
        // A container is required here: the !! assertion throws when the fragment is given no
        // parent view.
        binding = getFragmentBinding(inflater, container!!)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, not in onCreateView, so subclasses must not read navController before
        // onViewCreated.
        navController = NavHostFragment.findNavController(this)
        setupTheme()
        setupClickListeners()
    }
}
