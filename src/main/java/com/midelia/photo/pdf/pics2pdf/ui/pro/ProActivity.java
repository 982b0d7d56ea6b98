/*
 * Sells a single in-app product through the Play Billing client and restores an earlier purchase,
 * storing success in the view model's preferences and finishing with RESULT_OK. Once the base
 * class has inflated the binding, initBillingClient wires the view model and toolbar, loads the
 * animated image and opens a billing connection. onSkuDetailsResult fills selectedSku and the
 * texts, which launchPurchaseFlow needs before it can start; purchase outcomes come back through
 * onPurchasesUpdated because this activity is the client's listener. A completed purchase is
 * acknowledged, and onAcknowledgeResult sets the purchased flag when given a zero response code.
 * The restore menu item reads existing purchases directly from the client.
 */
package com.midelia.photo.pdf.pics2pdf.ui.pro;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.midelia.photo.pdf.pics2pdf.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AcknowledgeListener;
import unnamed.ActivityViewModel;
import unnamed.AppLog;
import unnamed.BaseNativeAdActivity;
import unnamed.BillingSetupCallback;
import unnamed.ProView;
import unnamed.TextViewModel;
import unnamed.ToolbarButtonBinding;

public class ProActivity extends BaseNativeAdActivity implements ProView, PurchasesUpdatedListener {

    /**
     * Null until a details result succeeds with a non-empty list; launchPurchaseFlow does nothing
     * while it is null.
     */
    public SkuDetails selectedSku;
    /**
     * Created in initBillingClient; the restore item uses it without a null check, so the binding
     * must have been inflated first.
     */
    public BillingClient billingClient;
    /**
     * Not assigned here; getViewModel returns it to the base class, and it is dereferenced
     * throughout.
     */
    public TextViewModel viewModel;

    public static Intent newIntent(final Context context) {
        Intent intent = new Intent(context, ProActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro;
    }

    @Override
    public ActivityViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onBindingInflated(ViewDataBinding binding) {
        // Billing setup waits for this callback because initBillingClient casts and uses the
        // inflated binding.
        initBillingClient();
    }

    @Override
    public void launchPurchaseFlow() {
        if (selectedSku == null) {
            return;
        }
        final SkuDetails skusDetails = selectedSku;
        // The result does not come back from this call; it arrives in onPurchasesUpdated.
        final BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skusDetails).build();
        billingClient.launchBillingFlow(this, flowParams);
    }

    public void onSkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Only a zero response code fills the screen; any other code shows the debug message and
        // falls back to the app name with empty price and description.
        if (billingResult.getResponseCode() == 0) {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                AppLog.showMessage(this, getString(R.string.error_msg));
                return;
            }
            // Only the first product is used; any further entries in the list are ignored.
            selectedSku = skuDetailsList.get(0);
            viewModel.setPrimaryText(selectedSku.getTitle());
            viewModel.setTertiaryText(selectedSku.getPrice());
            viewModel.setSecondaryText(selectedSku.getDescription());
        } else {
            AppLog.showMessage(this, billingResult.getDebugMessage());
            viewModel.setPrimaryText(getString(R.string.app_name));
            viewModel.setTertiaryText("");
            viewModel.setSecondaryText("");
        }
    }

    public void onAcknowledgeResult(BillingResult billingResult) {
        AppLog.log("ProActivity", "onAcknowledgePurchaseResponse ", billingResult.getDebugMessage());
        // The purchased flag is saved before finish, so it is already stored when the caller
        // receives RESULT_OK.
        if (billingResult.getResponseCode() == 0) {
            viewModel.preferences
                    .setPurchased(true);
            setResult(RESULT_OK);
            finish();
        } else {
            AppLog.showMessage(this, billingResult.getDebugMessage());
        }
    }

    // region Initializing Billing Client

    public void initBillingClient() {
        // Registers this activity, a ProView, as navigator before binding, so view model actions
        // reach launchPurchaseFlow.
        viewModel.setNavigator(this);
        ((ToolbarButtonBinding) binding).setViewModel(viewModel);
        ((ToolbarButtonBinding) binding).executePendingBindings();

        setSupportActionBar(((ToolbarButtonBinding) binding).toolbar);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The GIF is loaded into the binding's image view and tied to this activity's lifecycle
        // through Glide.with(this).
        Glide.with(this).asGif().load(R.raw.pro).into(((ToolbarButtonBinding) binding).imageView);


        // establish connection to billing client
        if (billingClient == null) {
            // The null check keeps one client per activity if this method runs again, while
            // startConnection is still called each time.
            billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        }
        billingClient.startConnection(new BillingSetupCallback(this));
    }

    public void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            // Only the first purchase in the update is examined.
            if (purchases != null && purchases.size() > 0) {
                final Purchase purchase = purchases.get(0);
                // purchase state 1 means purchased, 2 means pending
                if (purchase != null && purchase.getPurchaseState() == 1
                        && !purchase.isAcknowledged()) {
                    // A purchased item that is not acknowledged gets acknowledged here, since Play
                    // refunds unacknowledged purchases; pending or already acknowledged ones fall
                    // through without a message or a flag change.
                    final String purchaseToken = purchase.getPurchaseToken();
                    BillingClient client = this.billingClient;
                    AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    AcknowledgeListener listener = new AcknowledgeListener(this);
                    client.acknowledgePurchase(acknowledgeParams, listener);
                }
            }
        } else if (responseCode == 7) {
            // This branch only shows the alreadyPurchase message and does not set the flag; the
            // restore item is what records it.
            AppLog.showMessage(
                    this,
                    getString(R.string.alreadyPurchase)
            );
        } else {
            AppLog.showMessage(
                    this,
                    billingResult.getDebugMessage()
            );
        }
    }

    // endregion

    // region Options Menu Handling

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_pro, menu);
        return true;
    }

    // endregion

    // region Release Billing Client

    @Override
    public void onDestroy() {
        super.onDestroy();

        BillingClient client = billingClient;
        // endConnection runs only when the client is ready, so a connection that never finished
        // setting up is left alone.
        if (client != null && client.isReady()) {
            client.endConnection();
        }
    }

    // endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // finish without setResult, so the caller gets the default RESULT_CANCELED.
                finish();
                break;
            }

            case R.id.action_restore:
                // The query is synchronous and returns only in-app purchases, not subscriptions.
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                List<Purchase> purchases = result.getPurchasesList();
                BillingResult billingResult = result.getBillingResult();
                if (billingResult.getResponseCode() == 0) {
                    if (purchases != null && purchases.size() > 0) {
                        // purchase state 1 means purchased, 2 means pending
                        if (purchases.get(0).getPurchaseState() == 1) {
                            AppLog.showMessage(this, getString(R.string.restoreSuccess));
                            viewModel.preferences
                                    .setPurchased(true);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            AppLog.showMessage(this, getString(R.string.purchaseAccount));
                        }
                    } else {
                        AppLog.showMessage(this, getString(R.string.purchaseAccount));
                    }
                } else {
                    AppLog.showMessage(this, billingResult.getDebugMessage());
                }
                // Restore always consumes the event and skips super, whether or not it succeeded.
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
