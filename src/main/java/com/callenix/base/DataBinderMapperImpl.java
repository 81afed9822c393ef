/*
 * Maps layout resource ids and view tags to data binding classes for two layouts: dialog_tips and
 * layout_float_player_view. getDataBinder turns a layout id into a local code through a
 * SparseIntArray, checks the root view's tag and builds the matching binding. getLayoutId does the
 * reverse lookup from a tag string. collectDependencies names two more mappers for libraries this
 * module uses.
 */
package com.callenix.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.base.databinding.DialogTipsBindingImpl;
import com.callenix.base.databinding.LayoutFloatPlayerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the two data-bound layouts of the base module, the tips dialog and the floating
 * player, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGTIPS = 1;

  private static final int LAYOUT_LAYOUTFLOATPLAYERVIEW = 2;

  /**
   * A layout id that is not in this table reads back as 0, which the lookups below treat as "not
   * handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_player_view, LAYOUT_LAYOUTFLOATPLAYERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_tips gives 1 and any other layout gives 0, which skips straight
    // to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout must have been inflated with its tag; a null tag fails here rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGTIPS: {
          // The tag must match exactly; a different tag on a known layout throws instead of
          // returning null.
          if("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATPLAYERVIEW: {
          if("layout/layout_float_player_view_0".equals(tag)) {
            return new LayoutFloatPlayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_float_player_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout it still requires a tag on the first view. Every path through this method
    // that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag gives 0 before the map is read, and an unknown tag also gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present and gives "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The base module's own dependencies that carry data binding: the adapters library and the
   * quick-adapter library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested class, this table is built the first time it is read, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag text that getDataBinder expects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/layout_float_player_view_0", R.layout.layout_float_player_view);
    }
  }
}
