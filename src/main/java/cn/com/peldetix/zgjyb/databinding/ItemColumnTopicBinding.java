/*
 * Typed handle on the item_column_topic layout, exposing a cover image view and two text views as
 * final public fields. Instances come from inflating the layout or from binding an existing view
 * of that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which give R.layout.item_column_topic to ViewDataBinding. A subclass
 * supplies the three views through the protected constructor.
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

import com.callenix.base.view.LImageView;

public abstract class ItemColumnTopicBinding extends ViewDataBinding {
  @NonNull
  public final LImageView ivCover;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional: swapping tvIntro and tvTitle still compiles, since both are
   * TextView, but puts each text in the other's view.
   */
  protected ItemColumnTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LImageView ivCover, TextView tvIntro, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemColumnTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColumnTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColumnTopicBinding>inflateInternal(inflater, R.layout.item_column_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColumnTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColumnTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<ItemColumnTopicBinding>inflateInternal(inflater, R.layout.item_column_topic, null, false, component);
  }

  public static ItemColumnTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColumnTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells bind which binding to build, so view must come from
    // item_column_topic.
    return (ItemColumnTopicBinding)bind(component, view, R.layout.item_column_topic);
  }
}
