/*
 * Concrete binding for the quick-reply layout. The constructor maps the inflated views into a
 * two-slot array, hands them to the base class and schedules a first rebind. Dirty flags record
 * pending work under the instance lock, and executeBindings only clears them.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalio.revechatsdk.BR;
import com.elvalio.revechatsdk.R;

/**
 * Concrete binding for revechatsdk_add_quick_reply: slot 0 is the card (the root), slot 1 the text.
 * The holder variable is only stored; no view reads it.
 */
public class RevechatsdkAddQuickReplyBindingImpl extends RevechatsdkAddQuickReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root card fills slot 0 through its layout tag, so only quick_msg needs an id
        // mapping, to slot 1.
        sViewsWithIds.put(R.id.quick_msg, 1);
    }

    public RevechatsdkAddQuickReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the array: one slot for the card and one for the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RevechatsdkAddQuickReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Clears the data-binding tag on the card. setRootTag then marks the root with this
        // binding so a later bind call finds it.
        this.quickReplyCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty, so hasPendingBindings stays true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.QuickReplyHolder == variableId) {
            setQuickReplyHolder((com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotQuickReplyViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setQuickReplyHolder(@Nullable com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotQuickReplyViewHolder QuickReplyHolder) {
        // Only stores the holder. No flag is set and no rebind is requested, so assigning it never
        // touches the views.
        this.mQuickReplyHolder = QuickReplyHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces this value with a
     * single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
