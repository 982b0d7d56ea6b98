/*
 * Binds a PDF list row to a PdfListItemViewModel and routes its clicks. The view model's four
 * ObservableFields are registered as local fields 0 to 3, and onFieldChange turns a change in one
 * into only its own dirty bit, so executeBindings rewrites just that view. setViewModel and
 * invalidateAll set bits 16 and 32, which redo every field; only 32 also attaches the listeners.
 * Clicks come back through onClick with a source id and reach the hosting PdfListActivity through
 * the view model's holder, its adapter and that adapter's host.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pdfviewer.PdfViewerActivity;

import java.io.File;
import java.util.Date;

/**
 * Dirty bits: 1, 2, 4 and 8 are createdDate, optionalText, sizeText and pageCount. 16 is a new
 * view model and 32 is a full reset.
 */
public class AdapterPdfListBindingImpl extends AdapterPdfListBinding implements ClickHandler.Listener, LongClickHandler.Listener {
    /**
     * Maps view ids to slots for views found by id rather than by binding tag; filled once in the
     * static block before any instance exists.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final LinearLayout shareLayout;
    /**
     * Created once per row in the constructor and reused, so every reset pass hands the same
     * listener objects to the views.
     */
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnLongClickListener mCallback13;
    /**
     * Bits not yet applied; read and written only inside synchronized blocks so setters and
     * executeBindings see consistent values.
     */
    public long mDirtyFlags;

    public AdapterPdfListBindingImpl(DataBindingComponent comp, View root) {
        // The 10 is the slot count. Slots 7 to 9 come from sViewsWithIds and the rest come from
        // layout tags.
        this(comp, root, ViewDataBinding.mapBindings(comp, root, 10, null, sViewsWithIds));
    }

