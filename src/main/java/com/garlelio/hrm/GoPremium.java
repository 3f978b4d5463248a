/*
 * Activity screen that offers two in-app products, identified by fixed product ids, and runs their
 * purchase through the billing client library. A click calls initBillingClient, which checks
 * connectivity, shows progress, builds a fresh client wired to mPurchaseListener, and connects. On
 * successful setup, it queries details for the chosen product, records its id in purchaseId and
 * launches the purchase flow. mPurchaseListener then hides progress, acknowledges completed
 * purchases and passes the product id to managePurchaseResult. That method calls the matching base
 * class update method, then either closes the screen with a result or refreshes the visible
 * options.
 */
package com.garlelio.hrm;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.GoPremiumLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class GoPremium extends BaseActivity {
    private GoPremiumLayoutBinding mBinding;
    private BillingClient billingClient;
    /**
     * Product id of the purchase flow most recently launched. The ITEM_ALREADY_OWNED branch reads
     * it because that branch does not read the purchase list; managePurchaseResult clears it.
     */
    private String purchaseId = "";

    @Override
    public Object getContentView() {
        // Keeps the binding so that Init_View and setUpClicks can reach the layout's views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.go_premium_layout);
        return mBinding.getRoot();
    }

    @Override
    public void Init_View() {
        // Visibility is recomputed from the base class flags each time this runs, so
        // managePurchaseResult can call it again to refresh the screen after a purchase.
        mBinding.buyPremiumLayout
                .setVisibility(isPremium() ? View.GONE : View.VISIBLE);
        mBinding.removeAdsLayout
                .setVisibility(isRemovedAds() ? View.GONE : View.VISIBLE);
        mBinding.alreadyMsg
                .setVisibility(isPremium() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUpClicks() {
        mBinding.backArrow.setOnClickListener(V -> onBackPressed());
        // selPos 1 starts the remove-ads purchase and 2 the premium one; initBillingClient treats
        // any value other than 2 as remove-ads.
        mBinding.removeAdsLayout.setOnClickListener(V -> initBillingClient(1));
        mBinding.buyPremiumLayout.setOnClickListener(V -> initBillingClient(2));
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

    /**
     * Receives purchase updates from the client built in initBillingClient, which registers this
     * listener with setListener.
     */
    private PurchasesUpdatedListener mPurchaseListener = (result, list) -> {
        // Hides the progress shown in initBillingClient first, whatever the response code.
        Hide_Progress();
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
                Log("onProductPurchased", "--" + purchase.getSku());
                // Only purchases in the PURCHASED state unlock a product. Purchases in other
                // states, such as pending, still pass through handlePurchase, which does nothing
                // for them.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    managePurchaseResult(purchase.getSku());
                }
            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log("BillingData", "User Restored");
            // This branch has no Purchase to read, so the product id recorded before launching the
            // flow decides what is restored.
            managePurchaseResult(purchaseId);
            Toast("Congratulations, your purchase is restored");
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log("BillingData", "User Cancelled purchase");
        } else
            Toast("Something went wrong please try again later.");
    };

    /**
     * Starts one purchase attempt. Each call builds and connects a new BillingClient and replaces
     * the field, so the listener and later queries use the latest client.
     */
    public void initBillingClient(final int selPos) {
        // Returns before showing progress, so no progress indicator is opened when the device is
        // offline.
        if (!Utility.isInternetAvailable(GoPremium.this)) {
            Toast("Please check internet connection");
            return;
        }
        Show_Progress("");
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(mPurchaseListener)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The product query runs only after setup reports OK; any other setup result ends
                // the attempt here.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log("Billing", "--Setup Billing Done");
                    if (selPos == 2) {
                        loadPremiumSKU();
                    } else {
                        loadRemoveAdSKU();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log("Billing", "--Setup Billing Failed");
            }
        });
    }

    /**
     * Queries details for the premium in-app product and launches the purchase flow for each
     * returned entry whose id matches.
     */
    private void loadPremiumSKU() {
        List<String> skuList = new ArrayList<>();
        skuList.add("com.garlelio.hrm.purchase");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null) {
                Log("BillingData","---"+skuDetailsList.toString());
                // Set before the flow is launched, so an ITEM_ALREADY_OWNED response can still be
                // attributed to this product.
                purchaseId = "com.garlelio.hrm.purchase";
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (TextUtils.equals(skuDetails.getSku(), "com.garlelio.hrm.purchase")) {
                        BillingFlowParams flowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetails)
                                .build();
                        billingClient.launchBillingFlow(GoPremium.this, flowParams);
                    }
                }
            }
        });
    }

    private void loadRemoveAdSKU() {
        List<String> skuList = new ArrayList<>();
        skuList.add("com.garlelio.hrm.removeads");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        // Same sequence as loadPremiumSKU, applied to the remove-ads product.
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null) {
                Log("BillingData", "---" + skuDetailsList.toString());
                for (SkuDetails skuDetails : skuDetailsList) {
                    purchaseId = "com.garlelio.hrm.removeads";
                    if (TextUtils.equals(skuDetails.getSku(), "com.garlelio.hrm.removeads")) {
                        BillingFlowParams flowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetails)
                                .build();
                        billingClient.launchBillingFlow(GoPremium.this, flowParams);
                    }
                }
            }
        });
    }


    /**
     * Applies a completed or restored purchase by product id. For "com.garlelio.hrm.purchase", it
     * updates premium, sets result code 6194 and closes through onBackPressed. For
     * "com.garlelio.hrm.removeads", it updates the remove-ads flag and redraws through Init_View.
     * When no product id was recorded, it shows an error toast; any other id does nothing.
     */
    private void managePurchaseResult(String productID) {
        // Cleared first, so a later ITEM_ALREADY_OWNED response cannot reuse this id.
        purchaseId = "";
        if (TextUtils.isEmpty(productID))
            Toast("Something went wrong please try again later.");
        else if (TextUtils.equals(productID, "com.garlelio.hrm.purchase")) {
            updatePremium();
            setResult(6194);
            onBackPressed();
        } else if (TextUtils.equals(productID, "com.garlelio.hrm.removeads")) {
            updateRemoveAds();
            Init_View();
        }
    }


    /**
     * Acknowledges a purchase that is PURCHASED and not yet acknowledged, using its purchase
     * token. The acknowledgement result is only logged.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> Log("BillingAcknowledgement", "---" + billingResult.getDebugMessage()));
        }
    }

}
