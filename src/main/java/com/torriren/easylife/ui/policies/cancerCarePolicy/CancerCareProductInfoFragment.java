/*
 * Shows product details for a cancer care plan, fills in plan-specific text when the plan is gold,
 * and lets the user open a terms dialog or move on to a quote screen. The plan name enters through
 * newInstance as a fragment argument. onCreate reads it into chosenPlan, and from there it drives
 * the text picked in onCreateView and the argument passed to the quote fragment. onCreateView
 * wires three buttons: one builds a fixed HTML terms text and shows it in a WebView dialog, one
 * adds the quote fragment over the activity content with a back-stack entry, and one pops the back
 * stack.
 */
package com.torriren.easylife.ui.policies.cancerCarePolicy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.commons.Commons;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentCancerCareProductInfoBinding;

/**
 * Holds no state beyond the chosen plan and the view binding, so when the framework recreates it
 * from its arguments, everything onCreateView needs is restored.
 */
public class CancerCareProductInfoFragment extends CoreFragment {

    /**
     * Bundle key shared by newInstance, which writes it, and onCreate, which reads it. Changing it
     * in only one place would leave chosenPlan at its default.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Starts as the empty string, so a fragment created without arguments fails the gold
     * comparison in onCreateView and keeps the layout's default text.
     */
    private String chosenPlan = "";
    /**
     * Assigned on each onCreateView call; in this class only onCreateView reads it.
     */
    private FragmentCancerCareProductInfoBinding binding;

    /**
     * The plan travels in the arguments bundle, which the framework restores when it recreates the
     * fragment, so the plan survives recreation. Example: newInstance("Gold") stores "Gold",
     * onCreate copies it, and the gold branch runs because that check ignores case.
     */
    public static CancerCareProductInfoFragment newInstance(String plan) {
        CancerCareProductInfoFragment fragment = new CancerCareProductInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, plan);
        // Arguments are set right after construction, before the fragment is attached to any
        // manager.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the plan out of the arguments before onCreateView runs, so chosenPlan is ready when
     * the view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance; chosenPlan then
        // keeps its empty default.
        if (getArguments() != null) {
            chosenPlan = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Builds the view and applies plan-specific text. It runs after onCreate, so chosenPlan has
     * already been read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager attaches the returned root
        // itself. Because that root has no parent yet, getRootView on one of its children resolves
        // to this inflated root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancer_care_product_info, container, false);

        // Only the gold plan gets text set here. Any other plan name, such as the empty default,
        // leaves every view with the text from the layout file. The comparison ignores case, so
        // "Gold" and "GOLD" both match.
        if(chosenPlan.equalsIgnoreCase("gold")) {

            // Both branches set the same title, premium summary and indexation visibility. They
            // differ only in the literal written to the premium details view: an English sentence
            // when the stored locale is exactly "en", and a fixed non-English literal otherwise.
            // The comparison is exact and case-sensitive, so a value such as "EN" or "en_US" takes
            // the second branch.
            if (PrefData.getInstance(requireContext()).getDefaultLocale().equals("en")) {
                // The title comes from a string resource, so its language follows the app's
                // resource configuration rather than the PrefData check above.
                binding.txtProdTitle.setText(requireActivity().getResources().getString(R.string.cancer_care_plan_gold_translatable));
                // Passing a resource id makes the view resolve the string itself in the current
                // configuration.
                binding.txtPremiumPaymentDetails.setText(R.string.cancer_plan_min_bdt_200);
                // These two views are found by id from the root of the inflated hierarchy rather
                // than through the binding, so the search covers this fragment's whole layout.
                // Both ids must exist there, since the result is used without a null check.
                binding.prodDetailsCancerPlan.getRootView().findViewById(R.id.textIndexationLayout).setVisibility(View.VISIBLE);
                ((TextView) binding.prodDetailsCancerPlan.getRootView().findViewById(R.id.textCancerPremiumDetails)).setText("Premium Starts from BDT 200 (Depends on age, policy term & coverage value)");
            } else {
                binding.txtProdTitle.setText(requireActivity().getResources().getString(R.string.cancer_care_plan_gold_translatable));
                binding.txtPremiumPaymentDetails.setText(R.string.cancer_plan_min_bdt_200);
                // Same lookups and visibility change as the English branch; only the literal set
                // on the next line differs.
                binding.prodDetailsCancerPlan.getRootView().findViewById(R.id.textIndexationLayout).setVisibility(View.VISIBLE);
                ((TextView) binding.prodDetailsCancerPlan.getRootView().findViewById(R.id.textCancerPremiumDetails)).setText("\u09e8\u09e6\u09e6 \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09b6\u09c1\u09b0\u09c1 (\u09ac\u09af\u09bc\u09b8, \u09aa\u09b2\u09bf\u09b8\u09bf\u09b0 \u09ae\u09c7\u09af\u09bc\u09be\u09a6 \u098f\u09ac\u0982 \u09ac\u09c0\u09ae\u09be \u0985\u0982\u0995\u09c7\u09b0 \u0989\u09aa\u09b0 \u09a8\u09bf\u09b0\u09cd\u09ad\u09b0\u09b6\u09c0\u09b2)");
            }
        }

        // The handlers are set for every plan, not only gold, so the terms and quote actions are
        // reachable from any plan's screen.
        binding.termCondition.setOnClickListener(view -> loadTermAndCondition());
        // The current chosenPlan is what the quote screen receives.
        binding.btnGetQuote.setOnClickListener(view -> getCancerCarePlanQuote());
        // Pops the most recent back-stack entry on the activity's fragment manager, whichever
        // transaction recorded it, rather than targeting this fragment by name.
        binding.txtBackBtn.setOnClickListener(view -> requireActivity().getSupportFragmentManager().popBackStack());

        // Returning the binding root hands the inflated view, with the changes above, to the
        // fragment framework.
        return binding.getRoot();
    }

