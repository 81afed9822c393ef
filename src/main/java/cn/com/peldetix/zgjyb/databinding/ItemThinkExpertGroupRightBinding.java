/*
 * Gives typed access to three views of the item_think_expert_group_right layout: an LImageView and
 * two TextViews. It also offers static factories that inflate that layout or bind a view already
 * inflated from it. Overloads without a component substitute DataBindingUtil's default. The others
 * pass this layout's id to inflateInternal or ViewDataBinding.bind and cast the result, so the
 * fields are set once a factory returns. The constructor only stores each view it receives.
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

public abstract class ItemThinkExpertGroupRightBinding extends ViewDataBinding {

    /**
     * Typed as the library LImageView rather than a plain ImageView, so the mapped view must be
     * that class.
     */
    @NonNull
    public final LImageView ivHead;

    /**
     * tvIntro and tvName are both TextViews, so a mix-up between them would not be caught by a
     * cast.
     */
    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvName;

    /**
     * Parameters are in field-name order (ivHead, tvIntro, tvName). Each view must be passed to
     * its matching name.
     */
    protected ItemThinkExpertGroupRightBinding(Object _bindingComponent, View _root, int _localFieldCount
                                               ,LImageView ivHead
                                               ,TextView tvIntro
                                               ,TextView tvName){super(_bindingComponent, _root, _localFieldCount);

        this.ivHead = ivHead;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
    }


    @NonNull
    public static ItemThinkExpertGroupRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent){
        // Falls back to the default component.
        return inflate(inflater, _container, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemThinkExpertGroupRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent, @Nullable Object _bindingComponent){
        // With attachToParent true the root is added to _container. With false, the container only
        // supplies layout params.
        return ViewDataBinding.<ItemThinkExpertGroupRightBinding>inflateInternal(inflater, R.layout.item_think_expert_group_right, _container, attachToParent, _bindingComponent);
    }


    @NonNull
    public static ItemThinkExpertGroupRightBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemThinkExpertGroupRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent){
        // A null parent without attaching returns the root detached, with its layout attributes
        // not yet applied.
        return ViewDataBinding.<ItemThinkExpertGroupRightBinding>inflateInternal(inflater, R.layout.item_think_expert_group_right, null, false, _bindingComponent);
    }


    public static ItemThinkExpertGroupRightBinding bind(@NonNull android.view.View view){
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemThinkExpertGroupRightBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The layout id chooses the binding to build. The cast relies on the view being the root
        // of item_think_expert_group_right.
        return (ItemThinkExpertGroupRightBinding)bind(_bindingComponent, view, R.layout.item_think_expert_group_right);
    }
}
