/*
 * Inflates the medium native-ad template into itself. setStyles applies the optional background;
 * setNativeAd fills the text and icon views, registers each with the NativeAdView, hands it the ad
 * and only then makes this view visible.
 */
package com.dranonor.manzilaudio.utils.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dranonor.manzilaudio.databinding.GntMediumTemplateViewBinding
import com.google.android.gms.ads.nativead.NativeAd

/** Shows a native ad in the gnt_medium_template_view layout; hidden until it has one. */
class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = GntMediumTemplateViewBinding.inflate(LayoutInflater.from(context), this)

    fun setStyles(styles: NativeTemplateStyle) {
        styles.mainBackgroundColor?.let { binding.background.background = it }
    }

    fun setNativeAd(nativeAd: NativeAd) {
        with(binding) {
            primary.text = nativeAd.headline
            body.text = nativeAd.body
            cta.text = nativeAd.callToAction
            val adIcon = nativeAd.icon
            // An ad without an icon collapses the icon view, so no empty image space is left.
            icon.visibility = if (adIcon != null) View.VISIBLE else View.GONE
            icon.setImageDrawable(adIcon?.drawable)

            nativeAdView.setHeadlineView(primary)
            nativeAdView.setBodyView(body)
            nativeAdView.setCallToActionView(cta)
            nativeAdView.setIconView(icon)
            nativeAdView.setMediaView(mediaView)
            // Called after every asset view is registered, so the ad is attached to views that
            // already show its content.
            nativeAdView.setNativeAd(nativeAd)
        }
        visibility = View.VISIBLE
    }
}
