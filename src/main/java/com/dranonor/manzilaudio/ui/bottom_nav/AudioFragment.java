/*
 * Shows a screen with one button that opens the URI from the appAudioURL string resource, and
 * empties the ad container when the user preference reports ad-free.
 */
package com.dranonor.manzilaudio.ui.bottom_nav;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.dranonor.manzilaudio.R;
import com.dranonor.manzilaudio.databinding.FragmentAudioBinding;
import com.dranonor.manzilaudio.utils.base.BaseFragment;

public class AudioFragment extends BaseFragment<FragmentAudioBinding> {
    @Override
    public FragmentAudioBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAudioBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupTheme() {

        if (!userPreference.isAdFree()){
            AdRequest adRequest = new AdRequest.Builder().build();
        }else {
            binding.adViewContainer.removeAllViews();
        }


    }

    @Override
    public void setupClickListeners() {
        binding.btAudioinstall.setOnClickListener(v->{
            // The target comes from a string resource, so changing it needs no code change;
            // ACTION_VIEW lets the system pick whichever app handles that URI.
            Uri uri = Uri.parse(getString(R.string.appAudioURL));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
    }


}
