/*
 * Lists the music found on the device, rescans it on request, and starts playback and opens the
 * player when a row is tapped. Setup builds the adapter, gets HomeViewModel with the activity as
 * owner, and starts a scan. The scan runs on an IO coroutine, writes its results into dbManager's
 * table on the main thread and reads them back into the adapter. A tap saves the item and its
 * index on the view model, starts playback, then navigates either at once or after the
 * interstitial ad finishes.
 */
package com.dranonor.manzilaudio.ui.bottom_nav

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dranonor.manzilaudio.MyApp
import com.dranonor.manzilaudio.R
import com.dranonor.manzilaudio.databinding.FragmentHomeBinding
import com.dranonor.manzilaudio.model.MusicItem
import com.dranonor.manzilaudio.ui.HomeViewModel
import com.dranonor.manzilaudio.utils.AdUtils
import com.dranonor.manzilaudio.utils.MusicRetriever
import com.dranonor.manzilaudio.utils.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Stays null until loadAd's callback fills it; showAd's onLoaded can replace it with a newly
     * loaded ad.
     */
    private var interstitialAd: InterstitialAd? = null
    private lateinit var adapter: MusicListAdapter
    private lateinit var homeViewModel: HomeViewModel

    override fun onResume() {
        super.onResume()
        updateTheme()
    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun setupTheme() {
        // The activity is the owner, so every caller that uses this activity as owner gets the
        // same instance and sees the selection stored here.
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

        adapter = MusicListAdapter(object : MusicListAdapter.MyListener {
            override fun onClickItem(
                position: Int, item: MusicItem
            ) {
                homeViewModel.selectedMusicItem.value = item

                // Find the correct index in the original list
                val originalIndex =
                    homeViewModel.dbManager?.allMusicFiles?.indexOfFirst { it.id == item.id }
                        ?: -1

                // This is the index in dbManager's stored list, not the adapter position; it is -1
                // when dbManager is null or no stored id matches.
                homeViewModel.selectedPosition = originalIndex
                try {
                    // Playback errors are only printed, so the navigation below still runs.
                    homeViewModel.startPlayback(homeViewModel.setupPlaylistManager())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Ad-free users skip the interstitial and go straight to the player.
                if (userPreference.isAdFree) {
                    onAdCompleted()
                } else {
                    AdUtils.showAd(interstitialAd, requireActivity(), onLoaded = {
                        interstitialAd = it
                    }, onCompleted = { onAdCompleted() })
                }
            }

        })

        // Attach the adapter to the list
        binding.mainContent.recyclerView.adapter = adapter

        setupAdView()

        // Perform long-running task
        loadMusicFromStorage()

        // Observe the theme change trigger
        homeViewModel.updateTheme.observe(viewLifecycleOwner) {
            if (it != null) {
                // Clearing the value first means a later delivery of the same event finds null and
                // does nothing.
                homeViewModel.updateTheme.value = null // Reset the trigger
                onResume()
            }
        }
    }

    override fun setupClickListeners() {
        binding.btScan.setOnClickListener {
            loadMusicFromStorage()
        }
    }

    /**
     * Holds the step that runs once the ad is done; here that step is opening the player.
     */
    private var onAdCompleted: () -> Unit = {
        navigateToMusicPlayer()
    }

    private fun setupAdView() {
        loadAd()
    }

    private fun loadAd() {
        if (!userPreference.isAdFree) {
            AdUtils.loadInterstitialAd(requireContext(), onLoaded = {
                interstitialAd = it
            })
        }
    }

    private fun updateTheme() {
        // Only the scan button takes the theme color.
        val themeColorInt = userPreference.themeColorInt
        binding.btScan.backgroundTintList = ColorStateList.valueOf(themeColorInt)
    }

    private fun navigateToMusicPlayer() {
        // The title goes in the arguments, with an empty string when nothing is selected.
        navController.navigate(
            R.id.action_global_musicPlayerFragment,
            bundleOf("title" to (homeViewModel.selectedMusicItem.value?.title ?: ""))
        )
    }

    private fun loadMusicFromStorage() {
        val musicList = mutableListOf<MusicItem>()

        // The button stays hidden until the scan finishes, so it can't be tapped again mid-scan.
        binding.btScan.hide()
        binding.mainContent.lytNoMusic.root.visibility = View.GONE

        binding.mainContent.lytProgress.visibility = View.VISIBLE
        binding.mainContent.lytList.visibility = View.GONE
        // Retrieval runs on the IO dispatcher, and musicList is read only after the switch to Main
        // below.
        homeViewModel.viewModelScope.launch(Dispatchers.IO) {
            val musicRetriever = MusicRetriever(requireContext().contentResolver)
            try {
                musicRetriever.prep(requireContext())

                musicList.addAll(musicRetriever.allItem)
            } catch (e: Exception) {
                e.printStackTrace() // Handle any exception
            }

            withContext(Dispatchers.Main) {
                binding.btScan.show()
                binding.mainContent.lytProgress.visibility = View.GONE
                binding.mainContent.lytList.visibility = View.VISIBLE

                // This snapshot is taken before the table is cleared, so it can be compared with
                // the new list.
                val storedFiles = homeViewModel.dbManager?.allMusicFiles
                homeViewModel.dbManager?.truncateTableScan()
                homeViewModel.dbManager?.addMusicFiles(musicList as ArrayList<MusicItem>)

                adapter.updateList(homeViewModel.dbManager?.allMusicFiles ?: emptyList())
                // A scan that changed the stored files unmarks the loaded playlist, so the next tap
                // loads the list that its index is taken from.
                if (adapter.currentList != storedFiles) {
                    MyApp.application.playlistManager.id = -1L
                }
                // The empty-state layout shows only when the rescanned list has no items.
                binding.mainContent.lytNoMusic.root.visibility =
                    if (adapter.currentList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }


}
