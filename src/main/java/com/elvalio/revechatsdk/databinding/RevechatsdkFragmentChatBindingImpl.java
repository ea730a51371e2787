/*
 * Binds the chat screen layout for a ChatFragment. The constructor takes the views found by
 * mapBindings, builds nested bindings for the toolbar, link and banner slots, and registers the
 * included record-lock binding. It then wires three clickable views to the fragment through
 * numbered callbacks. Dirty bits are set under the object's lock and consumed once per
 * executeBindings pass. Invalidation, pending-binding checks, lifecycle owner and binding
 * execution are all passed on to the included record-lock binding.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.revechatsdk.BR;

/**
 * Concrete binding for the chat layout (same slots as the backup layout). The dirty bits are: 0x1, the included record-lock
 * binding changed; 0x2, chatFragment was set; 0x4, full rebind. Only 0x4 attaches the click
 * listeners.
 */
public class RevechatsdkFragmentChatBindingImpl extends RevechatsdkFragmentChatBinding implements com.elvalio.revechatsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include hangs under the view in slot 1, and its binding lands in slot 9, which the
        // constructor casts to RevechatsdkRecordLockLayoutBinding. The count 21 is the size of the
        // bindings array and must match the number passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"revechatsdk_record_lock_layout"},
            new int[] {9},
            new int[] {com.elvalio.revechatsdk.R.layout.revechatsdk_record_lock_layout});
        // Maps view ids to binding slots. Slots 0 to 5 are absent here because they are found by
        // their binding tags instead, and the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.custom_toolbar, 6);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.link_lay, 7);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.banner_layout, 8);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.chat_layout, 10);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.tv_waiting_msg, 11);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.recyclerView, 12);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.dummy_bottom1, 13);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.enterMessage, 14);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.record_lock, 15);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.parent_layout, 16);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.record_view, 17);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.record_button, 18);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.text_voice_msg_duration, 19);
        sViewsWithIds.put(com.elvalio.revechatsdk.R.id.lock_chrono, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public RevechatsdkFragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of 21 slots. Slots for views the inflated layout lacks
        // stay null, which is why slots 6, 7 and 8 are null-checked before bind is called on them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RevechatsdkFragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The record-lock binding is local field 0,
        // matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , bindings[8] != null ? com.elvalio.revechatsdk.databinding.RevechatsdkPoweredByBannerBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.LinearLayout) bindings[10]
            , bindings[6] != null ? com.elvalio.revechatsdk.databinding.RevechatsdkCustomToolbarChatwindowBinding.bind((android.view.View) bindings[6]) : null
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , bindings[7] != null ? com.elvalio.revechatsdk.databinding.LinkLayoutBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.Chronometer) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.elvalio.revechatsdk.ui.fragment.chat.record_view.RecordButton) bindings[18]
            , (com.elvalio.revechatsdk.ui.fragment.chat.record_view.RecordLockView) bindings[15]
            , (com.elvalio.revechatsdk.databinding.RevechatsdkRecordLockLayoutBinding) bindings[9]
            , (com.elvalio.revechatsdk.ui.fragment.chat.record_view.RecordView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        this.emojiBtn.setTag(null);
        this.ivAttachment.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageSendLayout.setTag(null);
        this.messageView.setTag(null);
        // Registers the included binding as local field 0, so its invalidations reach
        // onFieldChange and mark bit 0x1.
        setContainedBinding(this.recordLockView);
        this.sendBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.elvalio.revechatsdk.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.elvalio.revechatsdk.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.elvalio.revechatsdk.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings pass attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x4 is the full-rebind bit, and it is
                // the only bit executeBindings acts on for this layout's own views.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included record-lock binding, so it rebinds in the same pass.
        recordLockView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if either this binding's flags or the included binding's
            // flags are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recordLockView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ChatFragment (1) is accepted. Any other id, for example BR.QuickReplyHolder (2),
        // leaves the binding unchanged and returns false.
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
        this.mChatFragment = ChatFragment;
        synchronized(this) {
            // Bit 0x2 alone causes no view update in executeBindings. The click handlers read
            // mChatFragment when a click happens, so a newly set fragment takes effect without
            // rebinding the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ChatFragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so its observers follow this screen's
        // lifecycle.
        recordLockView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordLockView((com.elvalio.revechatsdk.databinding.RevechatsdkRecordLockLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordLockView(com.elvalio.revechatsdk.databinding.RevechatsdkRecordLockLayoutBinding RecordLockView, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1. Any specific property id of the
        // included binding is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while bindings run are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment chatFragment = mChatFragment;
        // Listeners are attached only on a full rebind. They never need to change, because each
        // one looks up the fragment at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.emojiBtn.setOnClickListener(mCallback11);
            this.ivAttachment.setOnClickListener(mCallback13);
            this.sendBtn.setOnClickListener(mCallback12);
        }
        // Runs the included binding's pending bindings on every pass, whatever this binding's own
        // bits are.
        executeBindingsOn(recordLockView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment chatFragment = mChatFragment;
        // chatFragment != null
        boolean chatFragmentJavaLangObjectNull = false;



        // sourceId comes from the OnClickListener built in the constructor. If no fragment has
        // been set, the click is ignored.
        switch(sourceId) {
            case 3: {
                chatFragmentJavaLangObjectNull = (chatFragment) != (null);
                if (chatFragmentJavaLangObjectNull) {



                    chatFragment.toggleAttachmentOptionsView();
                }
                break;
            }
            case 1: {
                chatFragmentJavaLangObjectNull = (chatFragment) != (null);
                if (chatFragmentJavaLangObjectNull) {



                    chatFragment.toggle();
                }
                break;
            }
            case 2: {
                chatFragmentJavaLangObjectNull = (chatFragment) != (null);
                if (chatFragmentJavaLangObjectNull) {



                    chatFragment.sendMessage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
