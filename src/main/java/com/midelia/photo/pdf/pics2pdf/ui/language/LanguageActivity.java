/*
 * Shows a list of languages in a RecyclerView fed by the view model's LiveData, and offers a done
 * action in the toolbar menu. onBindingCreated calls setupViews, which binds the view model, gives
 * the adapter the view model's languageListener and subscribes to languagesLiveData. updateList
 * copies each emitted list into viewModel.languages. viewModel, adapter and layoutManager are
 * dereferenced there without checks, so they must already be set when the binding is created.
 */
package com.midelia.photo.pdf.pics2pdf.ui.language;

import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midelia.photo.pdf.pics2pdf.R;

import java.util.List;

import unnamed.ActivityViewModel;
import unnamed.AppLog;
import unnamed.BaseNativeAdActivity;
import unnamed.ItemSpaceDecoration;
import unnamed.LanguageAdapter;
import unnamed.LanguageBinding;
import unnamed.LanguageViewModel;
import unnamed.RestartAppListener;
import unnamed.ViewUtils;

public class LanguageActivity extends BaseNativeAdActivity {

  public LanguageViewModel viewModel;
  public LanguageAdapter adapter;
  public LinearLayoutManager layoutManager;

  @Override
  public int getLayoutId() {
    return R.layout.activity_language;
  }

  @Override
  public ActivityViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public void onBindingCreated(ViewDataBinding binding) {
    setupViews();
  }

  /**
   * Replaces the contents of viewModel.languages with the emitted list; clearing first keeps
   * repeated emissions from stacking entries, and an empty list leaves it empty.
   */
  public void updateList(List languageList) {
    viewModel.languages.clear();
    viewModel.languages.addAll(languageList);
  }

  public void setupViews() {
    viewModel.setActivity(this);

    LanguageBinding b = (LanguageBinding) binding;
    b.setViewModel(viewModel);
    b.executePendingBindings();

    setSupportActionBar(b.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.title_activity_language);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
    b.content.recyclerView.setLayoutManager(layoutManager);
    adapter.listener = viewModel.languageListener;
    b.content.recyclerView.setAdapter(adapter);
    b.content.recyclerView.setHasFixedSize(true);
    b.content.recyclerView.addItemDecoration(new ItemSpaceDecoration(3, 0, 20, 20, true));
    b.content.recyclerView.setNestedScrollingEnabled(false);
    ViewUtils.setNestedScrollingEnabled(b.content.recyclerView, false);
    b.content.recyclerView.setLayoutAnimation(animation);

    // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
    viewModel.languagesLiveData.observe(this, this::updateList);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_language, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // The done item only opens a confirmation dialog built with RestartAppListener; returning true
    // keeps the item from reaching the superclass handler.
    if (itemId == R.id.action_lang_done) {
      AppLog.showDialog(this, getString(R.string.alert), getString(R.string.restartApp),
          getString(R.string.ok), getString(R.string.cancel), new RestartAppListener(this));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
