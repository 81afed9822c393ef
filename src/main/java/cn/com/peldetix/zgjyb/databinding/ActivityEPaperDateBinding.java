/*
 * Holds typed references to the five views of activity_e_paper_date: next and previous images, a
 * date list, a year label and a view with id root. The two-argument and three-argument inflate
 * forms and the one-argument bind pass DataBindingUtil's default component to the deprecated
 * forms. Those forms call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_e_paper_date. Only the subclass constructor assigns the fields.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.peldetix.zgjyb.R;

public abstract class ActivityEPaperDateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final RecyclerView rcyDate;

  /**
   * Named root, but distinct from getRoot(), which returns the outer view passed in as _root.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameters follow the order of the field names, not the order of views in the layout, so a
   * subclass must match them by type and position.
   */
  protected ActivityEPaperDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNext, AppCompatImageView ivPrevious, RecyclerView rcyDate, View root,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.rcyDate = rcyDate;
    this.root = root;
    this.tvYear = tvYear;
  }

  @NonNull
  public static ActivityEPaperDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated layout joins parent; otherwise parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEPaperDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityEPaperDateBinding>inflateInternal(inflater, R.layout.activity_e_paper_date, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEPaperDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEPaperDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityEPaperDateBinding>inflateInternal(inflater, R.layout.activity_e_paper_date, null, false, component);
  }

  public static ActivityEPaperDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEPaperDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the outer view of activity_e_paper_date for the cast to succeed.
    return (ActivityEPaperDateBinding)bind(component, view, R.layout.activity_e_paper_date);
  }
}
