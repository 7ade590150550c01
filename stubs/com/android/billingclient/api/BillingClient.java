// Stand-in for Play Billing's BillingClient: connects with OK, describes every SKU it is asked
// about, and answers unpaid (no purchases; a billing flow ends USER_CANCELED). Only a test's call
// to setPaidSkuForTest makes one SKU paid. Callbacks run on the main thread, as in Play Billing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static String paidSku;
    private static boolean paidAcknowledged;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: makes this one SKU paid (null: nothing is paid). */
    public static void setPaidSkuForTest(String sku) {
        paidSku = sku;
        paidAcknowledged = false;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type));
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        if (paidSku != null && SkuType.INAPP.equals(skuType)) {
            purchases.add(paidPurchase());
        }
        return new Purchase.PurchasesResult(purchases);
    }

    /**
     * No purchase screen is shown here, unlike Play Billing. The flow is reported as started (OK)
     * at once, and its end is posted to the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final boolean paid = paidSku != null && paidSku.equals(params.skuDetails.getSku());
        post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                            Collections.singletonList(paidPurchase()));
                } else {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener responseListener) {
        final boolean known = paidSku != null && tokenOf(paidSku).equals(params.purchaseToken);
        if (known) {
            paidAcknowledged = true;
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(
                        new BillingResult(known ? BillingResponseCode.OK : BillingResponseCode.ERROR));
            }
        });
    }

    private static Purchase paidPurchase() {
        return new Purchase(paidSku, tokenOf(paidSku), paidAcknowledged);
    }

    private static String tokenOf(String sku) {
        return "test-token-" + sku;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Does nothing here. Play Billing records the setting, and its build() rejects a client
         * that has not enabled pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no checks, unlike Play Billing, whose build() throws
         * IllegalArgumentException when no purchases listener is set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
