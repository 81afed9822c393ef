/*
 * Wraps the item_service_special_viewpager layout, exposing its RecyclerView as a typed field. Its
 * static factories either inflate the layout or attach to a root already inflated from it.
 * Overloads without a component pass DataBindingUtil's default one to their counterparts. Those
 * counterparts call inflateInternal or ViewDataBinding.bind with the layout id and cast the result
 * to this type.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.peldetix.zgjyb.R;

public abstract class ItemServiceSpecialViewpagerBinding extends ViewDataBinding {

    /**
     * Found by id rec_special. Nothing in this binding sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recSpecial;

    /**
     * The constructor only stores the mapped view; any wiring of the list belongs to the caller.
     */
    protected ItemServiceSpecialViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                 ,RecyclerView recSpecial){super(_bindingComponent, _root, _localFieldCount);

        this.recSpecial = recSpecial;
    }


    @NonNull
    public static ItemServiceSpecialViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent){
        // Delegates with the default component, so both overloads produce the same kind of
        // binding.
        return inflate(inflater, _container, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemServiceSpecialViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent, @Nullable Object _bindingComponent){
        // attachToParent true adds the new root to _container. With false, the container only
        // shapes its layout params.
        return ViewDataBinding.<ItemServiceSpecialViewpagerBinding>inflateInternal(inflater, R.layout.item_service_special_viewpager, _container, attachToParent, _bindingComponent);
    }


    @NonNull
    public static ItemServiceSpecialViewpagerBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemServiceSpecialViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent){
        // A null parent with no attach returns the root detached.
        return ViewDataBinding.<ItemServiceSpecialViewpagerBinding>inflateInternal(inflater, R.layout.item_service_special_viewpager, null, false, _bindingComponent);
    }


    public static ItemServiceSpecialViewpagerBinding bind(@NonNull android.view.View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemServiceSpecialViewpagerBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The cast relies on the view being the root of item_service_special_viewpager.
        return (ItemServiceSpecialViewpagerBinding)bind(_bindingComponent, view, R.layout.item_service_special_viewpager);
    }
}
