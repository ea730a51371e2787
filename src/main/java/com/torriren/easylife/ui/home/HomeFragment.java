/*
 * Builds the home dashboard: a profile header filled from stored preferences, digital-life offer
 * cards, the newest proposal, the first of the user's own policies and two featured insurance
 * product cards. afterViews runs once the views are bound. It applies the language, asks for
 * permissions and fills the header, then fires network requests, but only while a connection
 * exists. Replies arrive as EventBus events, and their @UiThread handlers fill and reveal each
 * section, which is left alone on failure. Profile completeness steers most taps toward
 * AccountFragment_. It is checked two ways: the name, email and photo preferences all being
 * non-empty, or ProjectHelper_'s isProfileComplete at click time.
 */
package com.torriren.easylife.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.gun0912.tedpermission.PermissionListener;
import com.squareup.picasso.Picasso;
import com.torriren.easylife.R;
import com.torriren.easylife.commons.Commons;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetAllPoliciesEvent;
import com.torriren.easylife.events.GetDigitalLifeOffersEvent;
import com.torriren.easylife.events.GetFeaturedPoliciesEvent;
import com.torriren.easylife.events.GetMyPoliciesEvent;
import com.torriren.easylife.events.GetMyProposalEvent;
import com.torriren.easylife.events.GetTopPoliciesEvent;
import com.torriren.easylife.handlers.LocaleHandler_;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectHelper_;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.DigitalLifeOffer;
import com.torriren.easylife.models.MSP;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.Policy;
import com.torriren.easylife.models.ProposalModel;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.digitalLife.ClaimOfferFragment_;
import com.torriren.easylife.ui.digitalLife.DigitalLifeOffersListFragment_;
import com.torriren.easylife.ui.policies.AllPolicyListFragment_;
import com.torriren.easylife.ui.policies.AllProposalListFragment_;
import com.torriren.easylife.ui.policies.CalculatePremiumFragment_;
import com.torriren.easylife.ui.policies.MyPoliciesListFragment_;
import com.torriren.easylife.ui.policies.MyPolicyDetailsFragment_;
import com.torriren.easylife.ui.policies.MyProposalDetailsFragment_;
import com.torriren.easylife.ui.policies.PolicyDetailFragment_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_home)
public class HomeFragment  extends CoreFragment {

    @ViewById
    LinearLayout layoutHeader, layoutDigitalLifeCards, layoutPoliciesIncomplete, layoutPoliciesComplete, layoutBanner, layoutMyPolicies;

    RelativeLayout layoutCard1;

    LinearLayout layoutCard2, layoutCard3, layoutName, layoutCompleteProfile;

    /**
     * Injected by AndroidAnnotations. name, email and photoPath are read again at click and render
     * time, so they are never cached in fields.
     */
    @Pref
            UserPrefs_ userPrefs;

    /**
     * These header views live inside layoutHeader and are assigned in initUI, so they are null
     * until afterViews has run.
     */
    ImageView imgProfilePicture;

    TextView txtName, txtCompleteProfile, txtMemberSince, txtDigitalLifeStatus, txtDigitalLifeId;

    TextView txtBottomCard1;

    ImageView imgDigitalLifeOffer;

    LinearLayout txtDigitalLifeOffer;

    ImageView bgCard1, imgBottomShadowCard1;

    /**
     * Assigned in populateDigitalLifeCards from inside layoutDigitalLifeCards, and only after a
     * successful offers event.
     */
    LinearLayout layoutDigitalLifeOffers;

    @ViewById
    LinearLayout layoutMyProposal;

    RelativeLayout layoutDigitalLifeOffersHeader;

    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    /**
     * Set the first time confirm runs and never cleared afterwards, even after cancel. The
     * completion prompt therefore appears at most once per fragment instance.
     */
    NiftyDialogBuilder dialogBuilder;


    /**
     * Order matters. changeLang runs ahead of every step that reads string resources, and initUI
     * must run before the network requests because their handlers use views it does not create but
     * sections it has already configured.
     */
    @AfterViews
    void afterViews(){

        LocaleHandler_.getInstance_(getActivity()).changeLang(getActivity());

        // permissionListener is a field initializer, so it already exists when this runs during
        // afterViews. The outcome is only logged and never blocks the screen.
        Commons.askPermissions(getActivity(), permissionListener);

        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
        initDigitalLoyaltyCard();
        initUI();

        getDigitalLifeOffers();
        getMyProposals();
        showIncompleteProfileBanner();
    }

    private void initDigitalLoyaltyCard() {
    }

    /**
     * The title is passed as null, so the dialog shows only the message and the OK button, which
     * leads to AccountFragment_.
     */
    void showIncompleteProfileBanner(){
        if (!ProjectHelper_.getInstance_(getActivity()).isProfileComplete()){

            confirm(getActivity(), null, getActivity().getResources().getString(R.string.msg_completeProfile));
        }
    }




