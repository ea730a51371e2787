/*
 * Takes a user from choosing when a day-based cover starts through to paying for it. Server time
 * is fetched on resume and then every five minutes. It sets the earliest start, which is server
 * time plus six hours, and the lower limits of the date and time pickers. Each change of date,
 * time or seek-bar day count redraws the coverage labels and asks the server for a price. Buy Now
 * checks the profile and the declaration, then the window with the server, then opens the nominee
 * screen. After that, an OTP success passed through the activity-scoped view model triggers eKYC
 * submission, proposal creation and the SyviNo gateway, and a MakePaymentEvent ends the flow.
 */
package com.torriren.easylife.ui.policies.acciShieldPolicy;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.commons.Constants;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentAcciShieldQuoteBinding;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.CreateProposerModel;
import com.torriren.easylife.models.Customer;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.models.preferenceV2.GuardianBasicInfo;
import com.torriren.easylife.models.preferenceV2.NomineeBasicInfo;
import com.torriren.easylife.models.preferenceV2.PostEKYCData;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.ui.ekycNew.NomineeManualUpdateFragment;
import com.torriren.easylife.ui.kyc.PaymentCompleteFragment_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

/**
 * Quote screen. The user picks a start date and time (at least six hours after server time on the
 * server's day), sets a day count that is priced by the server, checks availability, submits eKYC
 * and a proposal, and pays through SyviNo.
 */
