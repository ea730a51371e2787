/*
 * Builds, fills and checks the online pre-chat form that is shown before a chat request is made.
 * onCreateView reads the launch-window configuration from StartChatProcessor. If pre-chat is
 * switched off, it requests the chat at once and pops the fragment; otherwise initViews wires the
 * views and setViews fills in labels, visibility, required flags, custom fields and the department
 * spinner. Custom fields are built at runtime and tracked in index-aligned lists (keys, ids,
 * warning views) plus a map from view id to field type, which the send listener walks to read the
 * answers. On submit the listener checks connectivity, custom fields, name, email, phone, privacy
 * agreement and department in that order, then stores the results in static fields and Utils and
 * either requests the chat or shows the offline interface.
 */
package com.elvalio.revechatsdk.ui.fragment.form;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.data.remote.api.ChatApi;
import com.elvalio.revechatsdk.message.processor.StartChatProcessor;
import com.elvalio.revechatsdk.message.response.LaunchingWindowOnline.CustomField;
import com.elvalio.revechatsdk.message.response.LaunchingWindowOnline.LaunchingWindowOnline;
import com.elvalio.revechatsdk.model.VisitorInfo;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.model.department.Department;
import com.elvalio.revechatsdk.model.department.DepartmentItem;
import com.elvalio.revechatsdk.model.message.PreChatFormInformation;
import com.elvalio.revechatsdk.model.message.PrechatSurveyCustomField;
import com.elvalio.revechatsdk.state.ChatState;
import com.elvalio.revechatsdk.ui.ThemeManager;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.ui.adapter.DepartmentAdapter;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.utils.ReveChat;
import com.elvalio.revechatsdk.utils.Utils;
import com.elvalio.revechatsdk.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The static fields preChatFormInformation, spinnerHint and the two custom-field lists belong to
 * the class, not to an instance, so what a submit leaves in them is still there after the fragment
 * is destroyed.
 */
public class OnlinePreChatFragment extends Fragment {

    /**
     * Flag values from the launch-window configuration (showPreChat, privacy isEnabled, custom
     * field required) are compared with these ignoring case.
     */
    public static String ENABLED = "1";
    public static String NOT_ENABLED = "0";
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Assigned only on a successful submit, just before ChatApi.proceedToRequestChat or the
     * offline interface is called.
     */
    public static PreChatFormInformation preChatFormInformation;
    /**
     * Hint text of the department field; it becomes the first, non-department row of the
     * department spinner.
     */
    public static String spinnerHint;
    private View rootView;
    private Button buttonSend;
    private EditText editTextName, editTextEmail, editTextPhone, editTextSubject, editTextMsg;
    private LinearLayout llPhoneContainer;
    private TextView textTitleContent, textPrivacy, labelTextName, labelTextEmail, labelTextPhone, labelTextSubject, labelTextMessage;
    private TextView labelTextDepartment;
    private Spinner spinner;
    private CheckBox checkboxAgree;
    private LaunchingWindowOnline launchingWindowOnline;
    /**
     * An index into the ChatSession department array, not into the spinner rows; -1 means the hint
     * row is selected or nothing has been chosen yet.
     */
    private int selectedDeptPosition = -1;
    /**
     * The required flags are set once in setViews from the configuration; isPrivacyAgreed follows
     * the checkbox through its listener.
     */
    private boolean isPrivacyRequired, isNameRequired, isEmailRequired, isPhoneRequired, isDepartmentRequired, isPrivacyAgreed;

    private CountryCodePicker newCountryCodePicker;
    /**
     * Question titles, inserted by createCustomFields at the position of each field and sent as
     * the key of each answer.
     */
    private final List<String> prechatCustomFieldKeys = new ArrayList<>();
    /**
     * View ids of the generated field views, read by the send listener at the same index i as the
     * keys and as tvWarnings.
     */
    private final List<Integer> prechatCustomFieldIds = new ArrayList<>();
    private TextView tvRequiredDept;

    /**
     * Maps a generated view id to its field type string, which picks how the send listener reads
     * that field.
     */
    private final HashMap<Integer, String> map = new HashMap<>();

