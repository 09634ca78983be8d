/*
 * Sets up the app's single activity: it inflates activity_main, takes the NavController from the
 * nav_host_fragment container and ties the bottom navigation bar to it, so choosing a tab
 * navigates and the selected tab follows the current destination.
 */
package com.dranonor.manzilaudio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Hosts the four tabs (Home, Audio, Quran, Subscription) and the player in one NavHostFragment.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Fragments read this to navigate; it is set only in onCreate, and reading a lateinit before
     * that throws.
     */
    lateinit var navController: NavController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.bottom_nav), navController)
    }
}
