/*
 * Lists the user's proposals as cards, at most five, each with delete and details actions.
 * afterViews runs once the views are bound; it sets the title, wires the back link and asks the
 * API client for proposals. The answer arrives later as a GetMyProposalEvent on the EventBus,
 * which redraws the list. Deleting asks for confirmation and calls the API; a successful
 * GetProposalCreate event then triggers a fresh fetch, so the list is redrawn from server data
 * rather than edited in place. Details opens the proposal only when the profile is complete, and
 * otherwise opens the account screen.
 */
package com.torriren.easylife.ui.policies;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetMyProposalEvent;
import com.torriren.easylife.events.GetProposalCreate;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectHelper_;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.ProposalModel;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.ui.home.AccountFragment_;
import com.torriren.easylife.ui.home.HomeFragment_;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AllProposalListFragment extends CoreFragment{

    /**
     * These fields are assigned from outside before afterViews runs; initUI looks up txtBack and
     * txtFilter inside layoutActionBar.
     */
    RelativeLayout layoutActionBar;
    TextView txtTitle;
    LinearLayout layoutPolicyList;
    TextView txtBack;
    TextView txtFilter;

    /**
     * Expects txtTitle, layoutActionBar and layoutPolicyList to be bound already, and a view with
     * id iconsContainer in the activity's hierarchy.
     */
    void afterViews() {
        txtTitle.setText(getActivity().getResources().getString(R.string.label_myproposal));

        FontUtils_.getInstance_(getActivity())
                .initiateFontAwesomeBold(getActivity().getApplicationContext(),
                        getActivity().findViewById(R.id.iconsContainer));

        // initUI runs before the fetch so the back link already works while the request is in
        // flight.
        initUI();
        getAllProposal();

    }

    void initUI() {
        txtBack = (TextView) layoutActionBar.findViewById(R.id.txtBack);

        txtFilter = (TextView) layoutActionBar.findViewById(R.id.txtFilter);

        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CoreActivity) getActivity()).popChildFragment(HomeFragment_.builder().build());
            }
        });

    }

    /**
     * Nothing is sent when offline; the user sees the no-internet alert and the list keeps its
     * current contents.
     */
    void getAllProposal() {
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).getMyProposal();
        } else {
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onGetMyProposalApiEvent(GetMyProposalEvent event) {
        // A successful but empty result returns without touching the list, so cards already shown
        // stay. A failure is logged and an empty list is drawn, which clears them.
        if (event.isSuccessful()) {
            if (event.getProposals().size() > 0) {
                populateMyProposal(event.getProposals());
            }
        } else {
            Tracer.e(event.getErrorMessage());
            populateMyProposal(new ArrayList<ProposalModel>());
        }
    }

    @Subscribe
    public void onDeleteMyProposalApiEvent(GetProposalCreate proposalCreateBean){
        // On success the whole list is fetched again from the server instead of one card being
        // removed locally.
        if (proposalCreateBean.isSuccessful()) {
            getAllProposal();
        } else {
            Tracer.e(proposalCreateBean.getErrorMessage());
            UIUtils.alert(getActivity(), proposalCreateBean.getErrorMessage());
        }
    }
    /**
     * Clears layoutPolicyList first, then adds a new column of at most five cards in list order.
     * For example, 8 proposals show the first 5, 3 show all 3, and none leaves an empty column.
     */
    void populateMyProposal(List<ProposalModel> proposalList) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        layoutPolicyList.removeAllViews();
        if (proposalList.size() > 5) {
            for (int i = 0; i < 5; i++) {
                linearLayout.addView(populateMyProposal(proposalList.get(i)));
            }
        } else {
            for (int i = 0; i < proposalList.size(); i++) {
                linearLayout.addView(populateMyProposal(proposalList.get(i)));
            }
        }

        layoutPolicyList.addView(linearLayout);

    }

    View populateMyProposal(final ProposalModel proposalModel) {
        // Reuses the policy card layout and repurposes some of its fields for a proposal. With no
        // parent given, the root's layout_ attributes are not applied and addView supplies
        // defaults.
        View view = getLayoutInflater().inflate(R.layout.item_my_policy, null);
        ImageView imgShadow= (ImageView)view.findViewById(R.id.imgShadow);
        FontUtils_.getInstance_(getActivity())
                .initiateFontAwesomeBold(getActivity().getApplicationContext(),
                        view.findViewById(R.id.cardContainer));
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        TextView txtSubTitle = (TextView) view.findViewById(R.id.txtSubTitle);
        TextView txtDesc = (TextView) view.findViewById(R.id.txtDesc);
        LinearLayout llDelete=(LinearLayout) view.findViewById(R.id.llDelete);
        // The delete row is made visible on each proposal card. A click opens a Yes/No dialog, and
        // nothing is sent until the user taps Yes.
        llDelete.setVisibility(View.VISIBLE);
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                // Connectivity is checked when the user confirms, not when the
                                // card was built. The result returns as a GetProposalCreate event
                                // handled by onDeleteMyProposalApiEvent.
                                if (NetworkUtils.isConnected(getActivity())) {
                                    // The proposal is identified by the propID captured from this
                                    // card.
                                    ApiClient_.getInstance_(getActivity()).deleteProposal(proposalModel.getPropID());
                                } else {
                                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
                                }
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                //No button clicked
                                dialog.dismiss();
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Are you sure want to remove the proposal from Policy Cart?").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }
        });
        TextView txtCoverage = (TextView) view.findViewById(R.id.txtCoverage);
        TextView txtCoverageDetails = (TextView) view.findViewById(R.id.txtCoverageDetails);
        TextView txtPremiumPayment = (TextView) view.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = (TextView) view.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtPolicyNo = (TextView) view.findViewById(R.id.txtPolicyNo);
        TextView txtPolicyNoDetails = (TextView) view.findViewById(R.id.txtPolicyNoDetails);
        TextView txtTerm = (TextView) view.findViewById(R.id.txtTerm);
        TextView txtTermDetails = (TextView) view.findViewById(R.id.txtTermDetails);
        TextView txtPremiumDate = (TextView) view.findViewById(R.id.txtPremiumDate);
        TextView txtPremiumDateDetails = (TextView) view.findViewById(R.id.txtPremiumDateDetails);
        TextView txtDetails = (TextView) view.findViewById(R.id.txtDetails);
        TextView txtInsuranceCardRibbon = (TextView) view.findViewById(R.id.txtInsuranceCardRibbon);
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtSubTitle.setTypeface(typeface);
        txtCoverage.setTypeface(typeface);
        txtPremiumPayment.setTypeface(typeface);
        txtPolicyNo.setTypeface(typeface);
        txtTerm.setTypeface(typeface);
        txtPremiumDate.setTypeface(typeface);

        // The product comes from substrings of the proposal ID: "ELS" or "ELPS" means life
        // insurance, "ELML" the ladies' saving plan, and anything else the standard saving plan.
        // "ELPS" needs its own test because it does not contain "ELS". Unlike the policy cards, no
        // plan code is checked here.
        if (proposalModel.getPropID().contains("ELS") || proposalModel.getPropID().contains("ELPS")) {
            txtTitle.setText(getActivity().getResources().getString(R.string.label_easyLifeTitle));
            // The ribbon text is the fa_heart_only string followed directly by the product name.
            txtInsuranceCardRibbon.setText(String.format("%s%s", getActivity().getResources().getString(R.string.fa_heart_only), getActivity().getResources().getString(R.string.txt_lifeInsurance)));
        } else if (proposalModel.getPropID().contains("ELML")){
            txtTitle.setText(getActivity().getResources().getString(R.string.label_mspLadies));
            txtInsuranceCardRibbon.setText(String.format("%s%s", getActivity().getResources().getString(R.string.fa_heart_only), getActivity().getResources().getString(R.string.txt_savingPlanWomen)));
        }else {
            txtTitle.setText(getActivity().getResources().getString(R.string.label_msp));
            txtInsuranceCardRibbon.setText(String.format("%s%s", getActivity().getResources().getString(R.string.fa_heart_only), getActivity().getResources().getString(R.string.txt_savingPlan)));
        }

        txtSubTitle.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(proposalModel.getPropID())));

        // The policy-number row is relabelled to carry the term, and the premium row to carry the
        // premium amount.
        txtPolicyNo.setText(getContext().getResources().getString(R.string.label_term));
        txtPremiumPayment.setText(getContext().getResources().getString(R.string.label_premiumAmount));

        // The term gets the txt_years suffix. The sum assured sits on its own line below the
        // txt_bdt prefix because of the "\n" placed between them.
        txtPolicyNoDetails.setText(String.format("%s%s", LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(proposalModel.getTerm()), getActivity().getResources().getString(R.string.txt_years)));
        txtCoverageDetails.setText(String.format("%s%s%s", getActivity().getResources().getString(R.string.txt_bdt), "\n", LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(proposalModel.getSumAssured()))));
        txtPremiumPaymentDetails.setText(String.format("%s%s", getActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(proposalModel.getTotalPayable())));


        // The original term row is hidden with INVISIBLE, which keeps its space, so the card's
        // height does not change.
        txtTermDetails.setVisibility(View.INVISIBLE);
        txtTerm.setVisibility(View.INVISIBLE);
        // The premium date row is shown only for a non-null, non-empty date. Otherwise it is GONE
        // and its space collapses.
        if (proposalModel.getNextPaymentDate() != null && !proposalModel.getNextPaymentDate().isEmpty()){

            txtPremiumDate.setVisibility(View.VISIBLE);
            txtPremiumDateDetails.setVisibility(View.VISIBLE);
        }else{
            txtPremiumDate.setVisibility(View.GONE);
            txtPremiumDateDetails.setVisibility(View.GONE);
        }


        txtDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The profile check runs on every click, so once the profile is complete the same
                // card opens the proposal details, looked up by propID.
                if (ProjectHelper_.getInstance_(getActivity()).isProfileComplete())
                   ((CoreActivity) getActivity()).loadChildFragment(MyProposalDetailsFragment_.builder().id(proposalModel.getPropID()).build());
                else
                    ((CoreActivity) getActivity()).loadChildFragment(AccountFragment_.builder().build());
            }
        });
        return view;
    }

}
