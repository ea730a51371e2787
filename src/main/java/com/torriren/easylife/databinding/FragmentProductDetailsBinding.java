/*
 * Holds typed references to the views of the fragment_product_details layout, so a fragment can
 * reach the product image, names, price fields, quantity controls, unit spinner and the paired
 * header and text views without findViewById lookups. The static inflate and bind methods pass the
 * layout id to the data binding library, which builds the concrete subclass and hands every view
 * to the protected constructor. Each field is final and is assigned once in that constructor, so
 * it refers to the same view object for the whole life of the binding. The concrete subclass binds
 * no expressions, so the caller sets all displayed values directly on these views.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torriren.easylife.R;

/**
 * Abstract, so instances come only from inflate or bind, which choose the concrete subclass that
 * knows where each view sits in the inflated tree.
 */
public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton addToCartBtn;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final LinearLayout categoryAndCompanyNameLayout;

    /**
     * From here on, most sections are a header TextView followed by a TextView for its text, for
     * example contraindicationsDetailsHeader and contraindicationsDetailsTV; each of the two is a
     * separate field.
     */
    @NonNull
    public final TextView contraindicationsDetailsHeader;

    @NonNull
    public final TextView contraindicationsDetailsTV;

    @NonNull
    public final ImageButton decreaseBtn;

    @NonNull
    public final TextView dosageAdministrationDetailsHeader;

    @NonNull
    public final TextView dosageAdministrationDetailsTV;

    @NonNull
    public final ImageButton increaseBtn;

    @NonNull
    public final TextView indicationDetailsHeader;

    @NonNull
    public final TextView indicationDetailsTV;

    @NonNull
    public final TextView interactionDetailsHeader;

    @NonNull
    public final TextView interactionDetailsTV;

    @NonNull
    public final TextView medicineDetailsCategoryName;

    @NonNull
    public final TextView medicineDetailsCompanyName;

    @NonNull
    public final TextView medicineDetailsGenericName;

    @NonNull
    public final ImageView medicineDetailsImage;

    @NonNull
    public final TextView medicineDetailsName;

    @NonNull
    public final LinearLayout nameAndGenericNameLayout;

    @NonNull
    public final TextView netPrice;

    /**
     * Typed as a LinearLayout, not as an animation view, so any animation inside it has to be
     * reached through its children.
     */
    @NonNull
    public final LinearLayout noDataAnimationView;

    @NonNull
    public final MaterialButton outOfStockBtn;

    @NonNull
    public final TextView overdoseEffectsDetailsHeader;

    @NonNull
    public final TextView overdoseEffectsDetailsTV;

    @NonNull
    public final CardView paymentDetailsView;

    @NonNull
    public final TextView pharmacologyDetailsHeader;

    @NonNull
    public final TextView pharmacologyDetailsTV;

    @NonNull
    public final TextView precautionsWarningsDetailsHeader;

    @NonNull
    public final TextView precautionsWarningsDetailsTV;

    @NonNull
    public final TextView pregnancyLactationDetailsHeader;

    @NonNull
    public final TextView pregnancyLactationDetailsTV;

    @NonNull
    public final LinearLayout productDetailsLayout;

    @NonNull
    public final RelativeLayout productDetailsRootLayout;

    @NonNull
    public final TextView productDiscount;

    @NonNull
    public final TextView productMRP;

    /**
     * A plain EditText, so its text is whatever the user typed; nothing in the binding limits it,
     * and callers reading a quantity must parse and range-check it themselves.
     */
    @NonNull
    public final EditText productQuantityET;

    @NonNull
    public final TextView sideEffectsDetailsHeader;

    @NonNull
    public final TextView sideEffectsDetailsTV;

    @NonNull
    public final TextView storageConditionsDetailsHeader;

    @NonNull
    public final TextView storageConditionsDetailsTV;

    @NonNull
    public final TextView therapeuticClassHeader;

    @NonNull
    public final TextView therapeuticClassTV;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * The layout id is unit_list_drop_down_spinner, so a search of the layout for this camel-case
     * field name will not find it.
     */
    @NonNull
    public final Spinner unitListDropDownSpinner;

    /**
     * The parameter order must match the argument order in the subclass's super call. Many
     * neighbouring parameters share a type, such as the TextView header and detail pairs, so a
     * swap still compiles but wires the wrong view to a field. _localFieldCount goes straight to
     * ViewDataBinding, which uses it to size its observable-field tracking; the subclass passes 0.
     */
    protected FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton addToCartBtn, ImageButton backBtn, LinearLayout categoryAndCompanyNameLayout,
            TextView contraindicationsDetailsHeader, TextView contraindicationsDetailsTV, ImageButton decreaseBtn,
            TextView dosageAdministrationDetailsHeader, TextView dosageAdministrationDetailsTV,
            ImageButton increaseBtn, TextView indicationDetailsHeader, TextView indicationDetailsTV,
            TextView interactionDetailsHeader, TextView interactionDetailsTV, TextView medicineDetailsCategoryName,
            TextView medicineDetailsCompanyName, TextView medicineDetailsGenericName, ImageView medicineDetailsImage,
            TextView medicineDetailsName, LinearLayout nameAndGenericNameLayout, TextView netPrice,
            LinearLayout noDataAnimationView, MaterialButton outOfStockBtn, TextView overdoseEffectsDetailsHeader,
            TextView overdoseEffectsDetailsTV, CardView paymentDetailsView, TextView pharmacologyDetailsHeader,
            TextView pharmacologyDetailsTV, TextView precautionsWarningsDetailsHeader,
            TextView precautionsWarningsDetailsTV, TextView pregnancyLactationDetailsHeader,
            TextView pregnancyLactationDetailsTV, LinearLayout productDetailsLayout,
            RelativeLayout productDetailsRootLayout, TextView productDiscount, TextView productMRP,
            EditText productQuantityET, TextView sideEffectsDetailsHeader, TextView sideEffectsDetailsTV,
            TextView storageConditionsDetailsHeader, TextView storageConditionsDetailsTV, TextView therapeuticClassHeader,
            TextView therapeuticClassTV, LinearLayout toolbar, Spinner unitListDropDownSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartBtn = addToCartBtn;
        this.backBtn = backBtn;
        this.categoryAndCompanyNameLayout = categoryAndCompanyNameLayout;
        this.contraindicationsDetailsHeader = contraindicationsDetailsHeader;
        this.contraindicationsDetailsTV = contraindicationsDetailsTV;
        this.decreaseBtn = decreaseBtn;
        this.dosageAdministrationDetailsHeader = dosageAdministrationDetailsHeader;
        this.dosageAdministrationDetailsTV = dosageAdministrationDetailsTV;
        this.increaseBtn = increaseBtn;
        this.indicationDetailsHeader = indicationDetailsHeader;
        this.indicationDetailsTV = indicationDetailsTV;
        this.interactionDetailsHeader = interactionDetailsHeader;
        this.interactionDetailsTV = interactionDetailsTV;
        this.medicineDetailsCategoryName = medicineDetailsCategoryName;
        this.medicineDetailsCompanyName = medicineDetailsCompanyName;
        this.medicineDetailsGenericName = medicineDetailsGenericName;
        this.medicineDetailsImage = medicineDetailsImage;
        this.medicineDetailsName = medicineDetailsName;
        this.nameAndGenericNameLayout = nameAndGenericNameLayout;
        this.netPrice = netPrice;
        this.noDataAnimationView = noDataAnimationView;
        this.outOfStockBtn = outOfStockBtn;
        this.overdoseEffectsDetailsHeader = overdoseEffectsDetailsHeader;
        this.overdoseEffectsDetailsTV = overdoseEffectsDetailsTV;
        this.paymentDetailsView = paymentDetailsView;
        this.pharmacologyDetailsHeader = pharmacologyDetailsHeader;
        this.pharmacologyDetailsTV = pharmacologyDetailsTV;
        this.precautionsWarningsDetailsHeader = precautionsWarningsDetailsHeader;
        this.precautionsWarningsDetailsTV = precautionsWarningsDetailsTV;
        this.pregnancyLactationDetailsHeader = pregnancyLactationDetailsHeader;
        this.pregnancyLactationDetailsTV = pregnancyLactationDetailsTV;
        this.productDetailsLayout = productDetailsLayout;
        this.productDetailsRootLayout = productDetailsRootLayout;
        this.productDiscount = productDiscount;
        this.productMRP = productMRP;
        this.productQuantityET = productQuantityET;
        this.sideEffectsDetailsHeader = sideEffectsDetailsHeader;
        this.sideEffectsDetailsTV = sideEffectsDetailsTV;
        this.storageConditionsDetailsHeader = storageConditionsDetailsHeader;
        this.storageConditionsDetailsTV = storageConditionsDetailsTV;
        this.therapeuticClassHeader = therapeuticClassHeader;
        this.therapeuticClassTV = therapeuticClassTV;
        this.toolbar = toolbar;
        this.unitListDropDownSpinner = unitListDropDownSpinner;
    }

    /**
     * Uses the process-wide default DataBindingComponent, which is null unless one was installed
     * through DataBindingUtil.setDefaultComponent. When attachToRoot is true and root is non-null,
     * the inflated tree is added to root; when root is null, the layout's own layout_ attributes
     * have no parent to resolve against.
     */
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_product_details through ViewDataBinding.inflateInternal, which
     * creates the concrete binding and maps its views in one step; the overloads without a
     * component call this with the default component.
     */
    @Deprecated
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
    }

    /**
     * Neither gives a parent nor attaches, so the caller must put getRoot() into a view hierarchy
     * itself, for example by returning it from onCreateView.
     */
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. The view must be the root of a tree inflated from
     * fragment_product_details, because the layout id passed on decides which binding class is
     * built.
     */
    @NonNull
    public static FragmentProductDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the layout id fragment_product_details maps to this binding type.
     */
    @Deprecated
    @NonNull
    public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
    }
}
