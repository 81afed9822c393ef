/*
 * Finds the views of activity_digita_human by id, hands them to the abstract binding, and runs a
 * binding cycle that carries no data. The constructor maps the view tree into a five-slot array
 * and then calls invalidateAll, which sets mDirtyFlags and asks for a rebind. executeBindings
 * later clears the flag, so hasPendingBindings reports true from construction until that pass has
 * run.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.peldetix.zgjyb.R;

public class ActivityDigitaHumanBindingImpl extends ActivityDigitaHumanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives each id a slot in the array that mapBindings fills. Slot 0 is kept for the outer
        // FrameLayout, so the ids start at 1.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.ali_display_view, 2);
        sViewsWithIds.put(R.id.tv_to_detail, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootContainer;

    public ActivityDigitaHumanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is one slot for the outer layout plus the four id slots, 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDigitaHumanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order, not slot order: slot 2 is the
        // display view and slot 4 the close image. A cast throws ClassCastException if the view
        // type in the layout differs.
        super(bindingComponent, root, 0
            , (com.aliyun.player.videoview.AliDisplayView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the outer view's tag so it holds nothing once mapping is done.
        this.rootContainer.setTag(null);
        // Records this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Returns true for every variableId and stores nothing, since this class handles no variable
     * ids.
     */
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
