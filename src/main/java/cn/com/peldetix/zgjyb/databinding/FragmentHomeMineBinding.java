/*
 * Abstract binding for fragment_home_mine that holds 26 views as final fields. The constructor
 * only assigns each view passed in by a subclass to its field of the same name. The static inflate
 * and bind methods forward through the default component to ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_home_mine.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.peldetix.zgjyb.R;

import com.callenix.base.view.LImageView;

public abstract class FragmentHomeMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCrown;

  /**
   * ivHead uses the LImageView type from com.callenix.base.view rather than a platform ImageView.
   */
  @NonNull
  public final LImageView ivHead;

  /**
   * This field is an AppCompatImageView, like ivToSetting, while ivCrown is a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView ivMyNoticeNew;

  @NonNull
  public final AppCompatImageView ivToSetting;

  /**
   * layHz and layMineList are LinearLayouts, while layLoginShow, layOrder and layTop are
   * ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout layHz;

  @NonNull
  public final ConstraintLayout layLoginShow;

  @NonNull
  public final LinearLayout layMineList;

  @NonNull
  public final ConstraintLayout layOrder;

  @NonNull
  public final ConstraintLayout layTop;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvMyAiTalkCount;

  @NonNull
  public final TextView tvMyAiVoiceCount;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvMyComment;

  @NonNull
  public final TextView tvMyFollow;

  @NonNull
  public final TextView tvMyFootHistory;

  @NonNull
  public final TextView tvMyLike;

  @NonNull
  public final TextView tvMyNotice;

  @NonNull
  public final TextView tvMyOrder;

  /**
   * Despite the tv prefix, tvMyScore is an ImageView, so it takes images rather than text.
   */
  @NonNull
  public final ImageView tvMyScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToFeedback;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final TextView tvTotalCoinsNumbers;

  /**
   * viewBg is typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBg;

  protected FragmentHomeMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCrown, LImageView ivHead, AppCompatImageView ivMyNoticeNew,
      AppCompatImageView ivToSetting, LinearLayout layHz, ConstraintLayout layLoginShow,
      LinearLayout layMineList, ConstraintLayout layOrder, ConstraintLayout layTop,
      TextView tvContactUs, TextView tvDark, TextView tvMyAiTalkCount, TextView tvMyAiVoiceCount,
      TextView tvMyCollect, TextView tvMyComment, TextView tvMyFollow, TextView tvMyFootHistory,
      TextView tvMyLike, TextView tvMyNotice, TextView tvMyOrder, ImageView tvMyScore, TextView tvName,
      TextView tvToFeedback, TextView tvToLogin, TextView tvTotalCoinsNumbers, View viewBg) {
    // The superclass records the component, the root and the observed-field count before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrown = ivCrown;
    this.ivHead = ivHead;
    this.ivMyNoticeNew = ivMyNoticeNew;
    this.ivToSetting = ivToSetting;
    this.layHz = layHz;
    this.layLoginShow = layLoginShow;
    this.layMineList = layMineList;
    this.layOrder = layOrder;
    this.layTop = layTop;
    this.tvContactUs = tvContactUs;
    this.tvDark = tvDark;
    this.tvMyAiTalkCount = tvMyAiTalkCount;
    this.tvMyAiVoiceCount = tvMyAiVoiceCount;
    this.tvMyCollect = tvMyCollect;
    this.tvMyComment = tvMyComment;
    this.tvMyFollow = tvMyFollow;
    this.tvMyFootHistory = tvMyFootHistory;
    this.tvMyLike = tvMyLike;
    this.tvMyNotice = tvMyNotice;
    this.tvMyOrder = tvMyOrder;
    this.tvMyScore = tvMyScore;
    this.tvName = tvName;
    this.tvToFeedback = tvToFeedback;
    this.tvToLogin = tvToLogin;
    this.tvTotalCoinsNumbers = tvTotalCoinsNumbers;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id selects which concrete binding the library instantiates for these views.
    return ViewDataBinding.<FragmentHomeMineBinding>inflateInternal(inflater, R.layout.fragment_home_mine, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root view comes back unattached.
    return ViewDataBinding.<FragmentHomeMineBinding>inflateInternal(inflater, R.layout.fragment_home_mine, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Use this on a view already inflated from fragment_home_mine, because the cast assumes the
    // library returned this type.
    return (FragmentHomeMineBinding)bind(bindingComponent, view, R.layout.fragment_home_mine);
  }
}
