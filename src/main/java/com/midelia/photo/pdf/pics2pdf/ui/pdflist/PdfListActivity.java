/*
 * Shows the saved PDFs in a paged, searchable list and surrounds it with ad, purchase, in-app
 * update and review prompts. Once the binding exists, setupContent wires the view model, restores
 * the saved PDF style, sets up the toolbar and RecyclerView, may open a language picker, starts an
 * update check, logs the messaging token and subscribes to purchase updates. The view model's
 * pdfList LiveData is the shared list source: search and onResume replace it, drop the old
 * observers and call observeViewModel so submitPagedList feeds the adapter. Item selection runs
 * through toggleSelection and an action mode whose callback resets the adapter's selection state
 * when it ends. Request codes 1000 (premium screen) and 1002 (main screen) come back through
 * onActivityResult to restart the activity or ask for a rating.
 */
package com.midelia.photo.pdf.pics2pdf.ui.pdflist;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.facebook.ads;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pro.ProActivity;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.concurrent.Executor;

import unnamed.ActivityPdfListBinding;
import unnamed.AdState;
import unnamed.AppLog;
import unnamed.AppLogger;
import unnamed.BaseNativeAdActivity;
import unnamed.ConfirmDialogListener;
import unnamed.ContextHolder;
import unnamed.DeleteConfirmListener;
import unnamed.ImageUtils;
import unnamed.LanguageDialog;
import unnamed.NativeAdLoadListener;
import unnamed.PdfBoundaryCallback;
import unnamed.PdfListAdapter;
import unnamed.PdfListCallback;
import unnamed.PdfListNavigator;
import unnamed.PdfSearchDataSourceFactory;
import unnamed.PdfStyle;
import unnamed.PurchaseViewModel;
import unnamed.StringUtils;

/**
 * As PdfListNavigator and PdfListCallback it receives calls such as openMainScreen, refreshPdfList
 * and showRatingDialog from outside. As the search and expand listener it rebuilds the list on
 * each query change.
 */
