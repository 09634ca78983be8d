/*
 * Shows a screen with a button that opens a hard-coded store URL, and tints its title and button
 * with the user's theme color. The color is applied on resume, and a theme-change signal shared
 * through the activity-scoped HomeViewModel re-runs that step while the view is alive. When the
 * preference reports ad-free, the ad container is emptied.
 */
package com.dranonor.manzilaudio.ui.bottom_nav;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.dranonor.manzilaudio.databinding.FragmentQuranInstallBinding;
import com.dranonor.manzilaudio.ui.HomeViewModel;
import com.dranonor.manzilaudio.utils.base.BaseFragment;

public class QuranInstallFragment extends BaseFragment<FragmentQuranInstallBinding> {

    private HomeViewModel homeViewModel;
    @Override
    public FragmentQuranInstallBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentQuranInstallBinding.inflate(inflater,container,false);
    }

    @Override
    public void setupTheme() {
        // Scoping to the activity gives this fragment the same HomeViewModel instance, and so the
        // same update-theme value, as other fragments of that activity.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        if (!userPreference.isAdFree()){
            AdRequest adRequest = new AdRequest.Builder().build();
        }else {
            binding.adViewContainer.removeAllViews();
        }

        homeViewModel.getUpdateTheme().observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                // Resetting to null consumes the signal so it is not replayed when the view is
                // recreated; the null this posts back to the observer is skipped by the check
                // above.
                homeViewModel.getUpdateTheme().setValue(null);
                // Reapplies the theme color through the same path a real resume uses.
                onResume();

            }
        });
    }

    @Override
    public void setupClickListeners() {
        binding.btQuraninstall.setOnClickListener(v->{
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dranonor.qurankareem");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTheme();
    }

    /**
     * The color is read from the preference on every call, so a changed preference shows on the
     * next resume or theme signal.
     */
    private void updateTheme() {
        int themeColorInt = userPreference.getThemeColorInt();
        ColorStateList colorStateList = ColorStateList.valueOf(themeColorInt);
        binding.tvTitle123.setTextColor(themeColorInt);
        binding.btQuraninstall.setBackgroundTintList(colorStateList);
    }
}
