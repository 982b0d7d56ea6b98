/*
 * Runs a five-step tab wizard for building a PDF: page layout, document options, photo, preview
 * and PDF file options, each shown as a fragment in frame_container. currentTab holds the last
 * step the user was allowed onto. onTabSelected and the next menu action move it, and validateTab
 * checks the PdfStyle from the data manager before a step may be left. A failed check shows an
 * alert and puts the tab strip back on currentTab. When the activity stops, the PdfStyle is saved
 * as JSON.
 */
package com.midelia.photo.pdf.pics2pdf.ui.main;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.midelia.photo.pdf.pics2pdf.R;
import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import unnamed.ActivityViewModel;
import unnamed.AppLog;
import unnamed.BaseNativeAdActivity;
import unnamed.PdfPreviewFragment;
import unnamed.DocumentFragment;
import unnamed.ImageUtils;
import unnamed.LayoutFragment;
import unnamed.MainBinding;
import unnamed.MainViewModel;
import unnamed.PdfFragment;
import unnamed.PdfStyle;
import unnamed.UploadFragment;

public class MainActivity extends BaseNativeAdActivity implements
    HasAndroidInjector, TabLayout.OnTabSelectedListener {

  @Inject
  public DispatchingAndroidInjector<Fragment> fragmentInjector;
  public MainViewModel viewModel;
  public LayoutFragment layoutFragment;
  public DocumentFragment documentFragment;
  public UploadFragment uploadFragment;
  public PdfPreviewFragment previewFragment;
  public PdfFragment pdfFragment;
  public int currentTab = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public ActivityViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public void onBindingCreated(ViewDataBinding binding) {
    setupViews();
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return (AndroidInjector) fragmentInjector;
  }

  /**
   * Only steps 0 and 2 have rules: step 0 needs a layout and step 2 needs at least one picture;
   * any other position passes. A failure shows an alert with just an OK button and returns false,
   * so callers stay on the current tab.
   */
  public final boolean validateTab(int tabPos) {
    String error = null;

    PdfStyle pdfStyle = viewModel.dataManager.getAppSettings();

    switch (tabPos) {
      case 0:
        //select layout
        if (pdfStyle.layout == null) {
          error = viewModel.context.getString(R.string.selectLayout);
        }
        break;
      case 2:
        //select photo
        if (pdfStyle.pictures == null || pdfStyle.pictures.isEmpty()) {
          error = viewModel.context.getString(R.string.selectPhoto);
        }
        break;
    }

    if (!TextUtils.isEmpty(error)) {
      AppLog.showDialog(this, getString(R.string.alert), error,
          getString(R.string.ok), null, null);
      return false;
    } else {
      return true;
    }

  }

  public void setupViews() {
    viewModel.setActivity(this);

    setToolbarTitle(getString(R.string.page_layouts));
    MainBinding b = (MainBinding) binding;

    // All five fragments are created here and reused by showTabContent on every tab switch.
    layoutFragment = new LayoutFragment();
    documentFragment = new DocumentFragment();
    uploadFragment = new UploadFragment();
    previewFragment = new PdfPreviewFragment();
    pdfFragment = new PdfFragment();

    showFragment(null, layoutFragment, R.id.frame_container, "LayoutFragment", false);

    b.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
    // The indicator height is 2 dp converted to pixels; at a density of 3.0 that is 6 px.
    b.tabLayout.setSelectedTabIndicatorHeight((int) (2 * getResources().getDisplayMetrics().density));

    // This activity is removed as a tab listener and added again only if absent, so it is present once even
    // if setupViews runs more than once.
    b.tabLayout.removeOnTabSelectedListener(this);
    b.tabLayout.addOnTabSelectedListener(this);
  }

  /**
   * The tab at position is used without a null check, so position must be an existing tab index.
   */
  public void selectTab(int position) {
    TabLayout.Tab tab = ((MainBinding) binding).tabLayout.getTabAt(position);
    tab.select();
  }

  public final void showTabContent(int position) {
    switch (position) {
      case 0:
        //layout
        setToolbarTitle(getString(R.string.page_layouts));
        showFragment(null, layoutFragment, R.id.frame_container, "LayoutFragment", false);
        break;
      case 1:
        //document options
        setToolbarTitle(getString(R.string.document_options));
        showFragment(null, documentFragment, R.id.frame_container, "DocumentFragment", false);
        break;
      case 2:
        //add photo
        setToolbarTitle(getString(R.string.photo));
        showFragment(null, uploadFragment, R.id.frame_container, "UploadFragment", false);
        break;

      case 3:
        //preview
        setToolbarTitle(getString(R.string.preview));
        showFragment(null, previewFragment, R.id.frame_container, "PreviewFragment", false);
        break;
      case 4:
        //pdf file options
        setToolbarTitle(getString(R.string.pdf_file_options));
        showFragment(null, pdfFragment, R.id.frame_container, "PdfFragment", false);
        break;
    }
  }

  public final void setToolbarTitle(String title) {
    MainBinding b = (MainBinding) binding;
    setSupportActionBar(b.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    ImageUtils.runGarbageCollector();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_next:
        // Next is allowed only when the current step validates and the selected tab is not the
        // last one (4); otherwise false is returned.
        if (validateTab(currentTab) && ((MainBinding) binding).tabLayout.getSelectedTabPosition() != 4) {
          // Selecting the following tab also fires onTabSelected, which with a difference of one
          // validates currentTab again and moves currentTab forward.
          showTabContent(((MainBinding) binding).tabLayout.getSelectedTabPosition() + 1);
          ((MainBinding) binding).tabLayout.getTabAt(((MainBinding) binding).tabLayout.getSelectedTabPosition() + 1).select();
        } else {
          return false;
        }
        return true;

      // There is no break here, so after finish the item is still passed to the superclass
      // handler.
      case android.R.id.home:
        finish();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    int tabPos = tab.getPosition();
    int diff = tabPos - currentTab;

    // Moving back to an earlier tab is never blocked and needs no validation.
    if (tab.getPosition() < currentTab) {
      currentTab = tab.getPosition();
      showTabContent(tab.getPosition());
    } else if (diff > 1) {
      // every tab between the current one and the target must be valid
      boolean validate = true;
      // For example, with currentTab 0 and a tap on tab 3, steps 0, 1 and 2 are checked, so either
      // a missing layout or an empty picture list stops the jump.
      for (int i = currentTab; i < tab.getPosition(); i++) {
        if (!validateTab(i)) {
          validate = false;
          break;
        }
      }

      if (validate) {
        currentTab = tabPos;
        showTabContent(tab.getPosition());
      } else {
        ((MainBinding) binding).tabLayout.removeOnTabSelectedListener(this);
        // The listener is detached around selectTab so that putting the strip back on currentTab
        // does not re-enter onTabSelected and validate again.
        selectTab(currentTab);
        ((MainBinding) binding).tabLayout.addOnTabSelectedListener(this);
      }
    } else {
      // A move of one step forward only needs the current step to be valid.
      if (validateTab(currentTab)) {
        currentTab = tab.getPosition();
        showTabContent(tab.getPosition());
      } else {
        ((MainBinding) binding).tabLayout.removeOnTabSelectedListener(this);
        selectTab(currentTab);

        ((MainBinding) binding).tabLayout.addOnTabSelectedListener(this);
      }
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  public void onStop() {
    // The settings object is serialized with the data manager's Gson and saved, so the user's
    // choices outlast the activity being stopped.
    super.onStop();
    if (viewModel != null) {
      PdfStyle pdfStyle = viewModel.dataManager.getAppSettings();
      String json = viewModel.dataManager.getGson().toJson(pdfStyle);
      viewModel.dataManager.savePdfStyle(json);
    }
  }

}
