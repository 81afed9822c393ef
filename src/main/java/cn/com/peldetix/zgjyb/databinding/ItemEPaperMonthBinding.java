/*
 * Exposes the month heading and the nested list of days of the item_e_paper_month layout as typed
 * fields, and provides the inflate and bind entry points that produce a binding for that layout.
 * Each overload either supplies the default binding component or passes null as parent, then hands
 * the layout id to ViewDataBinding, which builds the concrete subclass.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.peldetix.zgjyb.R;

public abstract class ItemEPaperMonthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyDay;

  @NonNull
  public final TextView tvMonth;

  /**
   * Parameters come list first, then heading; the subclass passes the list from slot 2 and the
   * heading from slot 1 to match this order.
   */
  protected ItemEPaperMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyDay, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyDay = rcyDay;
    this.tvMonth = tvMonth;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemEPaperMonthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEPaperMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEPaperMonthBinding>inflateInternal(inflater, R.layout.item_e_paper_month, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEPaperMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEPaperMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEPaperMonthBinding>inflateInternal(inflater, R.layout.item_e_paper_month, null, false, component);
  }

  public static ItemEPaperMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEPaperMonthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEPaperMonthBinding)bind(component, view, R.layout.item_e_paper_month);
  }
}
