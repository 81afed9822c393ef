/*
 * Concrete binding for item_think_expert_group_left. The constructor maps the inflated tree once
 * into two slots, the root LinearLayout and tv_name, and hands the TextView to the base class. A
 * synchronized dirty flag backs hasPendingBindings, and executeBindings resets it without writing
 * to views, because the layout binds no data.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.peldetix.zgjyb.R;

public class ItemThinkExpertGroupLeftBindingImpl extends ItemThinkExpertGroupLeftBinding  {



    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
	static{
        sViewsWithIds = new SparseIntArray();
        // tv_name takes slot 1 because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    private final LinearLayout mboundView0;

    /**
     * 2 slots: the root plus the one id in sViewsWithIds.
     */
    public ItemThinkExpertGroupLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private ItemThinkExpertGroupLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
             ,(TextView) bindings[1]);
        this.mDirtyFlags = -1L;

        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's tag once mapping has used it.
        this.mboundView0.setTag(null);

        // Stores this binding on the root so a later lookup on the view finds it.
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Locked because a scheduled pass may clear the flag concurrently.
            mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            // With no expressions, a pass does nothing but mark the binding clean.
            mDirtyFlags = 0;
        }
    }


    // dirty count
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; any id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so every call returns false.
        return false;
    }


}
