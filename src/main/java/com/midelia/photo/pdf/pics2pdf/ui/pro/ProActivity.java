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

import com.android.billingclient.api.ProxyBillingActivity;
import com.midelia.photo.pdf.pics2pdf.R;
import com.google.android.gms.internal.play_billing.zza;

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
import unnamed.AcknowledgePurchaseParams;
import unnamed.AcknowledgePurchaseTask;
import unnamed.AcknowledgeTimeoutTask;
import unnamed.ActivityViewModel;
import unnamed.AndroidResourceSignature;
import unnamed.AppLog;
import unnamed.BaseNativeAdActivity;
import unnamed.BillingClient;
import unnamed.BillingClientImpl;
import unnamed.BillingEnvironment;
import unnamed.BillingFlowParams;
import unnamed.BillingReceiverHolder;
import unnamed.BillingResult;
import unnamed.BillingResults;
import unnamed.BillingServiceConnection;
import unnamed.BillingSetupCallback;
import unnamed.BuyIntentWithBundleTask;
import unnamed.BuyItemTask;
import unnamed.Glide;
import unnamed.Key;
import unnamed.ProView;
import unnamed.Purchase;
import unnamed.PurchasesUpdatedListener;
import unnamed.QueryPurchasesTask;
import unnamed.RequestBuilder;
import unnamed.RequestManager;
import unnamed.RequestOptions;
import unnamed.SkuDetails;
import unnamed.TextViewModel;
import unnamed.ToolbarButtonBinding;

public class ProActivity extends BaseNativeAdActivity implements ProView, PurchasesUpdatedListener {

