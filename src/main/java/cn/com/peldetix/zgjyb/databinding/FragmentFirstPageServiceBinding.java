/*
 * Abstract binding for fragment_first_page_service that exposes the page's RecyclerView and
 * SmartRefreshLayout. Every static factory ends in one of two library calls with this layout id.
 * inflateInternal creates the views and the binding together, while bind attaches a binding to a
 * view that is already inflated. The shorter overloads only supply
 * DataBindingUtil.getDefaultComponent() and forward.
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

public abstract class FragmentFirstPageServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the two views handed over by the subclass after mapping; being final, they stay the
   * same for the binding's life.
   */
  protected FragmentFirstPageServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentFirstPageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstPageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The deprecated component-taking overloads do the real work, and the other overloads forward
    // here.
    return ViewDataBinding.<FragmentFirstPageServiceBinding>inflateInternal(inflater, R.layout.fragment_first_page_service, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFirstPageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstPageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attaching, the view comes back standalone for the caller to place.
    return ViewDataBinding.<FragmentFirstPageServiceBinding>inflateInternal(inflater, R.layout.fragment_first_page_service, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentFirstPageServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstPageServiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to an existing view, such as one a fragment inflated itself; the view should come from
    // this layout.
    return (FragmentFirstPageServiceBinding)bind(bindingComponent, view, R.layout.fragment_first_page_service);
  }
}
