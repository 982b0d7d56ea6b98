/*
 * Translates between layout ids, view tags and binding objects for the data-binding runtime. A
 * static SparseIntArray turns each of 75 layout ids into a local index from 1 to 75. getDataBinder
 * switches on that index, checks the root view's tag against one exact string and builds the
 * matching binding class. InnerLayoutIdLookup keeps the reverse table, from tag string to layout
 * id, which only getLayoutId reads. Both tables are filled in static initializers, so they are
 * complete before any lookup runs, and an id or tag missing from them yields null or 0 rather than
 * an exception.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state: every table is static and filled during class initialization,
 * so any number of instances give identical answers. It supplies the three lookups declared by the
 * data-binding base type: from a layout id and view to a binding, from a tag back to a layout id,
 * and the list of further mappers.
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Local indices run from 1 through 75 with no gaps, one per layout. 0 is never used, because
     * SparseIntArray.get returns 0 for a missing key and getDataBinder treats anything not above 0
     * as unknown. A new layout needs the next free number, a put in the static block below, a case
     * in the switch and a tag entry in InnerLayoutIdLookup, kept in step.
     */
    final static int LAYOUT_ACTIVITYCREATELAYOUT = 1;
    /**
     * These values are static final int literals, which makes them compile-time constants; that is
     * what lets the switch in getDataBinder use them as case labels.
     */
    final static int LAYOUT_ACTIVITYIMAGEMARKUP = 2;
    final static int LAYOUT_ACTIVITYLANGUAGE = 3;
    /**
     * Index 4 belongs to activity_main; the worked trace in getDataBinder follows this value from
     * the table to ActivityMainBinding.
     */
    final static int LAYOUT_ACTIVITYMAIN = 4;
    final static int LAYOUT_ACTIVITYOTHERAPP = 5;
    final static int LAYOUT_ACTIVITYPDFLIST = 6;
    final static int LAYOUT_ACTIVITYPDFVIEWER = 7;
    final static int LAYOUT_ACTIVITYPRO = 8;
    final static int LAYOUT_ACTIVITYSETTING = 9;
    final static int LAYOUT_ACTIVITYSMARTCROP = 10;
    final static int LAYOUT_ACTIVITYSPLASH = 11;
    final static int LAYOUT_ACTIVITYWEBVIEW = 12;
    /**
     * Indices 13 to 22 cover the adapter_ layouts. Like every constant here they are only labels
     * for the switch, so their values matter only in being distinct and above 0.
     */
    final static int LAYOUT_ADAPTERDOCUMENT = 13;
    final static int LAYOUT_ADAPTERDOCUMENTCUSTOME = 14;
    final static int LAYOUT_ADAPTERDOCUMENTPHF = 15;
    final static int LAYOUT_ADAPTERDOCUMENTTEXTBL = 16;
    final static int LAYOUT_ADAPTERITEMPDFADS = 17;
    final static int LAYOUT_ADAPTERLANGUAGE = 18;
    final static int LAYOUT_ADAPTERLAYOUT = 19;
    final static int LAYOUT_ADAPTEROTHERAPPS = 20;
    final static int LAYOUT_ADAPTERPDFLIST = 21;
    final static int LAYOUT_ADAPTERUPLOAD = 22;
    /**
     * Indices 23 to 30 cover the content_ layouts. These are contiguous with the adapter group,
     * which keeps the full range free of holes.
     */
    final static int LAYOUT_CONTENTIMAGEMARKUP = 23;
    final static int LAYOUT_CONTENTLANGUAGE = 24;
    final static int LAYOUT_CONTENTLAYOUT = 25;
    final static int LAYOUT_CONTENTOTHERAPP = 26;
    final static int LAYOUT_CONTENTPDFLIST = 27;
    final static int LAYOUT_CONTENTSETTING = 28;
    final static int LAYOUT_CONTENTSMARTCROP = 29;
    final static int LAYOUT_CONTENTWEBVIEW = 30;
    /**
     * Indices 31 to 39 cover the fragment_ layouts.
     */
    final static int LAYOUT_FRAGMENTCOVERCOLOR = 31;
    final static int LAYOUT_FRAGMENTCOVERPAGE = 32;
    final static int LAYOUT_FRAGMENTDETAILPAGE = 33;
    final static int LAYOUT_FRAGMENTDOCUMENT = 34;
    final static int LAYOUT_FRAGMENTLAYOUT = 35;
    final static int LAYOUT_FRAGMENTMAIN = 36;
    final static int LAYOUT_FRAGMENTPDF = 37;
    final static int LAYOUT_FRAGMENTPREVIEW = 38;
    final static int LAYOUT_FRAGMENTUPLOAD = 39;
    /**
     * Indices 40 to 74 cover the inc_ layouts, the largest group. Each one still has its own tag
     * string and binding class.
     */
    final static int LAYOUT_INCADVPAGELAYOUT = 40;
    final static int LAYOUT_INCADVPDFSETTING = 41;
    final static int LAYOUT_INCBASELAYOUT = 42;
    final static int LAYOUT_INCBASELAYOUTFIX = 43;
    final static int LAYOUT_INCCOVERPAGE = 44;
    final static int LAYOUT_INCCOVERTITLE = 45;
    /**
     * Indices 44 to 52 are the inc_cover_ layouts. Names that share long prefixes still need
     * separate entries in the index table, the switch and the tag table, because every lookup
     * compares whole values.
     */
    final static int LAYOUT_INCCOVERTITLEIMGAUTHER = 46;
    final static int LAYOUT_INCCOVERTITLEIMGAUTHERIMG = 47;
    final static int LAYOUT_INCCOVERTITLEIMGCOLOR = 48;
    final static int LAYOUT_INCCOVERTITLEIMGLOGOCOLOR = 49;
    final static int LAYOUT_INCCOVERTITLESUBCOLOR = 50;
    final static int LAYOUT_INCCOVERTITLESUBIMG = 51;
    final static int LAYOUT_INCCOVERTITLESUBIMGLOGOIMG = 52;
    final static int LAYOUT_INCCUSTOMLAYOUT = 53;
    final static int LAYOUT_INCFOOTERPAGENO = 54;
    final static int LAYOUT_INCFOOTERTEXTPAGENO = 55;
    final static int LAYOUT_INCFRAGMENTBRICKS = 56;
    final static int LAYOUT_INCFRAGMENTPICSTWOPDF = 57;
    final static int LAYOUT_INCFRAGMENTSNAGBRICKS = 58;
    final static int LAYOUT_INCFRAGMENTSNAGID = 59;
    final static int LAYOUT_INCFRAGMENTSNAPMARKUP = 60;
    final static int LAYOUT_INCFRAGMENTWEBTWOPICS = 61;
    final static int LAYOUT_INCHEADERLOGO1 = 62;
    final static int LAYOUT_INCHEADERLOGOTEXT = 63;
    final static int LAYOUT_INCIMAGESCALE = 64;
    final static int LAYOUT_INCMARGINS = 65;
    final static int LAYOUT_INCORIENTATION = 66;
    final static int LAYOUT_INCOTHER = 67;
    final static int LAYOUT_INCOTHERAPP = 68;
    final static int LAYOUT_INCPAGEFOOTER = 69;
    final static int LAYOUT_INCPAGEHEADER = 70;
    final static int LAYOUT_INCPAPERSIZE = 71;
    final static int LAYOUT_INCPDFSETTINGS = 72;
    final static int LAYOUT_INCRECYCLEVIEW = 73;
    final static int LAYOUT_INCSUPPORT = 74;
    /**
     * 75 is the highest index and equals the capacity hint given to both tables, so the count of
     * layouts, the last constant and the two sizes agree.
     */
    final static int LAYOUT_ITEMRECORDNOTFOUND = 75;

    // Maps resource layout ids to the local indices used in getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(75);

    static {
        // This block runs once, when the class is initialized, so the table is full before
        // getDataBinder can read it. SparseIntArray keeps its keys sorted and put inserts in
        // place, so the order of these calls does not affect lookups, which use binary search. A
        // second put with the same layout id would replace the first index. The 75 entries fit the
        // initial capacity, so the arrays do not grow here.
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_create_layout, LAYOUT_ACTIVITYCREATELAYOUT);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_image_markup, LAYOUT_ACTIVITYIMAGEMARKUP);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_other_app, LAYOUT_ACTIVITYOTHERAPP);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_pdf_list, LAYOUT_ACTIVITYPDFLIST);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
        // Each put pairs a layout id with exactly one index. If two layout ids ever shared an
        // index, the switch would build the same binding class for both of them.
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_pro, LAYOUT_ACTIVITYPRO);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_smart_crop, LAYOUT_ACTIVITYSMARTCROP);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_document, LAYOUT_ADAPTERDOCUMENT);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_document_custome, LAYOUT_ADAPTERDOCUMENTCUSTOME);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_document_phf, LAYOUT_ADAPTERDOCUMENTPHF);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_document_textbl, LAYOUT_ADAPTERDOCUMENTTEXTBL);
        // adapter_item_pdf_ads maps to 17. Case 17 in getDataBinder then accepts only the tag
        // layout/adapter_item_pdf_ads_0 for a view inflated from this layout id.
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_item_pdf_ads, LAYOUT_ADAPTERITEMPDFADS);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_language, LAYOUT_ADAPTERLANGUAGE);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_layout, LAYOUT_ADAPTERLAYOUT);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_other_apps, LAYOUT_ADAPTEROTHERAPPS);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_pdf_list, LAYOUT_ADAPTERPDFLIST);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.adapter_upload, LAYOUT_ADAPTERUPLOAD);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.content_image_markup, LAYOUT_CONTENTIMAGEMARKUP);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.content_language, LAYOUT_CONTENTLANGUAGE);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.content_layout, LAYOUT_CONTENTLAYOUT);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.content_other_app, LAYOUT_CONTENTOTHERAPP);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.content_pdf_list, LAYOUT_CONTENTPDFLIST);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.content_setting, LAYOUT_CONTENTSETTING);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.content_smart_crop, LAYOUT_CONTENTSMARTCROP);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.content_web_view, LAYOUT_CONTENTWEBVIEW);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.fragment_cover_color, LAYOUT_FRAGMENTCOVERCOLOR);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.fragment_cover_page, LAYOUT_FRAGMENTCOVERPAGE);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.fragment_detail_page, LAYOUT_FRAGMENTDETAILPAGE);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.fragment_layout, LAYOUT_FRAGMENTLAYOUT);
        // fragment_main maps to 36 while activity_main maps to 4: similar names still get separate
        // indices, tags and binding classes.
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_adv_page_layout, LAYOUT_INCADVPAGELAYOUT);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_adv_pdf_setting, LAYOUT_INCADVPDFSETTING);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_base_layout, LAYOUT_INCBASELAYOUT);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_base_layout_fix, LAYOUT_INCBASELAYOUTFIX);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_page, LAYOUT_INCCOVERPAGE);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title, LAYOUT_INCCOVERTITLE);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_img_auther, LAYOUT_INCCOVERTITLEIMGAUTHER);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_img_auther_img, LAYOUT_INCCOVERTITLEIMGAUTHERIMG);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_img_color, LAYOUT_INCCOVERTITLEIMGCOLOR);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_img_logo_color, LAYOUT_INCCOVERTITLEIMGLOGOCOLOR);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_sub_color, LAYOUT_INCCOVERTITLESUBCOLOR);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_sub_img, LAYOUT_INCCOVERTITLESUBIMG);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_sub_img_logo_img, LAYOUT_INCCOVERTITLESUBIMGLOGOIMG);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_custom_layout, LAYOUT_INCCUSTOMLAYOUT);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_footer_page_no, LAYOUT_INCFOOTERPAGENO);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_footer_text_page_no, LAYOUT_INCFOOTERTEXTPAGENO);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_bricks, LAYOUT_INCFRAGMENTBRICKS);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_pics_two_pdf, LAYOUT_INCFRAGMENTPICSTWOPDF);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_snag_bricks, LAYOUT_INCFRAGMENTSNAGBRICKS);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_snag_id, LAYOUT_INCFRAGMENTSNAGID);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_snap_markup, LAYOUT_INCFRAGMENTSNAPMARKUP);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_web_two_pics, LAYOUT_INCFRAGMENTWEBTWOPICS);
        // inc_header_logo_1 maps to 62. Its tag in the switch keeps the digit of the name ahead of
        // the _0 ending that every tag here shares.
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_header_logo_1, LAYOUT_INCHEADERLOGO1);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_header_logo_text, LAYOUT_INCHEADERLOGOTEXT);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_image_scale, LAYOUT_INCIMAGESCALE);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_margins, LAYOUT_INCMARGINS);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_orientation, LAYOUT_INCORIENTATION);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_other, LAYOUT_INCOTHER);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_other_app, LAYOUT_INCOTHERAPP);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_page_footer, LAYOUT_INCPAGEFOOTER);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_page_header, LAYOUT_INCPAGEHEADER);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_paper_size, LAYOUT_INCPAPERSIZE);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_pdf_settings, LAYOUT_INCPDFSETTINGS);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_recycleview, LAYOUT_INCRECYCLEVIEW);
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.inc_support, LAYOUT_INCSUPPORT);
        // Last of the 75 puts, the count the SparseIntArray was sized for. A layout added past
        // this point also wants a larger capacity hint, though the array still grows on its own
        // without one.
        layoutIds.put(com.midelia.photo.pdf.pics2pdf.R.layout.item_record_not_found, LAYOUT_ITEMRECORDNOTFOUND);
    }

    /**
     * Returns the further mappers as a list holding one DataBinderMapperImpl from
     * androidx.databinding.library.baseAdapters. The list is built anew on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for its single element; because each call makes a new list, a caller
        // that changes it does not affect later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The dependency is also a new instance on every call; no mapper object is kept in a
        // field.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a layout id and an inflated root view to a binding object in three steps: map the
     * id to a local index, require a tag on the view, then match the tag against the one string
     * accepted for that index. Unknown ids give null, and known ids with a missing or wrong tag
     * throw. Example: the id stored under index 21 with the tag layout/adapter_pdf_list_0 returns
     * an AdapterPdfListBindingImpl built from bindingComponent and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id that is not in the table, which the test below
        // rejects. The method then returns null without touching view, so a null view causes an
        // exception only for a known id.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and reused both for the comparison and for the message of any
            // exception.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag throws a RuntimeException instead of
            // returning null, so this case stays distinct from an unknown layout id.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has a case for each of the 75 indices. Each case compares the tag with
            // String.equals, so a tag of another type, such as an Integer, never matches and
            // reaches that case's throw.
            switch(localizedLayoutId) {
                // Index 1. Every case follows one pattern: an exact equals test against a string
                // literal, a constructor call on success and an IllegalArgumentException
                // otherwise. Because every branch returns or throws, no case falls through into
                // the next.
                case  LAYOUT_ACTIVITYCREATELAYOUT: {
                    if ("layout/activity_create_layout_0".equals(tag)) {
                        return new ActivityCreateLayoutBinding(bindingComponent, view);
                    }
                    // The received tag goes to StringHelper.concat together with the layout name
                    // for the exception message, so the report names what the view actually
                    // carried.
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_create_layout is invalid. Received: ",tag));
                }
                // The literal stands on the left of equals, so the test calls a method on the
                // literal rather than on tag. tag is already known to be non-null here, and a
                // non-String tag simply compares unequal.
                case  LAYOUT_ACTIVITYIMAGEMARKUP: {
                    if ("layout/activity_image_markup_0".equals(tag)) {
                        return new ActivityImageMarkupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_image_markup is invalid. Received: ",tag));
                }
                case  LAYOUT_ACTIVITYLANGUAGE: {
                    if ("layout/activity_language_0".equals(tag)) {
                        return new ActivityLanguageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_language is invalid. Received: ",tag));
                }
                // Worked trace: the activity_main id gives 4 from layoutIds, which selects this
                // case. The exact string layout/activity_main_0 produces ActivityMainBinding,
                // while a tag such as layout/activity_main_1 reaches the throw below with that
                // string in the message.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_main is invalid. Received: ",tag));
                }
                case  LAYOUT_ACTIVITYOTHERAPP: {
                    if ("layout/activity_other_app_0".equals(tag)) {
                        return new ActivityOtherAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_other_app is invalid. Received: ",tag));
                }
                case  LAYOUT_ACTIVITYPDFLIST: {
                    if ("layout/activity_pdf_list_0".equals(tag)) {
                        return new ActivityPdfListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_pdf_list is invalid. Received: ",tag));
                }
                // For activity_pdf_viewer, index 7, only the tag layout/activity_pdf_viewer_0 is
                // admitted. This method passes bindingComponent to the constructor unchecked,
                // exactly as the caller gave it.
                case  LAYOUT_ACTIVITYPDFVIEWER: {
                    if ("layout/activity_pdf_viewer_0".equals(tag)) {
                        return new ActivityPdfViewerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_pdf_viewer is invalid. Received: ",tag));
                }
                case  LAYOUT_ACTIVITYPRO: {
                    if ("layout/activity_pro_0".equals(tag)) {
                        return new ProToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_pro is invalid. Received: ",tag));
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_setting is invalid. Received: ",tag));
                }
                case  LAYOUT_ACTIVITYSMARTCROP: {
                    if ("layout/activity_smart_crop_0".equals(tag)) {
                        return new ActivitySmartCropBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_smart_crop is invalid. Received: ",tag));
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_splash is invalid. Received: ",tag));
                }
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ActivityWebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for activity_web_view is invalid. Received: ",tag));
                }
                // Indices 13 to 22 build the adapter bindings. This method creates a new binding
                // object on every call and caches nothing, so two calls with the same view yield
                // two distinct objects.
                case  LAYOUT_ADAPTERDOCUMENT: {
                    if ("layout/adapter_document_0".equals(tag)) {
                        return new AdapterDocumentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_document is invalid. Received: ",tag));
                }
                case  LAYOUT_ADAPTERDOCUMENTCUSTOME: {
                    if ("layout/adapter_document_custome_0".equals(tag)) {
                        return new AdapterDocumentCustomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_document_custome is invalid. Received: ",tag));
                }
                case  LAYOUT_ADAPTERDOCUMENTPHF: {
                    if ("layout/adapter_document_phf_0".equals(tag)) {
                        return new AdapterDocumentPhfBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_document_phf is invalid. Received: ",tag));
                }
                case  LAYOUT_ADAPTERDOCUMENTTEXTBL: {
                    if ("layout/adapter_document_textbl_0".equals(tag)) {
                        return new AdapterDocumentTextblBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_document_textbl is invalid. Received: ",tag));
                }
                // adapter_item_pdf_ads, index 17. As in every case the tag must match exactly,
                // including letter case, since String.equals is case-sensitive.
                case  LAYOUT_ADAPTERITEMPDFADS: {
                    if ("layout/adapter_item_pdf_ads_0".equals(tag)) {
                        return new AdapterItemPdfAdsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_item_pdf_ads is invalid. Received: ",tag));
                }
                case  LAYOUT_ADAPTERLANGUAGE: {
                    if ("layout/adapter_language_0".equals(tag)) {
                        return new AdapterLanguageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_language is invalid. Received: ",tag));
                }
                case  LAYOUT_ADAPTERLAYOUT: {
                    if ("layout/adapter_layout_0".equals(tag)) {
                        return new AdapterLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_layout is invalid. Received: ",tag));
                }
                case  LAYOUT_ADAPTEROTHERAPPS: {
                    if ("layout/adapter_other_apps_0".equals(tag)) {
                        return new AdapterOtherAppsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_other_apps is invalid. Received: ",tag));
                }
                case  LAYOUT_ADAPTERPDFLIST: {
                    if ("layout/adapter_pdf_list_0".equals(tag)) {
                        return new AdapterPdfListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_pdf_list is invalid. Received: ",tag));
                }
                case  LAYOUT_ADAPTERUPLOAD: {
                    if ("layout/adapter_upload_0".equals(tag)) {
                        return new AdapterUploadBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for adapter_upload is invalid. Received: ",tag));
                }
                case  LAYOUT_CONTENTIMAGEMARKUP: {
                    if ("layout/content_image_markup_0".equals(tag)) {
                        return new ContentImageMarkupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for content_image_markup is invalid. Received: ",tag));
                }
                case  LAYOUT_CONTENTLANGUAGE: {
                    if ("layout/content_language_0".equals(tag)) {
                        return new ContentLanguageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for content_language is invalid. Received: ",tag));
                }
                // content_layout, index 25, and adapter_layout, index 19, differ only in prefix,
                // and their tag strings differ the same way. A view tagged for one of them but
                // passed with the other's id is rejected.
                case  LAYOUT_CONTENTLAYOUT: {
                    if ("layout/content_layout_0".equals(tag)) {
                        return new ContentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for content_layout is invalid. Received: ",tag));
                }
                case  LAYOUT_CONTENTOTHERAPP: {
                    if ("layout/content_other_app_0".equals(tag)) {
                        return new ContentOtherAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for content_other_app is invalid. Received: ",tag));
                }
                case  LAYOUT_CONTENTPDFLIST: {
                    if ("layout/content_pdf_list_0".equals(tag)) {
                        return new ContentPdfListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for content_pdf_list is invalid. Received: ",tag));
                }
                case  LAYOUT_CONTENTSETTING: {
                    if ("layout/content_setting_0".equals(tag)) {
                        return new ContentSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for content_setting is invalid. Received: ",tag));
                }
                case  LAYOUT_CONTENTSMARTCROP: {
                    if ("layout/content_smart_crop_0".equals(tag)) {
                        return new ContentSmartCropBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for content_smart_crop is invalid. Received: ",tag));
                }
                case  LAYOUT_CONTENTWEBVIEW: {
                    if ("layout/content_web_view_0".equals(tag)) {
                        return new ContentWebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for content_web_view is invalid. Received: ",tag));
                }
                // Indices 31 to 39 build the fragment bindings under the same tag rule.
                case  LAYOUT_FRAGMENTCOVERCOLOR: {
                    if ("layout/fragment_cover_color_0".equals(tag)) {
                        return new FragmentCoverColorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_cover_color is invalid. Received: ",tag));
                }
                case  LAYOUT_FRAGMENTCOVERPAGE: {
                    if ("layout/fragment_cover_page_0".equals(tag)) {
                        return new FragmentCoverPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_cover_page is invalid. Received: ",tag));
                }
                case  LAYOUT_FRAGMENTDETAILPAGE: {
                    if ("layout/fragment_detail_page_0".equals(tag)) {
                        return new FragmentDetailPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_detail_page is invalid. Received: ",tag));
                }
                case  LAYOUT_FRAGMENTDOCUMENT: {
                    if ("layout/fragment_document_0".equals(tag)) {
                        return new FragmentDocumentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_document is invalid. Received: ",tag));
                }
                case  LAYOUT_FRAGMENTLAYOUT: {
                    if ("layout/fragment_layout_0".equals(tag)) {
                        return new FragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_layout is invalid. Received: ",tag));
                }
                // Index 36 matches fragment_main. A view whose tag is layout/activity_main_0 but
                // whose id is fragment_main reaches the throw, because each case compares the tag
                // only with its own string, not with all known tags.
                case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_main is invalid. Received: ",tag));
                }
                case  LAYOUT_FRAGMENTPDF: {
                    if ("layout/fragment_pdf_0".equals(tag)) {
                        return new FragmentPdfBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_pdf is invalid. Received: ",tag));
                }
                case  LAYOUT_FRAGMENTPREVIEW: {
                    if ("layout/fragment_preview_0".equals(tag)) {
                        return new FragmentPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_preview is invalid. Received: ",tag));
                }
                case  LAYOUT_FRAGMENTUPLOAD: {
                    if ("layout/fragment_upload_0".equals(tag)) {
                        return new FragmentUploadBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_upload is invalid. Received: ",tag));
                }
                // Indices 40 to 74 build the inc_ bindings, the largest group in the switch.
                case  LAYOUT_INCADVPAGELAYOUT: {
                    if ("layout/inc_adv_page_layout_0".equals(tag)) {
                        return new IncAdvPageLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_adv_page_layout is invalid. Received: ",tag));
                }
                case  LAYOUT_INCADVPDFSETTING: {
                    if ("layout/inc_adv_pdf_setting_0".equals(tag)) {
                        return new IncAdvPdfSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_adv_pdf_setting is invalid. Received: ",tag));
                }
                case  LAYOUT_INCBASELAYOUT: {
                    if ("layout/inc_base_layout_0".equals(tag)) {
                        return new IncBaseLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_base_layout is invalid. Received: ",tag));
                }
                // inc_base_layout_fix and inc_base_layout, index 42, are told apart by id, not by
                // tag prefix. layout/inc_base_layout_0 passed with this id fails even though the
                // fix tag starts the same way, because equals compares whole strings.
                case  LAYOUT_INCBASELAYOUTFIX: {
                    if ("layout/inc_base_layout_fix_0".equals(tag)) {
                        return new IncBaseLayoutFixBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_base_layout_fix is invalid. Received: ",tag));
                }
                case  LAYOUT_INCCOVERPAGE: {
                    if ("layout/inc_cover_page_0".equals(tag)) {
                        return new IncCoverPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_cover_page is invalid. Received: ",tag));
                }
                case  LAYOUT_INCCOVERTITLE: {
                    if ("layout/inc_cover_title_0".equals(tag)) {
                        return new IncCoverTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_cover_title is invalid. Received: ",tag));
                }
                // The cover-title variants from 46 to 52 each accept only their own full tag. A
                // shorter tag such as layout/inc_cover_title_0 belongs to case 45 and fails here.
                case  LAYOUT_INCCOVERTITLEIMGAUTHER: {
                    if ("layout/inc_cover_title_img_auther_0".equals(tag)) {
                        return new IncCoverTitleImgAutherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_cover_title_img_auther is invalid. Received: ",tag));
                }
                case  LAYOUT_INCCOVERTITLEIMGAUTHERIMG: {
                    if ("layout/inc_cover_title_img_auther_img_0".equals(tag)) {
                        return new IncCoverTitleImgAutherImgBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_cover_title_img_auther_img is invalid. Received: ",tag));
                }
                case  LAYOUT_INCCOVERTITLEIMGCOLOR: {
                    if ("layout/inc_cover_title_img_color_0".equals(tag)) {
                        return new IncCoverTitleImgColorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_cover_title_img_color is invalid. Received: ",tag));
                }
                case  LAYOUT_INCCOVERTITLEIMGLOGOCOLOR: {
                    if ("layout/inc_cover_title_img_logo_color_0".equals(tag)) {
                        return new IncCoverTitleImgLogoColorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_cover_title_img_logo_color is invalid. Received: ",tag));
                }
                case  LAYOUT_INCCOVERTITLESUBCOLOR: {
                    if ("layout/inc_cover_title_sub_color_0".equals(tag)) {
                        return new IncCoverTitleSubColorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_cover_title_sub_color is invalid. Received: ",tag));
                }
                case  LAYOUT_INCCOVERTITLESUBIMG: {
                    if ("layout/inc_cover_title_sub_img_0".equals(tag)) {
                        return new IncCoverTitleSubImgBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_cover_title_sub_img is invalid. Received: ",tag));
                }
                case  LAYOUT_INCCOVERTITLESUBIMGLOGOIMG: {
                    if ("layout/inc_cover_title_sub_img_logo_img_0".equals(tag)) {
                        return new IncCoverTitleSubImgLogoImgBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_cover_title_sub_img_logo_img is invalid. Received: ",tag));
                }
                case  LAYOUT_INCCUSTOMLAYOUT: {
                    if ("layout/inc_custom_layout_0".equals(tag)) {
                        return new IncCustomLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_custom_layout is invalid. Received: ",tag));
                }
                case  LAYOUT_INCFOOTERPAGENO: {
                    if ("layout/inc_footer_page_no_0".equals(tag)) {
                        return new IncFooterPageNoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_footer_page_no is invalid. Received: ",tag));
                }
                case  LAYOUT_INCFOOTERTEXTPAGENO: {
                    if ("layout/inc_footer_text_page_no_0".equals(tag)) {
                        return new IncFooterTextPageNoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_footer_text_page_no is invalid. Received: ",tag));
                }
                // Indices 56 to 61 are the inc_fragment_ layouts. Each needs its own case because
                // the switch dispatches on the exact index produced by layoutIds.
                case  LAYOUT_INCFRAGMENTBRICKS: {
                    if ("layout/inc_fragment_bricks_0".equals(tag)) {
                        return new IncFragmentBricksBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_fragment_bricks is invalid. Received: ",tag));
                }
                case  LAYOUT_INCFRAGMENTPICSTWOPDF: {
                    if ("layout/inc_fragment_pics_two_pdf_0".equals(tag)) {
                        return new IncFragmentPicsTwoPdfBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_fragment_pics_two_pdf is invalid. Received: ",tag));
                }
                case  LAYOUT_INCFRAGMENTSNAGBRICKS: {
                    if ("layout/inc_fragment_snag_bricks_0".equals(tag)) {
                        return new IncFragmentSnagBricksBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_fragment_snag_bricks is invalid. Received: ",tag));
                }
                case  LAYOUT_INCFRAGMENTSNAGID: {
                    if ("layout/inc_fragment_snag_id_0".equals(tag)) {
                        return new IncFragmentSnagIdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_fragment_snag_id is invalid. Received: ",tag));
                }
                case  LAYOUT_INCFRAGMENTSNAPMARKUP: {
                    if ("layout/inc_fragment_snap_markup_0".equals(tag)) {
                        return new IncFragmentSnapMarkupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_fragment_snap_markup is invalid. Received: ",tag));
                }
                case  LAYOUT_INCFRAGMENTWEBTWOPICS: {
                    if ("layout/inc_fragment_web_two_pics_0".equals(tag)) {
                        return new IncFragmentWebTwoPicsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_fragment_web_two_pics is invalid. Received: ",tag));
                }
                // inc_header_logo_1, index 62, expects a tag in which the name's own digit
                // precedes the _0 ending that every tag in this switch shares.
                case  LAYOUT_INCHEADERLOGO1: {
                    if ("layout/inc_header_logo_1_0".equals(tag)) {
                        return new IncHeaderLogo1Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_header_logo_1 is invalid. Received: ",tag));
                }
                case  LAYOUT_INCHEADERLOGOTEXT: {
                    if ("layout/inc_header_logo_text_0".equals(tag)) {
                        return new IncHeaderLogoTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_header_logo_text is invalid. Received: ",tag));
                }
                case  LAYOUT_INCIMAGESCALE: {
                    if ("layout/inc_image_scale_0".equals(tag)) {
                        return new IncImageScaleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_image_scale is invalid. Received: ",tag));
                }
                // inc_margins, index 65. getLayoutId maps the same tag string back to the layout
                // id that layoutIds turns into 65, so the two tables agree on this round trip.
                case  LAYOUT_INCMARGINS: {
                    if ("layout/inc_margins_0".equals(tag)) {
                        return new IncMarginsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_margins is invalid. Received: ",tag));
                }
                case  LAYOUT_INCORIENTATION: {
                    if ("layout/inc_orientation_0".equals(tag)) {
                        return new IncOrientationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_orientation is invalid. Received: ",tag));
                }
                case  LAYOUT_INCOTHER: {
                    if ("layout/inc_other_0".equals(tag)) {
                        return new IncOtherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_other is invalid. Received: ",tag));
                }
                case  LAYOUT_INCOTHERAPP: {
                    if ("layout/inc_other_app_0".equals(tag)) {
                        return new IncOtherAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_other_app is invalid. Received: ",tag));
                }
                case  LAYOUT_INCPAGEFOOTER: {
                    if ("layout/inc_page_footer_0".equals(tag)) {
                        return new IncPageFooterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_page_footer is invalid. Received: ",tag));
                }
                case  LAYOUT_INCPAGEHEADER: {
                    if ("layout/inc_page_header_0".equals(tag)) {
                        return new IncPageHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_page_header is invalid. Received: ",tag));
                }
                case  LAYOUT_INCPAPERSIZE: {
                    if ("layout/inc_paper_size_0".equals(tag)) {
                        return new IncPaperSizeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_paper_size is invalid. Received: ",tag));
                }
                case  LAYOUT_INCPDFSETTINGS: {
                    if ("layout/inc_pdf_settings_0".equals(tag)) {
                        return new IncPdfSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_pdf_settings is invalid. Received: ",tag));
                }
                case  LAYOUT_INCRECYCLEVIEW: {
                    if ("layout/inc_recycleview_0".equals(tag)) {
                        return new IncRecycleviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_recycleview is invalid. Received: ",tag));
                }
                case  LAYOUT_INCSUPPORT: {
                    if ("layout/inc_support_0".equals(tag)) {
                        return new IncSupportBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat("The tag for inc_support is invalid. Received: ",tag));
                }
                // Index 75 is the highest value layoutIds holds. With this case the switch covers
                // every index the table can return, so a known id never leaves the switch without
                // a result or an exception.
                case  LAYOUT_ITEMRECORDNOTFOUND: {
                    if ("layout/item_record_not_found_0".equals(tag)) {
                        return new ItemRecordNotFoundBinding(bindingComponent, view);
                    }
                    // Last throw of the switch. As in every case the exception is unchecked, so
                    // callers are not forced to catch it, and an invalid tag surfaces when the
                    // binding is requested rather than as a null result.
                    throw new IllegalArgumentException(StringHelper.concat("The tag for item_record_not_found is invalid. Received: ",tag));
                }
            }
        }
        // Reached only when the layout id is absent from layoutIds, because every case for the 75
        // possible indices either returns or throws.
        return null;
    }

    /**
     * The array variant tests only the first view. A null or empty array returns null before the
     * table is consulted. For a known layout an untagged views[0] throws, and no case here builds
     * a binding, so the result is null whenever no exception is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checking null and length first keeps views[0] below from being read on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view variant: a missing id yields 0, so unknown layouts skip
        // the tag check entirely and reach the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is read; tags on views[1] and later are not examined
            // here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to its layout id through InnerLayoutIdLookup. Null and
     * unknown tags both give 0, the same value layoutIds uses for a miss. Example:
     * layout/inc_margins_0 returns the id that layoutIds maps to 65.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before the nested class is touched means a null tag never triggers
        // InnerLayoutIdLookup's initialization.
        if (tag == null) {
            return 0;
        }
        // First access to InnerLayoutIdLookup runs its static block, so the tag table is built
        // lazily on the first non-null call rather than with this class. The value is boxed, so a
        // missing tag shows up as null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A miss becomes 0 instead of unboxing null, which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps view tags back to resource layout ids
    public static class InnerLayoutIdLookup {
        /**
         * The keys are the exact tag strings that getDataBinder compares, so each tag must be kept
         * identical in both places. Capacity 75 is rounded up to a table of 128 buckets, which
         * with the default load factor of 0.75 holds 96 entries, so the 75 entries below fit
         * without a resize.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(75);

        static {
            // Runs once, on first access to this nested class. HashMap.put with an existing key
            // replaces its value, so a duplicated tag string would keep only the last layout id
            // given for it.
            sKeys.put("layout/activity_create_layout_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_create_layout);
            sKeys.put("layout/activity_image_markup_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_image_markup);
            sKeys.put("layout/activity_language_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_language);
            sKeys.put("layout/activity_main_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_main);
            sKeys.put("layout/activity_other_app_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_other_app);
            sKeys.put("layout/activity_pdf_list_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_pdf_list);
            sKeys.put("layout/activity_pdf_viewer_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_pdf_viewer);
            // The tag for activity_pro maps to the activity_pro layout id, which layoutIds turns
            // into 8.
            sKeys.put("layout/activity_pro_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_pro);
            sKeys.put("layout/activity_setting_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_setting);
            sKeys.put("layout/activity_smart_crop_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_smart_crop);
            sKeys.put("layout/activity_splash_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_splash);
            sKeys.put("layout/activity_web_view_0", com.midelia.photo.pdf.pics2pdf.R.layout.activity_web_view);
            sKeys.put("layout/adapter_document_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_document);
            sKeys.put("layout/adapter_document_custome_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_document_custome);
            sKeys.put("layout/adapter_document_phf_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_document_phf);
            sKeys.put("layout/adapter_document_textbl_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_document_textbl);
            sKeys.put("layout/adapter_item_pdf_ads_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_item_pdf_ads);
            sKeys.put("layout/adapter_language_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_language);
            sKeys.put("layout/adapter_layout_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_layout);
            sKeys.put("layout/adapter_other_apps_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_other_apps);
            // The adapter_pdf_list tag leads to the layout id under index 21, so getLayoutId and
            // getDataBinder resolve this layout through the same pair of values.
            sKeys.put("layout/adapter_pdf_list_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_pdf_list);
            sKeys.put("layout/adapter_upload_0", com.midelia.photo.pdf.pics2pdf.R.layout.adapter_upload);
            sKeys.put("layout/content_image_markup_0", com.midelia.photo.pdf.pics2pdf.R.layout.content_image_markup);
            sKeys.put("layout/content_language_0", com.midelia.photo.pdf.pics2pdf.R.layout.content_language);
            sKeys.put("layout/content_layout_0", com.midelia.photo.pdf.pics2pdf.R.layout.content_layout);
            sKeys.put("layout/content_other_app_0", com.midelia.photo.pdf.pics2pdf.R.layout.content_other_app);
            sKeys.put("layout/content_pdf_list_0", com.midelia.photo.pdf.pics2pdf.R.layout.content_pdf_list);
            sKeys.put("layout/content_setting_0", com.midelia.photo.pdf.pics2pdf.R.layout.content_setting);
            sKeys.put("layout/content_smart_crop_0", com.midelia.photo.pdf.pics2pdf.R.layout.content_smart_crop);
            sKeys.put("layout/content_web_view_0", com.midelia.photo.pdf.pics2pdf.R.layout.content_web_view);
            sKeys.put("layout/fragment_cover_color_0", com.midelia.photo.pdf.pics2pdf.R.layout.fragment_cover_color);
            sKeys.put("layout/fragment_cover_page_0", com.midelia.photo.pdf.pics2pdf.R.layout.fragment_cover_page);
            sKeys.put("layout/fragment_detail_page_0", com.midelia.photo.pdf.pics2pdf.R.layout.fragment_detail_page);
            sKeys.put("layout/fragment_document_0", com.midelia.photo.pdf.pics2pdf.R.layout.fragment_document);
            sKeys.put("layout/fragment_layout_0", com.midelia.photo.pdf.pics2pdf.R.layout.fragment_layout);
            sKeys.put("layout/fragment_main_0", com.midelia.photo.pdf.pics2pdf.R.layout.fragment_main);
            sKeys.put("layout/fragment_pdf_0", com.midelia.photo.pdf.pics2pdf.R.layout.fragment_pdf);
            sKeys.put("layout/fragment_preview_0", com.midelia.photo.pdf.pics2pdf.R.layout.fragment_preview);
            sKeys.put("layout/fragment_upload_0", com.midelia.photo.pdf.pics2pdf.R.layout.fragment_upload);
            sKeys.put("layout/inc_adv_page_layout_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_adv_page_layout);
            sKeys.put("layout/inc_adv_pdf_setting_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_adv_pdf_setting);
            sKeys.put("layout/inc_base_layout_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_base_layout);
            sKeys.put("layout/inc_base_layout_fix_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_base_layout_fix);
            sKeys.put("layout/inc_cover_page_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_page);
            sKeys.put("layout/inc_cover_title_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title);
            sKeys.put("layout/inc_cover_title_img_auther_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_img_auther);
            sKeys.put("layout/inc_cover_title_img_auther_img_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_img_auther_img);
            sKeys.put("layout/inc_cover_title_img_color_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_img_color);
            sKeys.put("layout/inc_cover_title_img_logo_color_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_img_logo_color);
            sKeys.put("layout/inc_cover_title_sub_color_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_sub_color);
            sKeys.put("layout/inc_cover_title_sub_img_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_sub_img);
            sKeys.put("layout/inc_cover_title_sub_img_logo_img_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_cover_title_sub_img_logo_img);
            sKeys.put("layout/inc_custom_layout_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_custom_layout);
            sKeys.put("layout/inc_footer_page_no_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_footer_page_no);
            sKeys.put("layout/inc_footer_text_page_no_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_footer_text_page_no);
            sKeys.put("layout/inc_fragment_bricks_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_bricks);
            sKeys.put("layout/inc_fragment_pics_two_pdf_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_pics_two_pdf);
            sKeys.put("layout/inc_fragment_snag_bricks_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_snag_bricks);
            sKeys.put("layout/inc_fragment_snag_id_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_snag_id);
            sKeys.put("layout/inc_fragment_snap_markup_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_snap_markup);
            sKeys.put("layout/inc_fragment_web_two_pics_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_fragment_web_two_pics);
            // The inc_header_logo_1 tag keeps the name's digit before the _0 ending, matching the
            // string tested in case 62.
            sKeys.put("layout/inc_header_logo_1_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_header_logo_1);
            sKeys.put("layout/inc_header_logo_text_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_header_logo_text);
            sKeys.put("layout/inc_image_scale_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_image_scale);
            sKeys.put("layout/inc_margins_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_margins);
            sKeys.put("layout/inc_orientation_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_orientation);
            sKeys.put("layout/inc_other_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_other);
            sKeys.put("layout/inc_other_app_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_other_app);
            sKeys.put("layout/inc_page_footer_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_page_footer);
            sKeys.put("layout/inc_page_header_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_page_header);
            sKeys.put("layout/inc_paper_size_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_paper_size);
            sKeys.put("layout/inc_pdf_settings_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_pdf_settings);
            sKeys.put("layout/inc_recycleview_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_recycleview);
            sKeys.put("layout/inc_support_0", com.midelia.photo.pdf.pics2pdf.R.layout.inc_support);
            // Last of the 75 entries, one for each index in layoutIds; a layout added to one table
            // and not the other would resolve in only one direction.
            sKeys.put("layout/item_record_not_found_0", com.midelia.photo.pdf.pics2pdf.R.layout.item_record_not_found);
        }
    }
}