    /**
     * Returns at once when a dialog was already built, so repeated calls within this fragment's
     * lifetime do nothing.
     */
    void confirm(Context mContext, final String title, final String message) {

        if (dialogBuilder != null) {
            return;
        }

        dialogBuilder = NiftyDialogBuilder.getInstance(mContext);
        dialogBuilder.withTitle(title)
                .withTitleColor(R.color.white)
                .withMessage(message)
                .withMessageColor("#FFFFFF")
                .withDialogColor("#03A9F4")
                .withDuration(100)
                .withEffect(Effectstype.Fadein)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(mContext.getResources().getString(R.string.label_ok))
                .setButton1Click(v -> {
                    // The button can be tapped after the fragment has left its activity, so
                    // navigation is skipped then, while the dialog is still cancelled.
                    if (getActivity() != null){
                        ((CoreActivity) getActivity()).loadChildFragment(AccountFragment_.builder().build());
                    }
                    dialogBuilder.cancel();
                }).show();

    }


    /**
     * Finds the header views, loads the avatar, and chooses between the name row and the
     * complete-profile prompt. It also starts the policy requests whose event handlers fill the
     * lower sections.
     */
    void initUI(){
        imgProfilePicture = layoutHeader.findViewById(R.id.imgProfilePicture);
        layoutName = layoutHeader.findViewById(R.id.layoutName);
        txtName = layoutHeader.findViewById(R.id.txtName);
        layoutCompleteProfile = layoutHeader.findViewById(R.id.layoutCompleteProfile);
        txtCompleteProfile = layoutHeader.findViewById(R.id.txtCompleteProfile);
        txtMemberSince = layoutHeader.findViewById(R.id.txtMemberSince);
        txtDigitalLifeStatus = layoutHeader.findViewById(R.id.txtDigitalLifeStatus);
        txtDigitalLifeId = layoutHeader.findViewById(R.id.txtDigitalLifeId);

        // An empty photoPath uses the bundled avatar as a background. Otherwise Picasso loads the
        // stored path into the same view.
        if (userPrefs.photoPath().get().isEmpty()){
            imgProfilePicture.setBackgroundResource(R.drawable.avatar);
        } else {
            Picasso.with(requireContext()).load(userPrefs.photoPath().get()).into(imgProfilePicture);
        }

        imgProfilePicture.setOnClickListener(view -> ((CoreActivity) requireActivity()).loadChildFragment(AccountFragment_.builder().build()));

        // The profile counts as complete here only when name, email and photoPath are all
        // non-empty. Under that test, the user's own policies are requested only for a complete
        // profile, while the featured products are requested either way.
        if (!userPrefs.name().get().isEmpty() && !userPrefs.email().get().isEmpty() && !userPrefs.photoPath().get().isEmpty()){
            layoutName.setVisibility(View.VISIBLE);
            layoutCompleteProfile.setVisibility(View.GONE);
            txtName.setText(userPrefs.name().get());

            layoutPoliciesIncomplete.setVisibility(View.GONE);
            fetchInsurancePolicies();
            fetchMyPolicies();

        } else {
            layoutName.setVisibility(View.GONE);
            layoutCompleteProfile.setVisibility(View.VISIBLE);

            layoutPoliciesIncomplete.setVisibility(View.GONE);
            fetchInsurancePolicies();
            layoutCompleteProfile.setOnClickListener(view -> ((CoreActivity) getActivity()).loadChildFragment(AccountFragment_.builder().build()));
        }

        txtMemberSince.setText(userPrefs.memberSince().get());
        txtDigitalLifeStatus.setText(userPrefs.digitalLifeStatus().get());
        // String.valueOf turns the stored id into text before it reaches replaceNonstandardDigits.
        txtDigitalLifeId.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(userPrefs.digitalLifeId().get())));

        // Kept hidden until onGetDigitalLifeOffersApiEvent reports success and reveals it.
        layoutDigitalLifeCards.setVisibility(View.GONE);


        TextView txtWelcome = layoutHeader.findViewById(R.id.txtWelcome);

        TextView labelMemberSince = layoutHeader.findViewById(R.id.labelMemberSince);
        TextView labelDigitalLifeStatus = layoutHeader.findViewById(R.id.labelDigitalLifeStatus);
        TextView labelDigitalLifeId = layoutHeader.findViewById(R.id.labelDigitalLifeId);

        // The default typeface in NORMAL style replaces whatever font the layout declared on these
        // labels.
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtWelcome.setTypeface(typeface);
        txtCompleteProfile.setTypeface(typeface);

        labelMemberSince.setTypeface(typeface);
        labelDigitalLifeStatus.setTypeface(typeface);
        labelDigitalLifeId.setTypeface(typeface);

        TextView txtPoweredBy= layoutHeader.findViewById(R.id.txtPoweredBy);
        txtPoweredBy.setTypeface(typeface);
    }

    /**
     * Offline, no request is sent and nothing retries it, so the offers section stays hidden for
     * this fragment instance.
     */
    void getDigitalLifeOffers(){
        if(NetworkUtils.isConnected(getActivity())){
            ApiClient_.getInstance_(getActivity()).getDigitalLifeOffers();
        }
    }

    /**
     * Same connectivity rule as the offers request. Without a connection the proposal section is
     * never filled.
     */
    void getMyProposals(){
        if(NetworkUtils.isConnected(getActivity())){
            ApiClient_.getInstance_(getActivity()).getMyProposal();
        }
    }

    void openBanner() {
        layoutBanner.setVisibility(View.VISIBLE);

        ImageView bgBanner = layoutBanner.findViewById(R.id.bgBanner);

        RelativeLayout banner = layoutBanner.findViewById(R.id.banner);

        Picasso.with(requireContext()).load("http://quiz.example/easylife-quiz/easy-quiz-1.png ").into(bgBanner);

        Uri uri = Uri.parse("http://quiz.example/easylife-quiz/");

        banner.setOnClickListener(view -> {
            if (ProjectHelper_.getInstance_(getActivity()).isProfileComplete()){
                startActivity(new Intent(Intent.ACTION_VIEW , uri));
            } else {
                ((CoreActivity)getActivity()).loadChildFragment(AccountFragment_.builder().build());
            }
        });

    }

    @Subscribe
    @UiThread
    public void onGetDigitalLifeOffersApiEvent(GetDigitalLifeOffersEvent event){
        if (event.isSuccessful()){
            layoutDigitalLifeCards.setVisibility(View.VISIBLE);
            populateDigitalLifeCards(event.getOffers());
        }
    }

    @Subscribe
    @UiThread
    public void onGetMyProposalApiEvent(GetMyProposalEvent event){
        // The section becomes visible on any success, even with an empty list. The header link and
        // card are set up only when at least one proposal exists, and only the first is rendered.
        if (event.isSuccessful()){
            layoutMyProposal.setVisibility(View.VISIBLE);

            if (event.getProposals().size() > 0){
                RelativeLayout layoutCompleteInsurancePoliciesHeader = layoutMyProposal.findViewById(R.id.layoutCompleteInsurancePoliciesHeader);
                layoutCompleteInsurancePoliciesHeader.setOnClickListener(view -> ((CoreActivity)getActivity()).loadChildFragment(AllProposalListFragment_.builder().build()));
                populateMyProposal(event.getProposals().get(0));
            }

        }
    }

    /**
     * Shows at most two large offer cards, stacked in a fresh vertical container that replaces the
     * previous contents of layoutOfferList. For example, three offers render offers 0 and 1, and
     * one offer renders only offer 0.
     */
    void populateDigitalLifeCards(List<DigitalLifeOffer> offers){

        layoutDigitalLifeOffers = layoutDigitalLifeCards.findViewById(R.id.layoutDigitalLifeOffers);
        layoutDigitalLifeOffersHeader = layoutDigitalLifeCards.findViewById(R.id.layoutDigitalLifeOffersHeader);

        // The header tap opens the full offer list only when name, email and photoPath are all
        // set. Otherwise it opens AccountFragment_.
        if (!userPrefs.name().get().isEmpty() && !userPrefs.email().get().isEmpty() && !userPrefs.photoPath().get().isEmpty()){
            layoutDigitalLifeOffersHeader.setOnClickListener(view -> ((CoreActivity)getActivity()).loadChildFragment(DigitalLifeOffersListFragment_.builder().build()));
        } else {
            layoutDigitalLifeOffersHeader.setOnClickListener(view -> ((CoreActivity)getActivity()).loadChildFragment(AccountFragment_.builder().build()));
        }

        LinearLayout container = new LinearLayout(getActivity());

        container.setOrientation(LinearLayout.VERTICAL);

        // With a null or empty list, layoutOfferList keeps whatever it showed before, because the
        // removal happens only inside this branch.
        if (offers!=null && offers.size() > 0){

            View card = populateLargeCard(offers.get(0));
            container.addView(card);

            if (offers.size() > 1){
                View card2 = populateLargeCard(offers.get(1));
                container.addView(card2);
            }

            LinearLayout layoutOfferList = layoutDigitalLifeCards.findViewById(R.id.layoutOfferList);
            layoutOfferList.removeAllViews();
            layoutOfferList.addView(container);

        }
    }

    /**
     * Inflates with a null parent, so layout_ attributes on the card's root element are ignored
     * and the container's defaults apply. The local txtDigitalLifeOffer and imgDigitalLifeOffer
     * shadow the fields of the same names, which stay untouched.
     */
    View populateLargeCard(DigitalLifeOffer offer){

        View v = getLayoutInflater().inflate(R.layout.item_offer_card_large, null);

        RelativeLayout layoutCard = v.findViewById(R.id.layoutCard);

        ImageView bgCard = v.findViewById(R.id.bgCard);
        ImageView imgBottomShadowCard = v.findViewById(R.id.imgBottomShadowCard);
        TextView txtBottomCard = v.findViewById(R.id.txtBottomCard);

        LinearLayout txtDigitalLifeOffer = v.findViewById(R.id.txtDigitalLifeOffer);
        ImageView imgDigitalLifeOffer = v.findViewById(R.id.imgDigitalLifeOffer);

        // A null image path leaves the layout's own card background in place instead of handing
        // Picasso a null source.
        if (offer.getImage_path()!=null){
            Picasso.with(requireContext()).load(offer.getImage_path()).into(bgCard);
        }

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        // Passing false keeps the text colours from item_offer_card_large.
        populateOfferText(txtDigitalLifeOffer, offer, false);

        if (!userPrefs.name().get().isEmpty() && !userPrefs.email().get().isEmpty() && !userPrefs.photoPath().get().isEmpty()){
            txtBottomCard.setText(getActivity().getResources().getString(R.string.msg_tapAndHold));
        } else {
            txtBottomCard.setText(getActivity().getResources().getString(R.string.msg_completeProfileForOffer));
        }

        txtBottomCard.setTypeface(typeface);

        if (!userPrefs.name().get().isEmpty() && !userPrefs.email().get().isEmpty() || userPrefs.photoPath().get().isEmpty()){
            v.setOnClickListener(view -> ((CoreActivity) getActivity()).loadChildFragment(ClaimOfferFragment_.builder().offer(offer).build()));
        } else {
            v.setOnClickListener(view -> ((CoreActivity)getActivity()).loadChildFragment(AccountFragment_.builder().build()));
        }

        return v;

    }

    /**
     * Writes the brand, the discount and the condition plus description into three lines found
     * under v. For example, a discount of 20 shows as "20 Off". Java string concatenation turns a
     * null field into the text "null".
     */
    void populateOfferText(View v, DigitalLifeOffer offer, boolean isSmallCard){

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        TextView txtOfferLine1 = v.findViewById(R.id.txtOfferLine1);
        TextView txtOfferLine2 = v.findViewById(R.id.txtOfferLine2);
        TextView txtOfferLine3 = v.findViewById(R.id.txtOfferLine3);



        txtOfferLine1.setText(offer.getBrand_name());
        txtOfferLine2.setText(offer.getDiscount()+" Off");
        txtOfferLine3.setText(offer.getOffer_condition() + "\n" + offer.getDescription());
        txtOfferLine3.setTypeface(typeface);

        // Small cards force all three lines to opaque white, overriding any colour or alpha set in
        // the layout.
        if (isSmallCard){
            txtOfferLine1.setTextColor(getActivity().getResources().getColor(R.color.white));
            txtOfferLine1.setAlpha(1.0f);
            txtOfferLine2.setTextColor(getActivity().getResources().getColor(R.color.white));
            txtOfferLine2.setAlpha(1.0f);
            txtOfferLine3.setTextColor(getActivity().getResources().getColor(R.color.white));
            txtOfferLine3.setAlpha(1.0f);
        }
    }

    /**
     * Fills the two placeholder cards inside layoutPoliciesIncomplete. Card type 0 is the first
     * card and type 1 the second.
     */
    void populatePoliciesIncomplete(){
        RelativeLayout insuranceCard1 = layoutPoliciesIncomplete.findViewById(R.id.insuranceCard1);
        RelativeLayout insuranceCard2 = layoutPoliciesIncomplete.findViewById(R.id.insuranceCard2);



        populatePolicyCardIncomplete(insuranceCard1, 0);
        populatePolicyCardIncomplete(insuranceCard2, 1);
    }

    /**
     * Sends the request only when connected, and nothing retries it.
     */
    void fetchMyPolicies(){
        if (NetworkUtils.isConnected(getActivity())){
            ApiClient_.getInstance_(getActivity()).getMyPolicies();
        }
    }

    @Subscribe
    @UiThread
    public void onGetMyPoliciesApiEvent(GetMyPoliciesEvent event){
        // On success the header always links to the full list. Only the first policy is drawn, and
        // a null or empty list leaves the card area as it was.
        if (event.isSuccessful()){
            layoutMyPolicies.setVisibility(View.VISIBLE);

            RelativeLayout layoutMyPoliciesHeader = layoutMyPolicies.findViewById(R.id.layoutMyPoliciesHeader);
            layoutMyPoliciesHeader.setOnClickListener(view -> ((CoreActivity)getActivity()).loadChildFragment(MyPoliciesListFragment_.builder().build()));

            if (event.getMyPolicies()!= null && event.getMyPolicies().size() > 0){
                initMyPolicies(event.getMyPolicies().get(0));
            }
        } else {
            // Failures are written both to Logcat under the DATALINK tag and to Tracer. No message
            // is shown on screen.
            Log.e("DATALINK", "initUI: " + event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }

    /**
     * Clearing layoutMyPolicyCards before adding makes a repeated event replace the card instead
     * of stacking a second one.
     */
    void initMyPolicies(MyPolicy myPolicy){

        LinearLayout container = new LinearLayout(getActivity());
        container.setOrientation(LinearLayout.VERTICAL);
        container.removeAllViews();

        View myPolicyCard = populateMyPolicyCard(myPolicy);
        container.addView(myPolicyCard);

        LinearLayout layoutMyPolicyCards = layoutMyPolicies.findViewById(R.id.layoutMyPolicyCards);
        layoutMyPolicyCards.removeAllViews();
        layoutMyPolicyCards.addView(container);

    }

    /**
     * Picks the title and ribbon from substrings of the proposal id, then formats the amounts,
     * term and next payment date. getPropID must be non-null, since contains is called on it.
     */
    View populateMyPolicyCard(MyPolicy myPolicy){

        View v = getLayoutInflater().inflate(R.layout.item_my_policy, null);

        ImageView imgShadow = v.findViewById(R.id.imgShadow);
        TextView txtTitle = v.findViewById(R.id.txtTitle);
        TextView txtSubTitle = v.findViewById(R.id.txtSubTitle);
        TextView txtDesc = v.findViewById(R.id.txtDesc);

        TextView txtCoverage = v.findViewById(R.id.txtCoverage);
        TextView txtCoverageDetails = v.findViewById(R.id.txtCoverageDetails);
        TextView txtPremiumPayment = v.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = v.findViewById(R.id.txtPremiumPaymentDetails);

        TextView txtPolicyNo = v.findViewById(R.id.txtPolicyNo);
        TextView txtPolicyNoDetails = v.findViewById(R.id.txtPolicyNoDetails);
        TextView txtTerm = v.findViewById(R.id.txtTerm);
        TextView txtTermDetails = v.findViewById(R.id.txtTermDetails);

        TextView txtPremiumDate = v.findViewById(R.id.txtPremiumDate);
        TextView txtPremiumDateDetails = v.findViewById(R.id.txtPremiumDateDetails);

        TextView txtDetails = v.findViewById(R.id.txtDetails);

        TextView txtInsuranceCardRibbon = v.findViewById(R.id.txtInsuranceCardRibbon);

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtSubTitle.setTypeface(typeface);
        txtCoverage.setTypeface(typeface);
        txtPremiumPayment.setTypeface(typeface);

        txtPolicyNo.setTypeface(typeface);
        txtTerm.setTypeface(typeface);
        txtPremiumDate.setTypeface(typeface);

        // The checks run in order. An id such as "ELPS01" takes the first branch, "ELML01" the
        // second, and any other id falls to the third. The shadow drawable is the same in all
        // three branches.
        if (myPolicy.getPropID().contains("ELS") || myPolicy.getPropID().contains("ELPS")){
            imgShadow.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_insurance_card_shadow));
            txtTitle.setText(getActivity().getResources().getString(R.string.label_easyLifeTitle));
            txtInsuranceCardRibbon.setText(getActivity().getResources().getString(R.string.fa_heart_only) + getActivity().getResources().getString(R.string.txt_lifeInsurance));
        } else if (myPolicy.getPropID().contains("ELML")){
            imgShadow.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_insurance_card_shadow));
            txtTitle.setText(getActivity().getResources().getString(R.string.label_mspLadies));
            txtInsuranceCardRibbon.setText(getActivity().getResources().getString(R.string.fa_heart_only) + getActivity().getResources().getString(R.string.txt_savingPlanWomen));
        } else {
            imgShadow.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_insurance_card_shadow));
            txtTitle.setText(getActivity().getResources().getString(R.string.label_msp));
            txtInsuranceCardRibbon.setText(getActivity().getResources().getString(R.string.fa_heart_only) + getActivity().getResources().getString(R.string.txt_savingPlan));
        }

        txtDesc.setText(myPolicy.getName());

        // Both amounts are prefixed with the txt_bdt string and passed through
        // replaceNonstandardDigits.
        txtCoverageDetails.setText(getActivity().getResources().getString(R.string.txt_bdt)  + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(myPolicy.getSumAssured()));
        txtPremiumPaymentDetails.setText(getActivity().getResources().getString(R.string.txt_bdt)  + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(myPolicy.getTotalPayable()));

        txtPolicyNoDetails.setText(myPolicy.getPropID());
        // For example, a term of "10" becomes the converted digits followed by the txt_years
        // string.
        txtTermDetails.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(myPolicy.getTerm()) + getActivity().getResources().getString(R.string.txt_years));

        txtPremiumDateDetails.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(DateUtil.forwardDateFromBackwardDate(myPolicy.getNextPaymentDate())));

        txtDetails.setOnClickListener(view -> {
            Log.e("Click On", "onClick: "+myPolicy.getPropID() );
            ((CoreActivity)getActivity()).loadChildFragment(MyPolicyDetailsFragment_.builder().myPolicy(myPolicy).build());
        });
        return v;
    }

    /**
     * Sets the title and ribbon for one placeholder card. Type 1 also sets the description, and
     * any type other than 0 or 1 leaves the texts as the layout had them.
     */
    void populatePolicyCardIncomplete(View v, int cardType){
        TextView txtTitle = v.findViewById(R.id.txtTitle);
        TextView txtSubTitle = v.findViewById(R.id.txtSubTitle);
        TextView txtDesc = v.findViewById(R.id.txtDesc);
        TextView txtCompleteMessage = v.findViewById(R.id.txtCompleteMessage);

        TextView txtInsuranceCardRibbon = v.findViewById(R.id.txtInsuranceCardRibbon);

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtSubTitle.setTypeface(typeface);
        txtCompleteMessage.setTypeface(typeface);

        switch (cardType){
            case 0:
                txtTitle.setText(getActivity().getResources().getString(R.string.label_easyLifeTitle));
                txtInsuranceCardRibbon.setText(getActivity().getResources().getString(R.string.fa_heart_only) + getActivity().getResources().getString(R.string.txt_lifeInsurance));
                break;
            case 1:
                txtTitle.setText(getActivity().getResources().getString(R.string.label_msp));
                txtDesc.setText(getActivity().getResources().getString(R.string.msg_lifeInsuranceSavings));
                txtInsuranceCardRibbon.setText(getActivity().getResources().getString(R.string.fa_heart_only) + getActivity().getResources().getString(R.string.txt_savingPlanWomen));
                break;
        }

    }

    /**
     * Sends two requests back to back. Their replies may arrive in either order, so each handler
     * reveals the section on its own.
     */
    void fetchInsurancePolicies(){
        if (NetworkUtils.isConnected(getActivity())){
            ApiClient_.getInstance_(getActivity()).getAllPolicies();
            ApiClient_.getInstance_(getActivity()).getMSPPolicies();
        }
    }

    /**
     * Writes into the same insuranceCard1 as onGetAllPoliciesApiEvent, so whichever of the two
     * events arrives last decides its content.
     */
    @Subscribe
    @UiThread
    public void onGetEasyLifePoliciesApiEvent(GetTopPoliciesEvent event) {
        if (event.isSuccessful()){
            initPoliciesComplete();
            populateCompleteEasyLifePolicy(event.getDto().getData());
        }
    }

    @Subscribe
    @UiThread
    public void onGetAllPoliciesApiEvent(GetAllPoliciesEvent event) {
        // The section is revealed on success even when the list is empty. The card is filled only
        // from the first policy.
        if (event.isSuccessful()){
            initPoliciesComplete();
            if (event.getDto().getData()!=null && event.getDto().getData().size() > 0) {
                populateCompleteEasyLifePolicy(event.getDto().getData().get(0));
            }
        }
    }

    @Subscribe
    @UiThread
    public void onGetMSPPolicyApiEvent(GetFeaturedPoliciesEvent event) {
        // Unlike the all-policies handler, the section is revealed only when the list is
        // non-empty. For example, a list of four entries shows the entry at index 3.
        if (event.isSuccessful()){
            if (event.getDto().getData()!=null && event.getDto().getData().size() > 0) {

                // the last entry is the one featured on the home card
                initPoliciesComplete();
                populateCompleteMSPPolicy(event.getDto().getData().get(event.getDto().getData().size() - 1));
            }
        }
    }

    /**
     * Safe to call repeatedly. It only sets visibility and replaces the header listener with an
     * identical one.
     */
    void initPoliciesComplete(){
        layoutPoliciesComplete.setVisibility(View.VISIBLE);

        RelativeLayout layoutCompleteInsurancePoliciesHeader = layoutPoliciesComplete.findViewById(R.id.layoutCompleteInsurancePoliciesHeader);
        layoutCompleteInsurancePoliciesHeader.setOnClickListener(view -> ((CoreActivity)getActivity()).loadChildFragment(AllPolicyListFragment_.builder().policyType(getString(R.string.policy_category_life)).build()));
    }

    /**
     * Fills the first product card and hides its layoutDisable overlay. It also wires the Details
     * and Get-a-quote taps.
     */
    void populateCompleteEasyLifePolicy(Policy policy){

        RelativeLayout insuranceCard1 = layoutPoliciesComplete.findViewById(R.id.insuranceCard1);
        insuranceCard1.setVisibility(View.VISIBLE);

        TextView txtTitle = insuranceCard1.findViewById(R.id.txtTitle);
        ImageView imgShadow = insuranceCard1.findViewById(R.id.imgShadow);
        TextView txtSubTitle = insuranceCard1.findViewById(R.id.txtSubTitle);
        TextView txtDesc = insuranceCard1.findViewById(R.id.txtDesc);
        TextView txtCoverage = insuranceCard1.findViewById(R.id.txtCoverage);
        TextView txtCoverageDetails = insuranceCard1.findViewById(R.id.txtCoverageDetails);
        TextView txtPremiumPayment = insuranceCard1.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = insuranceCard1.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtDetails = insuranceCard1.findViewById(R.id.txtDetails);
        TextView txtGetAQuote = insuranceCard1.findViewById(R.id.txtGetAQuote);

        LinearLayout layoutDisable =insuranceCard1.findViewById(R.id.layoutDisable);
        layoutDisable.setVisibility(View.GONE);


        txtTitle.setText(getActivity().getResources().getString(R.string.label_easyLifeTitle));

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtSubTitle.setTypeface(typeface);
        txtCoverage.setTypeface(typeface);
        txtPremiumPayment.setTypeface(typeface);

        // String.valueOf converts the sum assured to text before digit replacement, and the result
        // is prefixed with txt_upTo.
        txtCoverageDetails.setText(getActivity().getResources().getString(R.string.txt_upTo)  + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(policy.getSumAssured())));
        txtPremiumPaymentDetails.setText(getActivity().getResources().getString(R.string.txt_asLowAs) + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(policy.getPremium()));

        // Completeness is checked when the user taps, not when the card is drawn, so finishing the
        // profile later unlocks the card without a reload.
        txtDetails.setOnClickListener(view -> {
            if (ProjectHelper_.getInstance_(getActivity()).isProfileComplete()){
                ((CoreActivity)getActivity()).loadChildFragment(PolicyDetailFragment_.builder().policy(policy).build());
            } else {
                ((CoreActivity)getActivity()).loadChildFragment(AccountFragment_.builder().build());
            }
        });

        // The literal "easyLife" is the policyType handed to the premium calculator.
        txtGetAQuote.setOnClickListener(view -> {
            if (ProjectHelper_.getInstance_(getActivity()).isProfileComplete()){
                ((CoreActivity) getActivity()).loadChildFragment(CalculatePremiumFragment_.builder().policyType("easyLife").build());
            } else {
                ((CoreActivity)getActivity()).loadChildFragment(AccountFragment_.builder().build());
            }
        });

    }



    /**
     * Fills the second product card from an MSP entry and relabels the premium row as monthly. Its
     * quote button passes "mspLadies" to the premium calculator.
     */
    void populateCompleteMSPPolicy(MSP msp){

        RelativeLayout insuranceCard2 = layoutPoliciesComplete.findViewById(R.id.insuranceCard2);
        insuranceCard2.setVisibility(View.VISIBLE);
        ImageView imgShadow = insuranceCard2.findViewById(R.id.imgShadow);
        TextView txtTitle = insuranceCard2.findViewById(R.id.txtTitle);
        TextView txtSubTitle = insuranceCard2.findViewById(R.id.txtSubTitle);
        TextView txtDesc = insuranceCard2.findViewById(R.id.txtDesc);
        TextView txtCoverage = insuranceCard2.findViewById(R.id.txtCoverage);
        TextView txtCoverageDetails = insuranceCard2.findViewById(R.id.txtCoverageDetails);
        TextView txtPremiumPayment = insuranceCard2.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = insuranceCard2.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtDetails = insuranceCard2.findViewById(R.id.txtDetails);
        TextView txtGetAQuote = insuranceCard2.findViewById(R.id.txtGetAQuote);
        LinearLayout layoutDisable = insuranceCard2.findViewById(R.id.layoutDisable);
        TextView txtInsuranceCardRibbon = insuranceCard2.findViewById(R.id.txtInsuranceCardRibbon);

        layoutDisable.setVisibility(View.GONE);
        txtTitle.setText(getActivity().getResources().getString(R.string.label_mspLadies));
        txtTitle.setText(getActivity().getResources().getString(R.string.label_mspLadies));

        txtDesc.setText(getActivity().getResources().getString(R.string.msg_lifeInsuranceSavingsPurnata));

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtSubTitle.setTypeface(typeface);
        txtCoverage.setTypeface(typeface);
        txtPremiumPayment.setTypeface(typeface);
        txtPremiumPayment.setText(getActivity().getResources().getString(R.string.label_monthlyPremium));

        // Coverage is prefixed with txt_upTo and the premium with txt_startsFrom, both after digit
        // replacement.
        txtCoverageDetails.setText(getActivity().getResources().getString(R.string.txt_upTo)  + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(msp.getSumAssured()));
        txtPremiumPaymentDetails.setText(getActivity().getResources().getString(R.string.txt_startsFrom)  + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(msp.getPremium()));

        txtInsuranceCardRibbon.setText(getActivity().getResources().getString(R.string.fa_heart_only) + getActivity().getResources().getString(R.string.txt_savingPlanWomen));

        txtDetails.setOnClickListener(view -> {
            if (ProjectHelper_.getInstance_(getActivity()).isProfileComplete()){
                ((CoreActivity)getActivity()).loadChildFragment(PolicyDetailFragment_.builder().msp(msp).build());
            } else {
                ((CoreActivity)getActivity()).loadChildFragment(AccountFragment_.builder().build());
            }
        });

        txtGetAQuote.setText(getActivity().getResources().getString(R.string.label_getAQuoteMSP));
        txtGetAQuote.setOnClickListener(view -> {
            if (ProjectHelper_.getInstance_(getActivity()).isProfileComplete()){
                ((CoreActivity) getActivity()).loadChildFragment(CalculatePremiumFragment_.builder().policyType("mspLadies").build());
            } else {
                ((CoreActivity)getActivity()).loadChildFragment(AccountFragment_.builder().build());
            }
        });
    }

    /**
     * Reuses the policy-card layout inside layoutMyProposal. The policy-number row is relabelled
     * to show the term, and the original term row is hidden.
     */
    void populateMyProposal(ProposalModel myProposal){

        RelativeLayout insuranceCard1 = layoutMyProposal.findViewById(R.id.insuranceCard1);
        insuranceCard1.setVisibility(View.VISIBLE);

        ImageView imgShadow = insuranceCard1.findViewById(R.id.imgShadow);
        TextView txtTitle = insuranceCard1.findViewById(R.id.txtTitle);
        TextView txtSubTitle = insuranceCard1.findViewById(R.id.txtSubTitle);
        TextView txtDesc = insuranceCard1.findViewById(R.id.txtDesc);

        TextView txtCoverage = insuranceCard1.findViewById(R.id.txtCoverage);
        TextView txtCoverageDetails = insuranceCard1.findViewById(R.id.txtCoverageDetails);
        TextView txtPremiumPayment = insuranceCard1.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = insuranceCard1.findViewById(R.id.txtPremiumPaymentDetails);

        TextView txtPolicyNo = insuranceCard1.findViewById(R.id.txtPolicyNo);
        TextView txtPolicyNoDetails = insuranceCard1.findViewById(R.id.txtPolicyNoDetails);
        TextView txtTerm = insuranceCard1.findViewById(R.id.txtTerm);
        TextView txtTermDetails = insuranceCard1.findViewById(R.id.txtTermDetails);

        TextView txtPremiumDate = insuranceCard1.findViewById(R.id.txtPremiumDate);
        TextView txtPremiumDateDetails = insuranceCard1.findViewById(R.id.txtPremiumDateDetails);

        TextView txtDetails = insuranceCard1.findViewById(R.id.txtDetails);

        TextView txtInsuranceCardRibbon = insuranceCard1.findViewById(R.id.txtInsuranceCardRibbon);

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtSubTitle.setTypeface(typeface);
        txtCoverage.setTypeface(typeface);
        txtPremiumPayment.setTypeface(typeface);

        txtPolicyNo.setTypeface(typeface);
        txtTerm.setTypeface(typeface);
        txtPremiumDate.setTypeface(typeface);

        // Same ordered substring test as populateMyPolicyCard, so the same prop id always gets the
        // same title and ribbon on both cards.
        if (myProposal.getPropID().contains("ELS") || myProposal.getPropID().contains("ELPS")){
            imgShadow.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_insurance_card_shadow));
            txtTitle.setText(getActivity().getResources().getString(R.string.label_easyLifeTitle));
            txtInsuranceCardRibbon.setText(getActivity().getResources().getString(R.string.fa_heart_only) + getActivity().getResources().getString(R.string.txt_lifeInsurance));
        } else if (myProposal.getPropID().contains("ELML")){
            imgShadow.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_insurance_card_shadow));
            txtTitle.setText(getActivity().getResources().getString(R.string.label_mspLadies));
            txtInsuranceCardRibbon.setText(getActivity().getResources().getString(R.string.fa_heart_only) + getActivity().getResources().getString(R.string.txt_savingPlanWomen));
        } else {
            imgShadow.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_insurance_card_shadow));
            txtTitle.setText(getActivity().getResources().getString(R.string.label_msp));
            txtInsuranceCardRibbon.setText(getActivity().getResources().getString(R.string.fa_heart_only) + getActivity().getResources().getString(R.string.txt_savingPlan));
        }

        txtSubTitle.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(myProposal.getPropID())));

        // After this relabelling, txtPolicyNo reads as the term label and txtPremiumPayment as the
        // premium amount label.
        txtPolicyNo.setText(getContext().getResources().getString(R.string.label_term));
        txtPremiumPayment.setText(getContext().getResources().getString(R.string.label_premiumAmount));

        txtPolicyNoDetails.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(myProposal.getTerm()) + getActivity().getResources().getString(R.string.txt_years));

        // The sum assured sits on a second line below the txt_bdt prefix. The premium keeps the
        // prefix on the same line.
        txtCoverageDetails.setText(getActivity().getResources().getString(R.string.txt_bdt) + "\n" + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(myProposal.getSumAssured())));
        txtPremiumPaymentDetails.setText(getActivity().getResources().getString(R.string.txt_bdt)  + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(myProposal.getTotalPayable()));

        // INVISIBLE keeps the space of the now-redundant term row, so the card's layout does not
        // shift.
        txtTermDetails.setVisibility(View.INVISIBLE);
        txtTerm.setVisibility(View.INVISIBLE);

        // Both a null and an empty next payment date hide the whole date row with GONE.
        if (myProposal.getNextPaymentDate() != null && !myProposal.getNextPaymentDate().isEmpty()){
            txtPremiumDate.setVisibility(View.VISIBLE);
            txtPremiumDateDetails.setVisibility(View.VISIBLE);
        }
        else{
            txtPremiumDate.setVisibility(View.GONE);
            txtPremiumDateDetails.setVisibility(View.GONE);
        }

        // Only the prop id is handed to the details screen, which receives no other field of the
        // proposal.
        txtDetails.setOnClickListener(clickedView -> {
            if (ProjectHelper_.getInstance_(getActivity()).isProfileComplete()){
                ((CoreActivity)getActivity()).loadChildFragment(MyProposalDetailsFragment_.builder().id(myProposal.getPropID()).build());
            } else {
                ((CoreActivity)getActivity()).loadChildFragment(AccountFragment_.builder().build());
            }
        });
    }


    /**
     * Both callbacks only log. Denied permissions arrive as a list of names and are written with
     * Tracer.w.
     */
    PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Tracer.i("All permissions granted!");
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Tracer.w("Permission denied: " + deniedPermissions);
        }
    };

}
