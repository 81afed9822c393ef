/*
 * Exposes the single TextView, tvName, of the item_think_expert_group_left layout and provides
 * static factories that inflate the layout or bind a root already inflated from it. Overloads
 * without a component use DataBindingUtil's default. Every path ends in inflateInternal or
 * ViewDataBinding.bind with this layout's id, and the result is cast to this type. The constructor
 * only stores the view it is given.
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

public abstract class ItemThinkExpertGroupLeftBinding extends ViewDataBinding {

    /**
     * Mapped from id tv_name and final, so it is the same view for the life of the binding.
     */
    @NonNull
    public final TextView tvName;

    /**
     * The local field count passes through to ViewDataBinding unchanged.
     */
    protected ItemThinkExpertGroupLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
                                              ,TextView tvName){super(_bindingComponent, _root, _localFieldCount);

        this.tvName = tvName;
    }


    @NonNull
    public static ItemThinkExpertGroupLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent){
        // Supplies the default component.
        return inflate(inflater, _container, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemThinkExpertGroupLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent, @Nullable Object _bindingComponent){
        // attachToParent true adds the root to _container. With false, the container only provides
        // layout params for the root.
        return ViewDataBinding.<ItemThinkExpertGroupLeftBinding>inflateInternal(inflater, R.layout.item_think_expert_group_left, _container, attachToParent, _bindingComponent);
    }


    @NonNull
    public static ItemThinkExpertGroupLeftBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemThinkExpertGroupLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent){
        // Passes a null parent without attaching, so the root is returned detached.
        return ViewDataBinding.<ItemThinkExpertGroupLeftBinding>inflateInternal(inflater, R.layout.item_think_expert_group_left, null, false, _bindingComponent);
    }


    public static ItemThinkExpertGroupLeftBinding bind(@NonNull android.view.View view){
        // Binding without a component uses the same default as inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemThinkExpertGroupLeftBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The cast holds only if the view is the root of item_think_expert_group_left.
        return (ItemThinkExpertGroupLeftBinding)bind(_bindingComponent, view, R.layout.item_think_expert_group_left);
    }
}
