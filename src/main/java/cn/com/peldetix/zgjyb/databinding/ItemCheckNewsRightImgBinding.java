/*
 * Typed binding for item_check_news_right_img, giving callers the row's checkbox through one final
 * public field. A layout is either inflated or, through bind, matched to a view that already
 * exists. Overloads lacking a component argument fill in DataBindingUtil.getDefaultComponent() and
 * call the deprecated ones, which hand R.layout.item_check_news_right_img to ViewDataBinding. The
 * concrete subclass created there supplies the checkbox via the protected constructor.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.peldetix.zgjyb.R;

public abstract class ItemCheckNewsRightImgBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckItem;

  protected ItemCheckNewsRightImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckItem) {
    // _localFieldCount goes straight to ViewDataBinding for its observed fields; the subclass
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckItem = ckItem;
  }

  @NonNull
  public static ItemCheckNewsRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckNewsRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemCheckNewsRightImgBinding>inflateInternal(inflater, R.layout.item_check_news_right_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckNewsRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckNewsRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckNewsRightImgBinding>inflateInternal(inflater, R.layout.item_check_news_right_img, null, false, component);
  }

  public static ItemCheckNewsRightImgBinding bind(@NonNull View view) {
    // Uses the default component, the same one the component-free inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckNewsRightImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCheckNewsRightImgBinding)bind(component, view, R.layout.item_check_news_right_img);
  }
}
