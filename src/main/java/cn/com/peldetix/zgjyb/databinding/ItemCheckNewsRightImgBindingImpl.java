/*
 * Concrete binding for the checkable right-image row: its root ConstraintLayout includes
 * item_news_right_img and holds a checkbox. The public constructor asks mapBindings for a
 * three-slot array built from sIncludes and sViewsWithIds; the private one casts slot 2 to the
 * checkbox, slot 1 to the included binding and slot 0 to the root. Pending work is one dirty flag
 * read and written under synchronized(this). invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings are each passed on to the included binding too.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.com.peldetix.zgjyb.R;

public class ItemCheckNewsRightImgBindingImpl extends ItemCheckNewsRightImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(3) matches the three slots; the include's binding is stored in slot 1,
        // inside the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_news_right_img"},
            new int[] {1},
            new int[] {R.layout.item_news_right_img});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ck_item, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView01;
    // included item layout
    @NonNull
    private final ItemNewsRightImgBinding mboundView0;

    public ItemCheckNewsRightImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCheckNewsRightImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            );
        this.mboundView0 = (ItemNewsRightImgBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // Clears the layout's tag on the root; setRootTag then stores this binding on root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this the included row would keep its old values when only the outer binding is
        // invalidated.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Lets the included binding execute its pending work as part of this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
