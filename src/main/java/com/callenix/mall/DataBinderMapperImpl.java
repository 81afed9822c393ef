/*
 * Resolves Android data binding for this module by turning a layout resource id and an inflated
 * root view into the matching binding class, and turning a root view tag back into a layout id.
 * Layout ids are first folded into a dense local number from 1 to 29 by a static table, and a
 * switch on that number checks the view's tag before building the binding. A separate string-to-id
 * table serves the reverse lookup, and a one-entry table names binding variable ids. The list of
 * further mappers returned here lets the data binding runtime also consult mappers from the
 * modules this one depends on.
 */
package com.callenix.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.mall.databinding.ActivityAddressAddBindingImpl;
import com.callenix.mall.databinding.ActivityAddressListBindingImpl;
import com.callenix.mall.databinding.ActivityCheckInBindingImpl;
import com.callenix.mall.databinding.ActivityCoinExchangeDetailBindingImpl;
import com.callenix.mall.databinding.ActivityCoinProductDetailBindingImpl;
import com.callenix.mall.databinding.ActivityCoinSubmitOrderBindingImpl;
import com.callenix.mall.databinding.ActivityGoldCoinBindingImpl;
import com.callenix.mall.databinding.ActivityMallBindingImpl;
import com.callenix.mall.databinding.ActivityMyOrderBindingImpl;
import com.callenix.mall.databinding.ActivityOrderDetailBindingImpl;
import com.callenix.mall.databinding.ActivityPayResultBindingImpl;
import com.callenix.mall.databinding.ActivityProductDetailBindingImpl;
import com.callenix.mall.databinding.ActivityRefoundDetailBindingImpl;
import com.callenix.mall.databinding.ActivitySubmitOrderBindingImpl;
import com.callenix.mall.databinding.FragmentCoinDetailBindingImpl;
import com.callenix.mall.databinding.FragmentCoinExchangeHistoryBindingImpl;
import com.callenix.mall.databinding.FragmentMyOrderBindingImpl;
import com.callenix.mall.databinding.FragmentProductListBindingImpl;
import com.callenix.mall.databinding.ItemAddressListBindingImpl;
import com.callenix.mall.databinding.ItemCoinDetailBindingImpl;
import com.callenix.mall.databinding.ItemCoinExchangeHistoryContentBindingImpl;
import com.callenix.mall.databinding.ItemCoinExchangeHistoryTitleBindingImpl;
import com.callenix.mall.databinding.ItemCoinProductListBindingImpl;
import com.callenix.mall.databinding.ItemOrderBuyBindingImpl;
import com.callenix.mall.databinding.ItemOrderListBindingImpl;
import com.callenix.mall.databinding.ItemOrderRefoundBindingImpl;
import com.callenix.mall.databinding.ItemProductListBindingImpl;
import com.callenix.mall.databinding.LayoutOrderButtonsBindingImpl;
import com.callenix.mall.databinding.PopInvoiceEditBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method is a stateless lookup against static tables filled once at class
 * initialization, so instances hold no state and may be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 29 without gaps; they must stay positive because the lookup
   * table returns 0 for an unknown layout id, and getDataBinder treats anything not above 0 as
   * "not ours".
   */
  private static final int LAYOUT_ACTIVITYADDRESSADD = 1;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 2;

  private static final int LAYOUT_ACTIVITYCHECKIN = 3;

  private static final int LAYOUT_ACTIVITYCOINEXCHANGEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCOINPRODUCTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCOINSUBMITORDER = 6;

  private static final int LAYOUT_ACTIVITYGOLDCOIN = 7;

  private static final int LAYOUT_ACTIVITYMALL = 8;

  private static final int LAYOUT_ACTIVITYMYORDER = 9;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 11;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 12;

  private static final int LAYOUT_ACTIVITYREFOUNDDETAIL = 13;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 14;

  private static final int LAYOUT_FRAGMENTCOINDETAIL = 15;

  private static final int LAYOUT_FRAGMENTCOINEXCHANGEHISTORY = 16;

  private static final int LAYOUT_FRAGMENTMYORDER = 17;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 18;

  private static final int LAYOUT_ITEMADDRESSLIST = 19;

  private static final int LAYOUT_ITEMCOINDETAIL = 20;

  private static final int LAYOUT_ITEMCOINEXCHANGEHISTORYCONTENT = 21;

  private static final int LAYOUT_ITEMCOINEXCHANGEHISTORYTITLE = 22;

  private static final int LAYOUT_ITEMCOINPRODUCTLIST = 23;

  private static final int LAYOUT_ITEMORDERBUY = 24;

  private static final int LAYOUT_ITEMORDERLIST = 25;

  private static final int LAYOUT_ITEMORDERREFOUND = 26;

  private static final int LAYOUT_ITEMPRODUCTLIST = 27;

  private static final int LAYOUT_LAYOUTORDERBUTTONS = 28;

  /**
   * Highest local number; it equals the table capacity and the count of cases in the switch, so a
   * new layout needs a new constant, a table entry, a switch case and a tag entry together.
   */
  private static final int LAYOUT_POPINVOICEEDIT = 29;

  /**
   * Keys are resource ids from R.layout and values are the local numbers above; the initial
   * capacity of 29 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs a layout resource with its local constant, so a mismatch here would send a
    // view to the wrong switch case and fail the tag check there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_add, LAYOUT_ACTIVITYADDRESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in, LAYOUT_ACTIVITYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coin_exchange_detail, LAYOUT_ACTIVITYCOINEXCHANGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coin_product_detail, LAYOUT_ACTIVITYCOINPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coin_submit_order, LAYOUT_ACTIVITYCOINSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_coin, LAYOUT_ACTIVITYGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall, LAYOUT_ACTIVITYMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refound_detail, LAYOUT_ACTIVITYREFOUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_order, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_detail, LAYOUT_FRAGMENTCOINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_exchange_history, LAYOUT_FRAGMENTCOINEXCHANGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order, LAYOUT_FRAGMENTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_detail, LAYOUT_ITEMCOINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_exchange_history_content, LAYOUT_ITEMCOINEXCHANGEHISTORYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_exchange_history_title, LAYOUT_ITEMCOINEXCHANGEHISTORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_product_list, LAYOUT_ITEMCOINPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_buy, LAYOUT_ITEMORDERBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_refound, LAYOUT_ITEMORDERREFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_buttons, LAYOUT_LAYOUTORDERBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_invoice_edit, LAYOUT_POPINVOICEEDIT);
  }

  /**
   * Builds the binding for a single root view, returning null when the layout is not in this
   * module's table so the caller can try other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the key is absent, which is why 0 is reserved and never
    // used as a local number.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check; for an unknown id the method skips straight to
    // returning null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are not required to carry a tag for this mapper.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be verified, so this fails loudly instead of
      // building a binding against an unverified view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to one fixed string and either constructs the binding or
      // throws, so no case falls through and the switch never exits normally for a matched number.
      switch(localizedLayoutId) {
        // Worked case: a view inflated from R.layout.activity_address_add maps to local number 1,
        // lands here, and with tag "layout/activity_address_add_0" yields an
        // ActivityAddressAddBindingImpl built from the given component and view.
        case  LAYOUT_ACTIVITYADDRESSADD: {
          // The string literal is placed first in equals so the check works for any tag object,
          // including tags that are not strings, which simply fail to match.
          if("layout/activity_address_add_0".equals(tag)) {
            return new ActivityAddressAddBindingImpl(component, view);
          }
          // A tag that is non-null but different from the expected string means the view does not
          // fit this layout, and the exception message includes the received tag to show what was
          // found.
          throw new IllegalArgumentException("The tag for activity_address_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIN: {
          if("layout/activity_check_in_0".equals(tag)) {
            return new ActivityCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINEXCHANGEDETAIL: {
          if("layout/activity_coin_exchange_detail_0".equals(tag)) {
            return new ActivityCoinExchangeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_exchange_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINPRODUCTDETAIL: {
          if("layout/activity_coin_product_detail_0".equals(tag)) {
            return new ActivityCoinProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINSUBMITORDER: {
          if("layout/activity_coin_submit_order_0".equals(tag)) {
            return new ActivityCoinSubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_submit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDCOIN: {
          if("layout/activity_gold_coin_0".equals(tag)) {
            return new ActivityGoldCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_coin is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_mall maps to 8, so a view tagged "layout/activity_mall_0"
        // gets an ActivityMallBindingImpl, while the same view tagged with any other value throws
        // here.
        case  LAYOUT_ACTIVITYMALL: {
          if("layout/activity_mall_0".equals(tag)) {
            return new ActivityMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFOUNDDETAIL: {
          if("layout/activity_refound_detail_0".equals(tag)) {
            return new ActivityRefoundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refound_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDER: {
          if("layout/activity_submit_order_0".equals(tag)) {
            return new ActivitySubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same tag rule as activity layouts; the kind of screen makes
        // no difference to how the binding is chosen.
        case  LAYOUT_FRAGMENTCOINDETAIL: {
          if("layout/fragment_coin_detail_0".equals(tag)) {
            return new FragmentCoinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINEXCHANGEHISTORY: {
          if("layout/fragment_coin_exchange_history_0".equals(tag)) {
            return new FragmentCoinExchangeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_exchange_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDER: {
          if("layout/fragment_my_order_0".equals(tag)) {
            return new FragmentMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        // Item layouts, used per list row, go through the same path, so each row's root view must
        // carry its own tag for a binding to be built.
        case  LAYOUT_ITEMADDRESSLIST: {
          if("layout/item_address_list_0".equals(tag)) {
            return new ItemAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINDETAIL: {
          if("layout/item_coin_detail_0".equals(tag)) {
            return new ItemCoinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINEXCHANGEHISTORYCONTENT: {
          if("layout/item_coin_exchange_history_content_0".equals(tag)) {
            return new ItemCoinExchangeHistoryContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_exchange_history_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINEXCHANGEHISTORYTITLE: {
          if("layout/item_coin_exchange_history_title_0".equals(tag)) {
            return new ItemCoinExchangeHistoryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_exchange_history_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINPRODUCTLIST: {
          if("layout/item_coin_product_list_0".equals(tag)) {
            return new ItemCoinProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERBUY: {
          if("layout/item_order_buy_0".equals(tag)) {
            return new ItemOrderBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERREFOUND: {
          if("layout/item_order_refound_0".equals(tag)) {
            return new ItemOrderRefoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_refound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTLIST: {
          if("layout/item_product_list_0".equals(tag)) {
            return new ItemProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERBUTTONS: {
          if("layout/layout_order_buttons_0".equals(tag)) {
            return new LayoutOrderButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_buttons is invalid. Received: " + tag);
        }
        // Last case, local number 29; its tag string must stay identical to the key registered for
        // pop_invoice_edit in the tag table further down, or getLayoutId and this check disagree.
        case  LAYOUT_POPINVOICEEDIT: {
          if("layout/pop_invoice_edit_0".equals(tag)) {
            return new PopInvoiceEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_invoice_edit is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every matched case either returns
    // or throws.
    return null;
  }

  /**
   * Handles layouts whose root is several views; only the first view's tag is checked, and for
   * every layout in this table the method ends by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect, so the method returns null before any
    // table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, with 0 again meaning the layout is not in
    // this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // As with a single view, a known layout whose first root lacks a tag throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and, when the tag is present, for known ones too, since no case
    // here constructs a binding.
    return null;
  }

  /**
   * Reverse of the tag check: converts a root tag string into the layout resource id it stands
   * for, or 0 when it cannot.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once instead of reaching the map, which keeps the "not found" answer
    // the same for null and unknown tags.
    if (tag == null) {
      return 0;
    }
    // Accessing the holder class here is what first runs its static block, so the tag table is
    // built on the first call and not when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key gives null from the map, which is turned into 0 rather
    // than unboxed. Example: "layout/activity_mall_0" returns R.layout.activity_mall, and
    // "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding variable id; with one entry in the table, id 0 returns "_all" and
   * every other id returns null, since SparseArray.get yields null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers from other libraries so the runtime can resolve layouts this class returns
   * null for; a new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first, followed by two further module mappers; each
    // is a fresh instance.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callenix.base.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id names, kept in its own class so the table is built on first use by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1 matches the single entry put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry and maps to "_all"; any variable id the binding classes use must
      // appear here for convertBrIdToString to name it.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, initialized lazily by Java class loading when getLayoutId
   * first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch above expects, and values are R.layout ids;
     * capacity 29 matches the 29 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/", the layout name and "_0", the same string getDataBinder requires on
      // the root view, so a tag accepted there round-trips through this table to the same layout
      // id.
      sKeys.put("layout/activity_address_add_0", R.layout.activity_address_add);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_check_in_0", R.layout.activity_check_in);
      sKeys.put("layout/activity_coin_exchange_detail_0", R.layout.activity_coin_exchange_detail);
      sKeys.put("layout/activity_coin_product_detail_0", R.layout.activity_coin_product_detail);
      sKeys.put("layout/activity_coin_submit_order_0", R.layout.activity_coin_submit_order);
      sKeys.put("layout/activity_gold_coin_0", R.layout.activity_gold_coin);
      sKeys.put("layout/activity_mall_0", R.layout.activity_mall);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_refound_detail_0", R.layout.activity_refound_detail);
      sKeys.put("layout/activity_submit_order_0", R.layout.activity_submit_order);
      sKeys.put("layout/fragment_coin_detail_0", R.layout.fragment_coin_detail);
      sKeys.put("layout/fragment_coin_exchange_history_0", R.layout.fragment_coin_exchange_history);
      sKeys.put("layout/fragment_my_order_0", R.layout.fragment_my_order);
      sKeys.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
      sKeys.put("layout/item_address_list_0", R.layout.item_address_list);
      sKeys.put("layout/item_coin_detail_0", R.layout.item_coin_detail);
      sKeys.put("layout/item_coin_exchange_history_content_0", R.layout.item_coin_exchange_history_content);
      sKeys.put("layout/item_coin_exchange_history_title_0", R.layout.item_coin_exchange_history_title);
      sKeys.put("layout/item_coin_product_list_0", R.layout.item_coin_product_list);
      sKeys.put("layout/item_order_buy_0", R.layout.item_order_buy);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/item_order_refound_0", R.layout.item_order_refound);
      sKeys.put("layout/item_product_list_0", R.layout.item_product_list);
      sKeys.put("layout/layout_order_buttons_0", R.layout.layout_order_buttons);
      // Final entry; the table and the switch must list the same layouts, since a layout missing
      // here makes getLayoutId return 0 for a tag the switch would accept.
      sKeys.put("layout/pop_invoice_edit_0", R.layout.pop_invoice_edit);
    }
  }
}