public class PdfListActivity
        extends BaseNativeAdActivity
        implements PdfListNavigator, SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener, PdfListCallback {
    /**
     * Action view of the action_ads menu item, taken again each time onCreateOptionsMenu runs. It
     * is null until the menu has been built.
     */
    public ImageView adsView;

    /**
     * Neither adapter nor layoutManager is created in this class. Both must be assigned before
     * setupContent runs, because it dereferences them without checks.
     */
    public PdfListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created lazily by getViewModel, so read it through that method unless setup has already run.
     */
    public PurchaseViewModel viewModel;

    /**
     * Must be set before the first getViewModel call, which passes it to ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Built once in setupContent and passed to startSupportActionMode on the first selection.
     */
    public PdfListActivity.ActionModeCallback actionModeCallback;
    /**
     * Non-null only while selection mode is open. onDestroyActionMode sets it back to null, so the
     * next toggleSelection starts a new mode.
     */
    public ActionMode actionMode;


    /**
     * Stays null until setupContent runs, which is why every use of it checks for null first.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * DOWNLOADED asks the user to finish the update; INSTALLED unregisters this listener; every
     * other status is only logged.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            int installStatus = state.installStatus();
            if (installStatus == InstallStatus.DOWNLOADED) {
                PdfListActivity.this.showCompleteUpdateDialog();
            } else if (installStatus == InstallStatus.INSTALLED) {
                // Once the update is installed no further states matter, so the listener detaches
                // itself.
                AppUpdateManager appUpdateManager = PdfListActivity.this.appUpdateManager;
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(PdfListActivity.this.installStateListener);
                }
            } else {
                StringBuilder stringBuilder = StringUtils.builder("InstallStateUpdatedListener: state: ");
                stringBuilder.append(state.installStatus());
                AppLogger.tag("PdfListActivity").debug(stringBuilder.toString(), new Object[0]);
            }
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, PdfListActivity.class);
    }

    /**
     * Called from onBindingCreated, so the binding is valid here. The steps assume a non-null
     * adapter, layoutManager and viewModelFactory.
     */
    public void setupContent() {

        // The navigator is set before the binding receives the view model, so any callback the
        // model makes already has a target.
        getViewModel().setNavigator(this);
        ((ActivityPdfListBinding) binding).setViewModel(viewModel);
        ((ActivityPdfListBinding) binding).executePendingBindings();


        this.actionModeCallback = new PdfListActivity.ActionModeCallback();


        if (viewModel != null) {
            // Retrieve PDF style from preferences

            String json = viewModel.dataManager.getPdfStyleJson();

            // An empty stored style is never parsed, so PdfStyle.INSTANCE keeps whatever value it
            // already had.
            if (!TextUtils.isEmpty(json)) {
                // Gson throws on malformed JSON, so a corrupt stored style ends this method with
                // an exception.
                PdfStyle pdfStyle = viewModel.dataManager.getGson().fromJson(json, PdfStyle.class);
                AppLog.log("PDFStyle", pdfStyle.toString());
                // Replaces the shared static style, so later PDF work anywhere in the app reads
                // the restored settings.
                PdfStyle.INSTANCE = pdfStyle;
            }
        }


        if (!(getViewModel()).isProUser()) {
            super.loadNativeAd((getViewModel()).isProUser(), "YOUR_NATIVE_AD_UNIT_ID", new NativeAdLoadListener(this));
        } else {
            ((ActivityPdfListBinding) binding).adLayout.setVisibility(View.GONE);
        }
        // The toolbar becomes the action bar first, so the title and up button below apply to it.
        setSupportActionBar(((ActivityPdfListBinding) binding).toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_activity_pdf_list);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ActivityPdfListBinding binding = (ActivityPdfListBinding) this.binding;

        // Vertical and not reversed, so items are laid out top to bottom in adapter order.
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.layoutManager.setReverseLayout(false);
        binding.recyclerView.setLayoutManager(this.layoutManager);
        // Lets the RecyclerView skip re-measuring itself when items change, since its size does
        // not depend on the adapter's contents.
        binding.recyclerView.setHasFixedSize(true);
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        binding.recyclerView.setLayoutAnimation(layoutAnimationController);
        binding.recyclerView.setAdapter(this.adapter);
        // The language picker appears only until a language has been chosen and stored.
        if (!this.viewModel.dataManager.isLanguageSelected()) {
            String[] languages = getResources().getStringArray(R.array.languages);
            String[] languageCodes = getResources().getStringArray(R.array.lang_code);
            // indexOf gives -1 when the device's current code is not in lang_code, so the dialog
            // then receives SELECTED = -1.
            int selectedIndex = Arrays.asList(languageCodes).indexOf(ImageUtils.getLanguageCode(this));
            FragmentManager fm = getSupportFragmentManager();
            LanguageDialog languageDialog = new LanguageDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArray("LANGUAGES", languages);
            bundle.putStringArray("LANGUAGES_CODE", languageCodes);
            bundle.putInt("SELECTED", selectedIndex);
            languageDialog.setArguments(bundle);
            languageDialog.show(fm, "LanguageDialog");
        }


        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        this.appUpdateManager = appUpdateManager;
        // The listener is registered before the info query, so a download that finishes later
        // still reaches showCompleteUpdateDialog.
        appUpdateManager.registerListener(this.installStateListener);
        Task<AppUpdateInfo> updateInfoTask = appUpdateManager.getAppUpdateInfo();
        // handleUpdateInfo runs on the main thread because it may start an update flow or show a
        // dialog.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::handleUpdateInfo);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();

        Task<String> task = firebaseMessaging.getToken();
        task.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> tokenTask) {
                if (!tokenTask.isSuccessful()) {
                    // A failed token fetch is only logged and the rest of setup goes on.
                    AppLog.log("PdfListActivity", "Fetching FCM registration token failed", tokenTask.getException());

                    return;
                }
                String token = tokenTask.getResult();
                AppLog.log("PdfListActivity", StringUtils.concat("Token : ", token));
            }
        });

        final PurchaseViewModel purchaseViewModel = getViewModel();
        // Purchase updates are read on the io scheduler and handled on the ui scheduler. The
        // subscription goes into the view model's compositeDisposable, so the view model owns its
        // lifetime.
        purchaseViewModel.compositeDisposable.add(purchaseViewModel.dataManager.getPurchaseUpdates().subscribeOn(purchaseViewModel.schedulerProvider.io()).observeOn(purchaseViewModel.schedulerProvider.ui()).subscribe(ret -> purchaseViewModel.handlePurchaseUpdate(ret)));


        loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
        loadNativeAd((getViewModel()).isProUser(), "YOUR_NATIVE_AD_UNIT_ID", new NativeAdLoadListener(this));
    }

    /**
     * Confirming installs the downloaded update. Cancelling leaves it pending, so the dialog comes
     * back whenever a later check or state change reports DOWNLOADED.
     */
    public final void showCompleteUpdateDialog() {
        // Uses the string resources for title, message and buttons.
        AppLog.showConfirmDialog(this, getString(R.string.alert), getString(R.string.updateMsg),
                getString(R.string.ok), getString(R.string.cancel), new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        AppUpdateManager updateManager = PdfListActivity.this.appUpdateManager;
                        if (updateManager != null) {
                            // completeUpdate is called only when a manager exists. With a null
                            // manager, confirming does nothing.
                            updateManager.completeUpdate();
                        }
                    }

                    @Override
                    public void onCancel() {}
                });
    }

    public final void observeViewModel() {
        // Observation is tied to this activity's lifecycle, and every emitted paged list goes to
        // submitPagedList. Each call adds an observer to whichever LiveData pdfList holds at that
        // moment.
        getViewModel().pdfList.observe(this, this::submitPagedList);
    }

    @Override
    public void openMainScreen() {
        // The shared image selection is cleared before the wizard opens, so it starts empty.
        // Request code 1002 is matched in onActivityResult.
        ImageUtils.clearSelectedImages();
        startActivityForResult(new Intent(this, MainActivity.class), 1002);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_list;
    }

    @Override
    public void refreshPdfList() {
        observeViewModel();
    }

    @Override
    public void onBindingReady() {
        // If write storage access is missing it is requested with request code 0, and nothing else
        // waits on the answer here.
        if (!hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestPermissionsCompat(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        }
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        setupContent();
    }

    @Override
    public void showRatingDialog() {
        // Uses the application context for the review manager, while launchReviewFlow still gets
        // this activity to show the card.
        Context appContext = getApplicationContext();
        ReviewManager reviewManager = ReviewManagerFactory.create(appContext);

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // The completed request, whether it succeeded or failed, goes to launchReviewFlow, which
        // acts only on success.
        request.addOnCompleteListener(task -> launchReviewFlow(reviewManager, task));

        request.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> AppLog.logError("PdfListActivity", e, " ReviewManager Rating dialog"));
    }

    public final void restartActivity() {
        ((ActivityPdfListBinding) this.binding).adLayout.setVisibility(View.GONE);
        Intent intent = createIntent(this);
        // NEW_TASK with CLEAR_TASK removes the current task and starts a fresh instance, which
        // runs setupContent again and re-reads isProUser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000) {
            // -1 is Activity.RESULT_OK, meaning the premium screen reported a completed purchase.
            if (resultCode == -1) {
                AppLog.log("PdfListActivity", "Payment Done");
                restartActivity();
            } else {
                AppLog.log("PdfListActivity", "Payment Fail");
            }
        } else if (requestCode == 1002 && getViewModel().isProUser()) {
            restartActivity();
        }
        // Coming back from the wizard, the user is asked to rate the app (Play decides whether
        // the review card shows).
        if (requestCode == 1002) {
            showRatingDialog();
        }
        // super runs after the handling above, so the base class still sees every result,
        // including update request code 11.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf_list, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Query changes go to onQueryTextChange, and expand and collapse go to the two listener
        // methods below.
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getString(R.string.search));
        searchMenuItem.setOnActionExpandListener(this);
        // For non-pro users the icon spins endlessly (INFINITE repeat count), but only while
        // AdState.instance.shouldAnimate is set.
        if (!getViewModel().isProUser()) {
            this.adsView = (ImageView) menu.findItem(R.id.action_ads).getActionView();
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.iv_refresh);
            rotation.setRepeatCount(Animation.INFINITE);
            ImageView imageView = this.adsView;
            if (imageView != null) {
                // Padding is in pixels: 10 on the left and 20 on the right.
                imageView.setPadding(10, 0, 20, 0);
                this.adsView.setContentDescription(getString(R.string.ads));
                this.adsView.setImageResource(R.drawable.ic_premium_ad);
                if (AdState.instance.shouldAnimate) {
                    this.adsView.startAnimation(rotation);
                }
                // A click goes to onAdsClicked, which clears shouldAnimate and rebuilds the menu,
                // so on the next pass the rotation is not started.
                this.adsView.setOnClickListener(this::onAdsClicked);
            }
        } else {
            // For pro users the icon gets a rotation with repeat count 0. onPrepareOptionsMenu
            // also hides this item for them.
            this.adsView = (ImageView) menu.findItem(R.id.action_ads).getActionView();
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.iv_refresh);
            rotation.setRepeatCount(0);
            rotation.cancel();
            ImageView imageView = this.adsView;
            if (imageView != null) {
                imageView.setContentDescription(getString(R.string.ads));
                imageView.setPadding(10, 0, 20, 0);
                imageView.setImageResource(R.drawable.ic_premium_ad);
                imageView.startAnimation(rotation);
            }
        }
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Returning true lets the search view collapse.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the search view expand.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to super after starting their screen, as do all
        // other items.
        switch (item.getItemId()) {
            default:
                break;
            case R.id.action_setting:
                startActivity(SettingActivity.newIntent(this));
                break;
            case R.id.action_premium:
                // Request code 1000 makes onActivityResult restart the activity after a successful
                // purchase.
                startActivityForResult(ProActivity.newIntent(this), 1000);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // For pro users the ads and premium items are both disabled and hidden. Non-pro users keep
        // the menu as inflated.
        if (getViewModel().isProUser()) {
            MenuItem adsItem = menu.findItem(R.id.action_ads);
            adsItem.setEnabled(false);
            adsItem.setVisible(false);
            MenuItem premiumItem = menu.findItem(R.id.action_premium);
            premiumItem.setEnabled(false);
            premiumItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every text change replaces the whole paged LiveData rather than filtering the current
        // list.
        PurchaseViewModel purchaseViewModel = this.viewModel;
        LiveData pdfList = purchaseViewModel.pdfList;

        // Observers of the old LiveData are removed first, so the old source can no longer push
        // into the adapter.
        pdfList.removeObservers(this);

        // Clearing the query, including an empty string, goes back to the full list from
        // loadPdfList.
        if (TextUtils.isEmpty(query)) {
            purchaseViewModel.pdfList = purchaseViewModel.loadPdfList();
        } else {
            // Get a DataSource Factory
            PdfSearchDataSourceFactory dataSourceFactory = new PdfSearchDataSourceFactory(query, purchaseViewModel.dataManager, false);

            // Executor to manage background work
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();

            // Pages hold 10 items, the first load asks for about 10, and the next page is fetched
            // once the view is within 10 items of the loaded end. With placeholders on, the
            // adapter may count items that are not loaded yet.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(true).setInitialLoadSizeHint(10).build();
            PdfBoundaryCallback boundaryCallback = new PdfBoundaryCallback();
            // Loading starts at key 0, so search results are shown from the first match.
            Integer initialKey = 0;
            Executor mainExecutor = ArchTaskExecutor.getMainThreadExecutor();
            // Pages are fetched on the shared IO executor, and the boundary callback is told when
            // the loaded data runs out.
            purchaseViewModel.pdfList = new LivePagedListBuilder<>(dataSourceFactory, config).setInitialLoadKey(initialKey)
                    .setBoundaryCallback(boundaryCallback).setFetchExecutor(executor).build();
        }

        // Only the new LiveData is observed, and submitPagedList swaps it into the adapter.
        observeViewModel();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to SearchView's default handling, since results
        // already follow each change.
        return false;
    }

    @Override
    public void onResume() {
        ads.get(this);
        super.onResume();
        if (viewModel != null) {
            // The list is reloaded on every resume so files changed on other screens show up. The
            // old list's observers go first, as in onQueryTextChange.
            viewModel.pdfList.removeObservers(this);
            // loadPdfList returns a new LiveData, so observeViewModel below attaches to it rather
            // than to the old one.
            viewModel.pdfList = viewModel.loadPdfList();

            observeViewModel();
        }
        // The install listener that onStop removes is registered again.
        if (appUpdateManager != null)
            appUpdateManager.registerListener(installStateListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The install listener registered in setupContent is removed here; onResume adds it back.
        AppUpdateManager updateManager = this.appUpdateManager;
        if (updateManager != null)
            updateManager.unregisterListener(this.installStateListener);
    }

    /**
     * Toggles one position and keeps the action mode title equal to the selection count. For
     * example, selecting positions 3 and 5 shows "2". Deselecting both brings the count to 0,
     * which finishes the mode and runs onDestroyActionMode.
     */
    public final void toggleSelection(int position) {
        if (this.actionMode == null)
            this.actionMode = startSupportActionMode(this.actionModeCallback);
        PdfListAdapter adapter = this.adapter;
        // The static currentSelectedIndex records the last position touched, whether it was
        // selected or deselected.
        PdfListAdapter.currentSelectedIndex = position;
        // selectedItems and animatedItems are changed together, so a position is either in both or
        // in neither.
        if (adapter.selectedItems.get(position, false)) {
            adapter.selectedItems.delete(position);
            adapter.animatedItems.delete(position);
        } else {
            adapter.selectedItems.put(position, true);
            adapter.animatedItems.put(position, true);
        }
        // Only this row is redrawn, so the adapter can show its new selected state.
        adapter.notifyItemChanged(position);
        int selectedCount = this.adapter.selectedItems.size();
        if (selectedCount == 0) {
            this.actionMode.finish();
        } else {
            this.actionMode.setTitle(String.valueOf(selectedCount));
            this.actionMode.invalidate();
        }
    }

    @Override
    public PurchaseViewModel getViewModel() {
        // ViewModelProvider keeps the view model for this activity's scope, so repeated calls
        // return the same instance.
        if (this.viewModel == null)
            this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(PurchaseViewModel.class);
        return this.viewModel;
    }

    public void launchReviewFlow(ReviewManager reviewManager, Task<ReviewInfo> reviewTask) {
        // An unsuccessful review request is dropped here, since its failure is logged by
        // showRatingDialog's own listener.
        if (reviewTask.isSuccessful()) {
            ReviewInfo reviewInfo = reviewTask.getResult();
            Task<Void> task = reviewManager.launchReviewFlow(this, reviewInfo);
            // The result of the review flow is ignored. Play does not say whether a review was
            // left.
            task.addOnCompleteListener(result -> {});
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> AppLog.logError("PdfListActivity", e, "Rating dialog"));
        }
    }

    public void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // The update flow starts only when an update is available and an immediate update is
        // allowed. Its request code is 11.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // IMMEDIATE blocks the app until the update is done. The result comes back to
                // onActivityResult with request code 11.
                this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 11);
            } catch (IntentSender.SendIntentException intentSendException) {
                // A failed launch is printed and logged, and the check then stops without a retry.
                intentSendException.printStackTrace();
                AppLog.logError("PdfListActivity", intentSendException, intentSendException.getMessage());
            }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showCompleteUpdateDialog();
        } else {
            AppLog.log("PdfListActivity", "checkForAppUpdateAvailability: something else");
        }
    }

    public void onAdsClicked(View view) {
        // Without a network connection the click does nothing, and the icon keeps spinning.
        if (ImageUtils.isNetworkAvailable(this)) {
            // A null listener is passed, so nothing here reacts when the interstitial closes.
            showInterstitialAd(getViewModel().isProUser(), null);
            AdState.instance.shouldAnimate = false;
            // Rebuilding the menu reruns onCreateOptionsMenu, which now skips the rotation because
            // shouldAnimate is false.
            invalidateOptionsMenu();
        }
    }

    // Hands the new paged list to the adapter's differ, diffing in the background when a list is already shown
    public void submitPagedList(PagedList pagedList) {
        // Called through observeViewModel on the main thread, so the adapter and views are touched
        // there.
        PdfListAdapter adapter = this.adapter;

        adapter.submitList(pagedList);
        // The empty view shows while there is no saved PDF to list.
        ((ActivityPdfListBinding) binding).content.emptyView.getRoot().setVisibility(pagedList == null || pagedList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Selection-mode callback bound to the outer activity. It reads and resets the activity's
     * actionMode and the adapter's selection maps.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        private ActionModeCallback() {
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the action menu needed no changes when the mode was
            // invalidated.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            PdfListActivity.this.actionMode = null;
            PdfListAdapter pdfListAdapter = PdfListActivity.this.adapter;
            // reverseAnimation is set and selectedItems cleared before the redraw, while
            // animatedItems is kept. The redrawn rows can then play the reverse animation for
            // items that were selected.
            pdfListAdapter.reverseAnimation = true;
            pdfListAdapter.selectedItems.clear();
            pdfListAdapter.notifyDataSetChanged();
            ActivityPdfListBinding binding = (ActivityPdfListBinding) PdfListActivity.this.binding;
            // Posting runs clearSelections after the queued redraw, so the flag and animatedItems
            // are reset only once the reverse animation has been triggered.
            binding.recyclerView.post(this::clearSelections);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Only the delete item is handled. Any other item returns false and is left to the
            // default handling.
            if (item.getItemId() != R.id.action_delete)
                return false;
            PdfListActivity.showDeleteDialog(PdfListActivity.this);
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_action_mode, menu);
            return true;
        }

        public void clearSelections() {
            PdfListAdapter pdfListAdapter = PdfListActivity.this.adapter;
            // Clearing both leaves the adapter ready for a fresh selection with no leftover
            // animation state.
            pdfListAdapter.reverseAnimation = false;
            pdfListAdapter.animatedItems.clear();
        }

    }

    /**
     * Static helper that shows the delete prompt. A confirm is handled by DeleteConfirmListener,
     * which receives the activity.
     */
    public static void showDeleteDialog(PdfListActivity activity) {
        AppLog.showConfirmDialog(activity, activity.getString(R.string.alert), activity.getString(R.string.deletePdf), activity.getString(R.string.ok), activity.getString(R.string.cancel),
                new DeleteConfirmListener(activity));
    }
}
