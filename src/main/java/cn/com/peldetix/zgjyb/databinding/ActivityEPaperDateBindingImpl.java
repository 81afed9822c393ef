/*
 * Binds activity_e_paper_date by finding its five id-bearing views and passing them to the
 * abstract binding, with no data variables or observed fields. mapBindings fills a six-slot array
 * using the id map below. The constructor then marks the binding dirty and requests a rebind. The
 * later executeBindings pass only resets mDirtyFlags, and hasPendingBindings reads that flag under
 * the same lock.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.peldetix.zgjyb.R;

public class ActivityEPaperDateBindingImpl extends ActivityEPaperDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 5, and slot 0 holds the outer FrameLayout.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.tv_year, 2);
        sViewsWithIds.put(R.id.iv_previous, 3);
        sViewsWithIds.put(R.id.iv_next, 4);
        sViewsWithIds.put(R.id.rcy_date, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootContainer;

    public ActivityEPaperDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the outer view plus five id slots. A new id needs both a map entry
        // and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEPaperDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivNext comes from slot 4 and ivPrevious from slot 3, so swapping these two ids in the
        // map swaps the arrows the fields point to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        // Leaves the outer view's tag empty after mapping.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used, and any nonzero value counts as pending.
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
     * Accepts any variableId and stores nothing. The result is true regardless of input.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so a pass only resets the flag, under the same lock that
     * invalidateAll takes.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
