/*
 * Declares the abstract binding for dialog_select_phone: four view fields fixed by the
 * constructor, three listener fields that the subclass's setters write and the getters here read,
 * and static entry points. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand
 * R.layout.dialog_select_phone to ViewDataBinding, so every entry point ends in one of the same
 * two library calls.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.peldetix.zgjyb.R;

/**
 * Binding for dialog_select_phone: the take-photo, album and cancel rows, and three click
 * variables that the subclass puts on them.
 */
public abstract class DialogSelectPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView userHearDialogCancel;

  @NonNull
  public final LinearLayout userHearDialogLayout;

  @NonNull
  public final TextView userHearDialogPhoto;

  @NonNull
  public final TextView userHearDialogXc;

  @Bindable
  protected View.OnClickListener mCancelOnClick;

  @Bindable
  protected View.OnClickListener mPhotoOnClick;

  @Bindable
  protected View.OnClickListener mTakeOnClick;

  /**
   * Parameters come in field-name order; the subclass's super call must pass its casts in this
   * same order.
   */
  protected DialogSelectPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userHearDialogCancel, LinearLayout userHearDialogLayout, TextView userHearDialogPhoto,
      TextView userHearDialogXc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHearDialogCancel = userHearDialogCancel;
    this.userHearDialogLayout = userHearDialogLayout;
    this.userHearDialogPhoto = userHearDialogPhoto;
    this.userHearDialogXc = userHearDialogXc;
  }

  /**
   * Cancel: put on the user_hear_dialog_cancel row.
   */
  public abstract void setCancelOnClick(@Nullable View.OnClickListener cancelOnClick);

  @Nullable
  public View.OnClickListener getCancelOnClick() {
    // Null until the setter runs.
    return mCancelOnClick;
  }

  /**
   * Album: put on the user_hear_dialog_xc row.
   */
  public abstract void setPhotoOnClick(@Nullable View.OnClickListener photoOnClick);

  @Nullable
  public View.OnClickListener getPhotoOnClick() {
    return mPhotoOnClick;
  }

  /**
   * Camera: put on the user_hear_dialog_photo row.
   */
  public abstract void setTakeOnClick(@Nullable View.OnClickListener takeOnClick);

  @Nullable
  public View.OnClickListener getTakeOnClick() {
    return mTakeOnClick;
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every inflate and bind method here.
    return ViewDataBinding.<DialogSelectPhoneBinding>inflateInternal(inflater, R.layout.dialog_select_phone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPhoneBinding>inflateInternal(inflater, R.layout.dialog_select_phone, null, false, component);
  }

  public static DialogSelectPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectPhoneBinding)bind(component, view, R.layout.dialog_select_phone);
  }
}