    /**
     * Builds the terms text and opens the dialog. The text is the same for every plan and locale,
     * since neither chosenPlan nor the stored locale is read here. The string carries no
     * stylesheet, so its class attributes match no rules and only the inline styles on the outer
     * div and the image take effect. The check-mark image is embedded as a data URI, so it
     * displays even though the page is loaded without a base URL.
     */
    private void loadTermAndCondition(){
        // This is the full text shown in the terms dialog, rendered as HTML in a WebView. It uses
        // entities such as &nbsp; and &amp;, so any edit must keep the markup valid or the text
        // will show raw.
        String data = "<div class=\"light-background box margin-top-20\" style=\"padding:15px\">\n" +
                "        <div class=\"padding-b-10\">\n" +
                "                                                <p> </p><p><strong>Plan Description:&nbsp;</strong></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Sum Assured / Coverage: Minimum BDT 5 Lakhs to Maximum BDT 20 Lakhs.</li>\n" +
                "\t<li>Policy Term: 5 to 20 years.</li>\n" +
                "\t<li>Payment Mode: Yearly.</li>\n" +
                "\t<li>Entry Age Limit: 18 to 55 years.</li>\n" +
                "\t<li>Exit Age:&nbsp;65 Years.</li>\n" +
                "\t<li>Premium: Depends on age, policy term and coverage value.</li>\n" +
                "\t<li>There will not be any medical test required for the issuance of this policy.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Base Benefit:</strong> On diagnosis of –</p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Major-Stage Cancer – 100% of the Sum Assured payable as lump sum benefit less any Early or CIS benefit already paid.</li>\n" +
                "\t<li>Early-Stage Cancer or Carcinoma-in-situ (CIS) – 25% of the Sum Assured payable as a lump sum benefit.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Waiver of Premium Benefit:</strong></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>On a valid claim of Early-Stage Cancer or Carcinoma-in-situ (CIS), premiums will be waived for a period of 3 policy years. In case the outstanding policy term is less than 3 years, premiums for the outstanding policy term would be waived.</li>\n" +
                "\t<li>Following the 3-year period, the policyholder has to resume paying the premiums for the outstanding policy term (if any).</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Waiting Period:</strong>&nbsp;</p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>A waiting period of <strong>180 days</strong> is applicable from the date of commencement or the date of reinstatement of cover.</li>\n" +
                "\t<li>No benefit will be payable during the waiting period. In the event of a valid claim, the premiums paid will be forfeited.</li>\n" +
                "\t<li>If the policy is reinstated within 30 days of lapse, the 180 days waiting period will not be applicable, provided the policy has been in-force for at least 180 days.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Survival Period:&nbsp;</strong></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>A survival period of 7 days is applicable post-diagnosis before any claim can be filed (early stage or major stage of Cancer).</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Policy Exclusions:&nbsp;</strong>No benefit shall be payable under the policy with respect to any Major-Stage Cancer, Carcinoma-in-situ or Early-Stage Cancer resulting directly or indirectly from or caused or contributed by (in whole or in part):</p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Any congenital conditions</li>\n" +
                "\t<li>Any pre-existing disease (refer to definition below)</li>\n" +
                "\t<li>Intoxication by alcohol or narcotics or voluntarily taking or using any drug, medication or sedative unless it is an \"over the counter\" drug, medication or sedative has been taken according to package directions.</li>\n" +
                "\t<li>Nuclear, biological or chemical contamination (NBC)</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong><em>The policy shall terminate and premiums paid shall be forfeited&nbsp;if the diagnosis or signs and symptoms (related to the diagnosed cancer) first occurred during the waiting period.</em></strong></p>\n" +
                "\n" +
                "<p>&nbsp;</p>\n" +
                "\n" +
                "<p><strong>Early-Stage Cancer:&nbsp;</strong>Early-Stage Cancer shall mean the presence of one of the following malignant conditions:</p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Tumour of the thyroid except Papillary Thyroid Carcinoma histologically classified as T1N0M0 according to the TNM classification</li>\n" +
                "\t<li>Prostate Cancer that is histologically described using the TNM Classification as T1a or T1b or Prostate cancers described using another equivalent classification</li>\n" +
                "\t<li>Chronic lymphocytic leukaemia classified as RAI Stage I or II</li>\n" +
                "\t<li>Basal cell and squamous skin cancer that has spread to distant organs beyond the skin</li>\n" +
                "\t<li>Hodgkin's lymphoma Stage I by the Cotswolds classification staging system</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong><em>*The diagnosis must be based on histopathological features and confirmed by a Pathologist. Pre-malignant lesions and conditions, unless listed above, are excluded</em></strong>.</p>\n" +
                "\n" +
                "<p>&nbsp;</p>\n" +
                "\n" +
                "<p><strong>Carcinoma-in-situ:</strong>&nbsp;Carcinoma-in-situ shall mean a histologically proven, localized pre-invasion lesion where cancer cells have not yet penetrated the basement membrane or invaded (in the sense of infiltrating and/or actively destroying) the surrounding tissues or stroma in any one of the following covered organ groups, and subject to any classification stated:</p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Breast, where the tumour is classified as Tis according to the TNM Staging method</li>\n" +
                "\t<li>Corpus Uteri, Vagina, Vulva or Fallopian Tubes where the tumour is classified as Tis according to the TNM Staging method or FIGO* Stage 0</li>\n" +
                "\t<li>Cervix Uteri, as Tis according to the TNM Staging method or FIGO* Stage 0</li>\n" +
                "\t<li>Ovary –include ovarian tumours with intact capsule, no tumour on the ovarian surface, classified as T1aN0M0, T1bN0M0 (TMN Staging) or FIGO 1A, FIGO 1B</li>\n" +
                "\t<li>Colon and Rectum</li>\n" +
                "\t<li>Penis</li>\n" +
                "\t<li>Testis</li>\n" +
                "\t<li>Lung</li>\n" +
                "\t<li>Liver</li>\n" +
                "\t<li>Stomach and oesophagus</li>\n" +
                "\t<li>Urinary Tract, for the purpose of in-situ cancers of the bladder, stage Ta of papillary carcinoma is included</li>\n" +
                "\t<li>Nasopharynx</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p>For purposes of this Policy, Carcinoma-in-situ must be confirmed by a biopsy.</p>\n" +
                "\n" +
                "<p><strong><em>* FIGO refers to the staging method of the Federation Internationale de Gynaecologic et d'Obstetrique Pre-malignant lesions and Carcinoma-in-situ of any organ unless listed above are excluded.&nbsp;</em></strong></p>\n" +
                "\n" +
                "<p>&nbsp;</p>\n" +
                "\n" +
                "<p><strong>Major-Stage Cancer:</strong>&nbsp;A malignant tumour is characterised by the uncontrolled growth &amp; spread of malignant cells with invasion &amp; destruction of normal tissues. This diagnosis must be supported by histological evidence of malignancy &amp; confirmed by a pathologist. The term cancer includes leukaemia, lymphoma and sarcoma.</p>\n" +
                "\n" +
                "<p>The following are excluded -</p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Tumours showing the malignant changes of carcinoma in situ &amp; tumours which are histologically described as premalignant or non-invasive, including but not limited to&nbsp;Carcinoma in situ of breasts, Cervical dysplasia CIN-1, CIN - 2 &amp; CIN-3.</li>\n" +
                "\t<li>Any skin cancer other than invasive malignant melanoma</li>\n" +
                "\t<li>All tumours of the prostate unless histologically as having a Gleason score greater than 6 or having progressed to at least clinical TNM</li>\n" +
                "\t<li>classification T2N0M0.</li>\n" +
                "\t<li>Papillary micro-carcinoma of the thyroid less than 1 cm in diameter</li>\n" +
                "\t<li>Chronic lymphocytic leukaemia less than RAI stage 3</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong><em>*All tumours of the urinary bladder are histologically classified as T1N0M0 (TNM classification) or below.</em></strong></p>\n" +
                "\n" +
                "<p>&nbsp;</p>\n" +
                "\n" +
                "<p><strong>Pre-Existing Disease:&nbsp;</strong>Pre-existing Disease means any condition, ailment, injury or disease:</p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>That is/are diagnosed by a physician within 5 years prior to the effective date of the policy issued by the insurer or its reinstatement or</li>\n" +
                "\t<li>For which medical advice or treatment was recommended by, or received from a physician within 5 years prior to the effective date of the policy issued by the insurer or its reinstatement.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Death Benefit: </strong></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>No death benefit is payable under the policy.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Maturity Benefit: </strong></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>No maturity benefits &amp;&nbsp;paid-up value is payable under the policy.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Surrender Benefit: </strong></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>No surrender benefit is payable under the policy.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Settlement of Claim:&nbsp;</strong></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>The company will settle the claim as per conditions on the basis of diagnosis of Cancer/Carcinomas-in-situ and subject to submission of necessary medical reports &amp; physician’s opinion.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Claim Application Process- Online Method:</strong> Browse the claim portal from the Brightpath/Northwind Assurance website for online claim submission, and then select the claim button with the following information:</p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li>Insert Policy ID</li>\n" +
                "\t<li>Insert a 6-digit OTP to verify your mobile number (which was given at the time of the policy's inception).</li>\n" +
                "\t<li>Select the claim type.</li>\n" +
                "\t<li>Insert the dates of hospitalization and discharge.</li>\n" +
                "\t<li>Input the claim amount.</li>\n" +
                "\t<li>Upload the required documents.</li>\n" +
                "</ol>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li><em>Copies of the doctor’s prescriptions</em></li>\n" +
                "\t<li><em>Copies of diagnostic reports</em></li>\n" +
                "\t<li><em>Copy of all bills and money receipts</em></li>\n" +
                "\t<li><em>Discharge certificate</em></li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><strong>Claim Application Process-Offline Method:</strong></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Call Brightpath’s hotline number: 12345, to notify them of the claim by the policyholder.</li>\n" +
                "\t<li>An executive will call back that number and verify some information, in line with the online claim request.</li>\n" +
                "\t<li>The Northwind Assurance Executive shall then guide the insured to send the necessary documents.</li>\n" +
                "\t<li>It can be a soft copy by email/portal upload or a hard copy of any documents (if required) by post or&nbsp;courier, depending on the claim type.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<p>After examining the documents, the insured shall be informed if it needs any clarifications or supporting documents. All submitted documents shall be&nbsp;verified by contacting the insured and/or other concerned persons or organizations if required. If there is no discrepancy in the submitted documents, a claim shall be settled, disbursed, and communicated accordingly with the insured.</p>\n" +
                "\n" +
                "<h2>&nbsp;<img alt=\"Check mark, Wingdings font, character code 254 decimal.\" src=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABYAAAAUBAMAAAB7UtADAAAALVBMVEX///8AAACJiYnDw8NHR0fs7OwRERHQ0NA0NDS1tbWYmJhpaWlXV1cjIyN6eno5k7xTAAAAY0lEQVQI12PACpgUGBgEoUAiAMEWAsqJgFWwtyHYZZ1wNntaMZxdJs4MY7NeXABhM2UERMgwQNgxggobr0LZDI1SggYwtqGgNAOMzSKYCmczi02AsxmeAim4+RA2wp3obAQAAI/VD95Im05eAAAAAElFTkSuQmCC\" style=\"height:20px; width:22px\"><strong>Declaration&nbsp;</strong></h2>\n" +
                "\n" +
                "<p>I hereby declare that I am in <strong>*Good Health</strong>. I also hereby agree to the&nbsp;<strong>Terms &amp; Conditions (As per the Policy Document)</strong>&nbsp;of this policy and confirm that all the information and documents provided are true and correct. I also hereby authorize Northwind Assurance Company and its representatives to contact me and to share my information on a confidential basis with third parties for evaluating &amp; processing this proposal and future investigation(s) that may arise.</p>\n" +
                "\n" +
                "<p><strong>Good Health:<em>&nbsp;</em></strong>I am currently not receiving any treatment, have not been treated or have not been told to have any treatment for Cancer/AIDS/Kidney, Liver or Lung Disorder/Brain Diseases/Heart or Blood Diseases and I am not currently totally or partially disabled to work due to sickness or an accident and I do not have any physical impairment or psychiatric illness or any mental or nervous disorder. I also declare that I have not been (1) totally disabled to work due to a sickness or accident for 15 days or more continuously during the past five years; (2) hospitalized for 5 or more days continuously during the past five years; (3) treated for alcohol or drug abuse.<br>\n" +
                "<br>\n" +
                "I hereby also declare that I have not furnished any false information or concealed any material fact in my application. If any concealment of material fact or misstatement is proved in future or at the time of settlement of claims, this contract shall be cancelled from the beginning of this policy, deposited premiums will be forfeited and the claim shall be repudiated.</p><p></p>\n" +
                "                    <br>\n" +
                "                                        \n" +
                "        </div>\n" +
                "    </div>";

        // The finished markup goes to the dialog helper, which loads it into the WebView and shows
        // it.
        showTermConditionDialog(data);

    }

