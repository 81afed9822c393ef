/*
 * Concrete binding for dialog_select_phone. A static table maps four view ids to slots 1 to 4; the
 * public constructor has mapBindings fill a five-slot array with the root at 0, and the private
 * one passes the views to the superclass in its parameter order and keeps the root privately. Each
 * setter stores its listener, sets its dirty bit and requests a rebind; executeBindings takes and
 * clears the bits under the lock, then applies only the listeners whose bit, or the first-pass
 * bit, is set.
 */
package cn.com.peldetix.zgjyb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.peldetix.zgjyb.BR;
import cn.com.peldetix.zgjyb.R;

public class DialogSelectPhoneBindingImpl extends DialogSelectPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout; the panel and its three rows follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_hear_dialog_layout, 1);
        sViewsWithIds.put(R.id.user_hear_dialog_photo, 2);
        sViewsWithIds.put(R.id.user_hear_dialog_xc, 3);
        sViewsWithIds.put(R.id.user_hear_dialog_cancel, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public DialogSelectPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, hence the 0. Arguments follow the superclass's parameter order, not
        // slot order: cancel is slot 4, then slots 1, 2 and 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout set on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit per variable (cancel 0x1, photo 0x2, take 0x4) and 0x8 for the first pass.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller can tell nothing was set.
        if (BR.cancelOnClick == variableId) {
            setCancelOnClick((View.OnClickListener) variable);
        }
        else if (BR.photoOnClick == variableId) {
            setPhotoOnClick((View.OnClickListener) variable);
        }
        else if (BR.takeOnClick == variableId) {
            setTakeOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCancelOnClick(@Nullable View.OnClickListener cancelOnClick) {
        this.mCancelOnClick = cancelOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cancelOnClick);
        // The dirty bit is set before requestRebind, so the pass it leads to sees this change.
        super.requestRebind();
    }

    @Override
    public void setPhotoOnClick(@Nullable View.OnClickListener photoOnClick) {
        this.mPhotoOnClick = photoOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photoOnClick);
        super.requestRebind();
    }

    @Override
    public void setTakeOnClick(@Nullable View.OnClickListener takeOnClick) {
        this.mTakeOnClick = takeOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.takeOnClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener cancelOnClick = mCancelOnClick;
        View.OnClickListener photoOnClick = mPhotoOnClick;
        View.OnClickListener takeOnClick = mTakeOnClick;

        // 0x9 is the cancel bit 0x1 with the first-pass bit 0x8; likewise 0xa and 0xc below, so
        // the first pass sets all three listeners, null ones included.
        if ((dirtyFlags & 0x9L) != 0) {
            this.userHearDialogCancel.setOnClickListener(cancelOnClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.userHearDialogXc.setOnClickListener(photoOnClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.userHearDialogPhoto.setOnClickListener(takeOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
