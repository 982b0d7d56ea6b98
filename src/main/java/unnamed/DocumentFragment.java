/*
 * onViewCreated first hands the view model to the binding. It then gives each of the seven panels
 * its layout manager and adapter and starts observing that type's Documents. Last, it hooks up the
 * colour button and paints the current cover colour. The layout managers, adapters, factory and
 * injector must be set before the view is created, because they are used without checks. A picked
 * colour comes back through setStrokeColor into the view model and onto the swatch.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Tab 1, the document options (fragment_document): seven panels, each listing the seeded
 * Documents of one documentType (cover page, page header, page footer, margins, orientation,
 * image scale, paper size). A tap keeps that option in the PdfStyle. The cover colour is picked
 * in CoverColorDialogFragment, shown as this fragment's child so it is injected through
 * fragmentInjector.
 */
public class DocumentFragment extends BaseFragment implements HasAndroidInjector, ColorPickerListener {

    /**
     * androidInjector returns this, so fragments shown through getChildFragmentManager, such as
     * the colour dialog, are injected from it.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * createViewModel uses this factory to build or fetch PageSettingsViewModel.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Each panel has its own layout manager, because RecyclerView will not accept a layout manager
     * already attached to another list.
     */
    public RecyclerView.LayoutManager coverPageLayoutManager;
    public ListItemAdapter coverPageAdapter;
    public RecyclerView.LayoutManager pageHeaderLayoutManager;
    public ListItemAdapter pageHeaderAdapter;
    public RecyclerView.LayoutManager pageFooterLayoutManager;
    public ListItemAdapter pageFooterAdapter;
    public RecyclerView.LayoutManager marginLayoutManager;
    public ListItemAdapter marginAdapter;
    public RecyclerView.LayoutManager orientationLayoutManager;
    public ListItemAdapter orientationAdapter;
    public RecyclerView.LayoutManager imageScaleLayoutManager;
    public ListItemAdapter imageScaleAdapter;
    public RecyclerView.LayoutManager paperSizeLayoutManager;
    public ListItemAdapter paperSizeAdapter;

    /**
     * Set in createViewModel; onViewCreated, the colour picker and showCoverColor all read it.
     */
    public PageSettingsViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_document;
    }

    @Override
    public ActivityViewModel createViewModel() {
        // Scoped to this fragment, so the same view model comes back for as long as the fragment
        // lives, even when its view is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PageSettingsViewModel.class);
        return viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public AndroidInjector<Object> androidInjector() {
        // The raw cast lets the Fragment injector serve as the AndroidInjector<Object> that
        // HasAndroidInjector requires.
        return (AndroidInjector) fragmentInjector;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentDocumentBinding pageSettings = (FragmentDocumentBinding) binding;
        pageSettings.setViewModel(viewModel);
        // Applies the view model now, before the panels below are filled, rather than waiting for
        // the next frame.
        pageSettings.executePendingBindings();

        showOptions(pageSettings.coverPagePanel, coverPageLayoutManager, coverPageAdapter, PageSettingsViewModel.COVER_PAGE);
        showOptions(pageSettings.pageHeaderPanel, pageHeaderLayoutManager, pageHeaderAdapter, PageSettingsViewModel.PAGE_HEADER);
        showOptions(pageSettings.pageFooterPanel, pageFooterLayoutManager, pageFooterAdapter, PageSettingsViewModel.PAGE_FOOTER);
        showOptions(pageSettings.marginsPanel, marginLayoutManager, marginAdapter, PageSettingsViewModel.MARGIN);
        showOptions(pageSettings.orientationPanel, orientationLayoutManager, orientationAdapter, PageSettingsViewModel.ORIENTATION);
        showOptions(pageSettings.imageScalePanel, imageScaleLayoutManager, imageScaleAdapter, PageSettingsViewModel.IMAGE_SCALE);
        showOptions(pageSettings.paperSizePanel, paperSizeLayoutManager, paperSizeAdapter, PageSettingsViewModel.PAPER_SIZE);

        pageSettings.coverPagePanel.colorButton.setOnClickListener(v -> showCoverColorPicker());
        showCoverColor();
    }

    /**
     * Fills one panel with the Documents of its type; a tap keeps the option in the PdfStyle.
     */
    private void showOptions(DocumentPanelBinding panel, RecyclerView.LayoutManager layoutManager,
            ListItemAdapter adapter, String documentType) {
        panel.recyclerView.setLayoutManager(layoutManager);
        panel.recyclerView.setNestedScrollingEnabled(false);
        // The listener is set before the adapter is attached, so the adapter holds it from its
        // first item.
        adapter.listener = viewModel::selectDocument;
        panel.recyclerView.setAdapter(adapter);
        // Observing on the view lifecycle ends with the view, so a recreated view does not stack a
        // second observer. Each emitted list goes to setItems.
        viewModel.getDocuments(documentType).observe(getViewLifecycleOwner(), adapter::setItems);
    }

    public void showCoverColorPicker() {
        CoverColorDialogFragment fragment = new CoverColorDialogFragment();
        fragment.listener = this;
        // The dialog opens on the colour the view model holds at this moment.
        fragment.color = viewModel.getCoverColor();
        fragment.show(getChildFragmentManager(), "CoverColorDialogFragment");
    }

    /**
     * The colour picked for the cover page.
     */
    @Override
    public void setStrokeColor(String color) {
        // The view model is updated first, so showCoverColor paints the newly picked colour.
        viewModel.setCoverColor(color);
        showCoverColor();
    }

    private void showCoverColor() {
        // With no binding, the colour stays only in the view model, and onViewCreated paints it
        // once a view exists again. Color.parseColor throws IllegalArgumentException for a string
        // it cannot read as a colour.
        if (binding != null) {
            ((FragmentDocumentBinding) binding).coverPagePanel.colorView.setBackgroundColor(Color.parseColor(viewModel.getCoverColor()));
        }
    }
}
