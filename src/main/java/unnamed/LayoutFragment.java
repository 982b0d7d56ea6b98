/*
 * Shows three grids of page layouts and handles the screen's actions: creating, deleting, sharing,
 * rating and opening settings. onViewCreated binds the LayoutViewModel, wires each RecyclerView to
 * its grid manager, adapter and listeners, and observes the view model's three layout streams and
 * its delete requests. Each stream's list goes through a show method that marks the layout named
 * in the saved app settings as selected, then replaces the matching list in the view model. A
 * layout returned from the create screen is saved on the io dispatcher and handed to the view
 * model on the ui dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.ui.createlayout.CreateLayoutActivity;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivity;

import java.util.List;

public class LayoutFragment extends BaseFragment implements LayoutView {

    /**
     * Must be set before createViewModel runs, because LayoutViewModel is built through it.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The grid managers and adapters, one pair per section, are not created in this class and must
     * be set before onViewCreated uses them.
     */
    public GridLayoutManager firstGridLayoutManager;
    public LayoutAdapter firstAdapter;

    public GridLayoutManager secondGridLayoutManager;
    public LayoutAdapter secondAdapter;

    public GridLayoutManager thirdGridLayoutManager;
    public LayoutAdapter thirdAdapter;

    /**
     * Assigned in createViewModel and read by the show methods, onActivityResult and
     * onViewCreated, so none of those may run before it.
     */
    public LayoutViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout;
    }

    @Override
    public ActivityViewModel createViewModel() {
        // The provider is scoped to this fragment, so it returns the same LayoutViewModel instance
        // for as long as that scope lives, for example across a configuration change.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LayoutViewModel.class);
        return viewModel;
    }

    /**
     * layouts must not be null because it is iterated directly, unlike in showThirdLayouts; an
     * empty list simply leaves firstLayouts empty.
     */
    public void showFirstLayouts(List<Layout> layouts) {
        LayoutViewModel model = viewModel;

        // If no layout is saved in the settings, the list is stored with no layout marked.
        Layout selectedLayout = model.dataSource.getAppSettings().layout;
        if (selectedLayout != null) {
            // forEach needs API 24. Older devices use an index loop that marks every layout whose
            // layoutName equals the saved one: with a saved name A and list names A, B, A, the
            // first and third are marked. selected is only set to true here, never cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                layouts.forEach(layout -> LayoutViewModel.markSelectedInFirst(selectedLayout, layout));
            } else {
                for (int i = 0; i < layouts.size(); i++) {
                    if (selectedLayout.layoutName.equals(layouts.get(i).layoutName)) {
                        layouts.get(i).selected = true;
                    }
                }
            }
        }

        // Clearing before addAll replaces the old contents; without it, each emission would add
        // the layouts again.
        model.firstLayouts.clear();
        model.firstLayouts.addAll(layouts);
    }

    @Override
    public void rateApp() {
        // Opens the store page for this app's own package name.
        ImageUtils.openAppInMarket(requireContext(), requireContext().getPackageName());
    }

    /**
     * Follows the same steps as showFirstLayouts, but the API 24 path calls markSelectedInSecond
     * and the result replaces secondLayouts.
     */
    public void showSecondLayouts(List<Layout> layouts) {
        LayoutViewModel model = viewModel;

        Layout selectedLayout = model.dataSource.getAppSettings().layout;
        if (selectedLayout != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                layouts.forEach(layout -> LayoutViewModel.markSelectedInSecond(selectedLayout, layout));
            } else {
                for (int i = 0; i < layouts.size(); i++) {
                    if (selectedLayout.layoutName.equals(layouts.get(i).layoutName)) {
                        layouts.get(i).selected = true;
                    }
                }
            }
        }
        model.secondLayouts.clear();
        model.secondLayouts.addAll(layouts);
    }

    public void showThirdLayouts(List<Layout> layouts) {
        LayoutViewModel model = viewModel;

        // Null or empty input just empties thirdLayouts; this is the only show method that accepts
        // null.
        if (layouts == null || layouts.isEmpty()) {
            model.thirdLayouts.clear();
        } else {
            // Marks and stores the list the same way the other two sections do, using
            // markSelectedInThird on API 24 and above.
            Layout selectedLayout = model.dataSource.getAppSettings().layout;
            if (selectedLayout != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    layouts.forEach(layout -> LayoutViewModel.markSelectedInThird(selectedLayout, layout));
                } else {
                    for (int i = 0; i < layouts.size(); i++) {
                        if (selectedLayout.layoutName.equals(layouts.get(i).layoutName)) {
                            layouts.get(i).selected = true;
                        }
                    }
                }
            }
            model.thirdLayouts.clear();
            model.thirdLayouts.addAll(layouts);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 100 is the one openCreateLayout uses, so only an OK result from the create
        // screen is handled here. A cancelled result, missing data or a missing layout extra falls
        // through to super.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Layout layout = data.getParcelableExtra("layout");
                if (layout != null) {
                    AppLog.log("LayoutFragment", layout.toString(), "");
                    // The save subscription is added to the view model's disposables, not kept by
                    // this fragment.
                    LayoutViewModel model = viewModel;
                    // store the new layout off the main thread and hand the result back to the view model
                    model.disposables.add(model.dataSource.saveLayout(layout)
                            .subscribeOn(model.dispatcherProvider.io())
                            .observeOn(model.dispatcherProvider.ui())
                            .subscribe(result -> model.onLayoutInserted(result)));
                } else {
                    AppLog.log("LayoutFragment", "no Data", "");
                }
            }
        }

        // Called on every path after the handling above, so the superclass still sees results with
        // any request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openCreateLayout() {
        // Uses request code 100, which onActivityResult checks to pick up the layout sent back.
        startActivityForResult(CreateLayoutActivity.newIntent(requireContext()), 100);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment, which implements LayoutView, to the view model as its navigator
        // before the binding is set up.
        viewModel.setNavigator(this);
        // viewDataBinding must be a LayoutBinding or this cast throws ClassCastException.
        LayoutBinding layoutBinding = (LayoutBinding) viewDataBinding;
        layoutBinding.setViewModel(viewModel);
        // Applies the pending bindings now, before the three lists are configured.
        layoutBinding.executePendingBindings();
        // Each section loads its own animation controller instead of sharing one.
        LayoutAnimationController firstController = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom);

        layoutBinding.firstSection.recyclerView.setLayoutManager(firstGridLayoutManager);
        // The listeners are set on the adapter before it is attached. The first two sections get
        // only an item listener; the third also gets a delete listener.
        firstAdapter.itemListener = viewModel.firstItemListener;
        layoutBinding.firstSection.recyclerView.setAdapter(firstAdapter);
        layoutBinding.firstSection.recyclerView.setHasFixedSize(true);
        // All three sections use a new decoration built with the same arguments.
        layoutBinding.firstSection.recyclerView.addItemDecoration(new ItemSpaceDecoration(3, 0, 20, 20, true));
        layoutBinding.firstSection.recyclerView.setNestedScrollingEnabled(false);

        // Nested scrolling is turned off both directly on the view and through ViewUtils.
        ViewUtils.setNestedScrollingEnabled(layoutBinding.firstSection.recyclerView, false);
        layoutBinding.firstSection.recyclerView.setLayoutAnimation(firstController);

        LayoutAnimationController secondController = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom);

        layoutBinding.secondSection.recyclerView.setLayoutManager(secondGridLayoutManager);
        secondAdapter.itemListener = viewModel.secondItemListener;
        layoutBinding.secondSection.recyclerView.setAdapter(secondAdapter);
        layoutBinding.secondSection.recyclerView.setHasFixedSize(true);
        layoutBinding.secondSection.recyclerView.addItemDecoration(new ItemSpaceDecoration(3, 0, 20, 20, true));
        layoutBinding.secondSection.recyclerView.setNestedScrollingEnabled(false);

        layoutBinding.secondSection.recyclerView.setLayoutAnimation(secondController);

        ViewUtils.setNestedScrollingEnabled(layoutBinding.secondSection.recyclerView, false);

        LayoutAnimationController thirdController = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom);

        layoutBinding.thirdSection.recyclerView.setLayoutManager(thirdGridLayoutManager);
        thirdAdapter.itemListener = viewModel.thirdItemListener;
        thirdAdapter.deleteListener = viewModel.thirdDeleteListener;
        layoutBinding.thirdSection.recyclerView.setAdapter(thirdAdapter);
        layoutBinding.thirdSection.recyclerView.setHasFixedSize(true);
        layoutBinding.thirdSection.recyclerView.addItemDecoration(new ItemSpaceDecoration(3, 0, 20, 20, true));
        layoutBinding.thirdSection.recyclerView.setNestedScrollingEnabled(false);

        layoutBinding.thirdSection.recyclerView.setLayoutAnimation(thirdController);

        ViewUtils.setNestedScrollingEnabled(layoutBinding.thirdSection.recyclerView, false);

        // The view is the lifecycle owner, so updates arrive only while it is active and stop
        // when it is destroyed; a new view observes afresh.
        viewModel.firstLayoutsData.observe(getViewLifecycleOwner(), this::showFirstLayouts);
        viewModel.secondLayoutsData.observe(getViewLifecycleOwner(), this::showSecondLayouts);
        viewModel.thirdLayoutsData.observe(getViewLifecycleOwner(), this::showThirdLayouts);
        // Each delete request opens a confirmation dialog. Only the positive button deletes the
        // layout, and either button closes the dialog.
        viewModel.deleteRequest.observe(getViewLifecycleOwner(), layout -> {
            new AlertDialog.Builder(requireContext())
                    .setMessage("Do you want to delete this layout?")
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        viewModel.deleteLayout(layout);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        });

        // The extra view and its container are always hidden on this screen.
        layoutBinding.extraView.setVisibility(View.GONE);
        layoutBinding.extraContainer.setVisibility(View.GONE);


    }

    @Override
    public void shareApp() {

        // Builds a single plain-text message from five string resources and offers it through the
        // system chooser.
        final String iOSAppStringResource = getString(R.string.youCanDownload);
        final String iOSAppUrlStringResource = getString(R.string.forIos);
        final String iOSAppUrl = getString(R.string.iOSAppUrl);

        final String androidAppUrlStringResource = getString(R.string.forAndroid);
        final String androidAppUrl = getString(R.string.androidAppUrl);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // With the strings resolving to A, B, C, D and E, the text is A, newline, B, blank line,
        // C, blank line, D, blank line, E.
        sendIntent.putExtra(Intent.EXTRA_TEXT, iOSAppStringResource + "\n" + iOSAppUrlStringResource + "\n\n" + iOSAppUrl + "\n\n" + androidAppUrlStringResource + "\n\n" + androidAppUrl);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
    }

    @Override
    public void openSettings() {

        startActivity(SettingActivity.newIntent(requireContext()));

    }
}
