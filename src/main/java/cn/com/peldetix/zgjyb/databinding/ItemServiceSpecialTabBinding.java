/*
 * Gives typed access to four views of the item_service_special_tab layout: an LImageView, a
 * TabLayout, a TextView and a ViewPager2. It also supplies static factories to inflate that layout
 * or bind a view already inflated from it. The inflate overloads all funnel into inflateInternal
 * with one layout id, and the bind overloads into ViewDataBinding.bind. The instance built there
 * maps each view by id and passes it to the constructor, which only stores it, so the fields are
 * ready once a factory returns.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.com.peldetix.zgjyb.R;

import com.callenix.base.view.LImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ItemServiceSpecialTabBinding extends ViewDataBinding {

    /**
     * Like the other three fields, it is final and assigned exactly once in the constructor.
     */
    @NonNull
    public final LImageView ivTop;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters follow the field names (ivTop, tabLayout, tvTitle, viewPager), not the slot
     * numbers used during mapping. Each caller must match views to names.
     */
    protected ItemServiceSpecialTabBinding(Object _bindingComponent, View _root, int _localFieldCount
                                           ,LImageView ivTop
                                           ,TabLayout tabLayout
                                           ,TextView tvTitle
                                           ,ViewPager2 viewPager){super(_bindingComponent, _root, _localFieldCount);

        this.ivTop = ivTop;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }


    @NonNull
    public static ItemServiceSpecialTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent){
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, _container, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemServiceSpecialTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean attachToParent, @Nullable Object _bindingComponent){
        // attachToParent true adds the inflated root to _container. With false, the container only
        // supplies the root's layout params.
        return ViewDataBinding.<ItemServiceSpecialTabBinding>inflateInternal(inflater, R.layout.item_service_special_tab, _container, attachToParent, _bindingComponent);
    }


    @NonNull
    public static ItemServiceSpecialTabBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemServiceSpecialTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent){
        // With a null container and no attach, the root comes back detached, and its layout
        // attributes are not yet applied against a parent.
        return ViewDataBinding.<ItemServiceSpecialTabBinding>inflateInternal(inflater, R.layout.item_service_special_tab, null, false, _bindingComponent);
    }


    public static ItemServiceSpecialTabBinding bind(@NonNull android.view.View view){
        // Reuses the default component, just as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemServiceSpecialTabBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The layout id selects which binding to create. The cast holds only when the view is the
        // root of item_service_special_tab.
        return (ItemServiceSpecialTabBinding)bind(_bindingComponent, view, R.layout.item_service_special_tab);
    }
}
