/*
 * Abstract binding for fragment_flash_news that gives typed access to rcyFlashNews, a
 * RecyclerView, and refreshLayout, a SmartRefreshLayout. The static inflate and bind methods are
 * the entry points. The forms without a component add the default component and forward. The
 * deprecated forms pass R.layout.fragment_flash_news to the library, which builds the concrete
 * subclass.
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

public abstract class FragmentFlashNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyFlashNews;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rcyFlashNews is the field for the view whose id is rcy_flashNews.
   */
  protected FragmentFlashNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyFlashNews, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyFlashNews = rcyFlashNews;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing root lets layout parameters come from the parent even when attachToRoot is false.
    return ViewDataBinding.<FragmentFlashNewsBinding>inflateInternal(inflater, R.layout.fragment_flash_news, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the returned view is unattached.
    return ViewDataBinding.<FragmentFlashNewsBinding>inflateInternal(inflater, R.layout.fragment_flash_news, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentFlashNewsBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFlashNewsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentFlashNewsBinding)bind(bindingComponent, view, R.layout.fragment_flash_news);
  }
}
