/*
 * Shows a vertical list of apps supplied by OtherAppViewModel and handles Up navigation to a
 * parent activity. The view model is obtained lazily in getViewModel through the injected factory.
 * onBindingCreated then binds it, sets up the toolbar and RecyclerView, and observes appsLiveData,
 * copying each emitted list into viewModel.apps.
 */
package com.midelia.photo.pdf.pics2pdf.ui.otherapp;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.app.TaskStackBuilder;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midelia.photo.pdf.pics2pdf.R;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityViewModel;
import unnamed.BaseNativeAdActivity;
import unnamed.IntentHelper;
import unnamed.OtherAppAdapter;
import unnamed.OtherAppBinding;
import unnamed.OtherAppViewModel;

public class OtherAppActivity extends BaseNativeAdActivity {

  @Inject
  public ViewModelProvider.Factory viewModelFactory;
  public LinearLayoutManager layoutManager;
  public OtherAppAdapter adapter;
  public OtherAppViewModel viewModel;
  public OtherAppBinding otherAppBinding;

  /**
   * Builds an explicit intent for this activity with no extras.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, OtherAppActivity.class);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_other_app;
  }

  /**
   * Created on first call and cached in the field; onBindingCreated reads the field directly, so
   * it relies on this having run first.
   */
  @Override
  public ActivityViewModel getViewModel() {
    if (viewModel == null) {
      viewModel = IntentHelper.getViewModelProvider(this, viewModelFactory).get(OtherAppViewModel.class);
    }
    return viewModel;
  }

  @Override
  public void onBindingCreated(ViewDataBinding binding) {
    otherAppBinding = (OtherAppBinding) binding;
    viewModel.setActivity(this);

    otherAppBinding.setViewModel(viewModel);
    otherAppBinding.executePendingBindings();

    setSupportActionBar(otherAppBinding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.title_activity_other_app);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    // The manager is set to vertical, non-reversed order before it is attached, so the first item
    // is drawn at the top.
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    layoutManager.setReverseLayout(false);
    otherAppBinding.content.recyclerView.setLayoutManager(layoutManager);
    otherAppBinding.content.recyclerView.setHasFixedSize(true);

    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
    otherAppBinding.content.recyclerView.setLayoutAnimation(animation);
    otherAppBinding.content.recyclerView.setAdapter(adapter);

    viewModel.appsLiveData.observe(this, this::updateList);
  }

  /**
   * Clears viewModel.apps before adding the new list, so each emission replaces the previous
   * contents instead of appending.
   */
  public void updateList(List list) {
    viewModel.apps.clear();
    viewModel.apps.addAll(list);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // When no parent intent is found, false is returned and the superclass is not consulted.
        Intent upIntent = IntentHelper.getParentIntent(this);
        if (upIntent != null) {
          // FLAG_ACTIVITY_CLEAR_TOP brings an existing parent instance in the task forward and
          // closes the activities above it.
          upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

          // shouldUpRecreateTask is true when this activity runs in another app's task. In that
          // case the parent is started through a TaskStackBuilder instead of navigateUpTo.
          if (shouldUpRecreateTask(upIntent)) {
            TaskStackBuilder stack = TaskStackBuilder.create(this);
            stack.addNextIntentWithParentStack(upIntent);
            stack.startActivities();
          } else {
            navigateUpTo(upIntent);
          }
          return true;
        }
        return false;
    }
    return super.onOptionsItemSelected(item);
  }
}
