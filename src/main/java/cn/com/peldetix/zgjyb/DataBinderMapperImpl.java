/*
 * Picks the data-binding class to build for an inflated layout of this module. A resource layout
 * id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and that number
 * selects a switch case. The case checks the root view's tag before it constructs the matching
 * binding implementation. getLayoutId runs the reverse path, turning a tag string back into a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. All three tables are static, filled once in static initializers and only
 * read afterwards; unknown input yields null or 0 rather than an error, and collectDependencies
 * supplies further mappers that can be asked instead.
 */
package cn.com.peldetix.zgjyb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.peldetix.zgjyb.databinding.ActivityAboutBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityAccountManageBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityAdvertBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityAiChatBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityAudioPlayShowBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityBusinessSchoolBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityColumnDetailsBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityCommentShowBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityDarkSettingBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityDigitaHumanBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityEPaperDateBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityEPaperDetailBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityEbookSelectDateBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityExpertSearchBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityFeedbackAddBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityFeedbackListBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityFirstPageTabAllBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityGuideBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityImagePreviewBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityLoginBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityLogoffBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityLogoffRemarkBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityLogoffSuccessBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityMainBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityMediaPlayerDtsBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityMyCommentBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityMyFollowBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityMyNewsRecordBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityMyNoticeBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityNewsDetailBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityNewsSearchBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityPdfReaderBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityPersonDetailBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityPersonalBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityProfileBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivitySettingBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivitySpecialBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivitySplashBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivitySubscribeBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityThinkExpertBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityThinkReportBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityTsDetailBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityUpdateNameBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityVideoPlayerDtsBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityVideoVerticalBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityVoiceNewsBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ActivityWebBindingImpl;
import cn.com.peldetix.zgjyb.databinding.DialogAgreementLayoutBindingImpl;
import cn.com.peldetix.zgjyb.databinding.DialogCheckButton2BindingImpl;
import cn.com.peldetix.zgjyb.databinding.DialogSelectPhoneBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentBusinessSchoolBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentColumnListBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentFirstPageServiceBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentFlashNewsBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentHomeMineBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentHomePageBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentHomeThinkTankBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentHomeVideoBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentMyNewsRecordBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentReportVideoBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentSearchHistoryBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentServiceReportResearchBindingImpl;
import cn.com.peldetix.zgjyb.databinding.FragmentVoiceNewsBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemAiChatMsgMeBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemAiChatMsgOtherBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemAllTabBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemCheckNewsBigImgBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemCheckNewsManyImgBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemCheckNewsOnlyTxtBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemCheckNewsRightImgBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemColumnTopicBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemCommentBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemEPaperDayBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemEPaperMonthBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemFamilyBusinessBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemFeedbackAddPicBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemFeedbackListBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemFeedbackReplyBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemFlashNewsBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemHomepageBannerBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemHomepageBottomStockIntroBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemHotListRightImgBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemHotListTxtBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemManyImgShowBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemMyCommentBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemMyFollowBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemMyNoticeBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemNewsBigImgBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemNewsManyImgBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemNewsOnlyTxtBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemNewsRightImgBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemPageServiceBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemPlayerListBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemSearchExpertBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemSearchHistoryBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceDigitalBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceExpertBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceExpertPersonBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceFlashBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceHotBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceHotItemBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceReportResearchBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceSchoolTitleBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceSpecialImgBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceSpecialItemBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceSpecialTabBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceSpecialViewpagerBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemServiceTopTitleBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemThinkExpertGroupLeftBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemThinkExpertGroupRightBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemThinkIndexPersonBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemThinkIndexReportBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemThinkIndexStockBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemVideoManyBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemVideoManyImgBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemVideoSingleBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemVideoVerticalPageBindingImpl;
import cn.com.peldetix.zgjyb.databinding.ItemVocieNewsEbookTitleBindingImpl;
import cn.com.peldetix.zgjyb.databinding.LayoutCreateCommentBindingImpl;
import cn.com.peldetix.zgjyb.databinding.LayoutEPaperReadListBindingImpl;
import cn.com.peldetix.zgjyb.databinding.LayoutFloatWindowBindingImpl;
import cn.com.peldetix.zgjyb.databinding.LayoutNewsDetailMoreBindingImpl;
import cn.com.peldetix.zgjyb.databinding.LayoutRecycleBindingImpl;
import cn.com.peldetix.zgjyb.databinding.PopVideoVerticalDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, because every field here is static, so any number of instances behave
 * the same and can be created freely. Adding a layout takes four matching edits: a new constant, a
 * put in INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a key in
 * InnerLayoutIdLookup. Missing any one of them leaves the layout unbound, bound to the wrong
 * class, or unresolvable from its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 125 in the alphabetical order of the layout names.
   * None of them is 0, because SparseIntArray.get returns 0 for an absent key and getDataBinder
   * reads 0 as "not a layout of this module". The values must stay compile-time constants because
   * they also serve as case labels in getDataBinder's switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Each constant is used in exactly two places: once in the static block that maps a resource id
   * to it, and once as a case label. Renumbering it in one place but not the other would send that
   * layout to a different binding class, or to no case at all.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMANAGE = 2;

  /**
   * Two constants with the same value would stop the class from compiling, since one switch cannot
   * have two case labels of equal value. This keeps the numbering free of accidental reuse.
   */
  private static final int LAYOUT_ACTIVITYADVERT = 3;

  private static final int LAYOUT_ACTIVITYAICHAT = 4;

  private static final int LAYOUT_ACTIVITYAUDIOPLAYSHOW = 5;

  private static final int LAYOUT_ACTIVITYBUSINESSSCHOOL = 6;

  private static final int LAYOUT_ACTIVITYCOLUMNDETAILS = 7;

  private static final int LAYOUT_ACTIVITYCOMMENTSHOW = 8;

  private static final int LAYOUT_ACTIVITYDARKSETTING = 9;

  private static final int LAYOUT_ACTIVITYDIGITAHUMAN = 10;

  private static final int LAYOUT_ACTIVITYEPAPERDATE = 11;

  /**
   * Layouts with close names get neighbouring but distinct numbers: activity_e_paper_date is 11
   * and activity_e_paper_detail is 12. Each of them accepts only its own tag in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYEPAPERDETAIL = 12;

  private static final int LAYOUT_ACTIVITYEBOOKSELECTDATE = 13;

  private static final int LAYOUT_ACTIVITYEXPERTSEARCH = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACKADD = 15;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 16;

  private static final int LAYOUT_ACTIVITYFIRSTPAGETABALL = 17;

  private static final int LAYOUT_ACTIVITYGUIDE = 18;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 19;

  /**
   * Worked example: the static block puts R.layout.activity_login under 20. A getDataBinder call
   * with that layout id therefore lands in the case labelled LAYOUT_ACTIVITYLOGIN.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYLOGOFF = 21;

  private static final int LAYOUT_ACTIVITYLOGOFFREMARK = 22;

  private static final int LAYOUT_ACTIVITYLOGOFFSUCCESS = 23;

  /**
   * The R.layout.activity_main id maps to 24. Its case accepts only the tag
   * layout/activity_main_0; any other non-null tag throws IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMEDIAPLAYERDTS = 25;

  private static final int LAYOUT_ACTIVITYMYCOMMENT = 26;

  private static final int LAYOUT_ACTIVITYMYFOLLOW = 27;

  private static final int LAYOUT_ACTIVITYMYNEWSRECORD = 28;

  private static final int LAYOUT_ACTIVITYMYNOTICE = 29;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 30;

  private static final int LAYOUT_ACTIVITYNEWSSEARCH = 31;

  private static final int LAYOUT_ACTIVITYPDFREADER = 32;

  private static final int LAYOUT_ACTIVITYPERSONDETAIL = 33;

  private static final int LAYOUT_ACTIVITYPERSONAL = 34;

  private static final int LAYOUT_ACTIVITYPROFILE = 35;

  /**
   * The numbers carry no meaning beyond identity and ordering, so inserting a layout in the middle
   * of the alphabet would shift every later value. The mapping stays correct only if the static
   * block and the case labels still use the same constants.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 36;

  private static final int LAYOUT_ACTIVITYSPECIAL = 37;

  private static final int LAYOUT_ACTIVITYSPLASH = 38;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 39;

  private static final int LAYOUT_ACTIVITYTHINKEXPERT = 40;

  private static final int LAYOUT_ACTIVITYTHINKREPORT = 41;

  private static final int LAYOUT_ACTIVITYTSDETAIL = 42;

  private static final int LAYOUT_ACTIVITYUPDATENAME = 43;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYERDTS = 44;

  private static final int LAYOUT_ACTIVITYVIDEOVERTICAL = 45;

  private static final int LAYOUT_ACTIVITYVOICENEWS = 46;

  /**
   * activity_web closes the activity_-prefixed block at 47. Numbering continues into the dialog_
   * names with no gap, which is why the highest value, 125, equals the number of constants.
   */
  private static final int LAYOUT_ACTIVITYWEB = 47;

  /**
   * Layouts whose names start with dialog_ take 48 to 50, three entries in all.
   */
  private static final int LAYOUT_DIALOGAGREEMENTLAYOUT = 48;

  /**
   * The digit in dialog_check_button2 is part of the layout name. Its tag is therefore
   * layout/dialog_check_button2_0, with the _0 suffix added after the 2 rather than replacing it.
   */
  private static final int LAYOUT_DIALOGCHECKBUTTON2 = 49;

  private static final int LAYOUT_DIALOGSELECTPHONE = 50;

  /**
   * Layouts prefixed fragment_ take 51 to 64, so 64 − 51 + 1 = 14 entries.
   */
  private static final int LAYOUT_FRAGMENTBUSINESSSCHOOL = 51;

  private static final int LAYOUT_FRAGMENTCOLUMNLIST = 52;

  private static final int LAYOUT_FRAGMENTFIRSTPAGESERVICE = 53;

  private static final int LAYOUT_FRAGMENTFLASHNEWS = 54;

  private static final int LAYOUT_FRAGMENTHOMEMINE = 55;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 56;

  private static final int LAYOUT_FRAGMENTHOMETHINKTANK = 57;

  private static final int LAYOUT_FRAGMENTHOMEVIDEO = 58;

  /**
   * fragment_my_news_record is 59, and activity_my_news_record is 28. They are separate layouts,
   * and a view tagged for one is rejected by the other's case.
   */
  private static final int LAYOUT_FRAGMENTMYNEWSRECORD = 59;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 60;

  private static final int LAYOUT_FRAGMENTREPORTVIDEO = 61;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 62;

  private static final int LAYOUT_FRAGMENTSERVICEREPORTRESEARCH = 63;

  private static final int LAYOUT_FRAGMENTVOICENEWS = 64;

  /**
   * Layouts prefixed item_ take 65 to 119, the largest block: 119 − 65 + 1 = 55 entries.
   */
  private static final int LAYOUT_ITEMAICHATMSGME = 65;

  private static final int LAYOUT_ITEMAICHATMSGOTHER = 66;

  private static final int LAYOUT_ITEMALLTAB = 67;

  private static final int LAYOUT_ITEMCHECKNEWSBIGIMG = 68;

  private static final int LAYOUT_ITEMCHECKNEWSMANYIMG = 69;

  private static final int LAYOUT_ITEMCHECKNEWSONLYTXT = 70;

  private static final int LAYOUT_ITEMCHECKNEWSRIGHTIMG = 71;

  private static final int LAYOUT_ITEMCOLUMNTOPIC = 72;

  private static final int LAYOUT_ITEMCOMMENT = 73;

  private static final int LAYOUT_ITEMEPAPERDAY = 74;

  private static final int LAYOUT_ITEMEPAPERMONTH = 75;

  private static final int LAYOUT_ITEMFAMILYBUSINESS = 76;

  private static final int LAYOUT_ITEMFEEDBACKADDPIC = 77;

  private static final int LAYOUT_ITEMFEEDBACKLIST = 78;

  private static final int LAYOUT_ITEMFEEDBACKREPLY = 79;

  /**
   * Inside the item_ block the order is still plain alphabetical. item_flash_news (80) sorts
   * before item_homepage_banner (81) regardless of any relation between the layouts.
   */
  private static final int LAYOUT_ITEMFLASHNEWS = 80;

  private static final int LAYOUT_ITEMHOMEPAGEBANNER = 81;

  private static final int LAYOUT_ITEMHOMEPAGEBOTTOMSTOCKINTRO = 82;

  private static final int LAYOUT_ITEMHOTLISTRIGHTIMG = 83;

  private static final int LAYOUT_ITEMHOTLISTTXT = 84;

  private static final int LAYOUT_ITEMMANYIMGSHOW = 85;

  private static final int LAYOUT_ITEMMYCOMMENT = 86;

  private static final int LAYOUT_ITEMMYFOLLOW = 87;

  private static final int LAYOUT_ITEMMYNOTICE = 88;

  private static final int LAYOUT_ITEMNEWSBIGIMG = 89;

  private static final int LAYOUT_ITEMNEWSMANYIMG = 90;

  private static final int LAYOUT_ITEMNEWSONLYTXT = 91;

  private static final int LAYOUT_ITEMNEWSRIGHTIMG = 92;

  private static final int LAYOUT_ITEMPAGESERVICE = 93;

  private static final int LAYOUT_ITEMPLAYERLIST = 94;

  private static final int LAYOUT_ITEMSEARCHEXPERT = 95;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 96;

  private static final int LAYOUT_ITEMSERVICEDIGITAL = 97;

  private static final int LAYOUT_ITEMSERVICEEXPERT = 98;

  private static final int LAYOUT_ITEMSERVICEEXPERTPERSON = 99;

  private static final int LAYOUT_ITEMSERVICEFLASH = 100;

  /**
   * item_service_hot (101) and item_service_hot_item (102) share a prefix. The tag check uses
   * String.equals, not a prefix match, so the tag of one never satisfies the other's case.
   */
  private static final int LAYOUT_ITEMSERVICEHOT = 101;

  private static final int LAYOUT_ITEMSERVICEHOTITEM = 102;

  private static final int LAYOUT_ITEMSERVICEREPORTRESEARCH = 103;

  private static final int LAYOUT_ITEMSERVICESCHOOLTITLE = 104;

  private static final int LAYOUT_ITEMSERVICESPECIALIMG = 105;

  private static final int LAYOUT_ITEMSERVICESPECIALITEM = 106;

  private static final int LAYOUT_ITEMSERVICESPECIALTAB = 107;

  private static final int LAYOUT_ITEMSERVICESPECIALVIEWPAGER = 108;

  private static final int LAYOUT_ITEMSERVICETOPTITLE = 109;

  private static final int LAYOUT_ITEMTHINKEXPERTGROUPLEFT = 110;

  private static final int LAYOUT_ITEMTHINKEXPERTGROUPRIGHT = 111;

  private static final int LAYOUT_ITEMTHINKINDEXPERSON = 112;

  private static final int LAYOUT_ITEMTHINKINDEXREPORT = 113;

  private static final int LAYOUT_ITEMTHINKINDEXSTOCK = 114;

  private static final int LAYOUT_ITEMVIDEOMANY = 115;

  private static final int LAYOUT_ITEMVIDEOMANYIMG = 116;

  private static final int LAYOUT_ITEMVIDEOSINGLE = 117;

  private static final int LAYOUT_ITEMVIDEOVERTICALPAGE = 118;

  /**
   * The name item_vocie_news_ebook_title appears in identical form in the resource reference, the
   * tag literal, the binding class name and the InnerLayoutIdLookup key. Changing it in only one
   * of those places breaks the chain from layout id to binding.
   */
  private static final int LAYOUT_ITEMVOCIENEWSEBOOKTITLE = 119;

  /**
   * Layouts prefixed layout_ take 120 to 124.
   */
  private static final int LAYOUT_LAYOUTCREATECOMMENT = 120;

  private static final int LAYOUT_LAYOUTEPAPERREADLIST = 121;

  private static final int LAYOUT_LAYOUTFLOATWINDOW = 122;

  private static final int LAYOUT_LAYOUTNEWSDETAILMORE = 123;

  private static final int LAYOUT_LAYOUTRECYCLE = 124;

  /**
   * This final constant, 125, equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. A new layout would take 126, and leaving those capacities unchanged only
   * costs an internal resize, not correctness.
   */
  private static final int LAYOUT_POPVIDEOVERTICALDETAIL = 125;

  /**
   * Maps a resource layout id (key) to a local number (value). The capacity of 125 fits every
   * entry below without growing. SparseIntArray keeps its keys sorted and finds them by binary
   * search, so each lookup costs O(log n) and boxes no integers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    // Runs once when the class is initialized, which happens before any getDataBinder call can
    // read the table; nothing writes to the table afterwards. The order of the put calls does not
    // matter, because SparseIntArray inserts each key at its sorted position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manage, LAYOUT_ACTIVITYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert, LAYOUT_ACTIVITYADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_chat, LAYOUT_ACTIVITYAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_play_show, LAYOUT_ACTIVITYAUDIOPLAYSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_school, LAYOUT_ACTIVITYBUSINESSSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_column_details, LAYOUT_ACTIVITYCOLUMNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_show, LAYOUT_ACTIVITYCOMMENTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dark_setting, LAYOUT_ACTIVITYDARKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digita_human, LAYOUT_ACTIVITYDIGITAHUMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_paper_date, LAYOUT_ACTIVITYEPAPERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_paper_detail, LAYOUT_ACTIVITYEPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ebook_select_date, LAYOUT_ACTIVITYEBOOKSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expert_search, LAYOUT_ACTIVITYEXPERTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_add, LAYOUT_ACTIVITYFEEDBACKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_page_tab_all, LAYOUT_ACTIVITYFIRSTPAGETABALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff_remark, LAYOUT_ACTIVITYLOGOFFREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff_success, LAYOUT_ACTIVITYLOGOFFSUCCESS);
    // A repeated resource id would make the later put overwrite the earlier one, leaving one
    // layout unreachable. Every put here names a different R.layout field, so each of the 125 keys
    // is stored once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_player_dts, LAYOUT_ACTIVITYMEDIAPLAYERDTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_comment, LAYOUT_ACTIVITYMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_follow, LAYOUT_ACTIVITYMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_news_record, LAYOUT_ACTIVITYMYNEWSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notice, LAYOUT_ACTIVITYMYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_search, LAYOUT_ACTIVITYNEWSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_reader, LAYOUT_ACTIVITYPDFREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_detail, LAYOUT_ACTIVITYPERSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special, LAYOUT_ACTIVITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_think_expert, LAYOUT_ACTIVITYTHINKEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_think_report, LAYOUT_ACTIVITYTHINKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ts_detail, LAYOUT_ACTIVITYTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_name, LAYOUT_ACTIVITYUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player_dts, LAYOUT_ACTIVITYVIDEOPLAYERDTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_vertical, LAYOUT_ACTIVITYVIDEOVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_news, LAYOUT_ACTIVITYVOICENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // Turning resource ids into these local constants first lets the switch use fixed labels.
    // Those labels do not depend on the numeric values that R.layout fields receive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_layout, LAYOUT_DIALOGAGREEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_button2, LAYOUT_DIALOGCHECKBUTTON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_phone, LAYOUT_DIALOGSELECTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_school, LAYOUT_FRAGMENTBUSINESSSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_column_list, LAYOUT_FRAGMENTCOLUMNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_page_service, LAYOUT_FRAGMENTFIRSTPAGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_news, LAYOUT_FRAGMENTFLASHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_mine, LAYOUT_FRAGMENTHOMEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_think_tank, LAYOUT_FRAGMENTHOMETHINKTANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_video, LAYOUT_FRAGMENTHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_news_record, LAYOUT_FRAGMENTMYNEWSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_video, LAYOUT_FRAGMENTREPORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_report_research, LAYOUT_FRAGMENTSERVICEREPORTRESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_news, LAYOUT_FRAGMENTVOICENEWS);
    // Any R.layout id without a put here makes get return the default 0. getDataBinder reads that
    // as a layout it does not own and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_msg_me, LAYOUT_ITEMAICHATMSGME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_msg_other, LAYOUT_ITEMAICHATMSGOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_tab, LAYOUT_ITEMALLTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_news_big_img, LAYOUT_ITEMCHECKNEWSBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_news_many_img, LAYOUT_ITEMCHECKNEWSMANYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_news_only_txt, LAYOUT_ITEMCHECKNEWSONLYTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_news_right_img, LAYOUT_ITEMCHECKNEWSRIGHTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_column_topic, LAYOUT_ITEMCOLUMNTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_paper_day, LAYOUT_ITEMEPAPERDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_paper_month, LAYOUT_ITEMEPAPERMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_business, LAYOUT_ITEMFAMILYBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_add_pic, LAYOUT_ITEMFEEDBACKADDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_list, LAYOUT_ITEMFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_reply, LAYOUT_ITEMFEEDBACKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flash_news, LAYOUT_ITEMFLASHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_banner, LAYOUT_ITEMHOMEPAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_bottom_stock_intro, LAYOUT_ITEMHOMEPAGEBOTTOMSTOCKINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_list_right_img, LAYOUT_ITEMHOTLISTRIGHTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_list_txt, LAYOUT_ITEMHOTLISTTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_many_img_show, LAYOUT_ITEMMANYIMGSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_comment, LAYOUT_ITEMMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_follow, LAYOUT_ITEMMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_notice, LAYOUT_ITEMMYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_big_img, LAYOUT_ITEMNEWSBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_many_img, LAYOUT_ITEMNEWSMANYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_only_txt, LAYOUT_ITEMNEWSONLYTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_right_img, LAYOUT_ITEMNEWSRIGHTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_service, LAYOUT_ITEMPAGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_list, LAYOUT_ITEMPLAYERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_expert, LAYOUT_ITEMSEARCHEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_digital, LAYOUT_ITEMSERVICEDIGITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_expert, LAYOUT_ITEMSERVICEEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_expert_person, LAYOUT_ITEMSERVICEEXPERTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_flash, LAYOUT_ITEMSERVICEFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_hot, LAYOUT_ITEMSERVICEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_hot_item, LAYOUT_ITEMSERVICEHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_report_research, LAYOUT_ITEMSERVICEREPORTRESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_school_title, LAYOUT_ITEMSERVICESCHOOLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_special_img, LAYOUT_ITEMSERVICESPECIALIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_special_item, LAYOUT_ITEMSERVICESPECIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_special_tab, LAYOUT_ITEMSERVICESPECIALTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_special_viewpager, LAYOUT_ITEMSERVICESPECIALVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_top_title, LAYOUT_ITEMSERVICETOPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_think_expert_group_left, LAYOUT_ITEMTHINKEXPERTGROUPLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_think_expert_group_right, LAYOUT_ITEMTHINKEXPERTGROUPRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_think_index_person, LAYOUT_ITEMTHINKINDEXPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_think_index_report, LAYOUT_ITEMTHINKINDEXREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_think_index_stock, LAYOUT_ITEMTHINKINDEXSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_many, LAYOUT_ITEMVIDEOMANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_many_img, LAYOUT_ITEMVIDEOMANYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_single, LAYOUT_ITEMVIDEOSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_vertical_page, LAYOUT_ITEMVIDEOVERTICALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vocie_news_ebook_title, LAYOUT_ITEMVOCIENEWSEBOOKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_comment, LAYOUT_LAYOUTCREATECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_paper_read_list, LAYOUT_LAYOUTEPAPERREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_window, LAYOUT_LAYOUTFLOATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_detail_more, LAYOUT_LAYOUTNEWSDETAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycle, LAYOUT_LAYOUTRECYCLE);
    // Last of the 125 puts. After this the key set is final and matches the 125 case labels
    // one-to-one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_video_vertical_detail, LAYOUT_POPVIDEOVERTICALDETAIL);
  }

  /**
   * Builds the binding for a single inflated root view in four steps. It maps layoutId to a local
   * number and returns null when the number is absent (0), so another mapper may handle the
   * layout. Otherwise it requires a non-null tag on the root view and compares it with the one tag
   * string that layout accepts. A match constructs a new binding from component and view; a
   * mismatch throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get without a default returns 0 for ids missing from the table, for example a layout id that
    // belongs to one of the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper; every other case falls through to the null
    // return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. A tag of any non-String type therefore never equals one
      // of the string literals below and always ends in that case's exception.
      final Object tag = view.getTag();
      // A null tag fails here with RuntimeException, before any case runs. This separates a root
      // view that has no tag at all from one with the wrong tag, which gets an
      // IllegalArgumentException inside its case instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each local number the table can hold, 1 to 125, has a case below, and each case either
      // returns or throws. Control therefore reaches the final return null only when
      // localizedLayoutId was 0, and no default branch is needed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Worked example: R.layout.activity_about yields 1, so this case runs. The tag
          // layout/activity_about_0 returns an ActivityAboutBindingImpl. The tag
          // layout/activity_web_0 throws with the message "The tag for activity_about is invalid.
          // Received: layout/activity_web_0".
          if ("layout/activity_about_0".equals(tag)) {
            // A new instance is built on each call, and this mapper caches nothing, so binding the
            // same view twice yields two separate objects.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached only when the tag is non-null and not equal to the expected string. The string
          // concatenation calls toString on the tag, so a tag of any type can appear in the
          // message.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTMANAGE: {
          // Every literal follows the pattern layout/ + layout name + _0, which for
          // activity_account_manage gives layout/activity_account_manage_0. This is the same
          // string stored as the key for R.layout.activity_account_manage in InnerLayoutIdLookup.
          if ("layout/activity_account_manage_0".equals(tag)) {
            return new ActivityAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERT: {
          if ("layout/activity_advert_0".equals(tag)) {
            return new ActivityAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAICHAT: {
          if ("layout/activity_ai_chat_0".equals(tag)) {
            return new ActivityAiChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOPLAYSHOW: {
          if ("layout/activity_audio_play_show_0".equals(tag)) {
            return new ActivityAudioPlayShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_play_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSSCHOOL: {
          // activity_business_school (6) and fragment_business_school (51) are different layouts
          // with different tags. A root view tagged for either one is rejected by the other's
          // case.
          if ("layout/activity_business_school_0".equals(tag)) {
            return new ActivityBusinessSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLUMNDETAILS: {
          if ("layout/activity_column_details_0".equals(tag)) {
            return new ActivityColumnDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_column_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTSHOW: {
          if ("layout/activity_comment_show_0".equals(tag)) {
            return new ActivityCommentShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDARKSETTING: {
          if ("layout/activity_dark_setting_0".equals(tag)) {
            return new ActivityDarkSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dark_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIGITAHUMAN: {
          // The comparison is exact and case-sensitive. A tag such as
          // layout/activity_digita_human_1, or one with different capitalization, falls through to
          // the exception below.
          if ("layout/activity_digita_human_0".equals(tag)) {
            return new ActivityDigitaHumanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digita_human is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPAPERDATE: {
          if ("layout/activity_e_paper_date_0".equals(tag)) {
            return new ActivityEPaperDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_paper_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPAPERDETAIL: {
          if ("layout/activity_e_paper_detail_0".equals(tag)) {
            return new ActivityEPaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_paper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEBOOKSELECTDATE: {
          if ("layout/activity_ebook_select_date_0".equals(tag)) {
            return new ActivityEbookSelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ebook_select_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERTSEARCH: {
          if ("layout/activity_expert_search_0".equals(tag)) {
            return new ActivityExpertSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expert_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKADD: {
          if ("layout/activity_feedback_add_0".equals(tag)) {
            return new ActivityFeedbackAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKLIST: {
          if ("layout/activity_feedback_list_0".equals(tag)) {
            return new ActivityFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTPAGETABALL: {
          if ("layout/activity_first_page_tab_all_0".equals(tag)) {
            return new ActivityFirstPageTabAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_page_tab_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Worked example: R.layout.activity_login maps to 20. The tag layout/activity_login_0
          // returns an ActivityLoginBindingImpl; a null tag never gets this far, because the check
          // above the switch throws RuntimeException first.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFF: {
          // activity_logoff, activity_logoff_remark and activity_logoff_success (21 to 23) begin
          // with the same text. Because equals compares whole strings, the tag
          // layout/activity_logoff_remark_0 does not satisfy this case.
          if ("layout/activity_logoff_0".equals(tag)) {
            return new ActivityLogoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFFREMARK: {
          if ("layout/activity_logoff_remark_0".equals(tag)) {
            return new ActivityLogoffRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFFSUCCESS: {
          if ("layout/activity_logoff_success_0".equals(tag)) {
            return new ActivityLogoffSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Each case accepts only the _0 variant of its tag. A root view whose tag carries
          // another suffix reaches the right case through its layout id and still ends in the
          // exception.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAPLAYERDTS: {
          if ("layout/activity_media_player_dts_0".equals(tag)) {
            return new ActivityMediaPlayerDtsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_player_dts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOMMENT: {
          if ("layout/activity_my_comment_0".equals(tag)) {
            return new ActivityMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFOLLOW: {
          if ("layout/activity_my_follow_0".equals(tag)) {
            return new ActivityMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYNEWSRECORD: {
          if ("layout/activity_my_news_record_0".equals(tag)) {
            return new ActivityMyNewsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_news_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYNOTICE: {
          if ("layout/activity_my_notice_0".equals(tag)) {
            return new ActivityMyNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSSEARCH: {
          // activity_news_search is 31, while fragment_search_history is 62 and
          // item_search_history is 96. The three have unrelated numbers even though their names
          // overlap.
          if ("layout/activity_news_search_0".equals(tag)) {
            return new ActivityNewsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFREADER: {
          if ("layout/activity_pdf_reader_0".equals(tag)) {
            return new ActivityPdfReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONDETAIL: {
          if ("layout/activity_person_detail_0".equals(tag)) {
            return new ActivityPersonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIAL: {
          if ("layout/activity_special_0".equals(tag)) {
            return new ActivitySpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBE: {
          if ("layout/activity_subscribe_0".equals(tag)) {
            return new ActivitySubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHINKEXPERT: {
          if ("layout/activity_think_expert_0".equals(tag)) {
            return new ActivityThinkExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_think_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHINKREPORT: {
          if ("layout/activity_think_report_0".equals(tag)) {
            return new ActivityThinkReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_think_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTSDETAIL: {
          if ("layout/activity_ts_detail_0".equals(tag)) {
            return new ActivityTsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ts_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATENAME: {
          if ("layout/activity_update_name_0".equals(tag)) {
            return new ActivityUpdateNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYERDTS: {
          if ("layout/activity_video_player_dts_0".equals(tag)) {
            return new ActivityVideoPlayerDtsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player_dts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOVERTICAL: {
          // activity_video_vertical (45), item_video_vertical_page (118) and
          // pop_video_vertical_detail (125) are three separate entries. Each accepts only its own
          // tag.
          if ("layout/activity_video_vertical_0".equals(tag)) {
            return new ActivityVideoVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICENEWS: {
          if ("layout/activity_voice_news_0".equals(tag)) {
            return new ActivityVoiceNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENTLAYOUT: {
          // The declared return type is ViewDataBinding. A caller that needs layout-specific
          // accessors must cast the result to the concrete binding type it expects, and a wrong
          // cast fails at the caller, not here.
          if ("layout/dialog_agreement_layout_0".equals(tag)) {
            return new DialogAgreementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKBUTTON2: {
          // The accepted tag is layout/dialog_check_button2_0, where the 2 belongs to the layout
          // name and the _0 suffix comes after it.
          if ("layout/dialog_check_button2_0".equals(tag)) {
            return new DialogCheckButton2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_button2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPHONE: {
          if ("layout/dialog_select_phone_0".equals(tag)) {
            return new DialogSelectPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSSCHOOL: {
          if ("layout/fragment_business_school_0".equals(tag)) {
            return new FragmentBusinessSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLUMNLIST: {
          if ("layout/fragment_column_list_0".equals(tag)) {
            return new FragmentColumnListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_column_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTPAGESERVICE: {
          // The fragment_ cases, 51 to 64, have the same accept-or-throw shape as the activity_
          // ones. The only differences are the literal, the class constructed and the layout name
          // in the message.
          if ("layout/fragment_first_page_service_0".equals(tag)) {
            return new FragmentFirstPageServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_page_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLASHNEWS: {
          if ("layout/fragment_flash_news_0".equals(tag)) {
            return new FragmentFlashNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flash_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMINE: {
          if ("layout/fragment_home_mine_0".equals(tag)) {
            return new FragmentHomeMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETHINKTANK: {
          if ("layout/fragment_home_think_tank_0".equals(tag)) {
            return new FragmentHomeThinkTankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_think_tank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVIDEO: {
          if ("layout/fragment_home_video_0".equals(tag)) {
            return new FragmentHomeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYNEWSRECORD: {
          if ("layout/fragment_my_news_record_0".equals(tag)) {
            return new FragmentMyNewsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_news_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTVIDEO: {
          if ("layout/fragment_report_video_0".equals(tag)) {
            return new FragmentReportVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHISTORY: {
          if ("layout/fragment_search_history_0".equals(tag)) {
            return new FragmentSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEREPORTRESEARCH: {
          if ("layout/fragment_service_report_research_0".equals(tag)) {
            return new FragmentServiceReportResearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_report_research is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICENEWS: {
          if ("layout/fragment_voice_news_0".equals(tag)) {
            return new FragmentVoiceNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAICHATMSGME: {
          // item_ai_chat_msg_me (65) and item_ai_chat_msg_other (66) each accept only their own
          // tag. A root view inflated from one cannot be bound as the other.
          if ("layout/item_ai_chat_msg_me_0".equals(tag)) {
            return new ItemAiChatMsgMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_chat_msg_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAICHATMSGOTHER: {
          if ("layout/item_ai_chat_msg_other_0".equals(tag)) {
            return new ItemAiChatMsgOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_chat_msg_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLTAB: {
          if ("layout/item_all_tab_0".equals(tag)) {
            return new ItemAllTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKNEWSBIGIMG: {
          // item_check_news_big_img (68) and item_news_big_img (89) differ only by the word check.
          // They are distinct keys in both tables and construct different binding classes.
          if ("layout/item_check_news_big_img_0".equals(tag)) {
            return new ItemCheckNewsBigImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_news_big_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKNEWSMANYIMG: {
          if ("layout/item_check_news_many_img_0".equals(tag)) {
            return new ItemCheckNewsManyImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_news_many_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKNEWSONLYTXT: {
          if ("layout/item_check_news_only_txt_0".equals(tag)) {
            return new ItemCheckNewsOnlyTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_news_only_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKNEWSRIGHTIMG: {
          if ("layout/item_check_news_right_img_0".equals(tag)) {
            return new ItemCheckNewsRightImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_news_right_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLUMNTOPIC: {
          if ("layout/item_column_topic_0".equals(tag)) {
            return new ItemColumnTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_column_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPAPERDAY: {
          if ("layout/item_e_paper_day_0".equals(tag)) {
            return new ItemEPaperDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_paper_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPAPERMONTH: {
          if ("layout/item_e_paper_month_0".equals(tag)) {
            return new ItemEPaperMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_paper_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYBUSINESS: {
          if ("layout/item_family_business_0".equals(tag)) {
            return new ItemFamilyBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKADDPIC: {
          if ("layout/item_feedback_add_pic_0".equals(tag)) {
            return new ItemFeedbackAddPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_add_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKLIST: {
          if ("layout/item_feedback_list_0".equals(tag)) {
            return new ItemFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKREPLY: {
          if ("layout/item_feedback_reply_0".equals(tag)) {
            return new ItemFeedbackReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLASHNEWS: {
          if ("layout/item_flash_news_0".equals(tag)) {
            return new ItemFlashNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flash_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEBANNER: {
          if ("layout/item_homepage_banner_0".equals(tag)) {
            return new ItemHomepageBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homepage_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEBOTTOMSTOCKINTRO: {
          // Long names are handled the same way as short ones. The literal here is
          // layout/item_homepage_bottom_stock_intro_0, and the exception message repeats the bare
          // layout name without the layout/ prefix or the _0 suffix.
          if ("layout/item_homepage_bottom_stock_intro_0".equals(tag)) {
            return new ItemHomepageBottomStockIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homepage_bottom_stock_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTLISTRIGHTIMG: {
          if ("layout/item_hot_list_right_img_0".equals(tag)) {
            return new ItemHotListRightImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_list_right_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTLISTTXT: {
          if ("layout/item_hot_list_txt_0".equals(tag)) {
            return new ItemHotListTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_list_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANYIMGSHOW: {
          if ("layout/item_many_img_show_0".equals(tag)) {
            return new ItemManyImgShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_many_img_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOMMENT: {
          if ("layout/item_my_comment_0".equals(tag)) {
            return new ItemMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYFOLLOW: {
          if ("layout/item_my_follow_0".equals(tag)) {
            return new ItemMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYNOTICE: {
          if ("layout/item_my_notice_0".equals(tag)) {
            return new ItemMyNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSBIGIMG: {
          if ("layout/item_news_big_img_0".equals(tag)) {
            return new ItemNewsBigImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_big_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSMANYIMG: {
          if ("layout/item_news_many_img_0".equals(tag)) {
            return new ItemNewsManyImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_many_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSONLYTXT: {
          if ("layout/item_news_only_txt_0".equals(tag)) {
            return new ItemNewsOnlyTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_only_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSRIGHTIMG: {
          if ("layout/item_news_right_img_0".equals(tag)) {
            return new ItemNewsRightImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_right_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGESERVICE: {
          if ("layout/item_page_service_0".equals(tag)) {
            return new ItemPageServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERLIST: {
          if ("layout/item_player_list_0".equals(tag)) {
            return new ItemPlayerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEXPERT: {
          if ("layout/item_search_expert_0".equals(tag)) {
            return new ItemSearchExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEDIGITAL: {
          if ("layout/item_service_digital_0".equals(tag)) {
            return new ItemServiceDigitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_digital is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEEXPERT: {
          if ("layout/item_service_expert_0".equals(tag)) {
            return new ItemServiceExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEEXPERTPERSON: {
          if ("layout/item_service_expert_person_0".equals(tag)) {
            return new ItemServiceExpertPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_expert_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEFLASH: {
          if ("layout/item_service_flash_0".equals(tag)) {
            return new ItemServiceFlashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_flash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEHOT: {
          // This case matches only the exact tag layout/item_service_hot_0. A view tagged
          // layout/item_service_hot_item_0 belongs to the next case, 102, and would throw here.
          if ("layout/item_service_hot_0".equals(tag)) {
            return new ItemServiceHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEHOTITEM: {
          if ("layout/item_service_hot_item_0".equals(tag)) {
            return new ItemServiceHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_hot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEREPORTRESEARCH: {
          if ("layout/item_service_report_research_0".equals(tag)) {
            return new ItemServiceReportResearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_report_research is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICESCHOOLTITLE: {
          if ("layout/item_service_school_title_0".equals(tag)) {
            return new ItemServiceSchoolTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_school_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICESPECIALIMG: {
          if ("layout/item_service_special_img_0".equals(tag)) {
            return new ItemServiceSpecialImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_special_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICESPECIALITEM: {
          if ("layout/item_service_special_item_0".equals(tag)) {
            return new ItemServiceSpecialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_special_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICESPECIALTAB: {
          if ("layout/item_service_special_tab_0".equals(tag)) {
            return new ItemServiceSpecialTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_special_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICESPECIALVIEWPAGER: {
          if ("layout/item_service_special_viewpager_0".equals(tag)) {
            return new ItemServiceSpecialViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_special_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICETOPTITLE: {
          if ("layout/item_service_top_title_0".equals(tag)) {
            return new ItemServiceTopTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_top_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHINKEXPERTGROUPLEFT: {
          if ("layout/item_think_expert_group_left_0".equals(tag)) {
            return new ItemThinkExpertGroupLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_think_expert_group_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHINKEXPERTGROUPRIGHT: {
          if ("layout/item_think_expert_group_right_0".equals(tag)) {
            return new ItemThinkExpertGroupRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_think_expert_group_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHINKINDEXPERSON: {
          if ("layout/item_think_index_person_0".equals(tag)) {
            return new ItemThinkIndexPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_think_index_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHINKINDEXREPORT: {
          if ("layout/item_think_index_report_0".equals(tag)) {
            return new ItemThinkIndexReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_think_index_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHINKINDEXSTOCK: {
          if ("layout/item_think_index_stock_0".equals(tag)) {
            return new ItemThinkIndexStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_think_index_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOMANY: {
          if ("layout/item_video_many_0".equals(tag)) {
            return new ItemVideoManyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_many is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOMANYIMG: {
          if ("layout/item_video_many_img_0".equals(tag)) {
            return new ItemVideoManyImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_many_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSINGLE: {
          if ("layout/item_video_single_0".equals(tag)) {
            return new ItemVideoSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOVERTICALPAGE: {
          if ("layout/item_video_vertical_page_0".equals(tag)) {
            return new ItemVideoVerticalPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_vertical_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOCIENEWSEBOOKTITLE: {
          // The literal keeps the layout name exactly as it stands, item_vocie_news_ebook_title.
          // It must equal the resource name for the tag check to pass.
          if ("layout/item_vocie_news_ebook_title_0".equals(tag)) {
            return new ItemVocieNewsEbookTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vocie_news_ebook_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATECOMMENT: {
          // The layout_ cases, 120 to 124, close the table before the single pop_ entry.
          if ("layout/layout_create_comment_0".equals(tag)) {
            return new LayoutCreateCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEPAPERREADLIST: {
          if ("layout/layout_e_paper_read_list_0".equals(tag)) {
            return new LayoutEPaperReadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_paper_read_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATWINDOW: {
          if ("layout/layout_float_window_0".equals(tag)) {
            return new LayoutFloatWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_float_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSDETAILMORE: {
          if ("layout/layout_news_detail_more_0".equals(tag)) {
            return new LayoutNewsDetailMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_detail_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLE: {
          if ("layout/layout_recycle_0".equals(tag)) {
            return new LayoutRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_POPVIDEOVERTICALDETAIL: {
          // This is the last case, for local number 125, and its successful path constructs a
          // PopVideoVerticalDetailBindingImpl.
          if ("layout/pop_video_vertical_detail_0".equals(tag)) {
            return new PopVideoVerticalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_video_vertical_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather
    // than throwing lets a merging mapper that holds this one go on and ask the mappers from
    // collectDependencies.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. It returns null for a null or
   * empty array, then looks up the local number and requires a tag on the first view. The switch
   * that follows has no cases, so for layouts of this module the result is null, unless that first
   * tag is null, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking views == null first keeps the length read from throwing NullPointerException. An
    // empty array has no first view to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method, so a layout id unknown to this module returns null
    // without any view's tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on views[1] onward are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module has a case here, so control always leaves the switch and reaches
      // the return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to a resource layout id, the inverse of the tag check in getDataBinder.
   * Worked example: layout/activity_web_0 returns R.layout.activity_web, while a tag with no
   * entry, or null, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, since no null key is stored. The early
    // return gives the same 0 without touching the map or forcing InnerLayoutIdLookup to
    // initialize.
    if (tag == null) {
      return 0;
    }
    // The value comes back boxed and is unboxed only after the null check. An absent key therefore
    // yields 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup. Worked example: 0 gives _all and 6 gives
   * viewModel. Any id outside 0 to 6, such as 7 or −1, gives null, because this SparseArray.get
   * call supplies no default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers that cover layouts this one does not hold. A new ArrayList holding new
   * mapper instances is built on every call, so callers can keep or change the result without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four mappers added below, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the androidx data binding library's own mapper for its base adapters. The
    // other three are mappers from other packages that this program depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callenix.base.DataBinderMapperImpl());
    result.add(new com.callenix.mall.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested holder class. Java initializes it, and runs its static block, only on first
   * access to sKeys, so the table is filled on the first convertBrIdToString call rather than when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 equals the seven ids put below, keys 0 to 6, so filling the array needs no
     * growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 is _all, the data binding name for all variables together. Keys 1 to 6 follow the
      // alphabetical order of the remaining variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "cancelOnClick");
      sKeys.put(3, "lookOnClick");
      sKeys.put(4, "photoOnClick");
      sKeys.put(5, "takeOnClick");
      // viewModel takes the last key, 6. Any variable id above it returns null from
      // convertBrIdToString.
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map read by getLayoutId. Like InnerBrLookup, it is initialized
   * lazily on first access to sKeys, so the string keys are built only when a tag is first
   * resolved.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(125) rounds its table up to 128 buckets, which gives a resize threshold of 96 at the
     * default load factor of 0.75. The 125 puts below therefore trigger one resize, to 256
     * buckets, while the map is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      // Each key must match, character for character, the literal compared in getDataBinder. For
      // activity_about both read layout/activity_about_0, so getLayoutId and getDataBinder agree
      // on the same resource.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_manage_0", R.layout.activity_account_manage);
      sKeys.put("layout/activity_advert_0", R.layout.activity_advert);
      sKeys.put("layout/activity_ai_chat_0", R.layout.activity_ai_chat);
      sKeys.put("layout/activity_audio_play_show_0", R.layout.activity_audio_play_show);
      sKeys.put("layout/activity_business_school_0", R.layout.activity_business_school);
      sKeys.put("layout/activity_column_details_0", R.layout.activity_column_details);
      sKeys.put("layout/activity_comment_show_0", R.layout.activity_comment_show);
      sKeys.put("layout/activity_dark_setting_0", R.layout.activity_dark_setting);
      sKeys.put("layout/activity_digita_human_0", R.layout.activity_digita_human);
      sKeys.put("layout/activity_e_paper_date_0", R.layout.activity_e_paper_date);
      sKeys.put("layout/activity_e_paper_detail_0", R.layout.activity_e_paper_detail);
      sKeys.put("layout/activity_ebook_select_date_0", R.layout.activity_ebook_select_date);
      sKeys.put("layout/activity_expert_search_0", R.layout.activity_expert_search);
      sKeys.put("layout/activity_feedback_add_0", R.layout.activity_feedback_add);
      sKeys.put("layout/activity_feedback_list_0", R.layout.activity_feedback_list);
      sKeys.put("layout/activity_first_page_tab_all_0", R.layout.activity_first_page_tab_all);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logoff_0", R.layout.activity_logoff);
      sKeys.put("layout/activity_logoff_remark_0", R.layout.activity_logoff_remark);
      sKeys.put("layout/activity_logoff_success_0", R.layout.activity_logoff_success);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_media_player_dts_0", R.layout.activity_media_player_dts);
      sKeys.put("layout/activity_my_comment_0", R.layout.activity_my_comment);
      sKeys.put("layout/activity_my_follow_0", R.layout.activity_my_follow);
      sKeys.put("layout/activity_my_news_record_0", R.layout.activity_my_news_record);
      sKeys.put("layout/activity_my_notice_0", R.layout.activity_my_notice);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_news_search_0", R.layout.activity_news_search);
      sKeys.put("layout/activity_pdf_reader_0", R.layout.activity_pdf_reader);
      sKeys.put("layout/activity_person_detail_0", R.layout.activity_person_detail);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_special_0", R.layout.activity_special);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subscribe_0", R.layout.activity_subscribe);
      sKeys.put("layout/activity_think_expert_0", R.layout.activity_think_expert);
      sKeys.put("layout/activity_think_report_0", R.layout.activity_think_report);
      sKeys.put("layout/activity_ts_detail_0", R.layout.activity_ts_detail);
      sKeys.put("layout/activity_update_name_0", R.layout.activity_update_name);
      sKeys.put("layout/activity_video_player_dts_0", R.layout.activity_video_player_dts);
      sKeys.put("layout/activity_video_vertical_0", R.layout.activity_video_vertical);
      sKeys.put("layout/activity_voice_news_0", R.layout.activity_voice_news);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_agreement_layout_0", R.layout.dialog_agreement_layout);
      // The key layout/dialog_check_button2_0 keeps the 2 from the layout name, followed by the
      // variant suffix _0, exactly as in the matching switch literal.
      sKeys.put("layout/dialog_check_button2_0", R.layout.dialog_check_button2);
      sKeys.put("layout/dialog_select_phone_0", R.layout.dialog_select_phone);
      sKeys.put("layout/fragment_business_school_0", R.layout.fragment_business_school);
      sKeys.put("layout/fragment_column_list_0", R.layout.fragment_column_list);
      sKeys.put("layout/fragment_first_page_service_0", R.layout.fragment_first_page_service);
      sKeys.put("layout/fragment_flash_news_0", R.layout.fragment_flash_news);
      sKeys.put("layout/fragment_home_mine_0", R.layout.fragment_home_mine);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_home_think_tank_0", R.layout.fragment_home_think_tank);
      sKeys.put("layout/fragment_home_video_0", R.layout.fragment_home_video);
      sKeys.put("layout/fragment_my_news_record_0", R.layout.fragment_my_news_record);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_report_video_0", R.layout.fragment_report_video);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/fragment_service_report_research_0", R.layout.fragment_service_report_research);
      sKeys.put("layout/fragment_voice_news_0", R.layout.fragment_voice_news);
      // The item_ keys map to their resource ids just as the activity_ ones do. This map does not
      // use the local numbers at all, so renumbering the constants leaves it unaffected.
      sKeys.put("layout/item_ai_chat_msg_me_0", R.layout.item_ai_chat_msg_me);
      sKeys.put("layout/item_ai_chat_msg_other_0", R.layout.item_ai_chat_msg_other);
      sKeys.put("layout/item_all_tab_0", R.layout.item_all_tab);
      sKeys.put("layout/item_check_news_big_img_0", R.layout.item_check_news_big_img);
      sKeys.put("layout/item_check_news_many_img_0", R.layout.item_check_news_many_img);
      sKeys.put("layout/item_check_news_only_txt_0", R.layout.item_check_news_only_txt);
      sKeys.put("layout/item_check_news_right_img_0", R.layout.item_check_news_right_img);
      sKeys.put("layout/item_column_topic_0", R.layout.item_column_topic);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_e_paper_day_0", R.layout.item_e_paper_day);
      sKeys.put("layout/item_e_paper_month_0", R.layout.item_e_paper_month);
      sKeys.put("layout/item_family_business_0", R.layout.item_family_business);
      sKeys.put("layout/item_feedback_add_pic_0", R.layout.item_feedback_add_pic);
      sKeys.put("layout/item_feedback_list_0", R.layout.item_feedback_list);
      sKeys.put("layout/item_feedback_reply_0", R.layout.item_feedback_reply);
      sKeys.put("layout/item_flash_news_0", R.layout.item_flash_news);
      sKeys.put("layout/item_homepage_banner_0", R.layout.item_homepage_banner);
      sKeys.put("layout/item_homepage_bottom_stock_intro_0", R.layout.item_homepage_bottom_stock_intro);
      sKeys.put("layout/item_hot_list_right_img_0", R.layout.item_hot_list_right_img);
      sKeys.put("layout/item_hot_list_txt_0", R.layout.item_hot_list_txt);
      sKeys.put("layout/item_many_img_show_0", R.layout.item_many_img_show);
      sKeys.put("layout/item_my_comment_0", R.layout.item_my_comment);
      sKeys.put("layout/item_my_follow_0", R.layout.item_my_follow);
      sKeys.put("layout/item_my_notice_0", R.layout.item_my_notice);
      sKeys.put("layout/item_news_big_img_0", R.layout.item_news_big_img);
      sKeys.put("layout/item_news_many_img_0", R.layout.item_news_many_img);
      sKeys.put("layout/item_news_only_txt_0", R.layout.item_news_only_txt);
      sKeys.put("layout/item_news_right_img_0", R.layout.item_news_right_img);
      sKeys.put("layout/item_page_service_0", R.layout.item_page_service);
      sKeys.put("layout/item_player_list_0", R.layout.item_player_list);
      sKeys.put("layout/item_search_expert_0", R.layout.item_search_expert);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_service_digital_0", R.layout.item_service_digital);
      sKeys.put("layout/item_service_expert_0", R.layout.item_service_expert);
      sKeys.put("layout/item_service_expert_person_0", R.layout.item_service_expert_person);
      sKeys.put("layout/item_service_flash_0", R.layout.item_service_flash);
      sKeys.put("layout/item_service_hot_0", R.layout.item_service_hot);
      sKeys.put("layout/item_service_hot_item_0", R.layout.item_service_hot_item);
      sKeys.put("layout/item_service_report_research_0", R.layout.item_service_report_research);
      sKeys.put("layout/item_service_school_title_0", R.layout.item_service_school_title);
      sKeys.put("layout/item_service_special_img_0", R.layout.item_service_special_img);
      sKeys.put("layout/item_service_special_item_0", R.layout.item_service_special_item);
      sKeys.put("layout/item_service_special_tab_0", R.layout.item_service_special_tab);
      sKeys.put("layout/item_service_special_viewpager_0", R.layout.item_service_special_viewpager);
      sKeys.put("layout/item_service_top_title_0", R.layout.item_service_top_title);
      sKeys.put("layout/item_think_expert_group_left_0", R.layout.item_think_expert_group_left);
      sKeys.put("layout/item_think_expert_group_right_0", R.layout.item_think_expert_group_right);
      sKeys.put("layout/item_think_index_person_0", R.layout.item_think_index_person);
      sKeys.put("layout/item_think_index_report_0", R.layout.item_think_index_report);
      sKeys.put("layout/item_think_index_stock_0", R.layout.item_think_index_stock);
      sKeys.put("layout/item_video_many_0", R.layout.item_video_many);
      sKeys.put("layout/item_video_many_img_0", R.layout.item_video_many_img);
      sKeys.put("layout/item_video_single_0", R.layout.item_video_single);
      sKeys.put("layout/item_video_vertical_page_0", R.layout.item_video_vertical_page);
      // The key uses the layout name as it stands, item_vocie_news_ebook_title. Resolving a tag
      // spelled any other way returns 0.
      sKeys.put("layout/item_vocie_news_ebook_title_0", R.layout.item_vocie_news_ebook_title);
      sKeys.put("layout/layout_create_comment_0", R.layout.layout_create_comment);
      sKeys.put("layout/layout_e_paper_read_list_0", R.layout.layout_e_paper_read_list);
      sKeys.put("layout/layout_float_window_0", R.layout.layout_float_window);
      sKeys.put("layout/layout_news_detail_more_0", R.layout.layout_news_detail_more);
      sKeys.put("layout/layout_recycle_0", R.layout.layout_recycle);
      // Last of the 125 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A tag found here
      // always names a layout that getDataBinder can bind, provided the root view carries that
      // same tag.
      sKeys.put("layout/pop_video_vertical_detail_0", R.layout.pop_video_vertical_detail);
    }
  }
}
