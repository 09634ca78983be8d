/*
 * Lets the user choose among a monthly, a yearly and a lifetime product, shows their store prices,
 * and starts the purchase for the chosen one. Prices arrive from the billing repository's
 * product-details LiveData and fill the three price views, while the purchases flow, converted to
 * LiveData, sets the ad-free preference. subscriptionId holds the selection: it starts as yearly,
 * each card click replaces it, changeBg redraws the cards and summary line from it, and the
 * subscribe button hands it to the repository. Theme colors are reapplied on resume and when
 * HomeViewModel's theme signal fires.
 */
package com.dranonor.manzilaudio.ui.bottom_nav;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.ProductDetails;
import com.dranonor.manzilaudio.MyApp;
import com.dranonor.manzilaudio.R;
import com.dranonor.manzilaudio.databinding.FragmentSubscriptionBinding;
import com.dranonor.manzilaudio.ui.HomeViewModel;
import com.dranonor.manzilaudio.utils.base.BaseFragment;

import java.util.List;

public class SubscriptionFragment extends BaseFragment<FragmentSubscriptionBinding> {


    /**
     * The selected product id, matched against the three ids in changeBg; the empty start value
     * matches no case, so changeBg changes nothing until setupTheme sets yearly.
     */
    private String subscriptionId = "";
    private HomeViewModel homeViewModel;

