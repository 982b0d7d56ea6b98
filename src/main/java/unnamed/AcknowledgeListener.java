/*
 * Adapter from the billing client's callback interface to ProActivity. It does no work of its own
 * and keeps a strong reference to the activity for as long as the listener lives.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.midelia.photo.pdf.pics2pdf.ui.pro.ProActivity;

/**
 * Hands the store's answer to a purchase acknowledgement to ProActivity.
 */
public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final ProActivity activity;

    public AcknowledgeListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        activity.onAcknowledgeResult(billingResult);
    }
}
