/*
 * Finds all thirty-five views of drawer_content_v2 in a single walk of the view tree and passes
 * them to the abstract parent. After construction it tracks one dirty bit: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view, since nothing here reads a variable or expression.
 */
package com.torriren.easylife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public class DrawerContentV2BindingImpl extends DrawerContentV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets a fixed slot from 1 to 34 in the array mapBindings fills; slot 0 is not listed
    // because the view it holds, iconsHomeContainer, is found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.loyaltyPointCardLayout, 2);
    sViewsWithIds.put(R.id.cardHeader, 3);
    sViewsWithIds.put(R.id.topView, 4);
    sViewsWithIds.put(R.id.imgProfilePicture, 5);
    sViewsWithIds.put(R.id.cardProgressLayout, 6);
    sViewsWithIds.put(R.id.cardActivateCondition, 7);
    sViewsWithIds.put(R.id.cardActivateConditionText, 8);
    sViewsWithIds.put(R.id.layoutMemberInfo, 9);
    sViewsWithIds.put(R.id.loyaltyCardMemberName, 10);
    sViewsWithIds.put(R.id.loyaltyCardMemberIDTypeHeader, 11);
    sViewsWithIds.put(R.id.loyaltyCardMemberID, 12);
    sViewsWithIds.put(R.id.loyaltyCardMemberDOB, 13);
    sViewsWithIds.put(R.id.loyaltyCardMemberValidity, 14);
    sViewsWithIds.put(R.id.loyaltyCardMemberStatus, 15);
    sViewsWithIds.put(R.id.loyaltyBtnLayout, 16);
    sViewsWithIds.put(R.id.menuRow1, 17);
    sViewsWithIds.put(R.id.policyListItem, 18);
    sViewsWithIds.put(R.id.myPolicyItem, 19);
    sViewsWithIds.put(R.id.myPolicyIcon, 20);
    sViewsWithIds.put(R.id.hospitalNetworkItem, 21);
    sViewsWithIds.put(R.id.hospitalNetworkIcon, 22);
    sViewsWithIds.put(R.id.menuRow2, 23);
    sViewsWithIds.put(R.id.profileUpdateItem, 24);
    sViewsWithIds.put(R.id.profileUpdateIcon, 25);
    sViewsWithIds.put(R.id.claimItem, 26);
    sViewsWithIds.put(R.id.claimIcon, 27);
    sViewsWithIds.put(R.id.recurringPolicyItem, 28);
    sViewsWithIds.put(R.id.recurringPolicyIcon, 29);
    sViewsWithIds.put(R.id.menuRow3, 30);
    sViewsWithIds.put(R.id.moreItem, 31);
    sViewsWithIds.put(R.id.moreIcon, 32);
    sViewsWithIds.put(R.id.imageSlider, 33);
    sViewsWithIds.put(R.id.chatBotBtn, 34);
  }

  public DrawerContentV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 35 is slot 0 plus the 34 id slots; a new id needs both a map entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private DrawerContentV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's alphabetical parameter list, not slot order: the first argument,
    // cardActivateCondition, is slot 7 because its id was put under 7 above, and
    // iconsHomeContainer, eleventh in the list, is slot 0. The local field count is 0 because no
    // observable objects are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[34]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.FrameLayout) bindings[0]
        , (com.smarteist.autoimageslider.SliderView) bindings[33]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
        , (me.grantland.widget.AutofitTextView) bindings[13]
        , (me.grantland.widget.AutofitTextView) bindings[12]
        , (me.grantland.widget.AutofitTextView) bindings[11]
        , (me.grantland.widget.AutofitTextView) bindings[10]
        , (me.grantland.widget.AutofitTextView) bindings[15]
        , (me.grantland.widget.AutofitTextView) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[28]
        , (android.view.View) bindings[4]
        );
    // Clears the slot-0 view's tag now that mapping has read it.
    this.iconsHomeContainer.setTag(null);
    // Stores this binding on the root view so a later lookup from that view returns this instance.
    setRootTag(root);
    // Starts with a pending rebind so a first executeBindings is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks the layout as needing a rebind.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // A long is not written atomically in Java, so it is read under the same lock as its writes.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable as set without storing it; no method here reads a variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; no view property is set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