    private AdapterPdfListBindingImpl(DataBindingComponent comp, View root, Object[] bindings) {
        // The 4 reserves one observable registration per view-model field. The cast order must
        // match the superclass parameters, e.g. slot 7 becomes iconBack, slot 1 middleLayout and
        // slot 9 ivShare.
        super(comp, root, 4,
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[8],
                (AppCompatImageView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        // -1 marks all bits until invalidateAll at the end narrows them to 32.
        this.mDirtyFlags = -1L;
        this.middleLayout.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.shareLayout = (LinearLayout) bindings[6];
        this.shareLayout.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.sizeText.setTag(null);
        this.pageCountText.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        // The source ids are what onClick dispatches on. 1 opens the viewer, 3 toggles selection
        // and 4 shares. The long-click source is registered as id 2.
        this.mCallback11 = new ClickHandler(this, 3);
        this.mCallback10 = new ClickHandler(this, 1);
        this.mCallback12 = new ClickHandler(this, 4);
        this.mCallback13 = new LongClickHandler(this, 2);
        // Called last so all four callbacks exist before the reset pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to bit 1 << n: 0 to 1, 1 to 2, 2 to 4, 3 to 8. Only a notification
        // with fieldId 0 marks the field; any other returns false, telling the base class no
        // rebind is needed.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags = 1L | this.mDirtyFlags;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags = 2L | this.mDirtyFlags;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags = 4L | this.mDirtyFlags;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 3) {
            return false;
        } else {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags = 8L | this.mDirtyFlags;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(PdfListItemViewModel viewModel) {
        // Only bit 16 is set, so listeners are not reattached, but every field mask includes 16,
        // so all four views are rewritten from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        // Any source id other than 1, 3 or 4 does nothing.
        if (sourceId != 1) {
            // The nesting works by exclusion: id 1 takes the outer else, id 3 the middle else and
            // id 4 this inner branch.
            if (sourceId != 3) {
                if (sourceId == 4) {
                    PdfListItemViewModel viewModel = this.viewModel;
                    // A null view model, holder or host ends the click with no effect and nothing
                    // logged.
                    if (viewModel != null) {
                        PdfListItemViewModel.Holder holder = viewModel.holder;
                        if (holder != null) {
                            // Read before the host check; it is null-checked only inside the try
                            // below.
                            PdfDetails pdfItem = viewModel.item;
                            // The holder must be a PdfListAdapter.ViewHolder and the host a
                            // PdfListActivity, otherwise the casts throw.
                            PdfListAdapter adapter = ((PdfListAdapter.ViewHolder) holder).adapter;
                            PdfListHost host = adapter.host;
                            if (host != null) {
                                PdfListActivity pdfListActivity = (PdfListActivity) host;
                                try {
                                    // Built inside the try, so a failure anywhere from here,
                                    // including getUriForFile or startActivity, reaches the catch
                                    // instead of crashing the row.
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    if (pdfItem != null) {
                                        File file = new File(pdfItem.path);
                                        // A missing file, or a null item, silently shares nothing.
                                        if (file.exists()) {
                                            Uri uri;
                                            // Up to API 23 a file Uri is shared. Above that, a
                                            // FileProvider content Uri is used, and the receiver
                                            // is granted read access to it.
                                            // getUriForFile throws when the file lies outside the
                                            // provider's configured paths, and the catch below
                                            // handles that.
                                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                                uri = Uri.fromFile(file);
                                            } else {
                                                uri = FileProvider.getUriForFile(pdfListActivity, "com.midelia.photo.pdf.pics2pdf.provider", file);
                                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            }
                                            // The same uri goes in as data and as EXTRA_STREAM.
                                            // The text is the passwordIs string followed directly
                                            // by the password with no separator; a null password
                                            // makes the text end in "null".
                                            shareIntent.setDataAndType(uri, "application/pdf");
                                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, pdfItem.title);
                                            shareIntent.putExtra(Intent.EXTRA_TEXT, pdfListActivity.getString(R.string.passwordIs) + pdfItem.password);
                                            // The chooser opens only when some activity can handle
                                            // the intent; otherwise nothing happens.
                                            if (shareIntent.resolveActivity(pdfListActivity.getPackageManager()) != null) {
                                                // The chooser's title comes from the sharePdf
                                                // string.
                                                pdfListActivity.startActivity(Intent.createChooser(shareIntent, pdfListActivity.getString(R.string.sharePdf)));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any failure while sharing is logged and swallowed.
                                    AppLog.logError("PdfListActivity", e, e.getMessage());
                                }
                            }
                        }
                    }
                }
            } else {
                // Toggle path for source id 3, the tap on middleLayout.
                PdfListItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    PdfListItemViewModel.Holder holder = viewModel.holder;
                    if (holder != null) {
                        // Same cast rule as the share path; a holder of another type throws here,
                        // outside any catch.
                        PdfListAdapter.ViewHolder viewHolder = (PdfListAdapter.ViewHolder) holder;
                        PdfListHost host = viewHolder.adapter.host;
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                        // holder is being removed; the value is passed to toggleSelection
                        // unchanged.
                        if (host != null) {
                            ((PdfListActivity) host).toggleSelection(viewHolder.getAdapterPosition());
                        }
                        // The long-press pulse fires even when there is no host.
                        viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    }
                }
            }
        } else {
            // Open path for source id 1, the tap on the card.
            PdfListItemViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                PdfListItemViewModel.Holder holder = viewModel.holder;
                if (holder != null) {
                    // Unlike the share path, pdfItem is not null-checked here, so the view model's
                    // item must be set before the card is tapped.
                    PdfDetails pdfItem = viewModel.item;
                    PdfListAdapter adapter = ((PdfListAdapter.ViewHolder) holder).adapter;
                    PdfListHost host = adapter.host;
                    if (host != null) {
                        PdfListActivity pdfListActivity = (PdfListActivity) host;
                        // Opens the viewer for the item's path, using its title.
                        pdfListActivity.startActivity(PdfViewerActivity.newIntent(pdfListActivity, new File(pdfItem.path), pdfItem.title));
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        int optionalTextVisibility;
        Date date;
        String pageCountValue;
        String sizeTextValue;
        String optionalTextValue;
        Date createdDateValue;
        ObservableField viewModelPageCount;
        ObservableField viewModelSizeText;
        ObservableField viewModelOptionalText;
        ObservableField viewModelCreatedDate;
        // Taking and clearing together under the lock means a field change arriving mid-pass sets
        // a new bit and schedules another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // One local reference, so every field below comes from the same model even if setViewModel
        // runs meanwhile.
        PdfListItemViewModel viewModel = this.viewModel;
        // 63 covers bits 1 to 32. Each field mask adds its own bit to 16 and 32: 49 is 32+16+1, 50
        // adds 2, 52 adds 4 and 56 adds 8.
        if ((63 & j) != 0) {
            // When this field's bit, a new model or a reset is pending, the field is re-read from
            // the current model; updateRegistration moves the change listener for local field 0
            // onto it, or drops it when the field is null.
            if ((49 & j) != 0) {
                if (viewModel != null) {
                    viewModelCreatedDate = viewModel.createdDate;
                } else {
                    viewModelCreatedDate = null;
                }
                // Registration happens before reading the value, so a later change to this field
                // reaches onFieldChange as local id 0.
                updateRegistration(0, viewModelCreatedDate);
                if (viewModelCreatedDate != null) {
                    createdDateValue = (Date) viewModelCreatedDate.get();
                } else {
                    createdDateValue = null;
                }
            } else {
                createdDateValue = null;
            }
            if ((50 & j) != 0) {
                if (viewModel != null) {
                    viewModelOptionalText = viewModel.optionalText;
                } else {
                    viewModelOptionalText = null;
                }
                // Local field 1 now follows optionalText, whose changes set bit 2.
                updateRegistration(1, viewModelOptionalText);
                if (viewModelOptionalText != null) {
                    optionalTextValue = (String) viewModelOptionalText.get();
                } else {
                    optionalTextValue = null;
                }
                boolean optionalTextNull = optionalTextValue == null;
                if ((50 & j) != 0) {
                    // Records bit 128 for a null text or bit 64 otherwise. Only the local copy
                    // changes, not mDirtyFlags.
                    j |= optionalTextNull ? 128L : 64L;
                }
                // A null text keeps its space but is hidden.
                optionalTextVisibility = optionalTextNull ? View.INVISIBLE : View.VISIBLE;
            } else {
                // When optionalText is untouched this VISIBLE default is never applied, since
                // titleText is only updated under mask 50.
                optionalTextValue = null;
                optionalTextVisibility = View.VISIBLE;
            }
            if ((52 & j) != 0) {
                if (viewModel != null) {
                    viewModelSizeText = viewModel.sizeText;
                } else {
                    viewModelSizeText = null;
                }
                // Local field 2 now follows sizeText, whose changes set bit 4.
                updateRegistration(2, viewModelSizeText);
                if (viewModelSizeText != null) {
                    sizeTextValue = (String) viewModelSizeText.get();
                } else {
                    sizeTextValue = null;
                }
            } else {
                sizeTextValue = null;
            }
            if ((j & 56) != 0) {
                if (viewModel != null) {
                    viewModelPageCount = viewModel.pageCount;
                } else {
                    viewModelPageCount = null;
                }
                // Local field 3 now follows pageCount, whose changes set bit 8.
                updateRegistration(3, viewModelPageCount);
                if (viewModelPageCount != null) {
                    pageCountValue = (String) viewModelPageCount.get();
                } else {
                    pageCountValue = null;
                }
            } else {
                pageCountValue = null;
            }
            // On a pass without bits 1, 16 or 32 this stays null, but dateText is then left alone
            // because its update is also gated by mask 49.
            date = createdDateValue;
        } else {
            // Nothing is pending in the mask, so every value keeps its default and no view below
            // is touched.
            optionalTextVisibility = View.VISIBLE;
            date = null;
            pageCountValue = null;
            sizeTextValue = null;
            optionalTextValue = null;
        }
        // All four listeners are attached only on the reset bit, not on field-only passes.
        if ((32 & j) != 0) {
            // middleLayout sends source id 3, the card's tap id 1 and its long press id 2, and
            // shareLayout id 4.
            this.middleLayout.setOnClickListener(this.mCallback11);
            this.cardView.setOnClickListener(this.mCallback10);
            this.cardView.setOnLongClickListener(this.mCallback13);
            this.shareLayout.setOnClickListener(this.mCallback12);
        }
        if ((49 & j) != 0) {
            // The created date goes into dateText as day/month/four-digit year after the
            // createdOn prefix. A null date leaves the current text untouched.
            TextView textView = this.dateText;
            if (date != null) {
                // dd/MM/yyyy zero-pads day and month, e.g. day 5 of month 3 shows as 05/03/
                // followed by the four-digit year.
                textView.setText(textView.getContext().getString(R.string.createdOn) + DateFormat.format("dd/MM/yyyy", date));
            }
        }
        if ((50 & j) != 0) {
            // titleText shows optionalText, not the item's title, and is hidden when that text is
            // null.
            TextViewBindingAdapter.setText(this.titleText, optionalTextValue);
            this.titleText.setVisibility(optionalTextVisibility);
        }
        if ((52 & j) != 0) {
            // A null sizeText field or value clears the view.
            TextViewBindingAdapter.setText(this.sizeText, sizeTextValue);
        }
        if ((56 & j) != 0) {
            // pageCount is read as a String, so the view model must store text here rather than a
            // number, or the cast above throws.
            TextViewBindingAdapter.setText(this.pageCountText, pageCountValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including only the reset bit, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces all pending bits with the reset bit alone.
            this.mDirtyFlags = 32L;
        }
        // Schedules the pass that attaches listeners and re-registers all four fields.
        requestRebind();
    }

    static {
        // Built once per class load; instances only read it through mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These fill slots 7, 8 and 9, matching the casts for those slots in the constructor.
        sparseIntArray.put(R.id.icon_back, 7);
        sViewsWithIds.put(R.id.icon_front, 8);
        sViewsWithIds.put(R.id.ivShare, 9);
    }
}