    private final AdapterView.OnItemSelectedListener spinnerItemClickLister = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Row 0 of the spinner is the hint, so the row index is shifted down by one to match
            // the department array: row 2 gives department 1, and the hint row gives -1.
            selectedDeptPosition = position - 1;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Kept up to date by the phone TextWatcher and reset to empty when the phone check fails; the
     * submit builds Utils.phoneFinal from both as "+" + country_code + phone_number.
     */
    private String phone_number = "", country_code = "";
    /**
     * The hint row sits at index 0 and one item per department follows, so a size of 1 means there
     * are no departments.
     */
    ArrayList<DepartmentItem> departmentItems;
    /**
     * One "index option" string for each ticked checkbox of a multiple-choice field; the send
     * listener groups them by the index prefix.
     */
    List<String> checkedItems = new ArrayList<>();
    /**
     * One warning view per custom field, appended in creation order, so tvWarnings.get(i) is the
     * warning for field i.
     */
    List<TextView> tvWarnings = new ArrayList<>();
    /**
     * Every answer read on submit; customFieldsFinal keeps only the non-empty ones and is what
     * goes into PreChatFormInformation.
     */
    public static List<PrechatSurveyCustomField> prechatSurveyCustomFields = new ArrayList<>();
    public static List<PrechatSurveyCustomField> customFieldsFinal = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment takes part in the options menu; onDestroy invalidates the menu so the host
        // rebuilds it without this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The configuration is read again every time the view is created, so the form always
        // reflects the current launch window.
        launchingWindowOnline = StartChatProcessor.INSTANCE.getLaunchingWindowOnline();
        try {
            // With pre-chat switched off the form is skipped, rootView is never inflated, and the
            // method returns whatever rootView holds, which is null on a fresh instance.
            if (launchingWindowOnline.getShowPreChat().equalsIgnoreCase(NOT_ENABLED)) {
                ChatApi.proceedToRequestChat();
                closeFragment();
            } else {
                rootView = inflater.inflate(R.layout.revechatsdk_fragment_online_pre_chat, container, false);
                initViews(rootView);
                setViews(rootView, launchingWindowOnline, StartChatProcessor.INSTANCE.isWhiteLabelEnabled());
            }
        } catch (Exception e) {
            // Any exception while building the form, for example a null configuration value or an
            // unknown custom field type, ends the chat and closes the activity instead of showing
            // a half-built form.
            Logger.e(TAG, "getShowPreChatEx: " + e.getMessage());
            Toast.makeText(requireContext(), R.string.revechatsdk_went_wrong, Toast.LENGTH_SHORT).show();
            ChatSession.INSTANCE.setChatState(ChatState.END);
            requireActivity().finish();
        }
        return rootView;
    }

    private void closeFragment() {
        // Uses the activity's getFragmentManager(), the framework fragment manager, to pop its
        // back stack.
        requireActivity().getFragmentManager().popBackStack();
        Log.e(TAG, "closeFragment: ");
    }


    @Override
    public void onDestroy() {
        // The host is reached through ReveChatActivity.INSTANCE.context and must be an
        // AppCompatActivity for the cast to succeed.
        AppCompatActivity activity = (AppCompatActivity) ReveChatActivity.INSTANCE.context;
        activity.supportInvalidateOptionsMenu();
        super.onDestroy();
    }

    /**
     * Looks up every view the rest of the class uses; it must run before setViews and before the
     * send listener, which read these fields directly.
     */
    private void initViews(View view) {
        editTextName = view.findViewById(R.id.editTextName);
        editTextEmail = view.findViewById(R.id.editTextEmail);
        editTextPhone = view.findViewById(R.id.editTextPhone);
        llPhoneContainer = view.findViewById(R.id.llPhoneContainer);
        newCountryCodePicker = view.findViewById(R.id.newCCP);
        editTextSubject = view.findViewById(R.id.editTextSubject);
        editTextMsg = view.findViewById(R.id.editTextMessage);

        textTitleContent = view.findViewById(R.id.textTitleContent);
        textPrivacy = view.findViewById(R.id.textPrivacy);
        tvRequiredDept = view.findViewById(R.id.tvRequired);

        labelTextName = view.findViewById(R.id.labelTextName);
        labelTextEmail = view.findViewById(R.id.labelTextEmail);
        labelTextPhone = view.findViewById(R.id.labelTextPhone);
        labelTextSubject = view.findViewById(R.id.labelTextSubject);
        labelTextMessage = view.findViewById(R.id.labelTextMessage);
        checkboxAgree = view.findViewById(R.id.checkboxAgree);
        // Keeps isPrivacyAgreed equal to the checkbox state, so the submit check needs no view
        // lookup.
        checkboxAgree.setOnCheckedChangeListener((buttonView, isChecked) ->
                isPrivacyAgreed = isChecked);

        labelTextDepartment = view.findViewById(R.id.labelTextDepartment);
        spinner = view.findViewById(R.id.spinner_department);
        spinner.setOnItemSelectedListener(spinnerItemClickLister);
        // The department row is shown here, but setViews may hide it again depending on the
        // department count and configuration.
        spinner.setVisibility(View.VISIBLE);
        labelTextDepartment.setVisibility(View.VISIBLE);

        // Subject and message are never shown in the online form, so they are hidden before
        // setViews runs.
        view.findViewById(R.id.editTextMessage).setVisibility(View.GONE);
        view.findViewById(R.id.labelTextMessage).setVisibility(View.GONE);
        view.findViewById(R.id.editTextSubject).setVisibility(View.GONE);
        view.findViewById(R.id.labelTextSubject).setVisibility(View.GONE);

        buttonSend = view.findViewById(R.id.buttonSend);
        buttonSend.setOnClickListener(sendButtonListener);
        buttonSend.setText(R.string.revechatsdk_start_chat);
        buttonSend.setAllCaps(false);
        // Registered last because the watcher reads editTextPhone and newCountryCodePicker, which
        // are assigned above.
        setupTextWatcher();
    }

    /**
     * Fills the views that initViews found with the configuration, then builds the custom fields
     * and the department list; it relies on rootView and all view fields being set already.
     */
    private void setViews(View view, LaunchingWindowOnline launchingWindowOnline, boolean isWhiteLabelEnabled) {
        setToolbar();
        view.findViewById(R.id.sv_offline_online_pre_chat_form).setVisibility(View.VISIBLE);
        updateColorTheme();
        createCustomFields(view, launchingWindowOnline);

        // White-label mode hides the branding banner; the click handler is attached either way.
        if (isWhiteLabelEnabled) {
            view.findViewById(R.id.banner_layout).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.banner_layout).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.banner_layout).setOnClickListener(v -> Utils.openReveChatWeb(requireContext()));

        // Name, email and phone are prefilled from the stored visitor info, so a returning visitor
        // may pass the required checks without typing.
        VisitorInfo visitorInfo = ReveChat.getVisitorInfo();
        editTextName.setText(visitorInfo.getName());
        editTextEmail.setText(visitorInfo.getEmail());
        editTextPhone.setText(visitorInfo.getContact());
        textTitleContent.setText(launchingWindowOnline.getLaunchingMsg());
        textPrivacy.setText(launchingWindowOnline.getPrivacyPolicy().getContent());

        editTextName.setHint(launchingWindowOnline.getNameField().getHintText());
        editTextEmail.setHint(launchingWindowOnline.getEmailField().getHintText());
        editTextPhone.setHint(launchingWindowOnline.getPhoneField().getHintText());

        labelTextName.setText(launchingWindowOnline.getNameField().getLabel());
        labelTextEmail.setText(launchingWindowOnline.getEmailField().getLabel());
        labelTextPhone.setText(launchingWindowOnline.getPhoneField().getLabel());
        labelTextDepartment.setText(launchingWindowOnline.getDepartmentField().getLabel());

        // Each field's include value decides through Utils.setViewVisibility whether its label and
        // input are shown; for the phone, the whole container with the country picker is switched,
        // not just the text field.
        Utils.setViewVisibility(requireContext(), launchingWindowOnline.getNameField().getInclude(), labelTextName, editTextName);
        Utils.setViewVisibility(requireContext(), launchingWindowOnline.getEmailField().getInclude(), labelTextEmail, editTextEmail);
        Utils.setViewVisibility(requireContext(), launchingWindowOnline.getPhoneField().getInclude(), labelTextPhone, llPhoneContainer);
        Utils.setViewVisibility(requireContext(), launchingWindowOnline.getSocialLoginField().getFacebookSignIn(), view.findViewById(R.id.iv_facebook), null);
        Utils.setViewVisibility(requireContext(), launchingWindowOnline.getSocialLoginField().getGoogleSignIn(), view.findViewById(R.id.iv_google), null);

        // A privacy policy with isEnabled "1" both shows the checkbox and text and makes ticking
        // the box a condition of submit.
        isPrivacyRequired = launchingWindowOnline.getPrivacyPolicy().getIsEnabled().equalsIgnoreCase(ENABLED);
        int isPrivacyVisible;
        if (isPrivacyRequired) {
            isPrivacyVisible = View.VISIBLE;
        } else {
            isPrivacyVisible = View.GONE;
        }
        setPrivacyVisibility(isPrivacyVisible);

        // Required flags are compared with the localized "yes" string resource, ignoring case, so
        // the configuration value has to match that string.
        isNameRequired = launchingWindowOnline.getNameField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
        isEmailRequired = launchingWindowOnline.getEmailField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
        isPhoneRequired = launchingWindowOnline.getPhoneField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
        isDepartmentRequired = launchingWindowOnline.getDepartmentField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));

        view.findViewById(R.id.ll_sign_in).setVisibility(launchingWindowOnline.getSocialLoginField().getIsEnabled().equalsIgnoreCase(ENABLED) ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.iv_facebook).setOnClickListener(v -> notImplemented());
        view.findViewById(R.id.iv_google).setOnClickListener(v -> notImplemented());
        // This overrides the configuration-driven visibility set above, so the social sign-in row
        // is always hidden once setViews returns.
        view.findViewById(R.id.ll_sign_in).setVisibility(View.GONE);

        // ChatSession may hold no department array; in that case only the hint row is added and
        // the spinner is hidden below.
        final Department[] departments = ChatSession.INSTANCE.getDepartments();
        departmentItems = new ArrayList<>();
        spinnerHint = launchingWindowOnline.getDepartmentField().getHintText();
        // The hint row goes first and is passed true as its status; every real department follows
        // in array order, which is why spinner row n maps to department n - 1.
        departmentItems.add(new DepartmentItem(spinnerHint, true));

        if (departments != null) {
            for (Department department : departments) {
                Log.i("dev-test", "department name = " + department.getName() + " status = " + department.isStatus());
                departmentItems.add(new DepartmentItem(department.getName(), department.isStatus()));
            }
        }

        DepartmentAdapter adapter = new DepartmentAdapter(getActivity(), departmentItems);
        spinner.setAdapter(adapter);

        // Hides the department row when the list holds only the hint.
        if (departmentItems.size() == 1) {
            labelTextDepartment.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
        } else {
            labelTextDepartment.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.VISIBLE);
        }

        // With no departments the "no" string is passed to force the row hidden; otherwise the
        // configured include value decides, and it can hide the spinner even when departments
        // exist.
        if (departmentItems.size() <= 1) {
            Utils.setViewVisibility(requireContext(), getString(R.string.revechatsdk_common_btn_no), spinner, labelTextDepartment);
        } else {
            Utils.setViewVisibility(requireContext(), launchingWindowOnline.getDepartmentField().getInclude(), spinner, labelTextDepartment);
        }
    }


    /**
     * Sets the title from the configuration, hides the subtitle, makes the back arrow behave like
     * the system back press, and paints the header container in the theme color.
     */
    private void setToolbar() {
        TextView titleTextView = rootView.findViewById(R.id.title_text);
        titleTextView.setText(launchingWindowOnline.getTitle());
        View subtitleTextView = rootView.findViewById(R.id.subtitle_text);
        subtitleTextView.setVisibility(View.GONE);
        View backButton = rootView.findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.container_layout);
        ThemeManager.INSTANCE.setThemeColor();
        ThemeManager.INSTANCE.setThemeColorStatusBar(requireActivity());
        linearLayout.setBackgroundColor(ThemeManager.INSTANCE.getColorCode());
    }

    /**
     * Applies the theme color; the checkbox tint is skipped when the color code is 0, and the null
     * checks let this run even if initViews has not.
     */
    private void updateColorTheme() {
        ThemeManager.INSTANCE.setThemeColor();
        ThemeManager.INSTANCE.setThemeColorStatusBar(requireActivity());

        if (ThemeManager.INSTANCE.getColorCode() != 0) {
            if (checkboxAgree != null) {
                checkboxAgree.setButtonTintList(ColorStateList.valueOf(ThemeManager.INSTANCE.getColorCode()));
            }
        }
        if (buttonSend != null) {
            ThemeManager.INSTANCE.setViewBackgroundColor(buttonSend);
        }
    }

    /**
     * Shows or hides the privacy checkbox and its text together.
     */
    public void setPrivacyVisibility(int visibility) {
        checkboxAgree.setVisibility(visibility);
        textPrivacy.setVisibility(visibility);
    }

    /**
     * Runs the submit checks in order; each failing check returns or stops in an else branch, so
     * the form stays open and nothing is sent.
     */
    private final View.OnClickListener sendButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Set before any check, so it is true even when the submit is rejected below.
            ValuesUtil.isStartChatClicked = true;
            // Both lists are emptied first so a repeated tap does not append answers from an
            // earlier attempt.
            customFieldsFinal.clear();
            prechatSurveyCustomFields.clear();

            // The connectivity and socket checks run only when the host is a ReveChatActivity; any
            // other host goes straight to validation.
            if (getActivity() instanceof ReveChatActivity) {
                ReveChatActivity chatActivity = (ReveChatActivity) getActivity();

                if (!Utils.isInternetAvailable(getActivity())
                ) {
                    chatActivity.displaySnackBar(getString(R.string.revechatsdk_common_no_internet));
                    return;
                } else if (
                        chatActivity.socketFailureCounter > 0
                ) {
                    // A socket failure count above zero blocks submit, even while the device is
                    // online.
                    chatActivity.displaySnackBar(getString(R.string.revechatsdk_common_connection_problem));
                    return;
                }
            }
            // Index i refers to the same field in prechatCustomFieldKeys, prechatCustomFieldIds,
            // tvWarnings and the configuration's custom field list.
            for (int i = 0; i < prechatCustomFieldKeys.size(); i++) {
                String str = "", key;
                key = map.get(prechatCustomFieldIds.get(i));

                // An id with no type in the map is skipped, and no answer is added for it.
                if (key != null) {
                    try {
                        switch (key) {
                            case "question":
                                // Found through the activity's view tree; the generated ids start
                                // at 100001, above the range the layout ids are expected to use.
                                EditText editText = requireActivity().findViewById(prechatCustomFieldIds.get(i));
                                str = editText.getText().toString();

                                // A field is required when its configuration value is "1"; an
                                // empty answer shows that field's warning and stops the submit.
                                if (launchingWindowOnline.getCustomFields().get(i).getRequired().equalsIgnoreCase(ENABLED)
                                        && str.isEmpty()) {
                                    tvWarnings.get(i).setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    tvWarnings.get(i).setVisibility(View.GONE);
                                }
                                break;
                            case "dropdown":
                                Spinner spinner = requireActivity().findViewById(prechatCustomFieldIds.get(i));
                                // The first spinner item is the "select" placeholder, so leaving
                                // it selected counts as no answer: a required field with "Select"
                                // chosen is rejected.
                                str = spinner.getSelectedItem().toString();
                                if (launchingWindowOnline.getCustomFields().get(i).getRequired().equalsIgnoreCase(ENABLED)
                                        && str.equalsIgnoreCase(getString(R.string.revechatsdk_select))) {
                                    tvWarnings.get(i).setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    tvWarnings.get(i).setVisibility(View.GONE);
                                }
                                break;
                            case "choice_list":
                                try {
                                    // With no button checked the group returns -1,
                                    // findViewById(-1) gives null, getText then throws, and the
                                    // empty catch leaves str as "", which the required check below
                                    // treats as unanswered.
                                    RadioButton radioButton = requireActivity().findViewById(requireActivity().
                                            <RadioGroup>findViewById(prechatCustomFieldIds.get(i)).
                                                    getCheckedRadioButtonId());
                                    str = radioButton.getText().toString();
                                } catch (Exception e) {
                                }

                                if (launchingWindowOnline.getCustomFields().get(i).getRequired().equalsIgnoreCase(ENABLED)
                                        && str.isEmpty()) {
                                    tvWarnings.get(i).setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    tvWarnings.get(i).setVisibility(View.GONE);
                                }
                                break;
                            case "multiple_choice_list":
                                List<String> selectedOptions = new ArrayList<>();

                                for (int j = 0; j < checkedItems.size(); j++) {
                                    // Each checkedItems entry is "index option", so the field's
                                    // options are recovered by dropping the index and the space.
                                    // For example, "2 Billing" for field 2 becomes "Billing".
                                    String prefix = i + " ";
                                    if (checkedItems.get(j).startsWith(prefix)) {
                                        selectedOptions.add(checkedItems.get(j).substring(prefix.length()));
                                    }
                                }
                                // List.toString gives "[]" when nothing is ticked, which is what
                                // the required check below tests.
                                str = selectedOptions.toString();

                                if (launchingWindowOnline.getCustomFields().get(i).getRequired().equalsIgnoreCase(ENABLED)
                                        && str.equalsIgnoreCase("[]")) {
                                    tvWarnings.get(i).setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    tvWarnings.get(i).setVisibility(View.GONE);
                                }
                                // Removes the brackets that List.toString added. For example,
                                // "[a, b]" becomes "a, b", and "[]" becomes "", which the
                                // check on submit then drops.
                                str = str.substring(1, str.length() - 1);
                                break;
                        }
                    } catch (Exception e) {
                        // A failure while reading a field is only logged; the field is still
                        // recorded below with whatever str held.
                        Log.e(TAG, "onClick: " + e.getMessage());
                    }
                    // Each answer is inserted at the field's own index, pairing the question title
                    // with the text read.
                    prechatSurveyCustomFields.add(i, new PrechatSurveyCustomField(prechatCustomFieldKeys.get(i), str));
                }
            }

            // The fixed fields are trimmed before checking, so whitespace alone counts as empty.
            String name = editTextName.getText().toString().trim();
            String email = editTextEmail.getText().toString().trim();
            String phone = editTextPhone.getText().toString().trim();
            editTextName.setError(isNameRequired && name.isEmpty() ?
                    getString(R.string.revechatsdk_required) : null);
            editTextEmail.setError(isEmailRequired && email.isEmpty() ?
                    getString(R.string.revechatsdk_required) : null);
            editTextPhone.setError(isPhoneRequired && phone.isEmpty() ?
                    getString(R.string.revechatsdk_required) : null);
            // Any empty required field shows a toast and ends the submit here; the field errors
            // set above stay visible.
            if ((isNameRequired && name.isEmpty()) || (isEmailRequired && email.isEmpty()) || (isPhoneRequired && phone.isEmpty())) {
                Toast.makeText(getActivity(), getString(R.string.revechatsdk_field_blank), Toast.LENGTH_SHORT).show();
            } else {
                if (isPhoneRequired) {
                    // A phone number needs more than four characters: "1234" is rejected, "12345"
                    // passes. An optional phone may also be left empty.
                    if (phone.length() > 4) {
                        editTextPhone.setError(null);
                    } else {
                        editTextPhone.setError(getString(R.string.revechatsdk_invalid_phone));
                        // phone_number is cleared on rejection; the watcher fills it again on the
                        // next edit.
                        phone_number = "";
                        return;
                    }
                } else if (phone.isEmpty() || phone.length() > 4) {
                    editTextPhone.setError(null);
                } else {
                    editTextPhone.setError(getString(R.string.revechatsdk_invalid_phone));
                    phone_number = "";
                    return;
                }

                // Every nested check below sits in an else branch, so an invalid email ends the
                // click without a return.
                if (!email.isEmpty() && !Utils.isValidEmail(email)) {
                    editTextEmail.setError(getString(R.string.revechatsdk_invalid_email));
                } else {
                    editTextEmail.setError(null);
                    if (!email.isEmpty() && !Utils.isValidEmail(email)) {
                        editTextEmail.setError(getString(R.string.revechatsdk_invalid_email));
                    } else {
                        editTextEmail.setError(null);

                        if (isEmailRequired && !Utils.isValidEmail(email)) {
                            editTextEmail.setError(getString(R.string.revechatsdk_field_email));
                        } else {
                            editTextEmail.setError(null);

                            // With the privacy policy enabled, the checkbox must be ticked before
                            // anything is sent.
                            if (isPrivacyRequired && !isPrivacyAgreed) {
                                Toast.makeText(requireActivity(), getString(R.string.revechatsdk_privacy_not_agreed), Toast.LENGTH_SHORT).show();
                            } else {
                                for (PrechatSurveyCustomField i : prechatSurveyCustomFields
                                ) {
                                    // A "Select" placeholder left in a dropdown becomes empty
                                    // here, so the line below drops it from customFieldsFinal.
                                    if (i.getValue().equalsIgnoreCase("Select")) {
                                        i.setValue("");
                                    }
                                    if (!i.getValue().equalsIgnoreCase("") || !i.getValue().isEmpty()) {
                                        customFieldsFinal.add(new PrechatSurveyCustomField(i.getKey(), i.getValue()));
                                    }
                                    Log.e(TAG, "onClick: " + i.getKey() + "  " + i.getValue());
                                }

                                // The department check applies only when at least one department
                                // exists; a negative position means the hint row is still
                                // selected.
                                if (departmentItems.size() > 1) {
                                    if (isDepartmentRequired) {
                                        if (selectedDeptPosition < 0) {
                                            tvRequiredDept.setVisibility(View.VISIBLE);
                                            return;
                                        } else {
                                            tvRequiredDept.setVisibility(View.GONE);
                                        }
                                    } else {
                                        tvRequiredDept.setVisibility(View.GONE);
                                    }
                                }

                                // The Utils values are overwritten only when the field is
                                // non-empty, so a blank field keeps what an earlier submit stored
                                // there.
                                if (editTextName != null && !editTextName.getText().toString().isEmpty())
                                    Utils.nameFinal = editTextName.getText().toString();

                                if (editTextName != null && !editTextEmail.getText().toString().isEmpty())
                                    Utils.emailFinal = editTextEmail.getText().toString();

                                // Built from the watcher's values, not the trimmed field text: a
                                // country code of "44" and a local number of "12345" give
                                // "+4412345".
                                if (editTextPhone != null && !editTextPhone.getText().toString().isEmpty())
                                    Utils.phoneFinal = "+" + country_code + phone_number;

                                Log.i("dev-test", "selectedDeptPosition = " + selectedDeptPosition);
                                // Receives -1 when no department was chosen.
                                ChatSession.INSTANCE.setSelectedDept(selectedDeptPosition);
                                // The collected answers and the contact values stored in Utils are
                                // packed into the static object; notes, tags, referral and
                                // initiate URL are sent empty.
                                preChatFormInformation = new PreChatFormInformation();
                                preChatFormInformation.setPrechatSurveyCustomFields(customFieldsFinal);
                                preChatFormInformation.setEmail(Utils.emailFinal);
                                preChatFormInformation.setName(Utils.nameFinal);
                                preChatFormInformation.setPhone(Utils.phoneFinal);
                                preChatFormInformation.setNotes("");
                                preChatFormInformation.setTags("");
                                preChatFormInformation.setReferral("");
                                preChatFormInformation.setChatInitiateUrl("");
                                Log.i("dev-test", "proceedToRequestChat");
                                // With a required department, that department's status decides the
                                // route: an offline department opens the offline interface instead
                                // of a chat request.
                                if (isDepartmentRequired) {
                                    Department[] dept = ChatSession.INSTANCE.getDepartments();
                                    if (!dept[selectedDeptPosition].isStatus()) {
                                        UIManager.INSTANCE.showOfflineInterface();
                                        closeFragment();
                                    } else {
                                        ChatApi.proceedToRequestChat();
                                        closeFragment();
                                    }
                                } else {
                                    ChatApi.proceedToRequestChat();
                                    closeFragment();
                                }
                                // Both lists are emptied once the request or the offline interface
                                // has been started.
                                customFieldsFinal.clear();
                                prechatSurveyCustomFields.clear();
                            }
                        }
                    }
                }
            }


        }
    };

    /**
     * Shown when either social sign-in icon is tapped.
     */
    public void notImplemented() {
        Toast.makeText(requireActivity(), "Not implemented yet!", Toast.LENGTH_SHORT).show();
    }

    /**
     * For each configured custom field, inflates the layout for its type, gives the input view an
     * id counted up from the base, records the type in map, the id in prechatCustomFieldIds, the
     * warning view in tvWarnings and the title in prechatCustomFieldKeys, then adds the layout to
     * the holder. An unknown type throws, and onCreateView's catch then ends the chat.
     */
    private void createCustomFields(View view, LaunchingWindowOnline launchingWindowOnline) {
        LinearLayout layout = view.findViewById(R.id.ll_custom_questions_holder);
        LayoutInflater inflater = getLayoutInflater();

        List<CustomField> customFields = launchingWindowOnline.getCustomFields();
        View generatedLayout;
        // generated field views get ids counted up from this base
        int layoutId = 100000;
        if (customFields != null) {
            for (int i = 0; i < customFields.size(); i++) {
                // Incremented before use, so the first field gets 100001, the second 100002, and
                // so on.
                layoutId++;
                switch (customFields.get(i).getType()) {
                    case "question":
                        generatedLayout = inflater.inflate(R.layout.revechatsdk_layout_custom_question, layout, false);
                        TextView textViewLabel = generatedLayout.findViewById(R.id.labelText);
                        EditText editTextAns = generatedLayout.findViewById(R.id.editTextAns);
                        TextView tvWaiting = generatedLayout.findViewById(R.id.tvWaiting);
                        tvWarnings.add(tvWaiting);
                        textViewLabel.setText(customFields.get(i).getTitle());
                        editTextAns.setId(layoutId);
                        map.put(editTextAns.getId(), "question");
                        prechatCustomFieldIds.add(i, editTextAns.getId());
                        break;
                    case "dropdown":
                        generatedLayout = inflater.inflate(R.layout.revechatsdk_layout_custom_dropdown, layout, false);
                        TextView textViewSpinnerLabel = generatedLayout.findViewById(R.id.labelText);
                        Spinner spinner = generatedLayout.findViewById(R.id.spinner_custom_field);
                        spinner.setId(layoutId);
                        TextView tvWarning = generatedLayout.findViewById(R.id.tvWaiting);
                        tvWarnings.add(tvWarning);
                        textViewSpinnerLabel.setText(customFields.get(i).getTitle());
                        List<String> items = new ArrayList<>();
                        map.put(spinner.getId(), "dropdown");
                        prechatCustomFieldIds.add(i, spinner.getId());
                        // The placeholder goes first, before the configured options, which is what
                        // the send listener's "select" comparison relies on.
                        items.add(getString(R.string.revechatsdk_select));
                        items.addAll(customFields.get(i).getOptions());
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.revechatsdk_spinner_item, items);
                        spinner.setAdapter(adapter);
                        break;
                    case "choice_list":
                        generatedLayout = inflater.inflate(R.layout.revechatsdk_layout_custom_choice_list, layout, false);
                        TextView tvChoiceListQuestion = generatedLayout.findViewById(R.id.labelText);
                        RadioGroup holder = generatedLayout.findViewById(R.id.rg_item_holder);
                        TextView waitingText = generatedLayout.findViewById(R.id.tvWaiting);
                        tvWarnings.add(waitingText);
                        holder.setId(layoutId);
                        tvChoiceListQuestion.setText(customFields.get(i).getTitle());
                        List<String> options = customFields.get(i).getOptions();
                        map.put(holder.getId(), "choice_list");
                        prechatCustomFieldIds.add(i, holder.getId());

                        // Each radio button gets a generated id on API 17 and above, so the group
                        // can report which one is checked.
                        for (int j = 0; j < options.size(); j++) {
                            RadioButton button = new RadioButton(requireContext());
                            button.setText(options.get(j));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                button.setId(View.generateViewId());
                            }
                            holder.addView(button, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                        }
                        break;
                    case "multiple_choice_list":
                        generatedLayout = inflater.inflate(R.layout.revechatsdk_layout_custom_multi_choicelist, layout, false);
                        TextView tvMultiChoiceListQuestion = (TextView) generatedLayout.findViewById(R.id.labelText);
                        TextView waitingText1 = generatedLayout.findViewById(R.id.tvWaiting);
                        tvWarnings.add(waitingText1);
                        LinearLayout holder1 = generatedLayout.findViewById(R.id.ll_options_holder);
                        tvMultiChoiceListQuestion.setText(customFields.get(i).getTitle());
                        List<String> options1 = customFields.get(i).getOptions();
                        for (int j = 0; j < options1.size(); j++) {
                            // A per-iteration copy of i, because the listener lambda needs an
                            // effectively final value for the field index.
                            int finalI = i;
                            CheckBox checkBox = new CheckBox(requireContext());
                            checkBox.setText(options1.get(j));
                            // The checkbox gets layoutId only long enough to register it in map
                            // and prechatCustomFieldIds; on API 17 and above it is then given a
                            // generated id. The send listener reads checkedItems for this type, so
                            // the recorded id serves only as a map key.
                            checkBox.setId(layoutId);
                            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (isChecked) {
                                    // Entries are stored as "index option" and removed by the same
                                    // string on uncheck. List.remove returns false rather than
                                    // throwing when the entry is absent.
                                    checkedItems.add(finalI + " " + checkBox.getText().toString());
                                } else {
                                    try {
                                        checkedItems.remove(finalI + " " + checkBox.getText().toString());
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            map.put(checkBox.getId(), "multiple_choice_list");
                            prechatCustomFieldIds.add(i, checkBox.getId());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                checkBox.setId(View.generateViewId());
                            }
                            holder1.addView(checkBox, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                        }
                        break;
                    default:
                        // Any type other than the four handled ones stops form creation.
                        throw new IllegalStateException("Unexpected value: " + customFields.get(i).getType());
                }
                // The question title is stored as the key that goes with this field's answer.
                prechatCustomFieldKeys.add(i, customFields.get(i).getTitle());
                layout.addView(generatedLayout);
            }
        }

    }

    /**
     * After each edit, takes the picker's code and the typed text; a number typed with a leading
     * "+" moves its country code into the picker, and other numbers have a leading code or zero
     * stripped from phone_number.
     */
    private void setupTextWatcher() {
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                country_code = newCountryCodePicker.getSelectedCountryCode();
                phone_number = editTextPhone.getText().toString();

                // Utils.getUserCountryCode extracts the code from the typed number; for example,
                // if it returns "44" for "+4412345", the picker is switched and the field is left
                // holding "12345".
                if (phone_number.startsWith("+")) {
                    String pCode = Utils.getUserCountryCode(phone_number);

                    if (pCode.length() > 0) {
                        String countryCodeWithPlus = "+" + pCode;
                        String localNumber = phone_number.substring(countryCodeWithPlus.length());

                        if (!country_code.equals(countryCodeWithPlus)) {
                            if (newCountryCodePicker != null) {
                                try {
                                    // A code that does not parse as an integer is logged, and the
                                    // picker keeps its current country.
                                    newCountryCodePicker.setCountryForPhoneCode(Integer.parseInt(pCode));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Rewriting the field fires this watcher again with the local number,
                        // which then goes through the else branch.
                        editTextPhone.setTextKeepState(localNumber);
                    }
                } else {
                    if (phone_number.startsWith("+")) {
                        phone_number = phone_number.substring(1);
                    } else if (phone_number.startsWith(country_code.replaceAll("\\D", ""))) {
                        phone_number = phone_number.substring(country_code.replaceAll("\\D", "").length());
                    } else if (phone_number.startsWith("0")) {
                        phone_number = phone_number.substring(1);
                    }
                }

            }
        });


    }
}
