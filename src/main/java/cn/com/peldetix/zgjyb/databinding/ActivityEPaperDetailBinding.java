/*
 * Exposes twelve views of activity_e_paper_detail as final fields: a toolbar and its title, read
 * and listen texts, a ViewPager2, a tag image, next and bottom-tip texts, a subscribe layout with
 * try-read and subscribe texts, and a DynamicRectView. Callers get an instance from inflate, which
 * builds a new copy of the layout, or from bind, which wraps a view that already holds it. Both
 * routes end in ViewDataBinding with R.layout.activity_e_paper_detail. They use DataBindingUtil's
 * default component unless one is passed to a deprecated overload. Only the subclass constructor
 * assigns the fields.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.peldetix.zgjyb.R;
import cn.com.peldetix.zgjyb.view.DynamicRectView;

import com.callenix.base.view.LImageView;

public abstract class ActivityEPaperDetailBinding extends ViewDataBinding {
  /**
   * Held by its own type from this app's view package. The matching cast in the subclass fails if
   * the layout uses another type.
   */
  @NonNull
  public final DynamicRectView dynamicRectView;

  /**
   * Typed as LImageView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final LImageView ivTag;

  /**
   * Typed as LinearLayout, so its visibility and children can be changed directly.
   */
  @NonNull
  public final LinearLayout laySubscribe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTryRead;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters arrive in field-name order. Each field is final, so it is set here once and never
   * reassigned.
   */
  protected ActivityEPaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicRectView dynamicRectView, LImageView ivTag, LinearLayout laySubscribe, Toolbar toolbar,
      TextView toolbarTitle, TextView tvBottomTip, TextView tvListen, TextView tvNext,
      TextView tvRead, TextView tvSubscribe, TextView tvTryRead, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicRectView = dynamicRectView;
    this.ivTag = ivTag;
    this.laySubscribe = laySubscribe;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBottomTip = tvBottomTip;
    this.tvListen = tvListen;
    this.tvNext = tvNext;
    this.tvRead = tvRead;
    this.tvSubscribe = tvSubscribe;
    this.tvTryRead = tvTryRead;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityEPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component. attachToParent decides whether the new layout is added to parent or only
    // takes its layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_e_paper_detail with the given component and returns it cast to this type.
    return ViewDataBinding.<ActivityEPaperDetailBinding>inflateInternal(inflater, R.layout.activity_e_paper_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEPaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone: parent is null and attachToParent is false.
    return ViewDataBinding.<ActivityEPaperDetailBinding>inflateInternal(inflater, R.layout.activity_e_paper_detail, null, false, component);
  }

  public static ActivityEPaperDetailBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEPaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the outer view of activity_e_paper_detail.
    return (ActivityEPaperDetailBinding)bind(component, view, R.layout.activity_e_paper_detail);
  }
}