    @Override
    public FragmentSubscriptionBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSubscriptionBinding.inflate(inflater,container,false);
    }

    @Override
    public void setupTheme() {
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Same consume-and-reapply pattern as the other themed fragments: the signal is reset to
        // null, and the resulting null emission is ignored.
        homeViewModel.getUpdateTheme().observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                homeViewModel.getUpdateTheme().setValue(null);
                onResume();

            }
        });
        // Observed with the fragment as owner rather than the view lifecycle owner; each emission
        // maps product id to details, and entries with null details are skipped.
        MyApp.billingRepository.getProductsWithProductDetails().observe(this, productResult ->  requireActivity().runOnUiThread(() -> {
            for (String productId : productResult.keySet()) {
                ProductDetails productDetails = productResult.get(productId);
                Log.i("Billing", productId + " : " + productDetails);
                if (productDetails == null) continue;
                List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
                ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                // The kind of product is told apart by its offer type: one-time details mean the
                // lifetime purchase, otherwise subscription offers are read.
                if (oneTimePurchaseOfferDetails != null) {//is one time purchase
                    if(productId.equals("lifetime_subs")){//sets the price for the lifetime when available
                        binding.tvLifetimePrice.setText(oneTimePurchaseOfferDetails.getFormattedPrice());
                    }
                }else if (offerDetailsList != null && !offerDetailsList.isEmpty()) {//is a subscription purchase
                    // Only the first offer and its first pricing phase are read, and the price
                    // shows only if that phase recurs indefinitely; a first phase with finite
                    // recurrence leaves the text unchanged.
                    ProductDetails.SubscriptionOfferDetails offerDetails = offerDetailsList.get(0);
                    List<ProductDetails.PricingPhase> phases = offerDetails.getPricingPhases().getPricingPhaseList();
                    if (!phases.isEmpty()) {
                        final ProductDetails.PricingPhase phase = phases.get(0);
                        if(phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                            // tvSelected is not refreshed here, so it shows the new price only
                            // after the next changeBg call.
                            String formattedPrice = phase.getFormattedPrice();//gets the formatted price for that period
                            if(productId.equals("monthly_subscription")){
                                binding.tvMonthlySubsPrice.setText(formattedPrice);
                            }
                            if(productId.equals("yearly_subscription")){
                                binding.tvYearlySubsPrice.setText(formattedPrice);
                            }
                        }
                    }
                }
            }
        }));


        // The set's contents are not inspected: any non-empty set saves ad-free as true, an empty
        // one saves false.
        FlowLiveDataConversions.asLiveData(MyApp.billingRepository.getPurchases()).observe(this,set -> requireActivity().runOnUiThread(() -> {

            userPreference.saveAdFreeValue(!set.isEmpty());

        }));

        // Yearly is the default selection, and changeBg runs here so the cards are styled before
        // any click.
        subscriptionId = "yearly_subscription";
        changeBg();

    }

    @Override
    public void setupClickListeners() {
        // Card clicks only change the selection and its styling; a purchase starts only from the
        // subscribe button.
        binding.layoutMonthly.setOnClickListener(v->{
            subscriptionId = "monthly_subscription";
            changeBg();
        });

        binding.layoutYearly.setOnClickListener(v->{
            subscriptionId = "yearly_subscription";
            changeBg();
        });

        binding.layoutLifetime.setOnClickListener(v->{
            subscriptionId = "lifetime_subs";
            changeBg();
        });

        binding.buttonSubscribe.setOnClickListener(v-> subscribeOrBuyProduct());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls read the theme color afresh, so a color change made elsewhere shows on both
        // the selected card and the fixed views.
        changeBg();
        updateTheme();
    }

    private void updateTheme() {
        int themeColorInt = userPreference.getThemeColorInt();
        ColorStateList colorStateList = ColorStateList.valueOf(themeColorInt);
        binding.tvMonthlySubsPrice.setTextColor(themeColorInt);
        binding.tvYearlySubsPrice.setTextColor(themeColorInt);
        binding.tvLifetimePrice.setTextColor(themeColorInt);
        binding.tvSelected.setTextColor(themeColorInt);
        binding.layoutTopView.setBackgroundColor(themeColorInt);
        binding.buttonSubscribe.setBackgroundTintList(colorStateList);
    }


    /**
     * Gives the selected card a white fill and a theme-colored stroke and greys the other two; the
     * save label takes the theme color only when yearly is selected. The summary line is built
     * from the text the selected price view holds at call time, e.g. with yearly selected,
     * regular_pricing_subs receives the yearly price text and "year".
     */
    private void changeBg() {
        int themeColorInt = userPreference.getThemeColorInt();
        ColorStateList colorStateList = ColorStateList.valueOf(themeColorInt);
        switch (subscriptionId){
            case "monthly_subscription":{
                binding.layoutMonthly.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
                binding.layoutMonthly.setStrokeColor(colorStateList);

                binding.layoutYearly.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.seek_bg1));
                binding.layoutYearly.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));

                binding.tvSave.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));

                binding.layoutLifetime.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.seek_bg1));
                binding.layoutLifetime.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));

                // If prices have not loaded yet, this uses whatever text the price view holds from
                // the layout.
                binding.tvSelected.setText(getString(R.string.regular_pricing_subs, binding.tvMonthlySubsPrice.getText().toString(),"month"));
                break;
            }
            case "yearly_subscription":{
                binding.layoutMonthly.setCardBackgroundColor( ContextCompat.getColor(requireContext(),R.color.seek_bg1));
                binding.layoutMonthly.setStrokeColor( ContextCompat.getColor(requireContext(),R.color.dark_grey));

                binding.layoutYearly.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
                binding.layoutYearly.setStrokeColor(colorStateList);

                binding.tvSave.setBackgroundColor(themeColorInt);

                binding.layoutLifetime.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.seek_bg1));
                binding.layoutLifetime.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));

                binding.tvSelected.setText(getString(R.string.regular_pricing_subs, binding.tvYearlySubsPrice.getText().toString(),"year"));
                break;
            }
            case "lifetime_subs":{
                binding.layoutMonthly.setCardBackgroundColor( ContextCompat.getColor(requireContext(),R.color.seek_bg1));
                binding.layoutMonthly.setStrokeColor( ContextCompat.getColor(requireContext(),R.color.dark_grey));

                binding.layoutYearly.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.seek_bg1));
                binding.layoutYearly.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));

                binding.tvSave.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));

                binding.layoutLifetime.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
                binding.layoutLifetime.setStrokeColor(colorStateList);

                // The lifetime summary uses its own format string, which takes only the price and
                // no period.
                binding.tvSelected.setText(getString(R.string.regular_pricing_lifetime, binding.tvLifetimePrice.getText().toString()));
                break;
            }
        }

    }

    /**
     * Passes the current selection, so pressing subscribe without touching a card buys the yearly
     * product.
     */
    public void subscribeOrBuyProduct(){
      MyApp.billingRepository.subscribeOrBuyProduct(requireActivity(),subscriptionId);
    }
}
