/*
 * Maps the inflated record-lock tree into the base class fields, then keeps the included player
 * binding in step. setChatFragment stores the fragment and requests a rebind, and executeBindings
 * forwards it to the include before binding the include itself. Three dirty bits drive this: 0x1
 * when the include reports a whole-object change, 0x2 when the fragment is set, and 0x4 for a full
 * rebind. invalidateAll and hasPendingBindings also reach into the include, so the two bindings
 * are refreshed and polled together.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalio.revechatsdk.BR;
import com.elvalio.revechatsdk.R;

/**
 * Concrete binding for revechatsdk_record_lock_layout. Slot 0 is the root, slot 1 the recording bar
 * (tag binding_1) holding the include of record_play_layout at slot 2; the others are found by id.
 * The fragment is passed on to the included player.
 */
public class RevechatsdkRecordLockLayoutBindingImpl extends RevechatsdkRecordLockLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots, 0 to 6, matching the count passed to mapBindings. Slot 1 is the recording
        // bar, whose include is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"record_play_layout"},
            new int[] {2},
            new int[] {R.layout.record_play_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lock_record, 3);
        sViewsWithIds.put(R.id.lock_time, 4);
        sViewsWithIds.put(R.id.recording_view, 5);
        sViewsWithIds.put(R.id.visualizer, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RevechatsdkRecordLockLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RevechatsdkRecordLockLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.elvalio.revechatsdk.databinding.RecordPlayLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.elvalio.revechatsdk.ui.fragment.chat.iivisu.RecorderVisualizer) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags used for mapping leaves them free for other use.
        this.mboundView0.setTag(null);
        this.recordingParent.setTag(null);
        // Registers the include as observed local field 0, the id that onFieldChange checks.
        setContainedBinding(this.recordPlayView);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass forwards the fragment,
        // even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        recordPlayView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the player include counts as pending here too.
        return recordPlayView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.ChatFragment == variableId) {
            setChatFragment((com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment) variable);
            return true;
        }
        // Unknown variable ids change nothing and are reported with false.
        return false;
    }

    @Override
    public void setChatFragment(@Nullable com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment ChatFragment) {
        this.mChatFragment = ChatFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ChatFragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its observers follow the same lifecycle.
        recordPlayView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change from the include sets 0x1. A specific property id returns
        // false and requests no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment chatFragment = mChatFragment;
        // 0x6 means the fragment was set or a full rebind is due. Example: flags of 0x1 alone give
        // 0x1 & 0x6 = 0, so the fragment is not passed again, but the include is still bound
        // below.
        if ((dirtyFlags & 0x6L) != 0) {
            recordPlayView.setChatFragment(chatFragment);
        }
        // Runs even when none of this binding's own bits are set, so the include's pending changes
        // are executed in this pass.
        executeBindingsOn(recordPlayView);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
