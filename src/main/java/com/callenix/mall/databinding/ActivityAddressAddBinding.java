/*
 * Gives typed access to the views of the layout activity_address_add, thirteen final fields in
 * all: three EditText inputs, the city and label text views, a switch, three buttons, a
 * LinearLayout, a toolbar with its title and a divider view. The static inflate methods build the
 * view tree from that layout, while bind wraps a tree that already exists. Both routes go through
 * the data-binding library, which creates the concrete subclass and hands it the views through the
 * protected constructor. Each field is set there once and never changes afterwards.
 */
package com.callenix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.mall.R;

public abstract class ActivityAddressAddBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnCommit;

    @NonNull
    public final AppCompatButton btnDelete;

    @NonNull
    public final AppCompatButton btnEditCommit;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etName;

    @NonNull
    public final LinearLayout layDelete;

    @NonNull
    public final SwitchCompat switchModel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView unName;

    @NonNull
    public final View viewLine;

    /**
     * _localFieldCount goes straight to the library; the subclass passes 0 because it watches no
     * observable fields.
     */
    protected ActivityAddressAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnCommit, AppCompatButton btnDelete, AppCompatButton btnEditCommit,
        EditText etAddress, EditText etMobile, EditText etName, LinearLayout layDelete,
        SwitchCompat switchModel, Toolbar toolbar, TextView toolbarTitle, TextView tvCity,
        TextView unName, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.btnDelete = btnDelete;
        this.btnEditCommit = btnEditCommit;
        this.etAddress = etAddress;
        this.etMobile = etMobile;
        this.etName = etName;
        this.layDelete = layDelete;
        this.switchModel = switchModel;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvCity = tvCity;
        this.unName = unName;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default binding component so callers need not pass one; the
        // parent only provides layout parameters unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressAddBinding>inflateInternal(inflater, R.layout.activity_address_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned getRoot() view is
        // detached and the caller must attach it, for example as the activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressAddBinding>inflateInternal(inflater, R.layout.activity_address_add, null, false, component);
    }

    /**
     * For a view tree that was inflated elsewhere; the cast in the two-argument form assumes the
     * view came from activity_address_add.
     */
    public static ActivityAddressAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddressAddBinding)bind(component, view, R.layout.activity_address_add);
    }
}
