/*
 * Gives typed access to the four views of activity_ebook_select_date: a toolbar, its title text
 * and two RecyclerViews, one left and one right. Static inflate overloads create the layout, and
 * bind overloads wrap an existing one. The short forms add DataBindingUtil's default component and
 * forward to the deprecated forms, which call ViewDataBinding with
 * R.layout.activity_ebook_select_date. The subclass constructor assigns each field once.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.peldetix.zgjyb.R;

public abstract class ActivityEbookSelectDateBinding extends ViewDataBinding {
  /**
   * One of two separate lists, each needing its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rcyLeft;

  @NonNull
  public final RecyclerView rcyRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Views are passed in field-name order. _localFieldCount tells the base class how many
   * observable fields exist.
   */
  protected ActivityEbookSelectDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcyLeft, RecyclerView rcyRight, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyLeft = rcyLeft;
    this.rcyRight = rcyRight;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityEbookSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated layout is added to parent; otherwise parent only lends
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEbookSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityEbookSelectDateBinding>inflateInternal(inflater, R.layout.activity_ebook_select_date, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEbookSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEbookSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and attaches nothing.
    return ViewDataBinding.<ActivityEbookSelectDateBinding>inflateInternal(inflater, R.layout.activity_ebook_select_date, null, false, component);
  }

  public static ActivityEbookSelectDateBinding bind(@NonNull View view) {
    // Uses the default component to wrap an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEbookSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the outer view of activity_ebook_select_date, or the cast fails.
    return (ActivityEbookSelectDateBinding)bind(component, view, R.layout.activity_ebook_select_date);
  }
}
