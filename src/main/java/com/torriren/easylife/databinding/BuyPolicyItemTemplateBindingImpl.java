/*
 * Locates the nine views of the policy item layout in one tree walk, feeds them to the abstract
 * parent, and keeps one dirty bit that executeBindings clears without touching any view.
 */
package com.torriren.easylife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public class BuyPolicyItemTemplateBindingImpl extends BuyPolicyItemTemplateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 8 in the order listed; slot 0 is left to the view found by its tag,
    // which becomes cardContainer.
    sViewsWithIds.put(R.id.offerItemLayout, 1);
    sViewsWithIds.put(R.id.layoutTitle, 2);
    sViewsWithIds.put(R.id.policyCategoryTV, 3);
    sViewsWithIds.put(R.id.txtSubTitle, 4);
    sViewsWithIds.put(R.id.layoutCoverage, 5);
    sViewsWithIds.put(R.id.txtDesc, 6);
    sViewsWithIds.put(R.id.txtPremiumPaymentDetails, 7);
    sViewsWithIds.put(R.id.txtInsuranceCardRibbon, 8);
  }

  public BuyPolicyItemTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 9 covers slot 0 plus the eight id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BuyPolicyItemTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, not slot order: layoutCoverage
    // is slot 5, layoutTitle slot 2, txtSubTitle slot 4, so a wrong index would fail the cast or
    // wire the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (me.grantland.widget.AutofitTextView) bindings[3]
        , (me.grantland.widget.AutofitTextView) bindings[6]
        , (me.grantland.widget.AutofitTextView) bindings[8]
        , (me.grantland.widget.AutofitTextView) bindings[7]
        , (android.view.View) bindings[4]
        );
    this.cardContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks the library to schedule executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Writes to a long are not atomic in Java, so the flag is read under the same lock that
      // guards its writes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value, stores nothing, and still reports the variable as set.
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
