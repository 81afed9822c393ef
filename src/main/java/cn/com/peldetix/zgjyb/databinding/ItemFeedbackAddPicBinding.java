/*
 * Gives typed access to the cover image and the delete icon of item_feedback_add_pic, and provides
 * the inflate and bind entry points that produce a binding for that layout. Each public overload
 * supplies DataBindingUtil's default component, or a null parent with no attach. It then leaves
 * the actual inflation and the choice of subclass to ViewDataBinding's inflateInternal and bind,
 * keyed by the layout id.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.peldetix.zgjyb.R;

import com.callenix.base.view.LImageView;

public abstract class ItemFeedbackAddPicBinding extends ViewDataBinding {
  @NonNull
  public final LImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * The subclass passes the cover from slot 1 and the delete icon from slot 2 of its binding
   * array, in this parameter order.
   */
  protected ItemFeedbackAddPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LImageView ivCover, AppCompatImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
  }

  @NonNull
  public static ItemFeedbackAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root must be non-null here, unlike in the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackAddPicBinding>inflateInternal(inflater, R.layout.item_feedback_add_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackAddPicBinding>inflateInternal(inflater, R.layout.item_feedback_add_pic, null, false, component);
  }

  /**
   * Wraps an existing root view instead of inflating, using the default component.
   */
  public static ItemFeedbackAddPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackAddPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedbackAddPicBinding)bind(component, view, R.layout.item_feedback_add_pic);
  }
}
