/*
 * Gives typed access to the seven views of activity_expert_search: a search field, back and clear
 * images, a result list inside a SmartRefreshLayout, a plain view named state and a search text.
 * Static inflate overloads create a new copy of the layout, and bind overloads wrap one that
 * already exists. The short forms supply DataBindingUtil's default component to the deprecated
 * forms, and those call ViewDataBinding with R.layout.activity_expert_search. The fields are final
 * and are set only in the constructor.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.peldetix.zgjyb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityExpertSearchBinding extends ViewDataBinding {
  /**
   * The text field read for the search query. It is typed as EditText, so text and input settings
   * are reachable directly.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Held by its SmartRefreshLayout type, so refresh and load-more calls need no cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed only as View, so any use beyond View methods needs a cast.
   */
  @NonNull
  public final View state;

  @NonNull
  public final TextView tvSearch;

  /**
   * Views are passed in field-name order and stored once.
   */
  protected ActivityExpertSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivSearchClear, RecyclerView recycleView,
      SmartRefreshLayout refreshLayout, View state, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchClear = ivSearchClear;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.state = state;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityExpertSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new layout joins parent; otherwise parent only gives layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpertSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_expert_search with the given component and returns it cast to this type.
    return ViewDataBinding.<ActivityExpertSearchBinding>inflateInternal(inflater, R.layout.activity_expert_search, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityExpertSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpertSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflate with a null parent and no attaching.
    return ViewDataBinding.<ActivityExpertSearchBinding>inflateInternal(inflater, R.layout.activity_expert_search, null, false, component);
  }

  public static ActivityExpertSearchBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpertSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the outer view of activity_expert_search.
    return (ActivityExpertSearchBinding)bind(component, view, R.layout.activity_expert_search);
  }
}
