/*
 * Bridges billing connection setup to ProActivity. A successful setup starts a query for the Pro
 * item's details on the activity's client. Both that query's answer and any failed setup end in
 * onSkuDetailsResult, giving the screen one place to handle success and failure.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.midelia.photo.pdf.pics2pdf.ui.pro.ProActivity;

import java.util.Collections;

/**
 * Told when ProActivity's billing connection is set up. Once connected it asks the store for the
 * Pro item; any other answer (no store here: BILLING_UNAVAILABLE) goes to the screen as a failed
 * details result, so it shows the app name and the store's message.
 */
public class BillingSetupCallback implements BillingClientStateListener {

    /** The store's id of the one-time Pro item. */
    public static final String PRO_SKU = "pro";

    public final ProActivity activity;

    public BillingSetupCallback(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(Collections.singletonList(PRO_SKU))
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            // The answer arrives asynchronously and goes straight to the activity, which must
            // still hold its client at this point.
            activity.billingClient.querySkuDetailsAsync(params, activity::onSkuDetailsResult);
        } else {
            // The setup result is passed in place of a query result, with a null list, so
            // onSkuDetailsResult must accept null details.
            activity.onSkuDetailsResult(billingResult, null);
        }
    }

    /**
     * Nothing to do: the screen asks again when it is opened again.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
