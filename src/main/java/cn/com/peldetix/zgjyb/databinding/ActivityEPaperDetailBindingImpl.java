/*
 * Finds the twelve id-bearing views of activity_e_paper_detail, hands them to the abstract
 * binding, and runs an empty binding cycle. mapBindings fills a thirteen-slot array from the id
 * map, and each slot is cast into its constructor argument. invalidateAll then sets mDirtyFlags to
 * 1 and requests a rebind. executeBindings clears the flag, which is the only state
 * hasPendingBindings reads.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.peldetix.zgjyb.R;

public class ActivityEPaperDetailBindingImpl extends ActivityEPaperDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The twelve ids take slots 1 to 12, and slot 0 is the outer ConstraintLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.tv_read, 3);
        sViewsWithIds.put(R.id.tv_listen, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.iv_tag, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
        sViewsWithIds.put(R.id.tv_bottom_tip, 8);
        sViewsWithIds.put(R.id.lay_subscribe, 9);
        sViewsWithIds.put(R.id.tv_try_read, 10);
        sViewsWithIds.put(R.id.tv_subscribe, 11);
        sViewsWithIds.put(R.id.dynamicRectView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public ActivityEPaperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 is the outer view in slot 0 plus twelve id slots. A new id must raise
        // this count and take the next free slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEPaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach parameters through these casts. For example, R.id.dynamicRectView goes to
        // slot 12 and then the first argument, and R.id.toolbar goes to slot 1 and then the fourth
        // argument, toolbar.
        super(bindingComponent, root, 0
            , (cn.com.peldetix.zgjyb.view.DynamicRectView) bindings[12]
            , (com.callenix.base.view.LImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // The outer view is cast to ConstraintLayout and must match the layout's root type.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        // Records this binding on the root view for later bind calls on that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and keeps no value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
