/*
 * Concrete binding for item_service_special_tab. The constructor scans the inflated tree once into
 * a five-slot array, casts slots 1 to 4 to their view types for the base class and keeps the root
 * LinearLayout from slot 0. One dirty flag drives hasPendingBindings. executeBindings only clears
 * that flag, since the layout binds no variables or expressions.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.peldetix.zgjyb.R;

import com.callenix.base.view.LImageView;
import com.google.android.material.tabs.TabLayout;

public class ItemServiceSpecialTabBindingImpl extends ItemServiceSpecialTabBinding  {



    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
	static{
        // Slots come from these puts, not from field order, so tv_title is slot 2 and tab_layout
        // is slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    private final LinearLayout mboundView0;

    /**
     * 5 is the highest slot (4) plus one, because slot 0 holds the root.
     */
    public ItemServiceSpecialTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private ItemServiceSpecialTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The slots are reordered to match the base constructor: bindings[3] goes to tabLayout
        // before bindings[2] goes to tvTitle. Swapping them would fail the TabLayout cast.
        super(bindingComponent, root, 0
             ,(LImageView) bindings[1]
             ,(TabLayout) bindings[3]
             ,(TextView) bindings[2]
             ,(ViewPager2) bindings[4]);
        this.mDirtyFlags = -1L;

        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's tag after mapping has located it as slot 0.
        this.mboundView0.setTag(null);

        // Records this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a pass is pending. The lock guards against a pass clearing
            // the flag at the same moment.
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
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }


    // dirty count
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout. Every id is reported as set without being stored.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so this reports no change
        // for every call.
        return false;
    }


}
