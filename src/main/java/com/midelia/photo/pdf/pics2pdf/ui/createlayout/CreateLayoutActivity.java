/*
 * Lets the user design a custom page layout as a grid of cells and returns it to the caller as a
 * Layout. Tapping a cell toggles it between an image cell and a text bar. The grid exists only in
 * the view hierarchy: rowsContainer holds one horizontal LinearLayout per row, and each cell is an
 * ImageView whose tag records its kind. setupLayout builds the starting grid once binding is
 * complete, and the view model then reshapes it through the navigator methods for adding and
 * removing rows and cells. The done action reads the cells back into LayoutRow and LayoutColumn
 * data, saves a JPEG thumbnail of the grid and finishes with RESULT_OK.
 */
package com.midelia.photo.pdf.pics2pdf.ui.createlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.NavUtils;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.ActivityCreateLayoutBinding;
import unnamed.AppLog;
import unnamed.BaseNativeAdActivity;
import unnamed.BaseViewModel;
import unnamed.CreateLayoutNavigator;
import unnamed.CreateLayoutViewModel;
import unnamed.StringUtils;
import androidx.core.app.TaskStackBuilder;

public class CreateLayoutActivity extends BaseNativeAdActivity implements CreateLayoutNavigator {

    /**
     * This must be assigned before onViewDataBound runs, because setupLayout uses it immediately,
     * and every grid method reads rowCount and columnCount from it.
     */
    public CreateLayoutViewModel viewModel;

    /**
     * Start this activity for a result; the done action returns the built Layout under the extra
     * "layout".
     */
    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, CreateLayoutActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_layout;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onViewDataBound(ViewDataBinding binding) {
        // Building the grid waits for this callback because it needs viewDataBinding to exist.
        setupLayout();
    }

