/*
 * Gives typed access to the single day label of the item_e_paper_day layout and offers two ways to
 * get it: inflating the layout fresh, or wrapping a view already inflated from it. Every overload
 * funnels into ViewDataBinding's inflateInternal or bind with this layout id, so callers receive
 * whatever concrete subclass the data binding library builds for it.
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

import cn.com.peldetix.zgjyb.R;

public abstract class ItemEPaperDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDay;

  /**
   * Receives the label already found in the view tree; the base constructor keeps the binding
   * component, the root and the count of observed fields.
   */
  protected ItemEPaperDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
  }

  @NonNull
  public static ItemEPaperDayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEPaperDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEPaperDayBinding>inflateInternal(inflater, R.layout.item_e_paper_day, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemEPaperDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEPaperDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEPaperDayBinding>inflateInternal(inflater, R.layout.item_e_paper_day, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_e_paper_day instead of inflating a new one, using the
   * default component.
   */
  public static ItemEPaperDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEPaperDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEPaperDayBinding)bind(component, view, R.layout.item_e_paper_day);
  }
}
