/*
 * Concrete data binding for record_play_layout. Its constructor maps the layout's views into a
 * four-slot array. Slots 1 to 3 go to the parent class and slot 0 is kept as the root. It then
 * marks itself dirty and requests a rebind. A dirty-flag field guarded by the instance's lock
 * tracks pending work. executeBindings only clears that flag, since no view is updated from the
 * ChatFragment variable.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalio.revechatsdk.BR;
import com.elvalio.revechatsdk.R;

public class RecordPlayLayoutBindingImpl extends RecordPlayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view ID to its slot in the bindings array; slot 0 is reserved for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_recorded, 1);
        sViewsWithIds.put(R.id.player_visualizer, 2);
        sViewsWithIds.put(R.id.recorded_player_text_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecordPlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the root plus the three mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecordPlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.elvalio.revechatsdk.ui.fragment.chat.iivisu.PlayerVisualizer) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, leaving a nonzero value so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        if (BR.ChatFragment == variableId) {
            setChatFragment((com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatFragment(@Nullable com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment ChatFragment) {
        // Stores the value without setting a dirty flag or requesting a rebind.
        this.mChatFragment = ChatFragment;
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
