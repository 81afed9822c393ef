/*
 * Gives typed access to the four views of the activity_digita_human layout: a display view, a
 * close image, a view with id root and a detail text. Static inflate overloads build a new copy of
 * the layout, and bind overloads wrap a view that already holds it. Every one of them ends in
 * ViewDataBinding.inflateInternal or the protected bind, keyed on R.layout.activity_digita_human.
 * The fields are assigned once, by the subclass constructor.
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

import cn.com.peldetix.zgjyb.R;

import com.aliyun.player.videoview.AliDisplayView;

public abstract class ActivityDigitaHumanBinding extends ViewDataBinding {
  @NonNull
  public final AliDisplayView aliDisplayView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A view whose id is root. It is separate from getRoot(), which returns the outer view passed in
   * as _root.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView tvToDetail;

  /**
   * Stores the views the subclass has already located. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ActivityDigitaHumanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliDisplayView aliDisplayView, AppCompatImageView ivClose, View root, TextView tvToDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliDisplayView = aliDisplayView;
    this.ivClose = ivClose;
    this.root = root;
    this.tvToDetail = tvToDetail;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToParent true the new layout is added to
   * parent; otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityDigitaHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDigitaHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityDigitaHumanBinding>inflateInternal(inflater, R.layout.activity_digita_human, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDigitaHumanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDigitaHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, with no parent and nothing attached, so the new root gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityDigitaHumanBinding>inflateInternal(inflater, R.layout.activity_digita_human, null, false, component);
  }

  public static ActivityDigitaHumanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitaHumanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, so the view must be the outer view of
    // activity_digita_human.
    return (ActivityDigitaHumanBinding)bind(component, view, R.layout.activity_digita_human);
  }
}
