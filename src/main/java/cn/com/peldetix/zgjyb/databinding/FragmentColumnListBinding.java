/*
 * Abstract binding for fragment_column_list that holds its RecyclerView and SmartRefreshLayout as
 * final fields. Callers get an instance through the static inflate or bind methods. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the component-taking
 * overloads. Those call ViewDataBinding.inflateInternal or bind with this layout id, so the
 * library creates the matching concrete subclass.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.peldetix.zgjyb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentColumnListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses pass the views they pulled out of the layout, and _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected FragmentColumnListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root, and root may be null only when
    // not attaching.
    return ViewDataBinding.<FragmentColumnListBinding>inflateInternal(inflater, R.layout.fragment_column_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentColumnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false returns the view detached, for the caller to add.
    return ViewDataBinding.<FragmentColumnListBinding>inflateInternal(inflater, R.layout.fragment_column_list, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentColumnListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColumnListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentColumnListBinding)bind(bindingComponent, view, R.layout.fragment_column_list);
  }
}