    /**
     * Opens the quote screen for the same plan this screen was created with.
     */
    private void getCancerCarePlanQuote(){

        // The quote fragment is added over android.R.id.content, the activity's content root,
        // rather than replacing this fragment, so this screen stays in place underneath. The four
        // animations are enter, exit, pop-enter and pop-exit, so the new screen fades in when
        // added and slides out to the right when popped. addToBackStack(null) records an unnamed
        // entry so a back press reverses the add, and setReorderingAllowed lets the manager
        // optimize the operations in this one transaction.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.slide_out_right,
                        android.R.anim.fade_in,
                        android.R.anim.slide_out_right
                )
                .add(android.R.id.content, CancerCareQuoteFragment.newInstance(chosenPlan))
                .addToBackStack(null)
                .setReorderingAllowed(true)
                .commit();
    }

    /**
     * Shows the given HTML in a dialog that closes three ways: the back key, a tap outside it, or
     * its close button.
     */
    private void showTermConditionDialog(String data){
        // Inflated with a null parent because the dialog becomes the container; with no parent,
        // layout parameters on that layout's root element are not applied.
        View dialogView = View.inflate(requireContext(), R.layout.term_condition_dialog, null);
        // The helper receives this inflated view, so the ids looked up below must belong to the
        // term_condition_dialog layout, not the fragment's layout.
        AlertDialog termConditionDialog = Commons.createDialog(requireContext(), dialogView);
        // Together with the next line, this makes both the back key and a touch outside the window
        // dismiss the dialog.
        termConditionDialog.setCancelable(true);
        termConditionDialog.setCanceledOnTouchOutside(true);

        // Looked up on dialogView rather than through the fragment binding, since this id lives in
        // the dialog's layout.
        WebView termConditionView = dialogView.findViewById(R.id.webviewTermCondition);
        // The lambda captures the dialog created above, so the button dismisses that exact
        // instance.
        dialogView.findViewById(R.id.closeTermConditionDialogBtn).setOnClickListener(view -> termConditionDialog.dismiss());
        // A null base URL gives the page no origin against which relative links could resolve.
        // Unlike loadData, this call takes the markup as-is, without percent-encoding characters
        // such as '#' or '%'. The UTF-8 encoding lets the curly quotes and dashes in the text
        // render correctly.
        termConditionView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

        // Shown last, after the listener and content are in place, so the close button works from
        // the moment the dialog appears.
        termConditionDialog.show();
    }
}
