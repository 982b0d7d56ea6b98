/*
 * Fakes the Play Billing client in memory and answers every listener on the calling thread before
 * the call returns, so a test sees each answer at once. Connection, product query and purchase
 * query always succeed. Acknowledge records each token and answers with the code the test sets.
 * Every other call throws UnsupportedOperationException, so any use of it fails the test.
 */
package com.midelia.photo.pdf.pics2pdf.ui.pro;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A test's own store, set on ProActivity.billingClient before the screen sets up: it offers the
 * Pro item, records what the screen asks of it and answers with what the test puts in its fields.
 * It owns nothing unless the test says so.
 */
public class TestStore extends BillingClient {
    /**
     * Returned by queryPurchases; empty by default, and tests replace it whole.
     */
    public List<Purchase> owned = Collections.emptyList();
    /**
     * Response code passed to every acknowledge listener; OK unless a test sets another.
     */
    public int acknowledgeCode = BillingClient.BillingResponseCode.OK;
    /**
     * Every billing flow launched, in order; launching opens no screen.
     */
    public final List<BillingFlowParams> launched = new ArrayList<>();
    /**
     * Tokens in the order acknowledgePurchase got them, recorded even when the answer is a
     * failure.
     */
    public final List<String> acknowledgedTokens = new ArrayList<>();

    /**
     * Builds the BillingResult behind every answer this store gives.
     */
    public static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** A purchase of the Pro item; state 4 in the store's JSON is pending. */
    public static Purchase purchase(String token, int state, boolean acknowledged) throws Exception {
        // Built by string concatenation with the token unescaped, so a token must hold no quotes;
        // purchase("token-1", 0, false) gives productId pro, purchaseState 0, purchaseToken
        // token-1, acknowledged false. The signature is empty.
        return new Purchase("{\"productId\":\"pro\",\"purchaseState\":" + state + ",\"purchaseToken\":\"" + token
                + "\",\"acknowledged\":" + acknowledged + "}", "");
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Setup is reported finished before startConnection returns, so the screen goes straight
        // on to its queries.
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        try {
            // One product whose id and type are echoed from the request's first SKU, so it always
            // matches what the screen asked for; an empty SKU list throws inside the try.
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), Collections.singletonList(new SkuDetails(
                    "{\"productId\":\"" + params.getSkusList().get(0) + "\",\"type\":\"" + params.getSkuType()
                            + "\",\"title\":\"Pro\",\"price\":\"$2.99\",\"description\":\"No ads\"}")));
        } catch (Exception e) {
            // Any exception, including a bad SKU list or JSON, fails the test as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Records the params and reports OK; no purchase follows unless the test calls
        // onPurchasesUpdated itself.
        launched.add(params);
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // The token is recorded before answering, so a failing code still leaves it in the list;
        // the debug message is the same for every code.
        acknowledgedTokens.add(params.getPurchaseToken());
        listener.onAcknowledgePurchaseResponse(result(acknowledgeCode, "acknowledge failed"));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // Always OK with the current owned list, whatever skuType is asked for.
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), owned);
    }

    @Override
    public boolean isReady() {
        // Always ready, matching the immediate setup.
        return true;
    }

    @Override
    public int getConnectionState() {
        // Always connected, like isReady.
        return ConnectionState.CONNECTED;
    }

    /**
     * Nothing to close.
     */
    @Override
    public void endConnection() {
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Feature checks are not answered; the message names the feature asked for.
        throw new UnsupportedOperationException(feature);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
            PriceChangeConfirmationListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        throw new UnsupportedOperationException();
    }
}
