/*
 * Exposes the single TextView of the item_service_special_item layout as a typed field and
 * provides static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in inflateInternal with the same layout id, and both bind
 * overloads end in ViewDataBinding.bind. The object returned there already holds the mapped view,
 * which the constructor simply stores.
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

public abstract class ItemServiceSpecialItemBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view with id tv_title and final afterwards, so it
     * refers to the same view for the life of the binding.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields it
     * tracks.
     */
    protected ItemServiceSpecialItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            ,TextView tvTitle){super(_bindingComponent, _root, _localFieldCount);

        this.tvTitle = tvTitle;
    }


    @NonNull
    public static ItemServiceSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent){
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, _container, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemServiceSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent, @Nullable Object _bindingComponent){
        // With attachToParent true, the inflated root is added to _container. With false, the
        // container only supplies layout params for the root.
        return ViewDataBinding.<ItemServiceSpecialItemBinding>inflateInternal(inflater, R.layout.item_service_special_item, _container, attachToParent, _bindingComponent);
    }


    @NonNull
    public static ItemServiceSpecialItemBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemServiceSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent){
        // No parent is given, so the root's layout attributes are not resolved against one until
        // the view is added somewhere.
        return ViewDataBinding.<ItemServiceSpecialItemBinding>inflateInternal(inflater, R.layout.item_service_special_item, null, false, _bindingComponent);
    }


    public static ItemServiceSpecialItemBinding bind(@NonNull android.view.View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemServiceSpecialItemBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The layout id tells the lookup which binding to build. The cast relies on the view being
        // the root of this same layout.
        return (ItemServiceSpecialItemBinding)bind(_bindingComponent, view, R.layout.item_service_special_item);
    }
}
