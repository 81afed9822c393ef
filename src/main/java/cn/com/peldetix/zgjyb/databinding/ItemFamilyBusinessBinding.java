/*
 * Holds typed references to the cover image, the outer container and the three text views of
 * item_family_business, and supplies the inflate and bind routes that produce a binding for that
 * layout. The overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated variants, which pass R.layout.item_family_business to ViewDataBinding so it
 * can build the concrete subclass.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.peldetix.zgjyb.R;

import com.callenix.base.view.LImageView;

public abstract class ItemFamilyBusinessBinding extends ViewDataBinding {
  @NonNull
  public final LImageView ivBookCover;

  @NonNull
  public final ConstraintLayout layEbook;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookTime;

  /**
   * In the subclass layEbook is the root view itself, so _root and layEbook refer to the same
   * container.
   */
  protected ItemFamilyBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LImageView ivBookCover, ConstraintLayout layEbook, TextView tvBookIntro, TextView tvBookName,
      TextView tvBookTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCover = ivBookCover;
    this.layEbook = layEbook;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
    this.tvBookTime = tvBookTime;
  }

  @NonNull
  public static ItemFamilyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyBusinessBinding>inflateInternal(inflater, R.layout.item_family_business, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null as parent and false for attach returns a detached root that the caller must add
   * to a container itself.
   */
  @NonNull
  @Deprecated
  public static ItemFamilyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyBusinessBinding>inflateInternal(inflater, R.layout.item_family_business, null, false, component);
  }

  public static ItemFamilyBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from item_family_business; the layout id passed
   * here lets ViewDataBinding pick the matching binding.
   */
  @Deprecated
  public static ItemFamilyBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFamilyBusinessBinding)bind(component, view, R.layout.item_family_business);
  }
}
