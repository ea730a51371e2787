/*
 * Shows the detail card for one insurance product, either an Easy Life policy or an MSP plan, and
 * lets the user step a coverage amount and a term before a quote is requested. afterViews fills
 * the screen in order: the action bar, then the product-specific detail layout through initUI,
 * then the header card through populateCard. The coverageAmount, policyTerm and policyType fields
 * are shared state: the init methods seed them, the arrow-button listeners change them through
 * coverageText and termText, and the event-bus handlers read them when building the next
 * comparison screen. Each API response handler first dismisses the progress dialog, then navigates
 * or shows an alert.
 */
package com.torriren.easylife.ui.policies;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetMSPQuoteEvent;
import com.torriren.easylife.events.GetMSPTermsEvent;
import com.torriren.easylife.events.GetPremiumQuoteEvent;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.MSP;
import com.torriren.easylife.models.Policy;
import com.torriren.easylife.ui.home.HomeFragment_;
import com.torriren.easylife.ui.home.MenuFragment_;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PolicyDetailFragment extends CoreFragment {

    TextView txtBack;

    TextView txtFilter;

    private ProgressDialog progressDialog;

    Policy policy;

    MSP msp;

    MSP mspLadies;

    /**
     * Expected to be one of "easyLife", "msp" or "mspLadies"; it picks the step size and bounds in
     * coverageText and termText, and the target screen in onGetMSPQuoteEvent.
     */
    String policyType;

    /**
     * Shown after the "as low as" label on the Easy Life card; it is not computed in this
     * fragment.
     */
    String lowestPremium;

    TextView txtCoverage;

    TextView txtTerm;

    TextView txtTitle;

    RelativeLayout layoutActionBar;

    RelativeLayout layoutHeader;

    LinearLayout detailsEasyLife;

    LinearLayout detailsMSP;

    LinearLayout detailsMSPLADIES;

    /**
     * The "#" pattern prints no fraction digits, so the MSP premium "1234.5" becomes "1234" under
     * DecimalFormat's default half-even rounding, while "1235.5" becomes "1236".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#");
    /**
     * Easy Life defaults; the initForMSP and initForMSPLadies methods overwrite both values with
     * their own starting points.
     */
    private int coverageAmount = 100000;
    private int policyTerm = 10;
    ImageView btnLeftCoverage;
    ImageView btnRightCoverage;
    ImageView btnLeftTerm;
    ImageView btnRightTerm;
    /**
     * Replaced by the server's list when terms arrive; its first entry becomes the starting
     * policyTerm.
     */
    List<Integer> mspTerms = new ArrayList<>();
    int currentSelection = 0;

    /**
     * Order matters: initUI must bind txtBack and txtFilter from layoutActionBar, and choose the
     * visible detail layout, before populateCard writes the header, and all layout fields must
     * already be non-null.
     */
    void afterViews() {
        txtTitle.setText(requireActivity().getResources().getString(R.string.label_policyDetails));
        initUI();
        populateCard();
    }

    /**
     * Pops back to the menu fragment, while the listener set in initUI on the same txtBack view
     * pops back to the home fragment instead.
     */
    void txtBack() {
        ((CoreActivity) requireActivity()).popChildFragment(MenuFragment_.builder().build());
    }

    void initUI() {
        txtBack = layoutActionBar.findViewById(R.id.txtBack);
        txtFilter = layoutActionBar.findViewById(R.id.txtFilter);

        txtBack.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        txtBack.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary)));

        // This listener replaces any earlier one on txtBack, so tapping back returns to the home
        // fragment.
        txtBack.setOnClickListener(v -> {
            ((CoreActivity) requireActivity()).popChildFragment(HomeFragment_.builder().build());
        });

        txtFilter.setVisibility(View.GONE);

        // When policy is set it wins over msp; when both are null none of the three layouts has
        // its visibility changed.
        if(policy != null) {
            detailsEasyLife.setVisibility(View.VISIBLE);
            detailsMSP.setVisibility(View.GONE);
            detailsMSPLADIES.setVisibility(View.GONE);
        }
        else if(msp != null) {
            String msptitle = LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(msp.getProductName());

            // Only an exact, case-sensitive match on the normalised product name selects the
            // ladies layout; every other MSP name falls through to the standard MSP layout.
            if(msptitle.equals("Easy Life MSP LADIES")) {
                detailsEasyLife.setVisibility(View.GONE);
                detailsMSP.setVisibility(View.GONE);
                detailsMSPLADIES.setVisibility(View.VISIBLE);
            }
            else {
                detailsEasyLife.setVisibility(View.GONE);
                detailsMSP.setVisibility(View.VISIBLE);
                detailsMSPLADIES.setVisibility(View.GONE);
            }
        }
        // Applies the normal typeface to the numbered text views in all three layouts, hidden ones
        // included, so every listed id must exist in its layout or the cast call throws a
        // NullPointerException.
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        ((TextView)detailsEasyLife.findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView)detailsEasyLife.findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView)detailsEasyLife.findViewById(R.id.text3)).setTypeface(typeface);
        ((TextView)detailsEasyLife.findViewById(R.id.text4)).setTypeface(typeface);
        ((TextView)detailsEasyLife.findViewById(R.id.text5)).setTypeface(typeface);
        ((TextView)detailsEasyLife.findViewById(R.id.text6)).setTypeface(typeface);
        ((TextView)detailsEasyLife.findViewById(R.id.text7)).setTypeface(typeface);
        ((TextView)detailsMSP.findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView)detailsMSP.findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView)detailsMSP.findViewById(R.id.text3)).setTypeface(typeface);
        ((TextView)detailsMSP.findViewById(R.id.text4)).setTypeface(typeface);
        ((TextView)detailsMSP.findViewById(R.id.text5)).setTypeface(typeface);
        ((TextView)detailsMSP.findViewById(R.id.text6)).setTypeface(typeface);
        ((TextView)detailsMSP.findViewById(R.id.text7)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text3)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text4)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text5)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text6)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text7)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text9)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text10)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text11)).setTypeface(typeface);
        ((TextView)detailsMSPLADIES.findViewById(R.id.text12)).setTypeface(typeface);
    }

    /**
     * The local views here shadow the txtTitle, txtCoverage and txtTerm fields and are looked up
     * in layoutHeader, so the action-bar title set in afterViews is not touched.
     */
    void populateCard() {
        TextView txtTitle = layoutHeader.findViewById(R.id.txtTitle);
        TextView txtCoverage = layoutHeader.findViewById(R.id.txtCoverage);
        TextView txtCoverageDetails = layoutHeader.findViewById(R.id.txtCoverageDetails);
        TextView txtPremiumPayment = layoutHeader.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = layoutHeader.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtTerm = layoutHeader.findViewById(R.id.txtTerm);
        TextView txtTermDetails = layoutHeader.findViewById(R.id.txtTermDetails);

        TextView txtInsuranceCardRibbon = layoutHeader.findViewById(R.id.txtInsuranceCardRibbon);

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtCoverage.setTypeface(typeface);
        txtCoverageDetails.setTypeface(typeface);
        txtPremiumPayment.setTypeface(typeface);
        txtPremiumPaymentDetails.setTypeface(typeface);
        txtTerm.setTypeface(typeface);

        // Same precedence as initUI: an Easy Life policy is shown whenever it is present, even if
        // msp is also set.
        if(policy != null) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_easyLifeTitle));
            txtCoverageDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_upTo), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(policy.getSumAssured()))));
            txtPremiumPaymentDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_asLowAs), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(lowestPremium)));
            // The "10-25" range is written out by hand and matches the Easy Life term bounds
            // enforced in termText.
            txtTermDetails.setText(String.format("%s%s", "10-25", requireActivity().getResources().getString(R.string.txt_years)));
        } else if(msp != null) {
            String msptitle = LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(msp.getProductName());

            // Uses the same exact name test as initUI so the card title and ribbon agree with the
            // detail layout that was made visible.
            if(msptitle.equals("Easy Life MSP LADIES")) {
                txtTitle.setText(requireActivity().getResources().getString(R.string.label_mspLadies));
                txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlanWomen)));
            }
            else {
                txtTitle.setText(requireActivity().getResources().getString(R.string.label_msp));
                txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlan)));
            }

            txtCoverageDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_upTo), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(msp.getSumAssured())));
            txtPremiumPayment.setText(requireActivity().getResources().getString(R.string.label_monthlyPremiumPayment));
            // The premium string is parsed as a double before formatting, so a non-numeric premium
            // throws NumberFormatException here; for example "500.75" is shown as "501".
            txtPremiumPaymentDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_startsFrom), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(decimalFormat.format(Double.parseDouble(msp.getPremium())))));
            txtTermDetails.setText(String.format("%s%s", LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(msp.getTerm()), requireActivity().getResources().getString(R.string.txt_years)));
            // Logs the raw sum assured, premium and term on separate lines for debugging.
            Tracer.d(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(msp.getSumAssured()) + "\n" + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(msp.getPremium()) + "\n" + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(msp.getTerm()));
        }
    }

    /**
     * Resets the steppers to the Easy Life floor of 100000 coverage and a 10-year term, shows
     * them, and wires the arrow buttons; policyType must already be "easyLife" for later steps to
     * use the right bounds.
     */
    void initForEasyLife() {
        coverageAmount = 100000;
        policyTerm = 10;
        txtCoverage = layoutHeader.findViewById(R.id.txtCoverage);
        txtTerm = layoutHeader.findViewById(R.id.txtTerm);
        TextView submitBtn = layoutHeader.findViewById(R.id.submitBtn);
        txtCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(0, true))));
        txtTerm.setText(LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)));
        submitBtn.setText(requireActivity().getResources().getString(R.string.label_calculatePremiumEasyLife));
        addButtonListeners();
    }

    /**
     * Seeds the MSP starting point of 1000 and 5 years and binds the txtCoverage and txtTerm
     * fields that the arrow listeners write into.
     */
    void initForMSP() {
        coverageAmount = 1000;
        policyTerm = 5;
        txtCoverage = layoutHeader.findViewById(R.id.txtCoverage);
        txtTerm = layoutHeader.findViewById(R.id.txtTerm);
        TextView submitBtn = layoutHeader.findViewById(R.id.submitBtn);
        submitBtn.setText(requireActivity().getResources().getString(R.string.label_calculateSumAssured));
        coverageAmount = 1000;
        txtCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(0, true))));
        txtTerm.setText(LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)));
        addButtonListeners();
    }

    /**
     * Binds txtCoverage and txtTerm as locals here, so the fields of the same names, which the
     * arrow listeners update, are not assigned by this method.
     */
    void initForMSPLadies() {
        coverageAmount = 350;
        policyTerm = 5;
        TextView txtCoverage = layoutHeader.findViewById(R.id.txtCoverage);
        TextView txtTerm = layoutHeader.findViewById(R.id.txtTerm);
        TextView submitBtn = layoutHeader.findViewById(R.id.submitBtn);
        submitBtn.setText(requireActivity().getResources().getString(R.string.label_calculateSumAssured));
        coverageAmount = 350;
        txtCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(0, true))));
        txtTerm.setText(LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)));
        addButtonListeners();
    }

    /**
     * Must run before removeButtonListeners, which dereferences the four button fields assigned
     * here without a null check.
     */
    void addButtonListeners() {
        btnLeftCoverage = layoutHeader.findViewById(R.id.btnLeftCoverage);
        btnRightCoverage = layoutHeader.findViewById(R.id.btnRightCoverage);
        btnLeftTerm = layoutHeader.findViewById(R.id.btnLeftTerm);
        btnRightTerm = layoutHeader.findViewById(R.id.btnRightTerm);
        btnLeftCoverage.setOnClickListener(onLeftCoverageButtonPressed);
        btnRightCoverage.setOnClickListener(onRightCoverageButtonPressed);
        btnLeftTerm.setOnClickListener(onLeftTermButtonPressed);
        btnRightTerm.setOnClickListener(onRightTermButtonPressed);
    }

    void removeButtonListeners() {
        btnLeftCoverage.setOnClickListener(null);
        btnRightCoverage.setOnClickListener(null);
        btnLeftTerm.setOnClickListener(null);
        btnRightTerm.setOnClickListener(null);
    }

    /**
     * The 100000 passed as init only matters for being non-zero, which makes coverageText step the
     * amount instead of just reading it; the real step size comes from policyType.
     */
    View.OnClickListener onLeftCoverageButtonPressed = v -> {
        txtCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(100000, false))));
    };

    View.OnClickListener onRightCoverageButtonPressed = v -> {
        txtCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(100000, true))));
    };

    /**
     * As with coverage, 1000 only signals a step; termText always moves the term by one year.
     */
    View.OnClickListener onLeftTermButtonPressed = v -> {
        txtTerm.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(termText(1000, false)));
    };

    View.OnClickListener onRightTermButtonPressed = v -> {
        txtTerm.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(termText(1000, true)));
    };

    // init == 0 returns the current amount; otherwise steps it up or down within the plan's bounds
    String coverageText(int init, boolean increase) {
        // This check comes before the switch, so reading the current amount works even when
        // policyType is null, while a step with a null policyType throws a NullPointerException
        // from the switch.
        if (init == 0)
            return String.valueOf(coverageAmount);

        switch (policyType) {
            case "easyLife":
                if (increase && coverageAmount + 100000 <= 1000000)
                    coverageAmount = coverageAmount + 100000;
                if (!increase && coverageAmount - 100000 >= 100000)
                    coverageAmount = coverageAmount - 100000;
                return String.valueOf(coverageAmount);
            case "msp":
                if (increase && coverageAmount + 1000 <= 10000)
                    coverageAmount = coverageAmount + 1000;

                if (!increase && coverageAmount - 1000 >= 1000)
                    coverageAmount = coverageAmount - 1000;

                return String.valueOf(coverageAmount);

            case "mspLadies":
                if (increase && coverageAmount + 50 <= 10000)
                    coverageAmount = coverageAmount + 50;

                if (!increase && coverageAmount - 50 >= 350)
                    coverageAmount = coverageAmount - 50;

                return String.valueOf(coverageAmount);

        }
        // Any other policyType value returns the amount unchanged.
        return String.valueOf(coverageAmount);
    }

    // init == 0 returns the current term; otherwise steps it up or down within the plan's bounds
    String termText(int init, boolean increase) {
        // Unlike coverageText, the switch runs before the init check, so policyType must be
        // non-null even for the initial read.
        switch (policyType) {
            case "easyLife":

                if (init == 0)
                    return String.valueOf(policyTerm) + requireActivity().getResources().getString(R.string.txt_years);

                // Easy Life terms run from 10 to 25 years; at 25 an increase is ignored because 26
                // is over the cap.
                if (increase && policyTerm + 1 <= 25)
                    policyTerm = policyTerm + 1;

                if (!increase && policyTerm - 1 >= 10)
                    policyTerm = policyTerm - 1;

                return policyTerm + requireActivity().getResources().getString(R.string.txt_years);

            case "msp":

                if (init == 0)
                    return String.valueOf(policyTerm) + requireActivity().getResources().getString(R.string.txt_years);

                // Both MSP plans allow 5 to 25 years, stepped one year at a time.
                if (increase && policyTerm + 1 <= 25)
                    policyTerm = policyTerm + 1;

                if (!increase && policyTerm - 1 >= 5)
                    policyTerm = policyTerm - 1;

                return policyTerm + requireActivity().getResources().getString(R.string.txt_years);

            case "mspLadies":

                if (init == 0)
                    return policyTerm + requireActivity().getResources().getString(R.string.txt_years);

                if (increase && policyTerm + 1 <= 25)
                    policyTerm = policyTerm + 1;

                if (!increase && policyTerm - 1 >= 5)
                    policyTerm = policyTerm - 1;

                return policyTerm + requireActivity().getResources().getString(R.string.txt_years);
        }

        // Unknown policyType values fall through to the current term with no change.
        return policyTerm + requireActivity().getResources().getString(R.string.txt_years);
    }

    /**
     * Adopts the server's first term as policyTerm, shows it and re-enables the arrows; a failed
     * call or an empty or null list shows an error and disables them instead.
     */
    @Subscribe
    public void onGetMSPTermsApiEvent(GetMSPTermsEvent getMSPTermsEvent) {
        closeDialog();

        if (getMSPTermsEvent.isSuccessful()) {
            mspTerms = getMSPTermsEvent.getDto().getData();

            if (mspTerms != null && mspTerms.size() > 0) {
                policyTerm = mspTerms.get(0);
                currentSelection = 0;
                // termText with init 0 only formats the new policyTerm, so the server value is
                // displayed without being stepped.
                txtTerm.setText(LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)));
                addButtonListeners();

            } else {
                UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_wentWrong));
                // Assumes addButtonListeners ran earlier, otherwise the button fields are still
                // null here.
                removeButtonListeners();
            }
        } else {
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_wentWrong));
            removeButtonListeners();
        }
    }

    /**
     * Opens the comparison pager with the coverage and term as they stand when the response
     * arrives, so taps made while waiting are included.
     */
    @Subscribe
    public void onGetPremiumQuoteApiEvent(GetPremiumQuoteEvent event) {
        closeDialog();

        if (event.isSuccessful()) {
            ((CoreActivity) requireActivity()).addChildFragment(CompareOffersPagerFragment_.builder().policy(event.getDto().getData()).sumAssured(coverageAmount).term(policyTerm).build());
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(requireActivity(), event.getErrorMessage());
        }
    }

    /**
     * Navigates only when policyType is "msp" or "mspLadies"; a successful response with any other
     * type does nothing, and a null policyType throws on the equals call.
     */
    @Subscribe
    public void onGetMSPQuoteEvent(GetMSPQuoteEvent getMSPQuoteEvent) {
        closeDialog();

        if (getMSPQuoteEvent.isSuccessful()) {

            if (policyType.equals("msp")) {
                ((CoreActivity) requireActivity()).loadChildFragment(CompareMSPOffer_.builder().premium(getMSPQuoteEvent.getDto().getData()).term(policyTerm).policyType("msp").build());
            } else if (policyType.equals("mspLadies")) {
                ((CoreActivity) requireActivity()).loadChildFragment(CompareMSPOffer_.builder().premium(getMSPQuoteEvent.getDto().getData()).term(policyTerm).policyType("mspLadies").build());
            }
        } else {
            Tracer.e(getMSPQuoteEvent.getErrorMessage());
            UIUtils.alert(requireActivity(), getMSPQuoteEvent.getErrorMessage());
        }
    }

    /**
     * Requires progressDialog to have been created beforehand, since it is used without a null
     * check.
     */
    void showDialog(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Null-safe and only dismisses a showing dialog, so every response handler can call it whether
     * or not a dialog was opened.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

}
