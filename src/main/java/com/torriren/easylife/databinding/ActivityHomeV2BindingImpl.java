/*
 * Concrete binding for activity_home_v2, whose root DrawerLayout contains a LinearLayout that
 * includes drawer_content_v2. mapBindings fills six slots: slot 0 is the DrawerLayout, slot 1 the
 * LinearLayout, slots 2, 3 and 5 the views with ids from sViewsWithIds, and slot 4 the binding
 * created for the include, mainView. mainView is tracked as local field 0 and linked by
 * setContainedBinding, so invalidation, pending checks, the lifecycle owner and executeBindings
 * all pass through to it.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class ActivityHomeV2BindingImpl extends ActivityHomeV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) says the include sits inside slot 1 and its binding goes into slot
        // 4; 6 is the total slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"drawer_content_v2"},
            new int[] {4},
            new int[] {R.layout.drawer_content_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.userName, 3);
        sViewsWithIds.put(R.id.navView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityHomeV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomeV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, mainView, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.torriren.easylife.databinding.DrawerContentV2Binding) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of mainView, so a rebind that mainView requests goes
        // through this binding.
        setContainedBinding(this.mainView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for everything; 0x1 is reserved for mainView changes.
                mDirtyFlags = 0x2L;
        }
        mainView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included binding, e.g. after mainView.invalidateAll
        // while this binding's own flags are already 0.
        if (mainView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainView((com.torriren.easylife.databinding.DrawerContentV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainView(com.torriren.easylife.databinding.DrawerContentV2Binding MainView, int fieldId) {
        // Only the catch-all BR._all change sets a flag; any other field id is ignored and returns
        // false.
        if (fieldId == com.torriren.easylife.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs mainView's pending bindings now, so the include is up to date when this binding
        // finishes.
        executeBindingsOn(mainView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainView
        flag 1 (0x2L): null
        flag mapping end*/
}