public class AcciShieldQuoteFragment extends CoreFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Bundle keys under which newInstance stores the product ID and product name and from which
     * onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Kept as text. It is parsed with Integer.parseInt for the availability check and the nominee
     * screen, so it must hold digits by the time Buy Now is pressed; pricing and the proposal
     * receive it as text.
     */
    private String productID;
    /**
     * Header text; when it is null the header falls back to a string resource.
     */
    private String productName;
    /**
     * Day count last committed from the seek bar; it starts at 1. It is sent to pricing and used
     * to move the coverage end date forward. Only onStopTrackingTouch changes it, so dragging
     * changes the label but not this value.
     */
    private int getNoOfDays = 1;
    private FragmentAcciShieldQuoteBinding binding;
    /**
     * The selected fields hold the chosen start with 1-based months (1 = January), unlike
     * Calendar's 0-based months. The server fields hold the last server reading in the same form.
     * That is why every Calendar.set call below subtracts 1 from the month. premiumAmount is the
     * last rounded price in whole BDT.
     */
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin, serverYear, serverMonth, serverDay, serverHour, serverMin, premiumAmount;
    /**
     * Replaced on each showProgressDialog call, so closeProgressDialog can only dismiss the most
     * recent dialog.
     */
    private ProgressDialog progressDialog;
    private String getRecentServerTime = "";
    /**
     * Parsed from the server time string and then moved forward to server time plus six hours; it
     * is reassigned on every successful refresh.
     */
    private Calendar myCalendar;
    /**
     * Raw server time, which parseDateTime expects as yyyy-MM-dd HH:mm:ss.
     */
    private String serverDateTimeString = "";
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    /**
     * Full-screen loading dialog from showAnimatedLoading; each call replaces the reference, and
     * closeAnimatedLoading cancels whichever one it holds.
     */
    AlertDialog alertDialog;
    /**
     * Main-thread handler and the task it reposts every five minutes; both are created again in
     * each onResume, and their callbacks are removed in onPause.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Number of whole days crossed when six hours are added to server time. It is 0 or 1 because
     * the server hour is at most 23. For example, 20:30 plus 6 hours gives hour 26, which is one
     * day and hour 2. The time button uses it to tell whether the picked day is that next day.
     */
    private int daysToAdd = 0;

    public AcciShieldQuoteFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AcciShieldQuoteFragment.
     */
    public static AcciShieldQuoteFragment newInstance(String param1, String param2) {
        AcciShieldQuoteFragment fragment = new AcciShieldQuoteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here, but the purchase path needs productID to be a numeric
        // string.
        if (getArguments() != null) {
            productID = getArguments().getString(ARG_PARAM1);
            productName = getArguments().getString(ARG_PARAM2);
        }

        // Because the provider is scoped to the activity, the view model and its OTP result
        // LiveData are shared with any fragment of the same activity that asks for
        // EasyLifeSharedViewModel.
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_acci_shield_quote, container, false);
        // A null productName falls back to the string resource title.
        binding.pageHeader.setText(productName == null ? getResources().getString(R.string.guardian_acci_care) : productName);

        // The date picker's result comes back through onDateSet, because this fragment is the
        // listener.
        binding.calendar.setOnClickListener(view -> openCalendar());
        binding.time.setOnClickListener(view -> {
            // The same-day clock enforces the server-plus-six-hours limit on the server's day and,
            // when that limit passes midnight, on the day it falls on. Any other day gets a
            // clock that accepts any time.
            Calendar firstDay = Calendar.getInstance();
            // Calendar.set normalizes an overflowing day, so serverDay + 1 on 31 January becomes 1
            // February. The month is shifted to 0-based for set and back to 1-based in the
            // comparison.
            firstDay.set(serverYear, serverMonth - 1, serverDay + daysToAdd);
            // The second branch only matters when daysToAdd > 0. With 0, firstDay is the server
            // day itself, which the first branch already covers.
            if ((serverYear == selectedYear &&
                    serverMonth == selectedMonth &&
                    serverDay == selectedDay) || (daysToAdd > 0 &&
                    firstDay.get(Calendar.YEAR) == selectedYear &&
                    firstDay.get(Calendar.MONTH) + 1 == selectedMonth &&
                    firstDay.get(Calendar.DAY_OF_MONTH) == selectedDay)) {
                openClockForSameDay();
            } else {
                // On any other day, the clock opens on the device's current time and accepts any
                // pick.
                openClock();
            }
        });

        // Dragging only changes the label. The coverage labels and the price request are refreshed
        // once, when the thumb is released.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 can show "0 Day" while dragging; the release handler brings it
                // back to 1.
                binding.maturityDays.setText(String.format(Locale.ENGLISH, "%d Day", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress below 1 is forced back to 1, so after this block getNoOfDays is at
                // least 1 and matches the label.
                if (seekBar.getProgress() < 1) {
                    binding.maturityDays.setText("1 Day");
                    binding.seekBar.setProgress(1);
                }
                getNoOfDays = seekBar.getProgress();
                // This is true on every path after the clamp. A ParseException from the label
                // redraw is rethrown as a RuntimeException rather than handled here.
                if (getNoOfDays > 0) {
                    try {
                        // Redraws both coverage labels from the selected date and the time label
                        // without requesting a price, because calculatePremiumAmount runs right
                        // after.
                        updateCoveragePeriodFromSeekbar();
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }

                // One price request per release; each request adds a new observer on the LiveData
                // it returns.
                calculatePremiumAmount();
            }
        });

        binding.openTC.setOnClickListener(view -> popupTermsConditionDialog());

        // Checks run in order. A date and a time must be picked, which is tested by comparing the
        // placeholder text without regard to case. The stored profile must be complete and have a
        // marital status. The declaration box must be ticked. Only then does the availability
        // request start.
        binding.btnBuyNow.setOnClickListener(view -> {
            if (binding.calendar.getText().toString().trim().equalsIgnoreCase("select date") ||
                    binding.time.getText().toString().trim().equalsIgnoreCase("select time")) {
                UIUtils.toast(requireContext(), "Select date or time");
            } else {


                // The profile comes from locally stored preferences, not from the server; an
                // is_complete of "0" blocks the purchase.
                User user = PrefData.getInstance(requireContext()).getUserInfo();

                if (user.getIs_complete().equals("0")) {
                    UIUtils.toast(requireContext(), "Update your profile to buy policy");
                } else if (user.getMarital_status() == null || user.getMarital_status().equals("")) {
                    UIUtils.toast(requireContext(), "Please complete your profile registration");
                } else {
                    if (binding.declarationCheckBox.isChecked()) {
                        checkPurchasePossibility();
                    } else {
                        UIUtils.toast(requireContext(), "Please read and agree to the declaration");
                    }
                }
            }
        });

        // The OTP result comes through the shared view model from whichever screen verifies it,
        // and 1 starts eKYC submission. Setting it back to 0 at once stops the same success from
        // firing again when LiveData redelivers its last value to a new observer.
        easyLifeSharedViewModel.getVerifyOTPSuccessResult().observe(getViewLifecycleOwner(), otpSuccess -> {
            if (otpSuccess == 1) {
                postEKYCSaveData();
                easyLifeSharedViewModel.setVerifyOTPSuccessResult(0);
            }
        });

        // Pops only the top back-stack entry.
        binding.txtBackBtn.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());


        return binding.getRoot();
    }

    /**
     * Asks the server whether the chosen window is free for this NID. The start is sent as
     * yyyy-MM-dd HH:mm:ss, built from the date and time labels. The term is the digits of the
     * maturity label, so "7 Day" gives 7. A success with isSuccess, or with the message "success",
     * opens the nominee screen; any other outcome shows the overlapping-policy alert.
     */
    private void checkPurchasePossibility() {
        showProgressDialog();
        easyLifeSharedViewModel.getProductPurchaseAvailabilityCheck(
                        Integer.parseInt(productID),
                        convertDateTimeForComDate(binding.calendar.getText().toString().trim() + " " + binding.time.getText().toString().trim()),
                        Integer.parseInt(extractNumericValue(binding.maturityDays.getText().toString().trim())),
                        PrefData.getInstance(requireContext()).getUserNIDInfo().getNID()
                )
                .observe(getViewLifecycleOwner(), resource -> {
                    // The progress dialog is closed on every status before branching.
                    closeProgressDialog();
                    switch (resource.status) {
                        case SUCCESS:
                            // isSuccess is tried first. The message comparison is only evaluated
                            // when isSuccess is false.
                            if (resource.data != null &&
                                    (resource.data.isSuccess() || resource.data.getMessage().equalsIgnoreCase("success"))
                            ) {
                                // add, not replace, keeps this fragment and its view under the
                                // nominee screen, so its OTP observer stays attached.
                                // addToBackStack lets Back return here.
                                requireActivity().getSupportFragmentManager().beginTransaction()
                                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                                        .add(android.R.id.content, NomineeManualUpdateFragment.newInstance(Integer.parseInt(productID)))
                                        .addToBackStack(null)
                                        .setReorderingAllowed(true)
                                        .commit();
                            } else {
                                UIUtils.alert(requireContext(), "Please select a different time range. You already have an active policy within this period.");
                            }
                            break;
                        case ERROR:
                            // Network and server errors show the same overlapping-policy text as a
                            // refused window.
                            UIUtils.alert(requireContext(), "Please select a different time range. You already have an active policy within this period.");
                            break;
                    }
                });
    }

    /**
     * Bundles the user, nominee and guardian NID data stored in preferences and submits it. Only
     * the exact message "Submitted EKYC information" counts as success, and it moves on to
     * createProposal with the same user info. Any other message is only toasted. A response with
     * no message key makes requireNonNull throw a NullPointerException.
     */
    private void postEKYCSaveData() {
        showAnimatedLoading();
        UserBasicInfo userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
        NomineeBasicInfo nomineeBasicInfo = PrefData.getInstance(requireContext()).getNomineeNIDInfo();
        GuardianBasicInfo guardianBasicInfo = PrefData.getInstance(requireContext()).getGuardianNIDInfo();

        PostEKYCData postEKYCData = new PostEKYCData();
        postEKYCData.setUserBasicInfo(userBasicInfo);
        postEKYCData.setNomineeBasicInfo(nomineeBasicInfo);
        postEKYCData.setGuardianBasicInfo(guardianBasicInfo);

        easyLifeSharedViewModel.saveEKYCLiveData(postEKYCData).observe(getViewLifecycleOwner(), result -> {
            closeAnimatedLoading();

            if (Objects.requireNonNull(result.get("message")).equals("Submitted EKYC information")) {
                UIUtils.toast(requireContext(), result.get("message"));
                createProposal(userBasicInfo);
            } else {
                UIUtils.toast(requireContext(), result.get("message"));
            }
        });
    }


    /**
     * Turns the label pair into the server's format: "05 March, YYYY 02:30 PM" becomes "YYYY-03-05
     * 14:30:00". The input must match "dd MMMM, yyyy hh:mm a" with English month names. A
     * ParseException is logged and returns null, and a null Date from parse returns the input
     * unchanged.
     */
    public static String convertDateTimeForComDate(String inputDateTime) {
        try {
            // Define the input format
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMMM, yyyy hh:mm a", Locale.ENGLISH);

            // Define the output format
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            // Parse the input string to a Date object
            Date date = inputFormat.parse(inputDateTime);

            // Format the Date object to the desired output string
            return date != null ? outputFormat.format(date) : inputDateTime;
        } catch (ParseException e) {
            e.printStackTrace();
            return null; // Return null if there's a parsing error
        }
    }

    /**
     * Builds the proposal from what the screen currently holds. The premium is the last rounded
     * price, the start comes from the labels and the term from the maturity label. The sum assured
     * is 10000, the stamp cost 0, the payment mode single, and no nominee is skipped. The customer
     * part takes the NID from the eKYC data and the email and phone from preferences. A success
     * with data goes straight to payment.
     */
    private void createProposal(UserBasicInfo userBasicInfo) {
        showAnimatedLoading();
        CreateProposerModel createProposerModel = new CreateProposerModel();
        // The premium is whatever the latest price response set. The same value is charged in
        // goToSSLPayment and reported to makePayment, so all three amounts agree.
        createProposerModel.setPremium(String.valueOf(premiumAmount));
        createProposerModel.setProductId(String.valueOf(productID));
        // Uses the same label conversion as the availability check, so the proposal starts at the
        // window the server approved.
        createProposerModel.setComDate(convertDateTimeForComDate(binding.calendar.getText().toString().trim() + " " + binding.time.getText().toString().trim()));
        createProposerModel.setRequestId(userBasicInfo.getRequestID());
        createProposerModel.setStampCost(String.valueOf(0));
        createProposerModel.setCiPremium("");
        createProposerModel.setSumAssured(String.valueOf(10000));
        // The term is the digit text of the maturity label, e.g. "3" from "3 Day".
        createProposerModel.setTerm(extractNumericValue(binding.maturityDays.getText().toString().trim()));
        createProposerModel.setSkippedNominee(0);
        createProposerModel.setPaymentMode("SINGLE");

        Customer customer = new Customer();
        customer.setEmail(PrefData.getInstance(requireContext()).getUserInfo().getEmail());
        customer.setMobile(PrefData.getInstance(requireContext()).getUserContactNumber());
        customer.setNid(userBasicInfo.getNID());
        customer.setNationality("BANGLADESH");
        createProposerModel.setCustomer(customer);

        easyLifeSharedViewModel.createProposer(createProposerModel)
                .observe(getViewLifecycleOwner(), response -> {
                    closeAnimatedLoading();
                    switch (response.status) {
                        case SUCCESS:
                            // There are three outcomes. Data present means payment. A response
                            // without data shows the server's message. No response body shows the
                            // resource message.
                            if (response.data != null) {
                                if (response.data.getData() != null) {
                                    UIUtils.toast(requireContext(), "Proposer information updated. Please pay now.");
                                    // The server's proposer ID and transaction ID are carried into
                                    // the gateway request and into the payment record.
                                    goToSSLPayment(response.data.getData().getProposerId(), response.data.getData().getTransactionId());
                                } else {
                                    UIUtils.alert(requireContext(), response.data.getMessage());
                                }
                            } else {
                                UIUtils.alert(requireContext(), response.message);
                            }

                            break;
                        case ERROR:
                            UIUtils.alert(requireContext(), response.message);
                            break;
                    }
                });
    }

    /**
     * Needs a network connection; offline it only shows an alert. The gateway request carries the
     * store credentials from Constants, the premium as the amount, the server's transaction ID and
     * the currency BDT. A success with risk level "0" shows the loading dialog, which
     * onMakePaymentApiEvent closes, and records the payment. Any other risk level only shows the
     * risk title, so no payment is recorded.
     */
    private void goToSSLPayment(String proposerID, String transactionId) {
        if (NetworkUtils.isConnected(requireActivity())) {
            MandatoryFieldModel mandatoryFieldModel = new MandatoryFieldModel(
                    Constants.STORE_ID, Constants.STORE_PASSWORD,
                    String.valueOf(premiumAmount),
                    transactionId,
                    "BDT", Constants.SSL_SDK_TYPE, "bank_list");

            PayUsingSyviNo.getInstance().setData(getActivity(), mandatoryFieldModel, new OnPaymentResultListener() {
                @Override
                public void transactionSuccess(TransactionInfo transactionInfo) {
                    // The risk level is compared as text, so any value other than "0" counts as
                    // risky.
                    if (transactionInfo.getRiskLevel().equals("0")) {
                        Tracer.d("Transaction Successfully completed");
                        showAnimatedLoading();
                        // The report carries the card type given by the gateway together with the
                        // same premiumAmount that was charged.
                        ApiClient_.getInstance_(requireActivity()).makePayment(proposerID,
                                transactionId,
                                transactionInfo.getCardType(), premiumAmount, "Android");
                    } else {
                        Tracer.e("Transaction in risk. Risk Title : " + transactionInfo.getRiskTitle());
                        UIUtils.toast(requireContext(), transactionInfo.getRiskTitle());
                    }
                }

                @Override
                public void transactionFail(TransactionInfo transactionInfo) {
                    Tracer.e("transaction failed");
                    // A failed transaction gets an alert only; the proposal already created stays
                    // as it is.
                    UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_transactionFailed));
                }

                @Override
                public void error(int errorCode) {
                    // Every error code gets the same alert. The switch only picks the log line,
                    // and codes not listed are not logged.
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_transactionError));
                    switch (errorCode) {
                        case 1010:
                            Tracer.e("Internet Connection Error");
                            break;
                        case 1011:
                            Tracer.e("Data Parsing Error");
                            break;
                        case 1012:
                            Tracer.e("User Input Error");
                            break;
                        case 1013:
                            Tracer.e("User Cancel The Transaction");
                            break;
                        case 2013:
                            Tracer.e("Network Error");
                            break;
                        case 2012:
                            Tracer.e("Server Error");
                            break;

                    }
                }
            });

        } else {
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }

    }

    /**
     * Agreeing ticks the declaration box that Buy Now requires. Cancelling unticks it and shows
     * the disagreement message.
     */
    private void popupTermsConditionDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.ThemeDialog);
        dialog.setContentView(R.layout.popup_terms_conditions_declaration);
        Button buttonAgree = (Button) dialog.findViewById(R.id.buttonAgree);
        Button buttonCancel = (Button) dialog.findViewById(R.id.buttonCancel);
        buttonAgree.setOnClickListener(view -> {
            dialog.dismiss();
            binding.declarationCheckBox.setChecked(true);
        });
        buttonCancel.setOnClickListener(view -> {
            dialog.dismiss();
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.msg_declaritionDisagree));
            binding.declarationCheckBox.setChecked(false);
        });
        dialog.show();
    }

    /**
     * Runs from the repeating task. Each success reloads the server fields and works out server
     * time plus six hours. With no date picked, the selected fields and both coverage labels end
     * at that default start. With a date picked, the pick is restored and the labels are redrawn
     * from it. A price request follows either way. Missing data or an error pops this screen off
     * the back stack.
     */
    private void getCurrentServerDateTime() {
        showProgressDialog();
        easyLifeSharedViewModel.getCurrentTime().observe(getViewLifecycleOwner(), result1 -> {
            closeProgressDialog();
            switch (result1.status) {
                case SUCCESS:
                    if (result1.data != null) {
                        serverDateTimeString = result1.data.getCurrentTime();
                        // A start the user has picked stays: only server time moves, and the
                        // coverage labels are drawn again from the pick.
                        boolean picked = !binding.calendar.getText().toString().trim().equalsIgnoreCase("select date");
                        // A copy of the pick taken before the chained assignments below overwrite
                        // the selected fields; it is put back if a date was picked.
                        int[] pick = {selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin};
                        try {
                            // Parse the date string into a Calendar object
                            myCalendar = parseDateTime(serverDateTimeString);
                            // Each chained assignment sets the server value and the default
                            // selection in one step.
                            serverYear = selectedYear = myCalendar.get(Calendar.YEAR);
                            serverMonth = selectedMonth = myCalendar.get(Calendar.MONTH) + 1; // Calendar.MONTH is 0-based
                            serverDay = selectedDay = myCalendar.get(Calendar.DAY_OF_MONTH);

                            serverHour = selectedHour = myCalendar.get(Calendar.HOUR_OF_DAY);
                            serverMin = selectedMin = myCalendar.get(Calendar.MINUTE);

                            // Add 6 hours to the time
                            selectedHour += 6;

                            // Reset on each refresh, so a later reading before 18:00 makes the
                            // time button use the single-day rule again.
                            daysToAdd = 0;
                            // Handle overflow to the next day
                            if (selectedHour >= 24) {
                                // Once this is above zero, the time button also opens the
                                // same-day clock, which has the six-hour limit, on the day after.
                                daysToAdd = selectedHour / 24;
                                // E.g. 26 % 24 = 2, so the start is 02 on the following day with
                                // the server's minutes unchanged.
                                selectedHour %= 24;
                                // The day is added through Calendar before the hour is set, so
                                // month and year rollover is left to Calendar, and the date is
                                // read back from it.
                                myCalendar.add(Calendar.DAY_OF_MONTH, daysToAdd);
                                selectedDay = myCalendar.get(Calendar.DAY_OF_MONTH);
                                selectedMonth = myCalendar.get(Calendar.MONTH) + 1;
                                selectedYear = myCalendar.get(Calendar.YEAR);
                            }

                            // Update the Calendar instance with the new hour
                            myCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);

                            // Format the updated time and date
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                            // The label reads "dd MMM, yyyy-hh:mm a" and shows the default start
                            // computed above.
                            binding.coveragePeriodStart.setText(String.format("%s-%s", dateFormat.format(myCalendar.getTime()), String.format(Locale.ENGLISH, "%s", new SimpleDateFormat("hh:mm a", Locale.US).format(myCalendar.getTime()))));
                            // The end keeps the start's clock time and moves the date forward by
                            // getNoOfDays through addDays. For example, 30 Dec plus 3 days gives
                            // 02 Jan of the next year.
                            binding.coveragePeriodEnd.setText(String.format("%s-%s", addDays(new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(myCalendar.getTime()), getNoOfDays), String.format(Locale.ENGLISH, "%s", new SimpleDateFormat("hh:mm a", Locale.US).format(myCalendar.getTime()))));
                            // updateCoveragePeriodFromSeekbar reads the time from the time label,
                            // so the labels show the user's own time instead of the
                            // six-hours-ahead default just drawn.
                            if (picked) {
                                selectedYear = pick[0];
                                selectedMonth = pick[1];
                                selectedDay = pick[2];
                                selectedHour = pick[3];
                                selectedMin = pick[4];
                                updateCoveragePeriodFromSeekbar();
                            }

                            //---call 2nd api
                            calculatePremiumAmount();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A success status without data is treated like an error.
                        UIUtils.toast(requireContext(), "Something went wrong");
                        requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), result1.message, Toast.LENGTH_SHORT).show();
                    requireActivity().getSupportFragmentManager().popBackStack();
                    break;
            }
        });
    }

    /**
     * Used when the server's own day is picked. It fetches server time again and fills both the
     * date and time labels with server time plus six hours, the earliest allowed start. Then it
     * redraws coverage and asks for a price. If the six hours cross midnight, the date label moves
     * to the next day as well. Unlike the periodic refresh, it overwrites the pick and stays on
     * screen when it fails.
     */
    private void getCurrentServerDateTimeForSameDaySelection() {
        showProgressDialog();
        easyLifeSharedViewModel.getCurrentTime().observe(getViewLifecycleOwner(), result1 -> {
            closeProgressDialog();
            switch (result1.status) {
                case SUCCESS:
                    if (result1.data != null) {
                        serverDateTimeString = result1.data.getCurrentTime();
                        try {
                            // Parse the date string into a Calendar object
                            myCalendar = parseDateTime(serverDateTimeString);
                            serverYear = selectedYear = myCalendar.get(Calendar.YEAR);
                            serverMonth = selectedMonth = myCalendar.get(Calendar.MONTH) + 1; // Calendar.MONTH is 0-based
                            serverDay = selectedDay = myCalendar.get(Calendar.DAY_OF_MONTH);

                            serverHour = selectedHour = myCalendar.get(Calendar.HOUR_OF_DAY);
                            serverMin = selectedMin = myCalendar.get(Calendar.MINUTE);

                            // Add 6 hours to the time
                            selectedHour += 6;

                            daysToAdd = 0;
                            // Handle overflow to the next day
                            if (selectedHour >= 24) {
                                daysToAdd = selectedHour / 24;
                                selectedHour %= 24;
                                myCalendar.add(Calendar.DAY_OF_MONTH, daysToAdd);
                                selectedDay = myCalendar.get(Calendar.DAY_OF_MONTH);
                                selectedMonth = myCalendar.get(Calendar.MONTH) + 1;
                                selectedYear = myCalendar.get(Calendar.YEAR);
                            }

                            // Update the Calendar instance with the new hour
                            myCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);

                            // Writes "dd MMMM, yyyy" with the full month name, the form that
                            // convertDateTimeForComDate parses.
                            binding.calendar.setText(new SimpleDateFormat("dd MMMM, yyyy", Locale.US).format(myCalendar.getTime()));
                            // The time label is written in "hh:mm a", the form the coverage
                            // redraws and the server conversion read back.
                            binding.time.setText(String.format(Locale.ENGLISH, "%s", new SimpleDateFormat("hh:mm a", Locale.US).format(myCalendar.getTime())));

                            // Format the updated time and date
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                            binding.coveragePeriodStart.setText(String.format("%s-%s", dateFormat.format(myCalendar.getTime()), String.format(Locale.ENGLISH, "%s", new SimpleDateFormat("hh:mm a", Locale.US).format(myCalendar.getTime()))));
                            binding.coveragePeriodEnd.setText(String.format("%s-%s", addDays(new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(myCalendar.getTime()), getNoOfDays), String.format(Locale.ENGLISH, "%s", new SimpleDateFormat("hh:mm a", Locale.US).format(myCalendar.getTime()))));

                            //---call 2nd api
                            calculatePremiumAmount();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), result1.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Redraws both labels from the selected date and then asks for a price. The hour and minute
     * come from the time label's text, not from selectedHour or selectedMin, so callers set the
     * label first, as updateTime and updateTimeForSameDay do.
     */
    @SuppressLint("DefaultLocale")
    public void updateCoveragePeriod() throws ParseException {
        Calendar myCalendarPeriod = Calendar.getInstance();
        // Calendar.set leaves the time of day as it was, but the "dd MMM, yyyy" format drops it,
        // so only the date matters here.
        myCalendarPeriod.set(selectedYear, selectedMonth - 1, selectedDay);
        // Format the date
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        binding.coveragePeriodStart.setText(String.format("%s-%s", dateFormat.format(myCalendarPeriod.getTime()), String.format(Locale.ENGLISH, "%s", binding.time.getText().toString().trim())));
        binding.coveragePeriodEnd.setText(String.format("%s-%s", addDays(new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(myCalendarPeriod.getTime()), getNoOfDays), String.format(Locale.ENGLISH, "%s", binding.time.getText().toString().trim())));

        //---call 2nd api
        calculatePremiumAmount();
    }

    /**
     * Same redraw as updateCoveragePeriod without the price request, for callers that ask for the
     * price themselves right after.
     */
    @SuppressLint("DefaultLocale")
    private void updateCoveragePeriodFromSeekbar() throws ParseException {
        Calendar myCalendarPeriod = Calendar.getInstance();
        myCalendarPeriod.set(selectedYear, selectedMonth - 1, selectedDay);
        // Format the date
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        binding.coveragePeriodStart.setText(String.format("%s-%s", dateFormat.format(myCalendarPeriod.getTime()), String.format(Locale.ENGLISH, "%s", binding.time.getText().toString().trim())));
        binding.coveragePeriodEnd.setText(String.format("%s-%s", addDays(new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(myCalendarPeriod.getTime()), getNoOfDays), String.format(Locale.ENGLISH, "%s", binding.time.getText().toString().trim())));
    }

    /**
     * Asks for the price of productID for the committed day count, rounds it and shows it as "BDT
     * n". Each call adds a new observer on the LiveData it returns, and premiumAmount keeps the
     * value from the response handled last.
     */
    private void calculatePremiumAmount() {
        easyLifeSharedViewModel.getSpecialProductPrice(productID, String.valueOf(getNoOfDays))
                .observe(getViewLifecycleOwner(), specialProductPriceResponseResource -> {
                    switch (specialProductPriceResponseResource.status) {
                        case SUCCESS:
                            if (specialProductPriceResponseResource.data != null) {
                                // The raw price is a Double; priceRound turns it into the whole
                                // BDT amount that is shown, proposed and charged.
                                premiumAmount = priceRound(specialProductPriceResponseResource.data.getData().getPrice());
                                binding.premiumAmountTV.setText(String.format(Locale.ENGLISH, "BDT %d", premiumAmount));
                            } else {
                                UIUtils.toast(requireContext(), specialProductPriceResponseResource.message + "");
                            }
                            break;
                        case ERROR:
                            Toast.makeText(requireContext(), specialProductPriceResponseResource.message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }

    /**
     * Rounds half up on the first two decimal digits of the Double's text. 123.45 gives 45, below
     * 50, so the floor is 123; 123.55 gives 55, so the ceiling is 124. Digits after the second
     * decimal are ignored. With one decimal digit, Math.round decides: 100.0 gives 100 and 100.5
     * gives 101. Text with no "." returns 0.
     */
    private int priceRound(Double price) {
        int roundedPrice = 0;
        String priceString = String.valueOf(price);
        int decimalPointIndex = priceString.indexOf('.');
        if (decimalPointIndex != -1) {
            String decimalPart = priceString.substring(decimalPointIndex + 1);
            if (decimalPart.length() > 1) {
                int firstTwoDecimalDigits = Integer.parseInt(decimalPart.substring(0, 2));
                if (firstTwoDecimalDigits >= 50) {
                    roundedPrice = (int) Math.ceil(price);
                } else {
                    roundedPrice = (int) Math.floor(price);
                }
            } else {
                // A single decimal digit (e.g. "100.0" or "100.5")
                roundedPrice = (int) Math.round(price);
            }
        }

        return roundedPrice;
    }

    /**
     * Parses "dd MMM, yyyy" in English, adds the days and formats the result back. Calendar.add on
     * DAY_OF_WEEK shifts by whole days across month and year ends. A parse error is only logged,
     * and the count is then added to the device's current date. The parameter hides the field of
     * the same name.
     */
    public static String addDays(String inputDate, int daysToAdd) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(inputDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.add(Calendar.DAY_OF_WEEK, daysToAdd);

        return sdf.format(calendar.getTime());
    }

    /**
     * Clock with no lower limit, for days other than the server day and the day after it when
     * daysToAdd is above zero. It opens on the device's current time.
     */
    private void openClock() {
        Calendar currentTime = Calendar.getInstance(); // Get the current time
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int min = currentTime.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), (view, hourOfDay, minute) -> {
            try {
                updateTime(hourOfDay, minute);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }, hour, min, false);
        timePickerDialog.show();
    }

    /**
     * The limit is the server hour plus six, with the server's minutes. Calendar is lenient, so
     * setting hour 26 reads back as 02 in the check. Server time 20:30 gives a limit of 02:30: a
     * pick of 02:45 passes and 01:00 fails. The picker itself accepts any time; a pick before the
     * limit only shows a toast and keeps the old time.
     */
    private void openClockForSameDay() {
        Calendar currentTime = Calendar.getInstance();
        int hour = serverHour + 6;
        int min = serverMin;

        currentTime.set(Calendar.HOUR_OF_DAY, hour);
        currentTime.set(Calendar.MINUTE, min);

        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), (view, hourOfDay, minute) -> {

            // Check if the selected time is after the current time
            if (hourOfDay > currentTime.get(Calendar.HOUR_OF_DAY) ||
                    (hourOfDay == currentTime.get(Calendar.HOUR_OF_DAY) && minute >= currentTime.get(Calendar.MINUTE))) {
                // Selected time is valid
                try {
                    updateTimeForSameDay(hourOfDay, minute);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            } else {
                // Selected time is not valid
                Toast.makeText(requireContext(), "Please select a time after " + new SimpleDateFormat("hh:mm a", Locale.US).format(currentTime.getTime()), Toast.LENGTH_SHORT).show();
            }
        }, hour, min, false);
        timePickerDialog.updateTime(hour, min);
        timePickerDialog.show();
    }

    /**
     * Turns the 24-hour pick into "hh:mm a" text, so 14:05 becomes 02:05 PM. It stores the hour
     * and minute and redraws the coverage labels with a price request. Its body is the same as
     * updateTime's; only the callers differ.
     */
    private void updateTimeForSameDay(int hour, int minute) throws ParseException {
        String time = String.format(Locale.US, "%02d:%02d", hour, minute);

        // Parse the time string using SimpleDateFormat
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        // Parsing "HH:mm" yields a Date on the epoch day; only its time of day is used.
        Date date = dateFormat.parse(time);

        // Format the Date object to the desired output format
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        String formattedTime = date != null ? outputFormat.format(date) : null;
        binding.time.setText(String.format(Locale.US, "%s", formattedTime));

        selectedHour = hour;
        selectedMin = minute;

        updateCoveragePeriod();
    }

    /**
     * Same conversion and redraw as updateTimeForSameDay, used after the unrestricted clock.
     */
    private void updateTime(int hour, int minute) throws ParseException {
        String time = String.format(Locale.US, "%02d:%02d", hour, minute);

        // Parse the time string using SimpleDateFormat
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        Date date = dateFormat.parse(time);

        // Format the Date object to the desired output format
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        String formattedTime = date != null ? outputFormat.format(date) : null;
        binding.time.setText(String.format(Locale.US, "%s", formattedTime));

        selectedHour = hour;
        selectedMin = minute;

        updateCoveragePeriod();
    }

    /**
     * The picker opens on the server date. No day before the server's date can be chosen, because
     * its minimum is set from the server fields.
     */
    private void openCalendar() {
        final Calendar c = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // Days before the server's date cannot be picked.
        minDate.set(serverYear, serverMonth - 1, serverDay);

        // Set the maximum date to December 31, 2099
        c.set(2099, Calendar.DECEMBER, 31);

        // Use the server date as the initial date for the DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                requireContext(),
                this,
                serverYear,
                (serverMonth - 1),
                serverDay
        );
        // minDate keeps the device's current time of day on the server date, because Calendar.set
        // only changed year, month and day.
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Stores the pick with a 1-based month. Picking the server's day fetches server time again,
     * and the reply rewrites both labels to the earliest allowed start; any other day opens the
     * plain clock at once. updateCoveragePeriod then runs straight away with whatever time text is
     * showing, before the server reply or the clock pick, and each of those redraws again later.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        selectedDay = dayOfMonth;
        selectedMonth = monthOfYear + 1;
        selectedYear = year;

        Calendar cal = Calendar.getInstance();
        // The month goes back in as the picker's 0-based value, while selectedMonth holds it as
        // 1-based.
        cal.set(selectedYear, monthOfYear, selectedDay);

        binding.calendar.setText(new SimpleDateFormat("dd MMMM, yyyy", Locale.US).format(cal.getTime()));
        if ((serverYear == selectedYear) && (serverMonth == selectedMonth) && (serverDay == selectedDay)) {
            getCurrentServerDateTimeForSameDaySelection();
            //for same date selection
            binding.calendar.setText(new SimpleDateFormat("dd MMMM, yyyy", Locale.US).format(cal.getTime()));
        } else {
            openClock();
        }

        try {
            updateCoveragePeriod();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Expects yyyy-MM-dd HH:mm:ss. Text that cannot be parsed throws ParseException to the caller,
     * where it is logged before any field is changed.
     */
    private static Calendar parseDateTime(String dateTimeString) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date inputDate = format.parse(dateTimeString);

        Calendar calendar = Calendar.getInstance();

        if (inputDate != null) {
            calendar.setTime(inputDate);
        }

        return calendar;
    }

    private static Date parseTime(String timeString) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Objects.requireNonNull(sdf.parse(timeString)));

        return calendar.getTime();
    }

    /**
     * Returns the first run of digits, so "7 Day" gives "7". With no digits it returns an empty
     * string, which Integer.parseInt rejects.
     */
    private static String extractNumericValue(String input) {
        Pattern pattern = Pattern.compile("(\\D*)(\\d+)(\\D*)");
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            return matcher.group(2);
        } else {
            return "";
        }
    }

    /**
     * Shown around server time and availability requests; each call creates a new dialog.
     */
    void showProgressDialog() {
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }

    /**
     * The null check covers a close that comes before any show.
     */
    void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles the payment-record outcome delivered through EventBus. On success it clears the
     * whole back stack, including entries such as the nominee screen, then loads the completion
     * screen with an empty TransactionDTO. On failure it shows the event's error message, and the
     * user stays where they are.
     */
    @Subscribe
    public void onMakePaymentApiEvent(MakePaymentEvent event) {
        closeAnimatedLoading();

        if (event.isSuccessful()) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            // With a null name and POP_BACK_STACK_INCLUSIVE, popBackStack removes every entry; an
            // empty stack is skipped.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            ((CoreActivity) requireActivity()).loadChildFragment(PaymentCompleteFragment_.builder().dto(new TransactionDTO()).build());
        } else {
            UIUtils.alert(requireActivity(), event.getErrorMessage());
        }
    }

    /**
     * Full-screen transparent dialog that cannot be cancelled, so only closeAnimatedLoading
     * removes it. It covers the eKYC submission, the proposal and the payment record.
     */
    private void showAnimatedLoading() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View dialogView = View.inflate(requireContext(), R.layout.loading_dialog, null);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Cancels only when the dialog is showing, so closing twice, or with nothing shown, is
     * harmless.
     */
    private void closeAnimatedLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }


    public boolean isSixHourGap(String fromTime, String toTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date firstDate = sdf.parse(fromTime);
            Date secondDate = sdf.parse(toTime);

            firstDate = resetSeconds(firstDate);
            secondDate = resetSeconds(secondDate);

            long difference = Math.abs(secondDate.getTime() - firstDate.getTime());
            long hours = TimeUnit.MILLISECONDS.toHours(difference);

            return hours >= 6;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static Date resetSeconds(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.SECOND, 0);

        return calendar.getTime();
    }

    private void checkRecentServerTimeForPurchase() {
        easyLifeSharedViewModel.getCurrentTime().observe(getViewLifecycleOwner(), result -> {
            switch (result.status) {
                case SUCCESS:
                    if (result.data != null) {
                        getRecentServerTime = result.data.getCurrentTime();
                        validateData(getRecentServerTime);
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Goes on to the nominee screen only with at least six hours between fresh server time and the
     * picked start. Otherwise it alerts and refreshes server time.
     */
    private void validateData(String getRecentServerTime) {
        boolean sixHour = isSixHourGap(getRecentServerTime, convertDateTimeForComDate(binding.calendar.getText().toString().trim() + " " + binding.time.getText().toString().trim()));

        if (sixHour) {
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                    .add(android.R.id.content, NomineeManualUpdateFragment.newInstance(Integer.parseInt(productID)))
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();
        } else {
            UIUtils.alert(requireContext(), "Please maintain 6 hours gap");
            getCurrentServerDateTime();
        }
    }


    /**
     * Server time is fetched on every resume and then every five minutes, so the default start and
     * the picker limits follow the server while the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        startRepeatingTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop the periodic task when the fragment is paused to avoid unnecessary work
        stopRepeatingTask();
    }

    /**
     * A new Handler and Runnable are made on each start; stopRepeatingTask removes callbacks only
     * for the current pair.
     */
    private void startRepeatingTask() {
        // Use the Handler to post the periodic task
        handler = new Handler(Looper.getMainLooper());
        // Each run refreshes the server fields. Until a date is picked it also sets the selected
        // fields and the coverage labels to server time plus six hours.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Refresh the server time
                getCurrentServerDateTime();

                // Schedule the task to run again after 5 minutes
                handler.postDelayed(this, 5 * (60 * 1000));
            }
        };

        // Start the periodic task
        handler.postDelayed(runnable, 0);
    }

    /**
     * The null check covers a pause before the first resume, when no handler exists yet.
     */
    private void stopRepeatingTask() {
        // Remove the callback to stop the periodic task
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

}