    /**
     * Builds the initial grid of viewModel.rowCount rows by viewModel.columnCount cells.
     */
    public void setupLayout() {
        // Registering as navigator lets the view model's row and cell commands reach the add and
        // remove methods below.
        viewModel.setNavigator(this);
        ((ActivityCreateLayoutBinding) viewDataBinding).setViewModel(viewModel);
        ((ActivityCreateLayoutBinding) viewDataBinding).executePendingBindings();

        setSupportActionBar(((ActivityCreateLayoutBinding) viewDataBinding).toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_activity_create_layout);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ActivityCreateLayoutBinding binding = (ActivityCreateLayoutBinding) viewDataBinding;

        // Each row gets height 0 and weight 1, so the parent splits its height evenly among the
        // rows.
        for (int i = 0; i < viewModel.rowCount.get(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            linearLayoutParam.weight = 1.0f;
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(linearLayoutParam);
            linearLayout.setGravity(Gravity.CENTER);
            // The weight sum equals the column count and each cell has weight 1 with width 0, so
            // each cell takes an equal share of the row. For example, with 4 columns each cell
            // gets a quarter of the width.
            linearLayout.setWeightSum(viewModel.columnCount.get());
            for (int j = 0; j < viewModel.columnCount.get(); j++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                // setMargins takes raw pixels, so the gap between cells is 10 px on each side
                // regardless of screen density.
                params.setMargins(10, 10, 10, 10);

                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setImageDrawable(getDrawable(R.drawable.full));
                // Tag "1" marks an image cell (the full drawable), and "2" marks a text bar.
                imageView.setTag("1");
                imageView.setOnClickListener(view -> {
                    // A non-null tag other than "1" means the cell is a text bar, so it flips back
                    // to an image. A null tag falls into the else branch and becomes a text bar,
                    // just as "1" does.
                    if (view.getTag() != null && !view.getTag().toString().equals("1")) {
                        view.setTag("1");
                        ((ImageView) view).setImageDrawable(getDrawable(R.drawable.full));
                    } else {
                        view.setTag("2");
                        ((ImageView) view).setImageDrawable(getDrawable(R.drawable.ic_text_bar));
                    }
                });


                linearLayout.addView(imageView);
            }

            binding.content.rowsContainer.addView(linearLayout);
            binding.content.rowsContainer.invalidate();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create_layout, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Up goes to the parent activity declared for this activity, if there is one.
            case android.R.id.home:
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                if (upIntent != null) {
                    upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (shouldUpRecreateTask(upIntent)) {
                        // This activity is NOT part of this app's task, so create a new task
                        // when navigating up, with a synthesized back stack.
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                        stackBuilder.addNextIntentWithParentStack(upIntent);
                        stackBuilder.startActivities();
                    } else {
                        // This activity is part of this app's task, so simply
                        // navigate up to the logical parent activity.
                        navigateUpTo(upIntent);
                    }
                } else {
                    // When no parent is declared, Up behaves like Back.
                    onBackPressed();
                }

                return true;
            // The done action turns the grid into layout data and rejects grids with more text
            // bars than image cells. It then writes a thumbnail and returns the result.
            case R.id.action_done:

                View rowsContainer = ((ActivityCreateLayoutBinding) viewDataBinding).content.rowsContainer;
                ArrayList<LayoutRow> layoutRows = new ArrayList<>();
                int totalTextBars = 0;
                int totalImageFullscreen = 0;
                // Rows are read in child order, so layoutRows keeps the on-screen order from top
                // to bottom, and columns keep their order from left to right.
                for (int i = 0; i < ((ActivityCreateLayoutBinding) viewDataBinding).content.rowsContainer.getChildCount(); i++) {

                    LinearLayout linearLayout = (LinearLayout) ((ActivityCreateLayoutBinding) viewDataBinding).content.rowsContainer.getChildAt(i);
                    int childCount = linearLayout.getChildCount();

                    ArrayList<LayoutColumn> layoutColumns = new ArrayList<>();
                    for (int j = 0; j < childCount; j++) {
                        ImageView imageView = (ImageView) linearLayout.getChildAt(j);

                        LayoutColumn column = new LayoutColumn();
                        // fullScreen and title are always false for cells built by this screen.
                        column.fullScreen = false;
                        column.title = false;
                        // This uses the same tag rule as the click handler: a text bar gets
                        // colType 2 and align 0, and an image gets colType 1 and align 1. A null
                        // tag counts as an image, which covers cells from addRow that were never
                        // tapped.
                        if (imageView.getTag() != null && !imageView.getTag().toString().equals("1")) {
                            totalTextBars += 1;
                            column.colType = 2;
                            column.align = 0;
                        } else {
                            totalImageFullscreen += 1;
                            column.colType = 1;
                            column.align = 1;
                        }
                        layoutColumns.add(column);
                    }


                    LayoutRow layoutRow = new LayoutRow();
                    layoutRow.columns = layoutColumns;
                    layoutRows.add(layoutRow);
                }


                // For example, a 2x2 grid with 3 text bars and 1 image gives 3 > 1, so the alert
                // is shown and the activity stays open. A 2-to-2 tie passes.
                if (totalTextBars > totalImageFullscreen) {
                    AppLog.showAlertDialog(CreateLayoutActivity.this, getString(R.string.alert),
                            getString(R.string.noOfCellGreater),
                            getString(R.string.ok),
                            null, null);

                    return true;
                }

                LayoutDetails details = new LayoutDetails();
                details.imageSampleFile = "sample_image";
                details.textSampleFile = "sample_text";
                details.titleSampleFile = "sample_title";
                details.rows = layoutRows;

                // The file is named by the current time in milliseconds, so separate saves get
                // separate files unless two fall in the same millisecond.
                String sampleImage = String.valueOf(Calendar.getInstance().getTimeInMillis());
                String inImagePath = StringUtils.concat(new StringBuilder(String.valueOf(getExternalFilesDir("Layout"))), File.separator, sampleImage, ".jpg");

                FileOutputStream fos = null;
                try {
                    try {
                        fos = new FileOutputStream(inImagePath);
                        // The drawing cache must be enabled and built before getDrawingCache
                        // returns a bitmap of the container's current appearance.
                        rowsContainer.setDrawingCacheEnabled(true);
                        rowsContainer.buildDrawingCache();

                        // The cached bitmap is copied before the cache is destroyed below, then
                        // scaled to a fixed 276x396 thumbnail.
                        Bitmap thumbnail = Bitmap.createBitmap(rowsContainer.getDrawingCache());
                        thumbnail = Bitmap.createScaledBitmap(thumbnail, 276, 396, true);
                        rowsContainer.setDrawingCacheEnabled(false);
                        rowsContainer.destroyDrawingCache();
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    } catch (Exception e) {
                        // On any failure the partial file is deleted and the path is set to null.
                        // The check below then shows an error instead of returning a layout whose
                        // thumbnail is missing.
                        AppLog.logException("CreateLayoutActivity", e, "While Creating a Layout file", "");
                        File imageFile = new File(inImagePath);
                        if (imageFile.exists()) {
                            imageFile.delete();
                        }

                        inImagePath = null;
                    }
                } finally {
                    // The stream is flushed and closed whether or not writing succeeded. A failure
                    // here is only logged and does not change inImagePath.
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (Exception e) {
                            AppLog.logException("CreateLayoutActivity", e, "While flushing the File Stream", "");
                        }
                    }
                }

                // isEmpty is true for null, which catches the failure path above.
                if (TextUtils.isEmpty(inImagePath)) {
                    AppLog.showAlertDialog(CreateLayoutActivity.this, getString(R.string.alert),
                            getString(R.string.error_msg),
                            getString(R.string.ok),
                            null, null);

                    return true;
                }

                // The result bundles a fixed type and name, the thumbnail path and the cell grid
                // in details.
                Layout layout = new Layout();
                layout.layoutType = "dynamic";
                layout.layoutName = "Custom Page Layout";
                layout.filePath = inImagePath;
                layout.details = details;

                Intent intent = new Intent();
                // The caller reads the Layout back from the result intent under the key "layout".
                intent.putExtra("layout", layout);
                setResult(Activity.RESULT_OK, intent);
                finish();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Appends one row at the bottom with viewModel.columnCount image cells, sized like those in
     * setupLayout. These cells get no tag, which both the click handler and the done action treat
     * as an image cell.
     */
    @Override
    public void addRow() {
        ActivityCreateLayoutBinding binding = (ActivityCreateLayoutBinding) viewDataBinding;
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        linearLayoutParam.weight = 1;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(linearLayoutParam);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setWeightSum(viewModel.columnCount.get());
        for (int j = 0; j < viewModel.columnCount.get(); j++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            params.setMargins(10, 10, 10, 10);
            ImageView view = new ImageView(CreateLayoutActivity.this);
            view.setLayoutParams(params);
            view.setImageDrawable(getDrawable(R.drawable.full));
            view.setOnClickListener(clicked -> {
                if (clicked.getTag() != null && !clicked.getTag().toString().equals("1")) {
                    clicked.setTag("1");
                    ((ImageView) clicked).setImageDrawable(getDrawable(R.drawable.full));
                } else {
                    clicked.setTag("2");
                    ((ImageView) clicked).setImageDrawable(getDrawable(R.drawable.ic_text_bar));
                }
            });

            linearLayout.addView(view);
        }

        binding.content.rowsContainer.addView(linearLayout);
        binding.content.rowsContainer.invalidate();
    }

    @Override
    public void removeLastRow() {
        ActivityCreateLayoutBinding binding = (ActivityCreateLayoutBinding) viewDataBinding;
        // The guard makes removal on an empty container a no-op instead of an out-of-range index.
        if (binding.content.rowsContainer.getChildCount() > 0) {
            binding.content.rowsContainer.removeViewAt(binding.content.rowsContainer.getChildCount() - 1);
        }
        binding.content.rowsContainer.invalidate();
    }

    /**
     * Appends one image cell to every existing row. The weight sum comes from
     * viewModel.columnCount, so widths stay even only if that count already includes the new
     * cell.
     */
    @Override
    public void addCellsToRows() {

        ActivityCreateLayoutBinding binding = (ActivityCreateLayoutBinding) viewDataBinding;
        int totalRows = binding.content.rowsContainer.getChildCount();

        if (totalRows > 0) {
            for (int i = 0; i < totalRows; i++) {

                LinearLayout linearLayout = (LinearLayout) binding.content.rowsContainer.getChildAt(i);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                params.setMargins(10, 10, 10, 10);
                // For example, if columnCount is already 4 and a row holds 3 cells, the sum
                // becomes 4 and all four cells get a quarter of the width each.
                linearLayout.setWeightSum(viewModel.columnCount.get());

                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setImageDrawable(getDrawable(R.drawable.full));
                // A new cell always starts as an image cell.
                imageView.setTag("1");
                imageView.setOnClickListener(view -> {
                    if (view.getTag() != null && !view.getTag().toString().equals("1")) {
                        view.setTag("1");
                        ((ImageView) view).setImageDrawable(getDrawable(R.drawable.full));
                    } else {
                        view.setTag("2");
                        ((ImageView) view).setImageDrawable(getDrawable(R.drawable.ic_text_bar));
                    }
                });

                linearLayout.addView(imageView);
            }
        }

    }

    /**
     * Removes the last cell from every non-empty row. As when adding, the weight sum is read from
     * viewModel.columnCount and must already reflect the removal.
     */
    @Override
    public void removeLastCellFromRows() {
        int totalRows;
        ActivityCreateLayoutBinding binding = (ActivityCreateLayoutBinding) viewDataBinding;
        totalRows = binding.content.rowsContainer.getChildCount();
        if (totalRows > 0) {
            for (int i = 0; i < totalRows; i++) {
                int totalCells = ((LinearLayout) binding.content.rowsContainer.getChildAt(i)).getChildCount();
                // Rows that are already empty are skipped, so repeated removals stop at zero cells
                // per row.
                if (totalCells > 0) {
                    ((LinearLayout) binding.content.rowsContainer.getChildAt(i)).setWeightSum(viewModel.columnCount.get());
                    ((LinearLayout) binding.content.rowsContainer.getChildAt(i)).removeViewAt(totalCells - 1);
                }
            }

            // Redraw happens only when there was at least one row to change.
            binding.content.rowsContainer.invalidate();
        }
    }
}