    public SkuDetails selectedSku;
    public BillingClient billingClient;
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
        initBillingClient();
    }

    @Override
    public void launchPurchaseFlow() {
        if (selectedSku == null) {
            return;
        }
        final SkuDetails skusDetails = selectedSku;
        final ArrayList<SkuDetails> skuDetailsParams = new ArrayList<>();
        skuDetailsParams.add(skusDetails);

        if (skuDetailsParams.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = skuDetailsParams.size();
        for (int i = 0; i < size; i++) {
            if (skuDetailsParams.get(i) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        String skuType = null;
        if (skuDetailsParams.size() > 1) {
            skuType = skuDetailsParams.get(0).e();
            size = skuDetailsParams.size();
            for (int j = 0; j < size; j++) {
                SkuDetails extraSkuDetails = skuDetailsParams.get(j);
                if (!skuType.equals("play_pass_subs") && !extraSkuDetails.e().equals("play_pass_subs") &&
                            !skuType.equals(extraSkuDetails.e())
                        ) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = skuDetailsParams.get(0).f();
            size = skuDetailsParams.size();
            for (int j = 0; j < size; j++) {
                SkuDetails extraSkuDetails = skuDetailsParams.get(j);
                if (!skuType.equals("play_pass_subs") && !extraSkuDetails.e().equals("play_pass_subs") &&
                            !packageName.equals(extraSkuDetails.f())
                        ) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }

        boolean hasSkuPackageName = !skuDetailsParams.get(0)
                             .f()
                             .isEmpty();
        final BillingFlowParams flowParams = new BillingFlowParams();
        flowParams.a = hasSkuPackageName;
        flowParams.b = null;
        flowParams.d = null;
        flowParams.c = null;
        flowParams.e = 0;
        flowParams.f = skuDetailsParams;
        flowParams.g = false;

        BillingClientImpl billClient = (BillingClientImpl) billingClient;
        if (!billClient.a()) {
            billClient.c(BillingResults.SERVICE_DISCONNECTED);
            return;
        }

        final List<SkuDetails> skusDetailsList1 = new ArrayList<>();
        skusDetailsList1.addAll(flowParams.f);
        final SkuDetails skusDetails1 = skusDetailsList1.get(0);
        final String itemType = skusDetails1.e();
        if (!itemType.equals("subs") || billClient.h) {
            boolean hasExtraParams;
            if (!flowParams.g && flowParams.b == null && flowParams.d == null && flowParams.e == 0 &&
                        !flowParams.a
                    ) {
                hasExtraParams = false;
            } else {
                hasExtraParams = true;
            }
            if (hasExtraParams && !billClient.k) {
                zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                billClient.c(BillingResults.EXTRA_PARAMS_NOT_SUPPORTED);
                return;
            }


            if (skusDetailsList1.size() > 1 && !billClient.p) {
                zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                BillingResult result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                billClient.c(result);
                return;
            }

            String skuListText = "";
            for (int i = 0; i < skusDetailsList1.size(); i++) {
                String prefix = String.valueOf(skuListText);
                String skuText = String.valueOf(skusDetailsList1.get(i));
                int length = prefix.length();
                int length1 = skuText.length();
                StringBuilder sb = new StringBuilder(length + length1);
                sb.append(prefix);
                sb.append(skuText);
                skuListText = sb.toString();
                if (i < skusDetailsList1.size() - 1) {
                    skuListText = String.valueOf(skuListText).concat(", ");
                }
            }

            int skuListLength = String.valueOf(skuListText).length();
            int itemTypeLength = itemType.length();
            final StringBuilder paramsBuilder = new StringBuilder(skuListLength + 41 + itemTypeLength);
            paramsBuilder.append("Constructing buy intent for ");
            paramsBuilder.append(skuListText);
            paramsBuilder.append(", item type: ");
            paramsBuilder.append(itemType);
            final String paramMsg = paramsBuilder.toString();
            zza.zzj("BillingClient", paramMsg);

            Future future;
            if (!billClient.k) {
                future = billClient.e(new BuyItemTask(
                        billClient,
                        skusDetails1,
                        itemType), 5000L, null, billClient.c);
            } else {

                Bundle bundle = zza.zze(
                        flowParams,
                        billClient.l,
                        billClient.q,
                        billClient.b
                );
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> offerIds = new ArrayList<>();
                ArrayList<Integer> offerTypes = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();
                int skuListSize = skusDetailsList1.size();
                boolean hasOfferIdToken = false;
                boolean hasOfferId = false;
                boolean hasOfferType = false;
                boolean hasSerializedDocId = false;
                for (int i = 0; i < skuListSize; i++) {
                    SkuDetails skuDetails = skusDetailsList1.get(i);
                    if (!skuDetails.b
                                 .optString("skuDetailsToken")
                                 .isEmpty()) {
                        skuDetailsTokens.add(skuDetails.b.optString("skuDetailsToken"));
                    }
                    String originalJson = skuDetails.a;
                    String offerIdToken = "";
                    try {
                        offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                    } catch (JSONException e) {
                        // an unparsable JSON leaves the offer id token empty
                    }
                    String offerId = skuDetails.b.optString("offer_id");
                    int offerType = skuDetails.b.optInt("offer_type");
                    String serializedDocId = skuDetails.b.optString("serializedDocid");
                    offerIdTokens.add(offerIdToken);
                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                    offerIds.add(offerId);
                    hasOfferId |= !TextUtils.isEmpty(offerId);
                    offerTypes.add(Integer.valueOf(offerType));
                    hasOfferType |= offerType != 0;
                    hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                    serializedDocIds.add(serializedDocId);
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (hasOfferIdToken) {
                    if (!billClient.n) {
                        billClient.c(BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED);
                        return;
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                }
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                }
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                }

                if (hasSerializedDocId) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                boolean useSkuPackage = false;
                if (!TextUtils.isEmpty(skusDetails1.f())) {
                    bundle.putString("skuPackageName", skusDetails1.f());
                    useSkuPackage = true;
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                if (skusDetailsList1.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(skusDetailsList1.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skusDetailsList1.size() - 1);
                    int i = 1;
                    while (i < skusDetailsList1.size()) {
                        additionalSkus.add(skusDetailsList1.get(i).c());
                        additionalSkuTypes.add(skusDetailsList1.get(i).e());
                        i = i + 1;
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE"))) {
                    String proxyPackage = getIntent().getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", proxyPackage);
                    try {
                        bundle.putString("proxyPackageVersion",
                                billClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
                int type = 6;
                if (!(billClient.o && useSkuPackage)) {
                    if (billClient.l) {
                        type = 9;
                    } else if (flowParams.g) {
                        type = 7;
                    }
                } else {
                    type = 15;
                }
                future = billClient.e(new BuyIntentWithBundleTask(
                        billClient,
                        type,
                        skusDetails1,
                        itemType,
                        flowParams, bundle), 5000L, null, billClient.c);
            }
            try {
                Bundle resultBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = zza.zza(resultBundle, "BillingClient");
                String debugMessage = zza.zzh(resultBundle, "BillingClient");
                if (responseCode != 0) {
                    zza.zzk("BillingClient", new StringBuilder(52)
                            .append("Unable to buy item, Error response code: ")
                            .append(responseCode).toString());
                    BillingResult errorResult = new BillingResult();
                    errorResult.a = responseCode;
                    errorResult.b = debugMessage;
                    billClient.c(errorResult);
                    return;
                }
                Intent intent = new Intent(this, ProxyBillingActivity.class);
                intent.putExtra("BUY_INTENT", (PendingIntent) resultBundle.getParcelable("BUY_INTENT"));
                startActivity(intent);
            } catch (TimeoutException | CancellationException e) {
                int length2 = String.valueOf(skuListText).length();
                zza.zzk("BillingClient", new StringBuilder(length2 + 68)
                        .append("Time out while launching billing flow: ; for sku: ").append(skuListText)
                        .append("; try to reconnect").toString());
                billClient.c(BillingResults.SERVICE_TIMEOUT);
                return;
            } catch (Exception e) {
                int length2 = String.valueOf(skuListText).length();
                zza.zzk("BillingClient", new StringBuilder(length2 + 69)
                        .append("Exception while launching billing flow: ; for sku: ").append(skuListText)
                        .append("; try to reconnect").toString());
                billClient.c(BillingResults.SERVICE_DISCONNECTED);
                return;
            }
        } else {
            zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
            BillingResult subTypeNotSupported = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
            billClient.c(subTypeNotSupported);
        }
    }

    public void onSkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.a == 0) {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                AppLog.showMessage(this, getString(R.string.error_msg));
                return;
            }
            selectedSku = skuDetailsList.get(0);
            viewModel.setTitle(selectedSku.d());
            viewModel.setPrice(selectedSku.a());
            viewModel.setDescription(selectedSku.b());
        } else {
            AppLog.showMessage(this, billingResult.b);
            viewModel.setTitle(getString(R.string.app_name));
            viewModel.setPrice("");
            viewModel.setDescription("");
        }
    }

    public void onAcknowledgeResult(BillingResult billingResult) {
        AppLog.log("ProActivity", "onAcknowledgePurchaseResponse ", billingResult.b);
        if (billingResult.a == 0) {
            viewModel.preferences
                    .setPurchased(true);
            setResult(RESULT_OK);
            finish();
        } else {
            AppLog.showMessage(this, billingResult.b);
        }
    }

    // region Initializing Billing Client

    public void initBillingClient() {
        viewModel.setNavigator(this);
        ((ToolbarButtonBinding) binding).setViewModel(viewModel);
        ((ToolbarButtonBinding) binding).executePendingBindings();

        setSupportActionBar(((ToolbarButtonBinding) binding).toolbar);


        if (getSupportActionBar() != null) {
            getSupportActionBar().n(true);
            getSupportActionBar().m(true);
        }

        RequestManager requestManager = Glide.c(this).h(this);
        Integer resourceId = R.raw.pro;
        RequestBuilder requestBuilder = requestManager.k();
        requestBuilder.G = resourceId;
        requestBuilder.J = true;
        Key signature = AndroidResourceSignature.obtain(requestBuilder.B);
        requestBuilder.apply(new RequestOptions().signature(signature))
                .into(((ToolbarButtonBinding) binding).imageView);


        // establish connection to billing client
        BillingClientImpl clientImpl = new BillingClientImpl(null, true, this, this);
        billingClient = clientImpl;
        BillingSetupCallback listener = new BillingSetupCallback(this);
        if (clientImpl.a()) {
            zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.onBillingSetupFinished(BillingResults.OK);
        } else if (clientImpl.a == 1) {
            zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            listener.onBillingSetupFinished(BillingResults.ALREADY_CONNECTING);
        } else if (clientImpl.a == 3) {
            zza.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED);
        } else {
            clientImpl.a = 1;
            BillingEnvironment environment = clientImpl.d;
            BillingReceiverHolder receiverHolder = environment.receiverHolder;
            Context environmentContext = environment.context;
            IntentFilter purchasesUpdatedFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            if (!receiverHolder.registered) {
                environmentContext.registerReceiver(receiverHolder.environment.receiverHolder, purchasesUpdatedFilter);
                receiverHolder.registered = true;
            }
            zza.zzj("BillingClient", "Starting in-app billing setup.");
            clientImpl.g = new BillingServiceConnection(clientImpl, listener);
            Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            billingIntent.setPackage("com.android.vending");
            List<ResolveInfo> resolveInfoList = clientImpl.e.getPackageManager().queryIntentServices(billingIntent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                ServiceInfo serviceInfo = resolveInfoList.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName component = new ComponentName(packageName, serviceName);
                        Intent serviceIntent = new Intent(billingIntent);
                        serviceIntent.setComponent(component);
                        serviceIntent.putExtra("playBillingLibraryVersion", clientImpl.b);
                        if (clientImpl.e.bindService(serviceIntent, clientImpl.g, 1)) {
                            zza.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        zza.zzk("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        zza.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            clientImpl.a = 0;
            zza.zzj("BillingClient", "Billing service unavailable on device.");
            listener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE);
        }
    }

    public void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            if (purchases != null && purchases.size() > 0) {
                final Purchase purchase = purchases.get(0);
                // purchase state 1 means purchased, 2 means pending
                if (purchase != null && (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1
                        && !purchase.c.optBoolean("acknowledged", true)) {
                    JSONObject purchaseJson = purchase.c;
                    final String purchaseToken = purchaseJson.optString("token",
                            purchaseJson.optString("purchaseToken"));
                    BillingClient client = this.billingClient;
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams acknowledgeParams = new AcknowledgePurchaseParams();
                    acknowledgeParams.a = purchaseToken;
                    AcknowledgeListener listener = new AcknowledgeListener(this);
                    BillingClientImpl clientImpl = (BillingClientImpl) client;
                    if (!clientImpl.a()) {
                        listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_DISCONNECTED);
                    } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                        zza.zzk("BillingClient", "Please provide a valid purchase token.");
                        listener.onAcknowledgePurchaseResponse(BillingResults.INVALID_PURCHASE_TOKEN);
                    } else if (!clientImpl.l) {
                        listener.onAcknowledgePurchaseResponse(BillingResults.FEATURE_NOT_SUPPORTED);
                    } else if (clientImpl.e(new AcknowledgePurchaseTask(clientImpl, acknowledgeParams, listener),
                            30000L, new AcknowledgeTimeoutTask(listener), clientImpl.b()) == null) {
                        listener.onAcknowledgePurchaseResponse(clientImpl.d());
                    }
                }
            }
        } else if (responseCode == 7) {
            AppLog.showMessage(
                    this,
                    getString(R.string.alreadyPurchase)
            );
        } else {
            AppLog.showMessage(
                    this,
                    billingResult.b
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
        if (client != null && client.a()) {
            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            try {
                clientImpl.d.release();
                if (clientImpl.g != null) {
                    BillingServiceConnection connection = clientImpl.g;
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                if (clientImpl.g != null && clientImpl.f != null) {
                    zza.zzj("BillingClient", "Unbinding from service.");
                    clientImpl.e.unbindService(clientImpl.g);
                    clientImpl.g = null;
                }
                clientImpl.f = null;
                ExecutorService executor = clientImpl.r;
                if (executor != null) {
                    executor.shutdownNow();
                    clientImpl.r = null;
                }
            } catch (Exception e) {
                String exceptionText = String.valueOf(e);
                zza.zzk("BillingClient", new StringBuilder(exceptionText.length() + 48)
                        .append("There was an exception while ending connection: ").append(exceptionText)
                        .toString());
            } finally {
                clientImpl.a = 3;
            }
        }
    }

    // endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }

            case R.id.action_restore:
                BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                Purchase.PurchasesResult result;
                if (!clientImpl.a()) {
                    result = new Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
                } else if (TextUtils.isEmpty("inapp")) {
                    zza.zzk("BillingClient", "Please provide a valid SKU type.");
                    result = new Purchase.PurchasesResult(BillingResults.INVALID_SKU_TYPE, null);
                } else {
                    Future future = clientImpl.e(new QueryPurchasesTask(clientImpl, "inapp"), 5000L, null, clientImpl.c);
                    try {
                        result = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException | CancellationException e) {
                        result = new Purchase.PurchasesResult(BillingResults.SERVICE_TIMEOUT, null);
                    } catch (Exception e) {
                        result = new Purchase.PurchasesResult(BillingResults.INTERNAL_ERROR, null);
                    }
                }
                List<Purchase> purchases = result.a;
                BillingResult billingResult = result.b;
                if (billingResult.a == 0) {
                    if (purchases != null && purchases.size() > 0) {
                        // purchase state 1 means purchased, 2 means pending
                        if ((purchases.get(0).c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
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
                    AppLog.showMessage(this, billingResult.b);
                }
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
