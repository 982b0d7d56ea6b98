/*
 * Maps Android layout resource ids to data binding objects for the app's 68 data-bound layouts. A
 * static table gives each layout resource a local id from 1 to 68. getDataBinder looks up that
 * local id, checks that the root view's tag is the exact string recorded for the layout, and
 * builds the matching binding class around the view. getLayoutId goes the other way, from that tag
 * string back to the resource id, through the nested InnerLayoutIdLookup map, and
 * convertBrIdToString turns a small numeric variable id into its name through InnerBrLookup. All
 * tables are filled once in static initializers and this class only reads them afterwards, so the
 * constant, the id table entry, the switch case and the tag map entry for a layout must be changed
 * together.
 */
package com.midelia.photo.pdf.pics2pdf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.IncBaseLayoutFixBinding;
import unnamed.IncFooterTextPageNoBinding;
import unnamed.IncPdfSettingsBinding;
import unnamed.FragmentUploadBinding;
import unnamed.AdapterDocumentCustomeBinding;
import unnamed.IncFragmentBricksBinding;
import unnamed.IncRecycleviewBinding;
import unnamed.ContentSmartCropBinding;
import unnamed.IncFragmentPicsTwoPdfBinding;
import unnamed.AdapterDocumentPhfBinding;
import unnamed.IncFragmentSnagBricksBinding;
import unnamed.IncSupportBinding;
import unnamed.ContentWebViewBinding;
import unnamed.IncCoverPageBinding;
import unnamed.IncFragmentSnagIdBinding;
import unnamed.ActivityMainBinding;
import unnamed.AdapterDocumentTextblBinding;
import unnamed.IncFragmentSnapMarkupBinding;
import unnamed.FragmentCoverColorBinding;
import unnamed.IncCoverTitleBinding;
import unnamed.IncFragmentWebTwoPicsBinding;
import unnamed.AdapterItemPdfAdsBinding;
import unnamed.FragmentCoverPageBinding;
import unnamed.ActivityPdfListBinding;
import unnamed.IncCoverTitleImgAutherBinding;
import unnamed.IncHeaderLogo1Binding;
import unnamed.ContentImageMarkupBinding;
import unnamed.AdapterLanguageBinding;
import unnamed.FragmentDetailPageBinding;
import unnamed.ActivityPdfViewerBinding;
import unnamed.IncCoverTitleImgAutherImgBinding;
import unnamed.IncHeaderLogoTextBinding;
import unnamed.AdapterLayoutBinding;
import unnamed.FragmentDocumentBinding;
import unnamed.IncCoverTitleImgColorBinding;
import unnamed.IncImageScaleBinding;
import unnamed.ItemRecordNotFoundBinding;
import unnamed.AdapterPdfListBindingImpl;
import unnamed.FragmentLayoutBinding;
import unnamed.ActivitySettingBinding;
import unnamed.IncCoverTitleImgLogoColorBinding;
import unnamed.IncMarginsBinding;
import unnamed.AdapterUploadBinding;
import unnamed.FragmentMainBinding;
import unnamed.ActivitySmartCropBinding;
import unnamed.IncCoverTitleSubColorBinding;
import unnamed.IncOrientationBinding;
import unnamed.ActivityWebViewBinding;
import unnamed.IncCoverTitleSubImgBinding;
import unnamed.IncOtherBinding;
import unnamed.IncAdvPageLayoutBinding;
import unnamed.IncCoverTitleSubImgLogoImgBinding;
import unnamed.IncPageFooterBinding;
import unnamed.ContentLayoutBinding;
import unnamed.IncAdvPdfSettingBinding;
import unnamed.ActivityCreateLayoutBinding;
import unnamed.FragmentPdfBinding;
import unnamed.IncCustomLayoutBinding;
import unnamed.IncPageHeaderBinding;
import unnamed.IncAppBinding;
import unnamed.ContentPdfListBinding;
import unnamed.FragmentPreviewBinding;
import unnamed.IncFooterPageNoBinding;
import unnamed.IncPaperSizeBinding;
import unnamed.ActivityImageMarkupBinding;
import unnamed.AdapterDocumentBinding;
import unnamed.IncBaseLayoutBinding;
import unnamed.ContentSettingBinding;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings. Every
 * public method here is final and overrides a base method. The class holds no instance state, only
 * static tables, so any instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats a result above 0 as proof that the resource id is known, so a local id of
   * 0 could not be told apart from a missing layout.
   */
  private static final int LAYOUT_ACTIVITYCREATELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYIMAGEMARKUP = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPDFLIST = 4;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYSMARTCROP = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  /**
   * Ids 9 to 17 cover the adapter layouts. Numbering follows the alphabetical order of the layout
   * names, so each constant, its lookup entry and its switch case appear in the same relative
   * position in all three lists.
   */
  private static final int LAYOUT_ADAPTERDOCUMENT = 9;

  private static final int LAYOUT_ADAPTERDOCUMENTCUSTOME = 10;

  private static final int LAYOUT_ADAPTERDOCUMENTPHF = 11;

  private static final int LAYOUT_ADAPTERDOCUMENTTEXTBL = 12;

  private static final int LAYOUT_ADAPTERITEMPDFADS = 13;

  private static final int LAYOUT_ADAPTERLANGUAGE = 14;

  private static final int LAYOUT_ADAPTERLAYOUT = 15;

  /**
   * adapter_pdf_list is the one layout whose switch case builds a class with an Impl suffix,
   * AdapterPdfListBindingImpl. Each of the other 67 cases builds the layout's name in camel case
   * followed by Binding.
   */
  private static final int LAYOUT_ADAPTERPDFLIST = 16;

  private static final int LAYOUT_ADAPTERUPLOAD = 17;

  private static final int LAYOUT_CONTENTIMAGEMARKUP = 18;

  private static final int LAYOUT_CONTENTLAYOUT = 19;

  private static final int LAYOUT_CONTENTPDFLIST = 20;

  private static final int LAYOUT_CONTENTSETTING = 21;

  private static final int LAYOUT_CONTENTSMARTCROP = 22;

  private static final int LAYOUT_CONTENTWEBVIEW = 23;

  private static final int LAYOUT_FRAGMENTCOVERCOLOR = 24;

  private static final int LAYOUT_FRAGMENTCOVERPAGE = 25;

  private static final int LAYOUT_FRAGMENTDETAILPAGE = 26;

  private static final int LAYOUT_FRAGMENTDOCUMENT = 27;

  private static final int LAYOUT_FRAGMENTLAYOUT = 28;

  private static final int LAYOUT_FRAGMENTMAIN = 29;

  private static final int LAYOUT_FRAGMENTPDF = 30;

  private static final int LAYOUT_FRAGMENTPREVIEW = 31;

  private static final int LAYOUT_FRAGMENTUPLOAD = 32;

  /**
   * Ids 33 to 67 are the inc_ layouts, the largest group. The boundary between 50 and 51 is where
   * the first switch in getDataBinder ends and the second begins.
   */
  private static final int LAYOUT_INCADVPAGELAYOUT = 33;

  private static final int LAYOUT_INCADVPDFSETTING = 34;

  private static final int LAYOUT_INCAPP = 35;

  private static final int LAYOUT_INCBASELAYOUT = 36;

  private static final int LAYOUT_INCBASELAYOUTFIX = 37;

  private static final int LAYOUT_INCCOVERPAGE = 38;

  private static final int LAYOUT_INCCOVERTITLE = 39;

  private static final int LAYOUT_INCCOVERTITLEIMGAUTHER = 40;

  private static final int LAYOUT_INCCOVERTITLEIMGAUTHERIMG = 41;

  private static final int LAYOUT_INCCOVERTITLEIMGCOLOR = 42;

  private static final int LAYOUT_INCCOVERTITLEIMGLOGOCOLOR = 43;

  private static final int LAYOUT_INCCOVERTITLESUBCOLOR = 44;

  private static final int LAYOUT_INCCOVERTITLESUBIMG = 45;

  private static final int LAYOUT_INCCOVERTITLESUBIMGLOGOIMG = 46;

  private static final int LAYOUT_INCCUSTOMLAYOUT = 47;

  private static final int LAYOUT_INCFOOTERPAGENO = 48;

  private static final int LAYOUT_INCFOOTERTEXTPAGENO = 49;

  /**
   * Local id 50 is the highest value handled by the first switch in getDataBinder.
   */
  private static final int LAYOUT_INCFRAGMENTBRICKS = 50;

  /**
   * Local id 51 is the first value handled by the second switch. A constant whose case sits in
   * neither switch would pass the known-id test, fall through both blocks and get null instead of
   * a binding.
   */
  private static final int LAYOUT_INCFRAGMENTPICSTWOPDF = 51;

  private static final int LAYOUT_INCFRAGMENTSNAGBRICKS = 52;

  private static final int LAYOUT_INCFRAGMENTSNAGID = 53;

  private static final int LAYOUT_INCFRAGMENTSNAPMARKUP = 54;

  private static final int LAYOUT_INCFRAGMENTWEBTWOPICS = 55;

  private static final int LAYOUT_INCHEADERLOGO1 = 56;

  private static final int LAYOUT_INCHEADERLOGOTEXT = 57;

  private static final int LAYOUT_INCIMAGESCALE = 58;

  private static final int LAYOUT_INCMARGINS = 59;

  private static final int LAYOUT_INCORIENTATION = 60;

  private static final int LAYOUT_INCOTHER = 61;

  private static final int LAYOUT_INCPAGEFOOTER = 62;

  private static final int LAYOUT_INCPAGEHEADER = 63;

  private static final int LAYOUT_INCPAPERSIZE = 64;

  private static final int LAYOUT_INCPDFSETTINGS = 65;

  private static final int LAYOUT_INCRECYCLEVIEW = 66;

  private static final int LAYOUT_INCSUPPORT = 67;

  /**
   * Local id 68 is the highest. It equals the number of layouts and the initial capacity given to
   * both layout lookup tables.
   */
  private static final int LAYOUT_ITEMRECORDNOTFOUND = 68;

  /**
   * Maps an R.layout resource id to one of the local ids above. It is public and static, built
   * once when the class loads, and read on every getDataBinder call. SparseIntArray keeps its keys
   * sorted, so each get is a binary search over the 68 entries. The initial capacity of 68 matches
   * the number of puts, so the backing arrays do not need to grow during the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each resource id is paired with its own constant. A repeated resource id would overwrite the
    // earlier pairing, so a layout can map to only one local id. A layout left out of this block
    // counts as unknown: getDataBinder returns null for it rather than throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_layout, LAYOUT_ACTIVITYCREATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_markup, LAYOUT_ACTIVITYIMAGEMARKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_list, LAYOUT_ACTIVITYPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_crop, LAYOUT_ACTIVITYSMARTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_document, LAYOUT_ADAPTERDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_document_custome, LAYOUT_ADAPTERDOCUMENTCUSTOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_document_phf, LAYOUT_ADAPTERDOCUMENTPHF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_document_textbl, LAYOUT_ADAPTERDOCUMENTTEXTBL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_pdf_ads, LAYOUT_ADAPTERITEMPDFADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_language, LAYOUT_ADAPTERLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_layout, LAYOUT_ADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pdf_list, LAYOUT_ADAPTERPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_upload, LAYOUT_ADAPTERUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_image_markup, LAYOUT_CONTENTIMAGEMARKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_layout, LAYOUT_CONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_pdf_list, LAYOUT_CONTENTPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_setting, LAYOUT_CONTENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_smart_crop, LAYOUT_CONTENTSMARTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_web_view, LAYOUT_CONTENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cover_color, LAYOUT_FRAGMENTCOVERCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cover_page, LAYOUT_FRAGMENTCOVERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_page, LAYOUT_FRAGMENTDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layout, LAYOUT_FRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
    // The inc_ entries begin here and run through local id 67.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_adv_page_layout, LAYOUT_INCADVPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_adv_pdf_setting, LAYOUT_INCADVPDFSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_app, LAYOUT_INCAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_base_layout, LAYOUT_INCBASELAYOUT);
    // inc_base_layout and inc_base_layout_fix are separate layouts, each with its own local id and
    // its own tag string. The tag test is exact equality, so neither tag is accepted for the other
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_base_layout_fix, LAYOUT_INCBASELAYOUTFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_cover_page, LAYOUT_INCCOVERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_cover_title, LAYOUT_INCCOVERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_cover_title_img_auther, LAYOUT_INCCOVERTITLEIMGAUTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_cover_title_img_auther_img, LAYOUT_INCCOVERTITLEIMGAUTHERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_cover_title_img_color, LAYOUT_INCCOVERTITLEIMGCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_cover_title_img_logo_color, LAYOUT_INCCOVERTITLEIMGLOGOCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_cover_title_sub_color, LAYOUT_INCCOVERTITLESUBCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_cover_title_sub_img, LAYOUT_INCCOVERTITLESUBIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_cover_title_sub_img_logo_img, LAYOUT_INCCOVERTITLESUBIMGLOGOIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_custom_layout, LAYOUT_INCCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_footer_page_no, LAYOUT_INCFOOTERPAGENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_footer_text_page_no, LAYOUT_INCFOOTERTEXTPAGENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_fragment_bricks, LAYOUT_INCFRAGMENTBRICKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_fragment_pics_two_pdf, LAYOUT_INCFRAGMENTPICSTWOPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_fragment_snag_bricks, LAYOUT_INCFRAGMENTSNAGBRICKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_fragment_snag_id, LAYOUT_INCFRAGMENTSNAGID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_fragment_snap_markup, LAYOUT_INCFRAGMENTSNAPMARKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_fragment_web_two_pics, LAYOUT_INCFRAGMENTWEBTWOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_header_logo_1, LAYOUT_INCHEADERLOGO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_header_logo_text, LAYOUT_INCHEADERLOGOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_image_scale, LAYOUT_INCIMAGESCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_margins, LAYOUT_INCMARGINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_orientation, LAYOUT_INCORIENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_other, LAYOUT_INCOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_page_footer, LAYOUT_INCPAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_page_header, LAYOUT_INCPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_paper_size, LAYOUT_INCPAPERSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_pdf_settings, LAYOUT_INCPDFSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_recycleview, LAYOUT_INCRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_support, LAYOUT_INCSUPPORT);
    // Last entry. A layout added after it needs a new constant above 68, a matching case, a tag
    // map entry, and larger capacity arguments to avoid growth.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_not_found, LAYOUT_ITEMRECORDNOTFOUND);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is first turned into a
   * local id. An unknown id yields 0, fails both range tests, and the method returns null. For a
   * known id, the view's tag must be present and must equal the layout's tag string. For example,
   * a layoutId of R.layout.inc_margins gives local id 59, which skips the first switch and matches
   * in the second. A tag of "layout/inc_margins_0" then yields a new IncMarginsBinding built from
   * the component and the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table yields SparseIntArray's default value of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every local constant is at least 1, so only known layouts pass this test.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts this mapper does not
      // handle never need a tag.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag throws a RuntimeException rather than
      // returning null. This separates a malformed view from an unknown layout, which does return
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a binding or throws. Control leaves this block
      // only when the local id matches none of these cases, which for a known layout means an id
      // of 51 or above.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: compare the tag with one literal, then construct one
        // binding class or throw. The literal is the receiver of equals, so a tag that is not a
        // String, or a String naming another layout, simply fails the comparison instead of
        // throwing a ClassCastException.
        case  LAYOUT_ACTIVITYCREATELAYOUT: {
          if ("layout/activity_create_layout_0".equals(tag)) {
            // The binding is built directly from the caller's component and the tagged root view.
            // The mapper keeps no reference to it, so each call returns a new instance.
            return new ActivityCreateLayoutBinding(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows exactly what the
          // view carried. That reveals whether the view came from another layout or from something
          // else entirely.
          throw new IllegalArgumentException("The tag for activity_create_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEMARKUP: {
          if ("layout/activity_image_markup_0".equals(tag)) {
            return new ActivityImageMarkupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_markup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFLIST: {
          if ("layout/activity_pdf_list_0".equals(tag)) {
            return new ActivityPdfListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            return new ActivityPdfViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCROP: {
          if ("layout/activity_smart_crop_0".equals(tag)) {
            return new ActivitySmartCropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOCUMENT: {
          if ("layout/adapter_document_0".equals(tag)) {
            return new AdapterDocumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOCUMENTCUSTOME: {
          if ("layout/adapter_document_custome_0".equals(tag)) {
            return new AdapterDocumentCustomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_document_custome is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOCUMENTPHF: {
          if ("layout/adapter_document_phf_0".equals(tag)) {
            return new AdapterDocumentPhfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_document_phf is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOCUMENTTEXTBL: {
          if ("layout/adapter_document_textbl_0".equals(tag)) {
            return new AdapterDocumentTextblBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_document_textbl is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMPDFADS: {
          if ("layout/adapter_item_pdf_ads_0".equals(tag)) {
            return new AdapterItemPdfAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_pdf_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLANGUAGE: {
          if ("layout/adapter_language_0".equals(tag)) {
            return new AdapterLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLAYOUT: {
          if ("layout/adapter_layout_0".equals(tag)) {
            return new AdapterLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_layout is invalid. Received: " + tag);
        }
        // This case's constructor must accept the component and the view, like every other case,
        // because the call shape is the same throughout both switches.
        case  LAYOUT_ADAPTERPDFLIST: {
          if ("layout/adapter_pdf_list_0".equals(tag)) {
            return new AdapterPdfListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pdf_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUPLOAD: {
          if ("layout/adapter_upload_0".equals(tag)) {
            return new AdapterUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTIMAGEMARKUP: {
          if ("layout/content_image_markup_0".equals(tag)) {
            return new ContentImageMarkupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_image_markup is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLAYOUT: {
          if ("layout/content_layout_0".equals(tag)) {
            return new ContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPDFLIST: {
          if ("layout/content_pdf_list_0".equals(tag)) {
            return new ContentPdfListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_pdf_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSETTING: {
          if ("layout/content_setting_0".equals(tag)) {
            return new ContentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSMARTCROP: {
          if ("layout/content_smart_crop_0".equals(tag)) {
            return new ContentSmartCropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_smart_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTWEBVIEW: {
          if ("layout/content_web_view_0".equals(tag)) {
            return new ContentWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOVERCOLOR: {
          if ("layout/fragment_cover_color_0".equals(tag)) {
            return new FragmentCoverColorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cover_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOVERPAGE: {
          if ("layout/fragment_cover_page_0".equals(tag)) {
            return new FragmentCoverPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cover_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILPAGE: {
          if ("layout/fragment_detail_page_0".equals(tag)) {
            return new FragmentDetailPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENT: {
          if ("layout/fragment_document_0".equals(tag)) {
            return new FragmentDocumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUT: {
          if ("layout/fragment_layout_0".equals(tag)) {
            return new FragmentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new FragmentPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOAD: {
          if ("layout/fragment_upload_0".equals(tag)) {
            return new FragmentUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
        }
        // The inc_ cases from 33 through 50 stay in this first switch. Those from 51 onward are
        // handled in the second block further down.
        case  LAYOUT_INCADVPAGELAYOUT: {
          if ("layout/inc_adv_page_layout_0".equals(tag)) {
            return new IncAdvPageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_adv_page_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCADVPDFSETTING: {
          if ("layout/inc_adv_pdf_setting_0".equals(tag)) {
            return new IncAdvPdfSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_adv_pdf_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_INCAPP: {
          if ("layout/inc_app_0".equals(tag)) {
            return new IncAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_app is invalid. Received: " + tag);
        }
        case  LAYOUT_INCBASELAYOUT: {
          if ("layout/inc_base_layout_0".equals(tag)) {
            return new IncBaseLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCBASELAYOUTFIX: {
          if ("layout/inc_base_layout_fix_0".equals(tag)) {
            return new IncBaseLayoutFixBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_base_layout_fix is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCOVERPAGE: {
          if ("layout/inc_cover_page_0".equals(tag)) {
            return new IncCoverPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_cover_page is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCOVERTITLE: {
          if ("layout/inc_cover_title_0".equals(tag)) {
            return new IncCoverTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_cover_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCOVERTITLEIMGAUTHER: {
          if ("layout/inc_cover_title_img_auther_0".equals(tag)) {
            return new IncCoverTitleImgAutherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_cover_title_img_auther is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCOVERTITLEIMGAUTHERIMG: {
          if ("layout/inc_cover_title_img_auther_img_0".equals(tag)) {
            return new IncCoverTitleImgAutherImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_cover_title_img_auther_img is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCOVERTITLEIMGCOLOR: {
          if ("layout/inc_cover_title_img_color_0".equals(tag)) {
            return new IncCoverTitleImgColorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_cover_title_img_color is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCOVERTITLEIMGLOGOCOLOR: {
          if ("layout/inc_cover_title_img_logo_color_0".equals(tag)) {
            return new IncCoverTitleImgLogoColorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_cover_title_img_logo_color is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCOVERTITLESUBCOLOR: {
          if ("layout/inc_cover_title_sub_color_0".equals(tag)) {
            return new IncCoverTitleSubColorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_cover_title_sub_color is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCOVERTITLESUBIMG: {
          if ("layout/inc_cover_title_sub_img_0".equals(tag)) {
            return new IncCoverTitleSubImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_cover_title_sub_img is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCOVERTITLESUBIMGLOGOIMG: {
          if ("layout/inc_cover_title_sub_img_logo_img_0".equals(tag)) {
            return new IncCoverTitleSubImgLogoImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_cover_title_sub_img_logo_img is invalid. Received: " + tag);
        }
        case  LAYOUT_INCCUSTOMLAYOUT: {
          if ("layout/inc_custom_layout_0".equals(tag)) {
            return new IncCustomLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCFOOTERPAGENO: {
          if ("layout/inc_footer_page_no_0".equals(tag)) {
            return new IncFooterPageNoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_footer_page_no is invalid. Received: " + tag);
        }
        case  LAYOUT_INCFOOTERTEXTPAGENO: {
          if ("layout/inc_footer_text_page_no_0".equals(tag)) {
            return new IncFooterTextPageNoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_footer_text_page_no is invalid. Received: " + tag);
        }
        // Local id 50 is the last case of the first switch. Any id above it falls out of this
        // block to the second one.
        case  LAYOUT_INCFRAGMENTBRICKS: {
          if ("layout/inc_fragment_bricks_0".equals(tag)) {
            return new IncFragmentBricksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_fragment_bricks is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was 0 or belongs to the second range, since every case above
    // returns or throws. The id test, the tag read and the null check are repeated so the second
    // switch enforces the same preconditions as the first. For an unknown id both range tests fail
    // and the method ends at the final return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Ids 51 to 68 are dispatched here with the same tag check as the first switch.
        case  LAYOUT_INCFRAGMENTPICSTWOPDF: {
          if ("layout/inc_fragment_pics_two_pdf_0".equals(tag)) {
            return new IncFragmentPicsTwoPdfBinding(component, view);
          }
          // The message names the layout the caller asked for, not the one in the tag. Read
          // together with the received tag, it shows both sides of the mismatch.
          throw new IllegalArgumentException("The tag for inc_fragment_pics_two_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_INCFRAGMENTSNAGBRICKS: {
          if ("layout/inc_fragment_snag_bricks_0".equals(tag)) {
            return new IncFragmentSnagBricksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_fragment_snag_bricks is invalid. Received: " + tag);
        }
        case  LAYOUT_INCFRAGMENTSNAGID: {
          if ("layout/inc_fragment_snag_id_0".equals(tag)) {
            return new IncFragmentSnagIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_fragment_snag_id is invalid. Received: " + tag);
        }
        case  LAYOUT_INCFRAGMENTSNAPMARKUP: {
          if ("layout/inc_fragment_snap_markup_0".equals(tag)) {
            return new IncFragmentSnapMarkupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_fragment_snap_markup is invalid. Received: " + tag);
        }
        case  LAYOUT_INCFRAGMENTWEBTWOPICS: {
          if ("layout/inc_fragment_web_two_pics_0".equals(tag)) {
            return new IncFragmentWebTwoPicsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_fragment_web_two_pics is invalid. Received: " + tag);
        }
        // This layout's name contains a digit, so its tag ends in _1_0. The same string must
        // appear as the key in InnerLayoutIdLookup for getLayoutId to agree with this check.
        case  LAYOUT_INCHEADERLOGO1: {
          if ("layout/inc_header_logo_1_0".equals(tag)) {
            return new IncHeaderLogo1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_header_logo_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCHEADERLOGOTEXT: {
          if ("layout/inc_header_logo_text_0".equals(tag)) {
            return new IncHeaderLogoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_header_logo_text is invalid. Received: " + tag);
        }
        case  LAYOUT_INCIMAGESCALE: {
          if ("layout/inc_image_scale_0".equals(tag)) {
            return new IncImageScaleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_image_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_INCMARGINS: {
          if ("layout/inc_margins_0".equals(tag)) {
            return new IncMarginsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_margins is invalid. Received: " + tag);
        }
        case  LAYOUT_INCORIENTATION: {
          if ("layout/inc_orientation_0".equals(tag)) {
            return new IncOrientationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_orientation is invalid. Received: " + tag);
        }
        case  LAYOUT_INCOTHER: {
          if ("layout/inc_other_0".equals(tag)) {
            return new IncOtherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_other is invalid. Received: " + tag);
        }
        case  LAYOUT_INCPAGEFOOTER: {
          if ("layout/inc_page_footer_0".equals(tag)) {
            return new IncPageFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_page_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCPAGEHEADER: {
          if ("layout/inc_page_header_0".equals(tag)) {
            return new IncPageHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_page_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INCPAPERSIZE: {
          if ("layout/inc_paper_size_0".equals(tag)) {
            return new IncPaperSizeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_paper_size is invalid. Received: " + tag);
        }
        case  LAYOUT_INCPDFSETTINGS: {
          if ("layout/inc_pdf_settings_0".equals(tag)) {
            return new IncPdfSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_pdf_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_INCRECYCLEVIEW: {
          if ("layout/inc_recycleview_0".equals(tag)) {
            return new IncRecycleviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_recycleview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCSUPPORT: {
          if ("layout/inc_support_0".equals(tag)) {
            return new IncSupportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_support is invalid. Received: " + tag);
        }
        // The single item_ layout is the last case. Its tag string must stay identical to the key
        // used in InnerLayoutIdLookup so that getLayoutId and this method agree on it.
        case  LAYOUT_ITEMRECORDNOTFOUND: {
          if ("layout/item_record_not_found_0".equals(tag)) {
            return new ItemRecordNotFoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_not_found is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout. That is the result for any
    // resource id not present in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload that receives several root views for one layout id instead of a single view. It
   * applies the same known-id test and tag presence check as the single-view version, but only to
   * the first view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first because the tag is read from views[0], which would
    // throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown resource ids again give 0 and skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a tag such as "layout/fragment_main_0" becomes
   * R.layout.fragment_main through InnerLayoutIdLookup. A null tag and a tag missing from the map
   * both return 0. Android never assigns 0 as a resource id, so callers can read 0 as not found.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for a missing key. The ternary turns that into 0 before unboxing,
    // which would otherwise throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id from InnerBrLookup to its name; for example, 8 gives "viewModel".
   * SparseArray.get returns null for an id outside 0 to 8, and that null is returned unchanged, so
   * callers must handle it.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data binding runtime should consult alongside this one. A new list
   * is built on each call, with initial capacity 1 for its single entry: the base adapters mapper
   * from the androidx data binding library.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from numeric variable id to variable name, read only by convertBrIdToString in this
   * class. Id 0 holds "_all". Ids 1 to 8 hold names such as document, item and viewModel.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 9 matches the nine puts below. The keys are the dense range 0 to 8, so each lookup
     * is a binary search over nine sorted keys.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // After key 0, keys run 1 to 8 in the alphabetical order of the names. A later put with an
      // existing key would replace that key's name.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "document");
      sKeys.put(3, "footerText");
      sKeys.put(4, "headerText");
      sKeys.put(5, "item");
      sKeys.put(6, "languageDto");
      sKeys.put(7, "layout");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Tag string to R.layout id, read by getLayoutId. Its keys are the same 68 strings that
   * getDataBinder compares against view tags. Each key is "layout/" followed by the layout name
   * and "_0".
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 68, HashMap rounds its table up to 128 buckets. It resizes only
     * past 96 entries (128 times the default load factor of 0.75), so the 68 puts fit without
     * rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // A key here that differed from the literal in the matching switch case would let
      // getLayoutId accept a tag that getDataBinder then rejects with IllegalArgumentException.
      // Both strings must change together.
      sKeys.put("layout/activity_create_layout_0", R.layout.activity_create_layout);
      sKeys.put("layout/activity_image_markup_0", R.layout.activity_image_markup);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pdf_list_0", R.layout.activity_pdf_list);
      sKeys.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_smart_crop_0", R.layout.activity_smart_crop);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/adapter_document_0", R.layout.adapter_document);
      sKeys.put("layout/adapter_document_custome_0", R.layout.adapter_document_custome);
      sKeys.put("layout/adapter_document_phf_0", R.layout.adapter_document_phf);
      sKeys.put("layout/adapter_document_textbl_0", R.layout.adapter_document_textbl);
      sKeys.put("layout/adapter_item_pdf_ads_0", R.layout.adapter_item_pdf_ads);
      sKeys.put("layout/adapter_language_0", R.layout.adapter_language);
      sKeys.put("layout/adapter_layout_0", R.layout.adapter_layout);
      sKeys.put("layout/adapter_pdf_list_0", R.layout.adapter_pdf_list);
      sKeys.put("layout/adapter_upload_0", R.layout.adapter_upload);
      sKeys.put("layout/content_image_markup_0", R.layout.content_image_markup);
      sKeys.put("layout/content_layout_0", R.layout.content_layout);
      sKeys.put("layout/content_pdf_list_0", R.layout.content_pdf_list);
      sKeys.put("layout/content_setting_0", R.layout.content_setting);
      sKeys.put("layout/content_smart_crop_0", R.layout.content_smart_crop);
      sKeys.put("layout/content_web_view_0", R.layout.content_web_view);
      sKeys.put("layout/fragment_cover_color_0", R.layout.fragment_cover_color);
      sKeys.put("layout/fragment_cover_page_0", R.layout.fragment_cover_page);
      sKeys.put("layout/fragment_detail_page_0", R.layout.fragment_detail_page);
      sKeys.put("layout/fragment_document_0", R.layout.fragment_document);
      sKeys.put("layout/fragment_layout_0", R.layout.fragment_layout);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_pdf_0", R.layout.fragment_pdf);
      sKeys.put("layout/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/fragment_upload_0", R.layout.fragment_upload);
      sKeys.put("layout/inc_adv_page_layout_0", R.layout.inc_adv_page_layout);
      sKeys.put("layout/inc_adv_pdf_setting_0", R.layout.inc_adv_pdf_setting);
      sKeys.put("layout/inc_app_0", R.layout.inc_app);
      sKeys.put("layout/inc_base_layout_0", R.layout.inc_base_layout);
      sKeys.put("layout/inc_base_layout_fix_0", R.layout.inc_base_layout_fix);
      sKeys.put("layout/inc_cover_page_0", R.layout.inc_cover_page);
      sKeys.put("layout/inc_cover_title_0", R.layout.inc_cover_title);
      sKeys.put("layout/inc_cover_title_img_auther_0", R.layout.inc_cover_title_img_auther);
      sKeys.put("layout/inc_cover_title_img_auther_img_0", R.layout.inc_cover_title_img_auther_img);
      sKeys.put("layout/inc_cover_title_img_color_0", R.layout.inc_cover_title_img_color);
      sKeys.put("layout/inc_cover_title_img_logo_color_0", R.layout.inc_cover_title_img_logo_color);
      sKeys.put("layout/inc_cover_title_sub_color_0", R.layout.inc_cover_title_sub_color);
      sKeys.put("layout/inc_cover_title_sub_img_0", R.layout.inc_cover_title_sub_img);
      sKeys.put("layout/inc_cover_title_sub_img_logo_img_0", R.layout.inc_cover_title_sub_img_logo_img);
      sKeys.put("layout/inc_custom_layout_0", R.layout.inc_custom_layout);
      sKeys.put("layout/inc_footer_page_no_0", R.layout.inc_footer_page_no);
      sKeys.put("layout/inc_footer_text_page_no_0", R.layout.inc_footer_text_page_no);
      sKeys.put("layout/inc_fragment_bricks_0", R.layout.inc_fragment_bricks);
      sKeys.put("layout/inc_fragment_pics_two_pdf_0", R.layout.inc_fragment_pics_two_pdf);
      sKeys.put("layout/inc_fragment_snag_bricks_0", R.layout.inc_fragment_snag_bricks);
      sKeys.put("layout/inc_fragment_snag_id_0", R.layout.inc_fragment_snag_id);
      sKeys.put("layout/inc_fragment_snap_markup_0", R.layout.inc_fragment_snap_markup);
      sKeys.put("layout/inc_fragment_web_two_pics_0", R.layout.inc_fragment_web_two_pics);
      sKeys.put("layout/inc_header_logo_1_0", R.layout.inc_header_logo_1);
      sKeys.put("layout/inc_header_logo_text_0", R.layout.inc_header_logo_text);
      sKeys.put("layout/inc_image_scale_0", R.layout.inc_image_scale);
      sKeys.put("layout/inc_margins_0", R.layout.inc_margins);
      sKeys.put("layout/inc_orientation_0", R.layout.inc_orientation);
      sKeys.put("layout/inc_other_0", R.layout.inc_other);
      sKeys.put("layout/inc_page_footer_0", R.layout.inc_page_footer);
      sKeys.put("layout/inc_page_header_0", R.layout.inc_page_header);
      sKeys.put("layout/inc_paper_size_0", R.layout.inc_paper_size);
      sKeys.put("layout/inc_pdf_settings_0", R.layout.inc_pdf_settings);
      sKeys.put("layout/inc_recycleview_0", R.layout.inc_recycleview);
      sKeys.put("layout/inc_support_0", R.layout.inc_support);
      // Last of the 68 entries, matching local id 68 in INTERNAL_LAYOUT_ID_LOOKUP and the final
      // case of the second switch.
      sKeys.put("layout/item_record_not_found_0", R.layout.item_record_not_found);
    }
  }
}
