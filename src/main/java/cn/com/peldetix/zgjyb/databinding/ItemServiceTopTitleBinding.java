/*
 * Exposes the single MarqueeTextView of the item_service_top_title layout and offers static
 * factories to inflate that layout or bind an existing root of it. Overloads lacking a component
 * fill in DataBindingUtil's default. Their counterparts pass the layout id to inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. The constructor only stores the mapped
 * view.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.peldetix.zgjyb.R;
import cn.com.peldetix.zgjyb.view.MarqueeTextView;

public abstract class ItemServiceTopTitleBinding extends ViewDataBinding {

    /**
     * Typed as the app's MarqueeTextView rather than a plain TextView, so the mapped view must be
     * of that class.
     */
    @NonNull
    public final MarqueeTextView tvTitle;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected ItemServiceTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         ,MarqueeTextView tvTitle){super(_bindingComponent, _root, _localFieldCount);

        this.tvTitle = tvTitle;
    }


    @NonNull
    public static ItemServiceTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent){
        // Uses the default component so callers need not supply one.
        return inflate(inflater, _container, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemServiceTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent, @Nullable Object _bindingComponent){
        // attachToParent true adds the root to _container. With false, the container only provides
        // layout params.
        return ViewDataBinding.<ItemServiceTopTitleBinding>inflateInternal(inflater, R.layout.item_service_top_title, _container, attachToParent, _bindingComponent);
    }


    @NonNull
    public static ItemServiceTopTitleBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemServiceTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent){
        // No container: the root is returned unattached.
        return ViewDataBinding.<ItemServiceTopTitleBinding>inflateInternal(inflater, R.layout.item_service_top_title, null, false, _bindingComponent);
    }


    public static ItemServiceTopTitleBinding bind(@NonNull android.view.View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemServiceTopTitleBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The cast assumes the view is the root of item_service_top_title.
        return (ItemServiceTopTitleBinding)bind(_bindingComponent, view, R.layout.item_service_top_title);
    }
}
