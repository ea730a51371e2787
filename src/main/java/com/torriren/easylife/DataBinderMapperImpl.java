/*
 * Turns Android layout resource ids and root-view tags into concrete binding objects for this
 * app's data-binding layouts, and answers the reverse and side lookups that the androidx
 * DataBinderMapper contract asks for. A static table first folds each R.layout id into a dense
 * local number from 1 to 59. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching *BindingImpl. getLayoutId
 * goes the other way, from a tag string back to an R.layout id, through a lazily loaded map, while
 * convertBrIdToString reads a small id-to-name table. collectDependencies returns mappers from
 * three other packages as this mapper's dependencies, and all state is static, filled once in
 * class initializers and only read afterwards.
 */
package com.torriren.easylife;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.databinding.ActivityCashlessMedicineBindingImpl;
import com.torriren.easylife.databinding.ActivityCashlessMedicineRegistrationBindingImpl;
import com.torriren.easylife.databinding.ActivityForgotPinBindingImpl;
import com.torriren.easylife.databinding.ActivityHomeV2BindingImpl;
import com.torriren.easylife.databinding.ActivityLoginV2BindingImpl;
import com.torriren.easylife.databinding.ActivityPinSetupBindingImpl;
import com.torriren.easylife.databinding.ActivityPolictStatementBindingImpl;
import com.torriren.easylife.databinding.ActivitySignUpV2BindingImpl;
import com.torriren.easylife.databinding.ActivityTaxCertificateBindingImpl;
import com.torriren.easylife.databinding.AddressItemTemplateBindingImpl;
import com.torriren.easylife.databinding.AnimatedLoadingDialogBindingImpl;
import com.torriren.easylife.databinding.BuyPolicyItemTemplateBindingImpl;
import com.torriren.easylife.databinding.DrawerContentV2BindingImpl;
import com.torriren.easylife.databinding.FragmentAcciShieldDetailsBindingImpl;
import com.torriren.easylife.databinding.FragmentAcciShieldQuoteBindingImpl;
import com.torriren.easylife.databinding.FragmentAddressListBindingImpl;
import com.torriren.easylife.databinding.FragmentBuyPolicyListBindingImpl;
import com.torriren.easylife.databinding.FragmentCancerCareDeclarationBindingImpl;
import com.torriren.easylife.databinding.FragmentCancerCareDetailsBindingImpl;
import com.torriren.easylife.databinding.FragmentCancerCareProductBindingImpl;
import com.torriren.easylife.databinding.FragmentCancerCareProductInfoBindingImpl;
import com.torriren.easylife.databinding.FragmentCancerCareQuestionnaires5lacBindingImpl;
import com.torriren.easylife.databinding.FragmentCancerCareQuestionnairesBindingImpl;
import com.torriren.easylife.databinding.FragmentCancerCareQuoteBindingImpl;
import com.torriren.easylife.databinding.FragmentCartBindingImpl;
import com.torriren.easylife.databinding.FragmentGuardianUpdateWithNIDBindingImpl;
import com.torriren.easylife.databinding.FragmentHospitalNetworkBindingImpl;
import com.torriren.easylife.databinding.FragmentLifeHealthPolicyDetailsBindingImpl;
import com.torriren.easylife.databinding.FragmentLifeHealthPolicyVariantsBindingImpl;
import com.torriren.easylife.databinding.FragmentLoyaltyCardCategoryWiseOffersBindingImpl;
import com.torriren.easylife.databinding.FragmentLoyaltyCardOfferCategoriesBindingImpl;
import com.torriren.easylife.databinding.FragmentLoyaltyCardOfferDetailsBindingImpl;
import com.torriren.easylife.databinding.FragmentMyAcciShieldPolicyDetailsBindingImpl;
import com.torriren.easylife.databinding.FragmentNomineeManualUpdateBindingImpl;
import com.torriren.easylife.databinding.FragmentNomineeUpdateWithNIDBindingImpl;
import com.torriren.easylife.databinding.FragmentOrderTrackDetailsBindingImpl;
import com.torriren.easylife.databinding.FragmentOrdersBindingImpl;
import com.torriren.easylife.databinding.FragmentPolicyCalculatePremiumBindingImpl;
import com.torriren.easylife.databinding.FragmentProductDetailsBindingImpl;
import com.torriren.easylife.databinding.FragmentProfileUpdateWithNIDBindingImpl;
import com.torriren.easylife.databinding.FragmentSearchBindingImpl;
import com.torriren.easylife.databinding.FragmentStoreBindingImpl;
import com.torriren.easylife.databinding.FragmentVerifyOTPBindingImpl;
import com.torriren.easylife.databinding.FragmentViewPolicySummaryBindingImpl;
import com.torriren.easylife.databinding.FragmentWishlistBindingImpl;
import com.torriren.easylife.databinding.HospitalItemTemplateBindingImpl;
import com.torriren.easylife.databinding.LoadingDialogBindingImpl;
import com.torriren.easylife.databinding.LoadingTextDialogBindingImpl;
import com.torriren.easylife.databinding.LoyaltyCardOffersCategoriesTemplateBindingImpl;
import com.torriren.easylife.databinding.LoyaltyCardOffersTemplateBindingImpl;
import com.torriren.easylife.databinding.MedicineCartItemTemplateBindingImpl;
import com.torriren.easylife.databinding.MedicineCategoriesTemplateBindingImpl;
import com.torriren.easylife.databinding.MedicineCategorywiseItemTemplateBindingImpl;
import com.torriren.easylife.databinding.MedicineOrderItemTemplateBindingImpl;
import com.torriren.easylife.databinding.MedicineOrderedItemDetailsTemplateBindingImpl;
import com.torriren.easylife.databinding.MedicineSearchTemplateBindingImpl;
import com.torriren.easylife.databinding.MedicineWishlistItemTemplateBindingImpl;
import com.torriren.easylife.databinding.OtpVerificationLayoutBindingImpl;
import com.torriren.easylife.databinding.TermConditionDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here must appear in five places that agree with each other: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, the tag
 * string checked in that case, and an entry in InnerLayoutIdLookup. If one is left out, that
 * layout's binding comes back null, the bind throws, or its tag maps to 0. The class holds no
 * instance fields, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves
   * 0 free to mean "not a layout of this mapper". The values run from 1 to 59 with no gaps and no
   * repeats. They follow the alphabetical order of the layout resource names, not the order of the
   * constant names, so a few neighbouring declarations below carry swapped numbers.
   */
  private static final int LAYOUT_ACTIVITYCASHLESSMEDICINE = 1;

  private static final int LAYOUT_ACTIVITYCASHLESSMEDICINEREGISTRATION = 2;

  private static final int LAYOUT_ACTIVITYFORGOTPIN = 3;

  private static final int LAYOUT_ACTIVITYHOMEV2 = 4;

  private static final int LAYOUT_ACTIVITYLOGINV2 = 5;

  private static final int LAYOUT_ACTIVITYPINSETUP = 6;

  private static final int LAYOUT_ACTIVITYPOLICTSTATEMENT = 7;

  private static final int LAYOUT_ACTIVITYSIGNUPV2 = 8;

  private static final int LAYOUT_ACTIVITYTAXCERTIFICATE = 9;

  private static final int LAYOUT_ADDRESSITEMTEMPLATE = 10;

  private static final int LAYOUT_ANIMATEDLOADINGDIALOG = 11;

  private static final int LAYOUT_BUYPOLICYITEMTEMPLATE = 12;

  private static final int LAYOUT_DRAWERCONTENTV2 = 13;

  private static final int LAYOUT_FRAGMENTACCISHIELDDETAILS = 14;

  private static final int LAYOUT_FRAGMENTACCISHIELDQUOTE = 15;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 16;

  private static final int LAYOUT_FRAGMENTBUYPOLICYLIST = 17;

  private static final int LAYOUT_FRAGMENTCANCERCAREDECLARATION = 18;

  private static final int LAYOUT_FRAGMENTCANCERCAREDETAILS = 19;

  private static final int LAYOUT_FRAGMENTCANCERCAREPRODUCT = 20;

  private static final int LAYOUT_FRAGMENTCANCERCAREPRODUCTINFO = 21;

  private static final int LAYOUT_FRAGMENTCANCERCAREQUESTIONNAIRES = 22;

  private static final int LAYOUT_FRAGMENTCANCERCAREQUESTIONNAIRES5LAC = 23;

  private static final int LAYOUT_FRAGMENTCANCERCAREQUOTE = 24;

  private static final int LAYOUT_FRAGMENTCART = 25;

  private static final int LAYOUT_FRAGMENTGUARDIANUPDATEWITHNID = 26;

  private static final int LAYOUT_FRAGMENTHOSPITALNETWORK = 27;

  private static final int LAYOUT_FRAGMENTLIFEHEALTHPOLICYDETAILS = 28;

  private static final int LAYOUT_FRAGMENTLIFEHEALTHPOLICYVARIANTS = 29;

  private static final int LAYOUT_FRAGMENTLOYALTYCARDCATEGORYWISEOFFERS = 30;

  private static final int LAYOUT_FRAGMENTLOYALTYCARDOFFERCATEGORIES = 31;

  private static final int LAYOUT_FRAGMENTLOYALTYCARDOFFERDETAILS = 32;

  private static final int LAYOUT_FRAGMENTMYACCISHIELDPOLICYDETAILS = 33;

  private static final int LAYOUT_FRAGMENTNOMINEEMANUALUPDATE = 34;

  private static final int LAYOUT_FRAGMENTNOMINEEUPDATEWITHNID = 35;

  /**
   * fragment_orders gets 37 and fragment_order_track_details gets 36 because "_" sorts before "s"
   * in the resource names, while the constants are declared in the order of their own names. The
   * switch only needs each number to be unique, so this order has no effect at runtime.
   */
  private static final int LAYOUT_FRAGMENTORDERS = 37;

  private static final int LAYOUT_FRAGMENTORDERTRACKDETAILS = 36;

  private static final int LAYOUT_FRAGMENTPOLICYCALCULATEPREMIUM = 38;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 39;

  private static final int LAYOUT_FRAGMENTPROFILEUPDATEWITHNID = 40;

  private static final int LAYOUT_FRAGMENTSEARCH = 41;

  private static final int LAYOUT_FRAGMENTSTORE = 42;

  private static final int LAYOUT_FRAGMENTVERIFYOTP = 43;

  private static final int LAYOUT_FRAGMENTVIEWPOLICYSUMMARY = 44;

  private static final int LAYOUT_FRAGMENTWISHLIST = 45;

  private static final int LAYOUT_HOSPITALITEMTEMPLATE = 46;

  private static final int LAYOUT_LOADINGDIALOG = 47;

  private static final int LAYOUT_LOADINGTEXTDIALOG = 48;

  private static final int LAYOUT_LOYALTYCARDOFFERSCATEGORIESTEMPLATE = 49;

  private static final int LAYOUT_LOYALTYCARDOFFERSTEMPLATE = 50;

  private static final int LAYOUT_MEDICINECARTITEMTEMPLATE = 51;

  private static final int LAYOUT_MEDICINECATEGORIESTEMPLATE = 52;

  private static final int LAYOUT_MEDICINECATEGORYWISEITEMTEMPLATE = 53;

  /**
   * Same effect as above: in the resource names "medicine_order_item" sorts before
   * "medicine_ordered_item" ("_" before "e"), giving 54 and 55. In the constant names "ORDERED"
   * sorts before "ORDERI", so 55 is declared first.
   */
  private static final int LAYOUT_MEDICINEORDEREDITEMDETAILSTEMPLATE = 55;

  private static final int LAYOUT_MEDICINEORDERITEMTEMPLATE = 54;

  private static final int LAYOUT_MEDICINESEARCHTEMPLATE = 56;

  private static final int LAYOUT_MEDICINEWISHLISTITEMTEMPLATE = 57;

  private static final int LAYOUT_OTPVERIFICATIONLAYOUT = 58;

  private static final int LAYOUT_TERMCONDITIONDIALOG = 59;

  /**
   * Maps an R.layout id (key) to the local number (value). The initial capacity equals the 59
   * entries put below. SparseIntArray keeps its keys sorted and looks them up by binary search, so
   * each getDataBinder call costs a search rather than a hash.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // The static block runs once, during class initialization, so the table is full before any
    // method can read it. A second put with the same R.layout id would silently replace the first
    // value, which is why each id appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashless_medicine, LAYOUT_ACTIVITYCASHLESSMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashless_medicine_registration, LAYOUT_ACTIVITYCASHLESSMEDICINEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pin, LAYOUT_ACTIVITYFORGOTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_v2, LAYOUT_ACTIVITYHOMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_v2, LAYOUT_ACTIVITYLOGINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_setup, LAYOUT_ACTIVITYPINSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_polict_statement, LAYOUT_ACTIVITYPOLICTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_v2, LAYOUT_ACTIVITYSIGNUPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tax_certificate, LAYOUT_ACTIVITYTAXCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_item_template, LAYOUT_ADDRESSITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animated_loading_dialog, LAYOUT_ANIMATEDLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_policy_item_template, LAYOUT_BUYPOLICYITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_content_v2, LAYOUT_DRAWERCONTENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_acci_shield_details, LAYOUT_FRAGMENTACCISHIELDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_acci_shield_quote, LAYOUT_FRAGMENTACCISHIELDQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_policy_list, LAYOUT_FRAGMENTBUYPOLICYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancer_care_declaration, LAYOUT_FRAGMENTCANCERCAREDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancer_care_details, LAYOUT_FRAGMENTCANCERCAREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancer_care_product, LAYOUT_FRAGMENTCANCERCAREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancer_care_product_info, LAYOUT_FRAGMENTCANCERCAREPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancer_care_questionnaires, LAYOUT_FRAGMENTCANCERCAREQUESTIONNAIRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancer_care_questionnaires_5lac, LAYOUT_FRAGMENTCANCERCAREQUESTIONNAIRES5LAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancer_care_quote, LAYOUT_FRAGMENTCANCERCAREQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guardian_update_with_n_i_d, LAYOUT_FRAGMENTGUARDIANUPDATEWITHNID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hospital_network, LAYOUT_FRAGMENTHOSPITALNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life_health_policy_details, LAYOUT_FRAGMENTLIFEHEALTHPOLICYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life_health_policy_variants, LAYOUT_FRAGMENTLIFEHEALTHPOLICYVARIANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_card_category_wise_offers, LAYOUT_FRAGMENTLOYALTYCARDCATEGORYWISEOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_card_offer_categories, LAYOUT_FRAGMENTLOYALTYCARDOFFERCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_card_offer_details, LAYOUT_FRAGMENTLOYALTYCARDOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_acci_shield_policy_details, LAYOUT_FRAGMENTMYACCISHIELDPOLICYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nominee_manual_update, LAYOUT_FRAGMENTNOMINEEMANUALUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nominee_update_with_n_i_d, LAYOUT_FRAGMENTNOMINEEUPDATEWITHNID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_track_details, LAYOUT_FRAGMENTORDERTRACKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy_calculate_premium, LAYOUT_FRAGMENTPOLICYCALCULATEPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_update_with_n_i_d, LAYOUT_FRAGMENTPROFILEUPDATEWITHNID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_o_t_p, LAYOUT_FRAGMENTVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_policy_summary, LAYOUT_FRAGMENTVIEWPOLICYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wishlist, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hospital_item_template, LAYOUT_HOSPITALITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_text_dialog, LAYOUT_LOADINGTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_card_offers_categories_template, LAYOUT_LOYALTYCARDOFFERSCATEGORIESTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_card_offers_template, LAYOUT_LOYALTYCARDOFFERSTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_cart_item_template, LAYOUT_MEDICINECARTITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_categories_template, LAYOUT_MEDICINECATEGORIESTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_categorywise_item_template, LAYOUT_MEDICINECATEGORYWISEITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_order_item_template, LAYOUT_MEDICINEORDERITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_ordered_item_details_template, LAYOUT_MEDICINEORDEREDITEMDETAILSTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_search_template, LAYOUT_MEDICINESEARCHTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_wishlist_item_template, LAYOUT_MEDICINEWISHLISTITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_verification_layout, LAYOUT_OTPVERIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.term_condition_dialog, LAYOUT_TERMCONDITIONDIALOG);
  }

  /**
   * Single-root path: maps the layout id, validates the root view's tag, then constructs that
   * layout's binding class with the given component and view. It returns null only when the layout
   * id is not in the table. Every known layout either gets a binding or causes an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_cart yields 25. An id from another module's layouts is not in the
    // table and yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value of 0 or less means this mapper does not own the layout, so it returns null without
    // reading the view. A null tag therefore only matters for layouts listed here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. It is compared by exact string equality,
      // so case and the "_0" suffix must match.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException. A present but wrong tag raises
      // IllegalArgumentException in the cases below, so a caller can tell the two failures apart
      // by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact tag match builds and returns the binding, and any
      // other tag throws IllegalArgumentException naming the layout and the tag received. No case
      // falls through to the next one, because each either returns or throws.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_cashless_medicine maps to 1 and lands here. The tag
        // "layout/activity_cashless_medicine_0" builds ActivityCashlessMedicineBindingImpl; the
        // tag "layout/activity_forgot_pin_0" reaches the throw below.
        case  LAYOUT_ACTIVITYCASHLESSMEDICINE: {
          if ("layout/activity_cashless_medicine_0".equals(tag)) {
            return new ActivityCashlessMedicineBindingImpl(component, view);
          }
          // The received tag goes into the message via string concatenation, so a non-String tag
          // object appears through its toString.
          throw new IllegalArgumentException("The tag for activity_cashless_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHLESSMEDICINEREGISTRATION: {
          if ("layout/activity_cashless_medicine_registration_0".equals(tag)) {
            return new ActivityCashlessMedicineRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cashless_medicine_registration is invalid. Received: " + tag);
        }
        // The expected tag is the resource name wrapped as "layout/" + name + "_0". It must match
        // the string for this layout in InnerLayoutIdLookup exactly.
        case  LAYOUT_ACTIVITYFORGOTPIN: {
          if ("layout/activity_forgot_pin_0".equals(tag)) {
            return new ActivityForgotPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEV2: {
          if ("layout/activity_home_v2_0".equals(tag)) {
            return new ActivityHomeV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINV2: {
          if ("layout/activity_login_v2_0".equals(tag)) {
            return new ActivityLoginV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINSETUP: {
          if ("layout/activity_pin_setup_0".equals(tag)) {
            return new ActivityPinSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_setup is invalid. Received: " + tag);
        }
        // The misspelt "polict" is part of the resource name, the tag and the class name alike.
        // Correcting it in one place only would break the match.
        case  LAYOUT_ACTIVITYPOLICTSTATEMENT: {
          if ("layout/activity_polict_statement_0".equals(tag)) {
            return new ActivityPolictStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_polict_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPV2: {
          if ("layout/activity_sign_up_v2_0".equals(tag)) {
            return new ActivitySignUpV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAXCERTIFICATE: {
          if ("layout/activity_tax_certificate_0".equals(tag)) {
            return new ActivityTaxCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tax_certificate is invalid. Received: " + tag);
        }
        // List-item layouts such as this template go through the same check as activities and
        // fragments. Each inflated item root needs its own tag, so every item bind makes one
        // string comparison.
        case  LAYOUT_ADDRESSITEMTEMPLATE: {
          if ("layout/address_item_template_0".equals(tag)) {
            return new AddressItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ANIMATEDLOADINGDIALOG: {
          if ("layout/animated_loading_dialog_0".equals(tag)) {
            return new AnimatedLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for animated_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYPOLICYITEMTEMPLATE: {
          if ("layout/buy_policy_item_template_0".equals(tag)) {
            return new BuyPolicyItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_policy_item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERCONTENTV2: {
          if ("layout/drawer_content_v2_0".equals(tag)) {
            return new DrawerContentV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_content_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCISHIELDDETAILS: {
          if ("layout/fragment_acci_shield_details_0".equals(tag)) {
            return new FragmentAcciShieldDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_acci_shield_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCISHIELDQUOTE: {
          if ("layout/fragment_acci_shield_quote_0".equals(tag)) {
            return new FragmentAcciShieldQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_acci_shield_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSLIST: {
          if ("layout/fragment_address_list_0".equals(tag)) {
            return new FragmentAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYPOLICYLIST: {
          if ("layout/fragment_buy_policy_list_0".equals(tag)) {
            return new FragmentBuyPolicyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_policy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCERCAREDECLARATION: {
          if ("layout/fragment_cancer_care_declaration_0".equals(tag)) {
            return new FragmentCancerCareDeclarationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancer_care_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCERCAREDETAILS: {
          if ("layout/fragment_cancer_care_details_0".equals(tag)) {
            return new FragmentCancerCareDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancer_care_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCERCAREPRODUCT: {
          if ("layout/fragment_cancer_care_product_0".equals(tag)) {
            return new FragmentCancerCareProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancer_care_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCERCAREPRODUCTINFO: {
          if ("layout/fragment_cancer_care_product_info_0".equals(tag)) {
            return new FragmentCancerCareProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancer_care_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCERCAREQUESTIONNAIRES: {
          if ("layout/fragment_cancer_care_questionnaires_0".equals(tag)) {
            return new FragmentCancerCareQuestionnairesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancer_care_questionnaires is invalid. Received: " + tag);
        }
        // This variant has its own number, 23, and its own tag. Because matching is exact
        // equality, a view tagged "layout/fragment_cancer_care_questionnaires_0" does not match
        // here, and the reverse is also true.
        case  LAYOUT_FRAGMENTCANCERCAREQUESTIONNAIRES5LAC: {
          if ("layout/fragment_cancer_care_questionnaires_5lac_0".equals(tag)) {
            return new FragmentCancerCareQuestionnaires5lacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancer_care_questionnaires_5lac is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCERCAREQUOTE: {
          if ("layout/fragment_cancer_care_quote_0".equals(tag)) {
            return new FragmentCancerCareQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancer_care_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        // The Java class name writes NID in capitals, while the resource name and tag spell it
        // n_i_d. The tag check uses the resource spelling.
        case  LAYOUT_FRAGMENTGUARDIANUPDATEWITHNID: {
          if ("layout/fragment_guardian_update_with_n_i_d_0".equals(tag)) {
            return new FragmentGuardianUpdateWithNIDBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guardian_update_with_n_i_d is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOSPITALNETWORK: {
          if ("layout/fragment_hospital_network_0".equals(tag)) {
            return new FragmentHospitalNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hospital_network is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFEHEALTHPOLICYDETAILS: {
          if ("layout/fragment_life_health_policy_details_0".equals(tag)) {
            return new FragmentLifeHealthPolicyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life_health_policy_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFEHEALTHPOLICYVARIANTS: {
          if ("layout/fragment_life_health_policy_variants_0".equals(tag)) {
            return new FragmentLifeHealthPolicyVariantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life_health_policy_variants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYCARDCATEGORYWISEOFFERS: {
          if ("layout/fragment_loyalty_card_category_wise_offers_0".equals(tag)) {
            return new FragmentLoyaltyCardCategoryWiseOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_card_category_wise_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYCARDOFFERCATEGORIES: {
          if ("layout/fragment_loyalty_card_offer_categories_0".equals(tag)) {
            return new FragmentLoyaltyCardOfferCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_card_offer_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYCARDOFFERDETAILS: {
          if ("layout/fragment_loyalty_card_offer_details_0".equals(tag)) {
            return new FragmentLoyaltyCardOfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_card_offer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYACCISHIELDPOLICYDETAILS: {
          if ("layout/fragment_my_acci_shield_policy_details_0".equals(tag)) {
            return new FragmentMyAcciShieldPolicyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_acci_shield_policy_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOMINEEMANUALUPDATE: {
          if ("layout/fragment_nominee_manual_update_0".equals(tag)) {
            return new FragmentNomineeManualUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nominee_manual_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOMINEEUPDATEWITHNID: {
          if ("layout/fragment_nominee_update_with_n_i_d_0".equals(tag)) {
            return new FragmentNomineeUpdateWithNIDBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nominee_update_with_n_i_d is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERTRACKDETAILS: {
          if ("layout/fragment_order_track_details_0".equals(tag)) {
            return new FragmentOrderTrackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_track_details is invalid. Received: " + tag);
        }
        // Case order inside the switch does not matter. This case handles 37 and the one above
        // handles 36, whatever their order in the source.
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICYCALCULATEPREMIUM: {
          if ("layout/fragment_policy_calculate_premium_0".equals(tag)) {
            return new FragmentPolicyCalculatePremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy_calculate_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
          if ("layout/fragment_product_details_0".equals(tag)) {
            return new FragmentProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEUPDATEWITHNID: {
          if ("layout/fragment_profile_update_with_n_i_d_0".equals(tag)) {
            return new FragmentProfileUpdateWithNIDBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_update_with_n_i_d is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if ("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        // The tag keeps the resource spelling verify_o_t_p, not the capitalised form in the class
        // name FragmentVerifyOTPBindingImpl.
        case  LAYOUT_FRAGMENTVERIFYOTP: {
          if ("layout/fragment_verify_o_t_p_0".equals(tag)) {
            return new FragmentVerifyOTPBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_o_t_p is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPOLICYSUMMARY: {
          if ("layout/fragment_view_policy_summary_0".equals(tag)) {
            return new FragmentViewPolicySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_policy_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWISHLIST: {
          if ("layout/fragment_wishlist_0".equals(tag)) {
            return new FragmentWishlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wishlist is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSPITALITEMTEMPLATE: {
          if ("layout/hospital_item_template_0".equals(tag)) {
            return new HospitalItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_item_template is invalid. Received: " + tag);
        }
        // loading_dialog and loading_text_dialog are separate numbers (47 and 48) with separate
        // tags. A view from one never binds as the other.
        case  LAYOUT_LOADINGDIALOG: {
          if ("layout/loading_dialog_0".equals(tag)) {
            return new LoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGTEXTDIALOG: {
          if ("layout/loading_text_dialog_0".equals(tag)) {
            return new LoadingTextDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_text_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYCARDOFFERSCATEGORIESTEMPLATE: {
          if ("layout/loyalty_card_offers_categories_template_0".equals(tag)) {
            return new LoyaltyCardOffersCategoriesTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_card_offers_categories_template is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYCARDOFFERSTEMPLATE: {
          if ("layout/loyalty_card_offers_template_0".equals(tag)) {
            return new LoyaltyCardOffersTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_card_offers_template is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICINECARTITEMTEMPLATE: {
          if ("layout/medicine_cart_item_template_0".equals(tag)) {
            return new MedicineCartItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medicine_cart_item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICINECATEGORIESTEMPLATE: {
          if ("layout/medicine_categories_template_0".equals(tag)) {
            return new MedicineCategoriesTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medicine_categories_template is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICINECATEGORYWISEITEMTEMPLATE: {
          if ("layout/medicine_categorywise_item_template_0".equals(tag)) {
            return new MedicineCategorywiseItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medicine_categorywise_item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICINEORDERITEMTEMPLATE: {
          if ("layout/medicine_order_item_template_0".equals(tag)) {
            return new MedicineOrderItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medicine_order_item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICINEORDEREDITEMDETAILSTEMPLATE: {
          if ("layout/medicine_ordered_item_details_template_0".equals(tag)) {
            return new MedicineOrderedItemDetailsTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medicine_ordered_item_details_template is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICINESEARCHTEMPLATE: {
          if ("layout/medicine_search_template_0".equals(tag)) {
            return new MedicineSearchTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medicine_search_template is invalid. Received: " + tag);
        }
        // As in every case, a mismatch throws instead of returning null. A wrong tag is therefore
        // reported, not treated as "unknown layout".
        case  LAYOUT_MEDICINEWISHLISTITEMTEMPLATE: {
          if ("layout/medicine_wishlist_item_template_0".equals(tag)) {
            return new MedicineWishlistItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medicine_wishlist_item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_OTPVERIFICATIONLAYOUT: {
          if ("layout/otp_verification_layout_0".equals(tag)) {
            return new OtpVerificationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otp_verification_layout is invalid. Received: " + tag);
        }
        // Every number put into INTERNAL_LAYOUT_ID_LOOKUP has a case here. So the final return
        // null is reached only when the table lookup misses.
        case  LAYOUT_TERMCONDITIONDIALOG: {
          if ("layout/term_condition_dialog_0".equals(tag)) {
            return new TermConditionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for term_condition_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null is the result for any layout id this mapper does not own, for example an id that
    // belongs to one of the dependency packages.
    return null;
  }

  /**
   * Overload that takes an array of root views instead of one view. It uses the same table and the
   * same null-tag rule as the single-view version.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is unknown here, and the method
    // skips straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining array elements are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a known layout whose first view carries a tag, control falls
      // out to the final return, so this overload returns no binding for any of the 59 layouts; it
      // can only return null or throw on a null tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: converts a tag string such as "layout/fragment_cart_0" into the
   * R.layout id it belongs to. It returns 0 for anything it does not recognize.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, so the holder class is not even loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization, which fills the
    // map. The map's setup cost is therefore paid only if getLayoutId is called at least once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the auto-unboxing of Integer to int. Example: "layout/unknown_0" is
    // absent, so the result is 0 rather than a NullPointerException, which matches the
    // 0-means-missing convention of INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name registered for a numeric id in InnerBrLookup. An id with no entry gives
   * null, returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Example: 1 gives "ChatFragment", 0 gives
    // "_all", and 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of three other packages; which layouts those mappers cover is defined in
   * their own code. Each call builds a fresh list with fresh mapper instances, so a caller may
   * change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of entries added below, so the list never grows while it
    // is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Order of the add calls is the order of the returned list; the three classes share the simple
    // name DataBinderMapperImpl, so each is written with its full package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.elvalio.revechatsdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. Being a separate static nested class, it is initialized
   * only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Holds exactly the three entries below, keyed 0 to 2; the capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The puts are not in key order. SparseArray keeps its keys sorted internally, so insertion
      // order does not affect lookups.
      sKeys.put(1, "ChatFragment");
      sKeys.put(2, "QuickReplyHolder");
      // Key 0 maps to "_all". Any key outside 0 to 2 gives null from convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Its keys are the same strings each
   * switch case compares, and its values are R.layout ids, not local numbers. Trace:
   * "layout/fragment_cart_0" gives R.layout.fragment_cart, which INTERNAL_LAYOUT_ID_LOOKUP turns
   * into 25, whose case builds FragmentCartBindingImpl when the view carries that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keyed by String uses equals, so lookups are case-sensitive and need the full
     * "layout/" prefix and "_0" suffix. The map holds 59 entries, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // The fully qualified com.torriren.easylife.R is the same class as the unqualified R used in
      // the static block above, since both sit in this package. So both tables key on identical
      // ids.
      sKeys.put("layout/activity_cashless_medicine_0", com.torriren.easylife.R.layout.activity_cashless_medicine);
      sKeys.put("layout/activity_cashless_medicine_registration_0", com.torriren.easylife.R.layout.activity_cashless_medicine_registration);
      sKeys.put("layout/activity_forgot_pin_0", com.torriren.easylife.R.layout.activity_forgot_pin);
      sKeys.put("layout/activity_home_v2_0", com.torriren.easylife.R.layout.activity_home_v2);
      sKeys.put("layout/activity_login_v2_0", com.torriren.easylife.R.layout.activity_login_v2);
      sKeys.put("layout/activity_pin_setup_0", com.torriren.easylife.R.layout.activity_pin_setup);
      sKeys.put("layout/activity_polict_statement_0", com.torriren.easylife.R.layout.activity_polict_statement);
      sKeys.put("layout/activity_sign_up_v2_0", com.torriren.easylife.R.layout.activity_sign_up_v2);
      sKeys.put("layout/activity_tax_certificate_0", com.torriren.easylife.R.layout.activity_tax_certificate);
      sKeys.put("layout/address_item_template_0", com.torriren.easylife.R.layout.address_item_template);
      sKeys.put("layout/animated_loading_dialog_0", com.torriren.easylife.R.layout.animated_loading_dialog);
      sKeys.put("layout/buy_policy_item_template_0", com.torriren.easylife.R.layout.buy_policy_item_template);
      sKeys.put("layout/drawer_content_v2_0", com.torriren.easylife.R.layout.drawer_content_v2);
      sKeys.put("layout/fragment_acci_shield_details_0", com.torriren.easylife.R.layout.fragment_acci_shield_details);
      sKeys.put("layout/fragment_acci_shield_quote_0", com.torriren.easylife.R.layout.fragment_acci_shield_quote);
      sKeys.put("layout/fragment_address_list_0", com.torriren.easylife.R.layout.fragment_address_list);
      sKeys.put("layout/fragment_buy_policy_list_0", com.torriren.easylife.R.layout.fragment_buy_policy_list);
      sKeys.put("layout/fragment_cancer_care_declaration_0", com.torriren.easylife.R.layout.fragment_cancer_care_declaration);
      sKeys.put("layout/fragment_cancer_care_details_0", com.torriren.easylife.R.layout.fragment_cancer_care_details);
      sKeys.put("layout/fragment_cancer_care_product_0", com.torriren.easylife.R.layout.fragment_cancer_care_product);
      sKeys.put("layout/fragment_cancer_care_product_info_0", com.torriren.easylife.R.layout.fragment_cancer_care_product_info);
      sKeys.put("layout/fragment_cancer_care_questionnaires_0", com.torriren.easylife.R.layout.fragment_cancer_care_questionnaires);
      sKeys.put("layout/fragment_cancer_care_questionnaires_5lac_0", com.torriren.easylife.R.layout.fragment_cancer_care_questionnaires_5lac);
      sKeys.put("layout/fragment_cancer_care_quote_0", com.torriren.easylife.R.layout.fragment_cancer_care_quote);
      sKeys.put("layout/fragment_cart_0", com.torriren.easylife.R.layout.fragment_cart);
      sKeys.put("layout/fragment_guardian_update_with_n_i_d_0", com.torriren.easylife.R.layout.fragment_guardian_update_with_n_i_d);
      sKeys.put("layout/fragment_hospital_network_0", com.torriren.easylife.R.layout.fragment_hospital_network);
      sKeys.put("layout/fragment_life_health_policy_details_0", com.torriren.easylife.R.layout.fragment_life_health_policy_details);
      sKeys.put("layout/fragment_life_health_policy_variants_0", com.torriren.easylife.R.layout.fragment_life_health_policy_variants);
      sKeys.put("layout/fragment_loyalty_card_category_wise_offers_0", com.torriren.easylife.R.layout.fragment_loyalty_card_category_wise_offers);
      sKeys.put("layout/fragment_loyalty_card_offer_categories_0", com.torriren.easylife.R.layout.fragment_loyalty_card_offer_categories);
      sKeys.put("layout/fragment_loyalty_card_offer_details_0", com.torriren.easylife.R.layout.fragment_loyalty_card_offer_details);
      sKeys.put("layout/fragment_my_acci_shield_policy_details_0", com.torriren.easylife.R.layout.fragment_my_acci_shield_policy_details);
      sKeys.put("layout/fragment_nominee_manual_update_0", com.torriren.easylife.R.layout.fragment_nominee_manual_update);
      sKeys.put("layout/fragment_nominee_update_with_n_i_d_0", com.torriren.easylife.R.layout.fragment_nominee_update_with_n_i_d);
      sKeys.put("layout/fragment_order_track_details_0", com.torriren.easylife.R.layout.fragment_order_track_details);
      sKeys.put("layout/fragment_orders_0", com.torriren.easylife.R.layout.fragment_orders);
      sKeys.put("layout/fragment_policy_calculate_premium_0", com.torriren.easylife.R.layout.fragment_policy_calculate_premium);
      sKeys.put("layout/fragment_product_details_0", com.torriren.easylife.R.layout.fragment_product_details);
      sKeys.put("layout/fragment_profile_update_with_n_i_d_0", com.torriren.easylife.R.layout.fragment_profile_update_with_n_i_d);
      sKeys.put("layout/fragment_search_0", com.torriren.easylife.R.layout.fragment_search);
      sKeys.put("layout/fragment_store_0", com.torriren.easylife.R.layout.fragment_store);
      sKeys.put("layout/fragment_verify_o_t_p_0", com.torriren.easylife.R.layout.fragment_verify_o_t_p);
      sKeys.put("layout/fragment_view_policy_summary_0", com.torriren.easylife.R.layout.fragment_view_policy_summary);
      sKeys.put("layout/fragment_wishlist_0", com.torriren.easylife.R.layout.fragment_wishlist);
      sKeys.put("layout/hospital_item_template_0", com.torriren.easylife.R.layout.hospital_item_template);
      sKeys.put("layout/loading_dialog_0", com.torriren.easylife.R.layout.loading_dialog);
      sKeys.put("layout/loading_text_dialog_0", com.torriren.easylife.R.layout.loading_text_dialog);
      sKeys.put("layout/loyalty_card_offers_categories_template_0", com.torriren.easylife.R.layout.loyalty_card_offers_categories_template);
      sKeys.put("layout/loyalty_card_offers_template_0", com.torriren.easylife.R.layout.loyalty_card_offers_template);
      sKeys.put("layout/medicine_cart_item_template_0", com.torriren.easylife.R.layout.medicine_cart_item_template);
      sKeys.put("layout/medicine_categories_template_0", com.torriren.easylife.R.layout.medicine_categories_template);
      sKeys.put("layout/medicine_categorywise_item_template_0", com.torriren.easylife.R.layout.medicine_categorywise_item_template);
      sKeys.put("layout/medicine_order_item_template_0", com.torriren.easylife.R.layout.medicine_order_item_template);
      sKeys.put("layout/medicine_ordered_item_details_template_0", com.torriren.easylife.R.layout.medicine_ordered_item_details_template);
      sKeys.put("layout/medicine_search_template_0", com.torriren.easylife.R.layout.medicine_search_template);
      sKeys.put("layout/medicine_wishlist_item_template_0", com.torriren.easylife.R.layout.medicine_wishlist_item_template);
      sKeys.put("layout/otp_verification_layout_0", com.torriren.easylife.R.layout.otp_verification_layout);
      // Each string here must equal, character for character, the tag checked in the matching
      // switch case. Otherwise getLayoutId would name a layout whose bind then throws
      // IllegalArgumentException, or would return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/term_condition_dialog_0", com.torriren.easylife.R.layout.term_condition_dialog);
    }
  }
}
