/*
 * Shows the chat SDK's offline screen and, when configured, collects and sends an offline message.
 * onCreateView binds the views first. setViews then reads the offline launching-window config and
 * the after-office flag from shared singletons and picks one of three layouts: a notify text, a
 * notify banner image, or an input form. The form's labels, hints, visibility and required flags
 * come from that config, and office-hours values take over after office. A phone text watcher and
 * the send listener share the country_code and phone_number fields. Sending validates the form,
 * stores name, email and phone in Utils static fields, builds an OfflineMessageForm for ChatApi
 * and shows a confirmation dialog on success.
 */
package com.elvalio.revechatsdk.ui.fragment.form;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hbb20.CountryCodePicker;
import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.data.remote.api.ChatApi;
import com.elvalio.revechatsdk.databinding.RevechatsdkDialogOfflineMsgSendBinding;
import com.elvalio.revechatsdk.message.processor.LoginResponseProcessor;
import com.elvalio.revechatsdk.message.processor.StartChatProcessor;
import com.elvalio.revechatsdk.message.response.LaunchingWindowOffline.LaunchingWindowOffline;
import com.elvalio.revechatsdk.model.form.OfflineMessageForm;
import com.elvalio.revechatsdk.ui.ThemeManager;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.utils.DownloadImageTask;
import com.elvalio.revechatsdk.utils.SignInUtil;
import com.elvalio.revechatsdk.utils.Utils;

public class OfflineMessageFragment extends Fragment {
    private final String TAG = getClass().getSimpleName();
    private View rootView;
    public static final String TITLE_MESSAGE = "title_message";

    private EditText editTextName, editTextEmail, editTextPhone, editTextSubject, editTextMsg;

    private TextView labelTextName, labelTextEmail, labelTextPhone, labelTextSubject;

    private TextView textTitleContent, textPrivacy, tvMessageNotify, tvBannerLoading;

    private ImageView ivNotificationBanner;

    /**
     * The required flags are set only in the form branch of setViews and read by the send
     * listener; isPrivacyAgreed is kept in step with the checkbox by its listener, not read from
     * the checkbox at send time.
     */
    private boolean isNameRequired, isEmailRequired, isPhoneRequired, isSubjectRequired, isPrivacyRequired, isPrivacyAgreed;
    private CheckBox checkboxAgree;
    private Button btnSend;
    /**
     * ENABLED is compared case-insensitively with the privacy policy's isEnabled value;
     * NOT_ENABLED is not read anywhere in this class.
     */
    public String NOT_ENABLED = "0", ENABLED = "1";
    private LinearLayout llPhoneContainer;
    private CountryCodePicker newCountryCodePicker;
    /**
     * Written by the phone text watcher and again just before sending, where the send listener
     * joins them as "+" + country_code + phone_number.
     */
    private String country_code = "";
    private String phone_number = "";
    /**
     * Built in initViews and used by the Google sign-in icon's click listener set in setViews.
     */
    private GoogleSignInClient googleSignInClient;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public OfflineMessageFragment() {
    }

    /**
     * Inflates the layout, binds views and listeners, then fills them from the config held by
     * StartChatProcessor; initViews must come before setViews, which writes into the bound fields
     * without null checks.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.revechatsdk_fragment_offline_msg, container, false);

        // The field must be set before setViews, because setToolbar and setToolbarTitleText look
        // views up through this field, while setViews' own rootView parameter shadows it.
        rootView = view;
        initViews(view);
        setViews(view, StartChatProcessor.INSTANCE.getLaunchingWindowOffline(), StartChatProcessor.INSTANCE.isWhiteLabelEnabled());
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = SignInUtil.googleSignInAccount(requireActivity());
        // updateUI only prints the account's email and display name, or null, to standard output;
        // nothing on screen changes.
        updateUI(account);
    }

    private void updateUI(GoogleSignInAccount myAccount) {
        if (myAccount != null) {
            System.out.println("account: " + myAccount.getEmail() + " " + myAccount.getDisplayName());
        } else {
            System.out.println("account: " + null);
        }
    }

    /**
     * Unwraps a finished Google sign-in task: getResult throws ApiException on failure, whose
     * status code is logged before updateUI receives null.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // Signed in successfully, show authenticated UI.
            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    /**
     * Binds every view field and attaches the checkbox, send and phone listeners; the sign-in
     * client is created here because setViews hands it to the Google icon's listener.
     */
    private void initViews(View view) {
        googleSignInClient = SignInUtil.googleSignInClient(requireActivity(), SignInUtil.googleSignInOptions());

        newCountryCodePicker = view.findViewById(R.id.newCCP);
        tvMessageNotify = view.findViewById(R.id.tv_msg_notify);
        ivNotificationBanner = view.findViewById(R.id.iv_notification_banner);
        tvBannerLoading = view.findViewById(R.id.tvBannerLoading);
        editTextName = view.findViewById(R.id.editTextName);
        editTextEmail = view.findViewById(R.id.editTextEmail);
        editTextPhone = view.findViewById(R.id.editTextPhone);
        llPhoneContainer = view.findViewById(R.id.llPhoneContainer);
        editTextSubject = view.findViewById(R.id.editTextSubject);
        editTextMsg = view.findViewById(R.id.editTextMessage);
        textTitleContent = view.findViewById(R.id.textTitleContent);
        textPrivacy = view.findViewById(R.id.textPrivacy);
        labelTextName = view.findViewById(R.id.labelTextName);
        labelTextEmail = view.findViewById(R.id.labelTextEmail);
        labelTextPhone = view.findViewById(R.id.labelTextPhone);
        labelTextSubject = view.findViewById(R.id.labelTextSubject);
        checkboxAgree = view.findViewById(R.id.checkboxAgree);
        // The send listener checks this flag, so the privacy rule depends on the checkbox having
        // been toggled through this listener.
        checkboxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> isPrivacyAgreed = isChecked);
        btnSend = view.findViewById(R.id.buttonSend);
        btnSend.setOnClickListener(onSendClickListener);
        btnSend.setAllCaps(false);

        // Attached last because the watcher reads newCountryCodePicker and editTextPhone, which
        // are bound above.
        setupTextWatcher();
    }

    /**
     * Hides the subtitle, wires the back arrow to the activity's back handling and paints the
     * container with the theme color.
     */
    private void setToolbar() {
        TextView title = rootView.findViewById(R.id.title_text);
        TextView subtitle = rootView.findViewById(R.id.subtitle_text);
        subtitle.setVisibility(View.GONE);
        rootView.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        LinearLayout containerLayout = (LinearLayout) rootView.findViewById(R.id.container_layout);

        ThemeManager.INSTANCE.setThemeColor();
        ThemeManager.INSTANCE.setThemeColorStatusBar(requireActivity());
        containerLayout.setBackgroundColor(ThemeManager.INSTANCE.getColorCode());
    }

    private void setToolbarTitleText(String text) {
        TextView title = (TextView) rootView.findViewById(R.id.title_text);
        title.setText(text);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either hides the subtitle rather than showing
     * an empty line.
     */
    private void setToolbarSubTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            rootView.findViewById(R.id.subtitle_text).setVisibility(View.VISIBLE);
            TextView subtitle = (TextView) rootView.findViewById(R.id.subtitle_text);
            subtitle.setText(text);
        } else {
            rootView.findViewById(R.id.subtitle_text).setVisibility(View.GONE);
        }
    }

    /**
     * Chooses one of three layouts and fills it. Most values follow one rule: take the
     * launching-window value (or "" when its sub-object is null), then replace it with the
     * office-hours value when isAfterOffice is true and the office-hours attributes and matching
     * sub-object exist, even if that value is null.
     */
    private void setViews(View rootView, LaunchingWindowOffline launchingWindowOffline, boolean isWhiteLabelEnabled) {
        boolean isAfterOffice = false;

        updateColorTheme();

        // With no login response yet, isAfterOffice stays false and only launching-window values
        // are used.
        if (LoginResponseProcessor.INSTANCE.getLoginResponseMessage() != null) {
            isAfterOffice = LoginResponseProcessor.INSTANCE.getLoginResponseMessage().isAfterOffice();
        }
        setToolbar();

        String OfflineTitle = launchingWindowOffline.getTitleNotify();

        // Example: when after office with office-hours attributes present, the toolbar shows their
        // getTitle(); otherwise the launching window's getTitleNotify().
        OfflineTitle = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getTitle() : OfflineTitle;
        setToolbarTitleText(OfflineTitle);
        String OfflineContent = launchingWindowOffline.getLaunchingMsg();

        OfflineContent = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getLaunchingMsg() : OfflineContent;
        textTitleContent.setText(OfflineContent);
        Log.i(TAG, "StartChatProcessor.INSTANCE.getAttrOfficeHours().getOfflineMessageType() = " + (StartChatProcessor.INSTANCE.getAttrOfficeHours() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getOfflineMessageType() : null));
        // First branch: after office, with the office-hours offline type equal, ignoring case, to
        // the notify string resource; the form is hidden and only the notify area shows.
        if (isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getOfflineMessageType() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getOfflineMessageType().equalsIgnoreCase(getString(R.string.revechatsdk_notify))) {
            Log.i(TAG, "FIRST BLOCK -> After Office (NOTIFY)");
            rootView.findViewById(R.id.rl_notify_offline).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sv_offline_online_pre_chat_form).setVisibility(View.GONE);
            tvBannerLoading.setVisibility(View.GONE);
            String titleNotify = "";
            if (StartChatProcessor.INSTANCE.getAttrOfficeHours() != null) {
                titleNotify = StartChatProcessor.INSTANCE.getAttrOfficeHours().getTitleNotify();
            }
            Log.i(TAG, "titleNotify - > " + titleNotify);
            // Replaces the title set a few lines above with the office-hours notify title.
            setToolbarTitleText(titleNotify);
            // From here after office

            if (StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getOfflineMessageNotificationType() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getOfflineMessageNotificationType().equalsIgnoreCase("notification_offline_msg")) {
                Log.i(TAG, "launchingWindowOffline.getLaunchingMsgNotify() " +  launchingWindowOffline.getLaunchingMsgNotify());
                Log.i(TAG, "getAttrOfficeHours().getLaunchingMsgNotify() " + StartChatProcessor.INSTANCE.getAttrOfficeHours().getLaunchingMsgNotify());


                String Offlinenotifymsg = launchingWindowOffline.getLaunchingMsgNotify();
                // Inside this branch isAfterOffice and the office-hours attributes are already
                // known to be present, so the office-hours message is the one shown.
                Offlinenotifymsg = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getLaunchingMsgNotify() : Offlinenotifymsg;
                tvMessageNotify.setText(Offlinenotifymsg);
            } else {
                Log.i(TAG, "Image Download");

                // The banner URL is a fixed base path plus the media field's src; the office-hours
                // media field replaces it when present.
                String getOfflineMediaFieldSrc = launchingWindowOffline.getOfflineMediaField() != null
                        ? "https://files.vendor.example/chat-button/image/" + launchingWindowOffline.getOfflineMediaField().getSrc() : "";
                getOfflineMediaFieldSrc = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getOfflineMediaField() != null ? "https://files.vendor.example/chat-button/image/" + StartChatProcessor.INSTANCE.getAttrOfficeHours().getOfflineMediaField().getSrc() : getOfflineMediaFieldSrc;
                // The loading label is shown next to the banner and the text message is hidden
                // while DownloadImageTask fills the image view.
                new DownloadImageTask((ImageView) ivNotificationBanner).execute(getOfflineMediaFieldSrc);
                ivNotificationBanner.setVisibility(View.VISIBLE);
                tvBannerLoading.setVisibility(View.VISIBLE);
                tvMessageNotify.setVisibility(View.GONE);
            }
        } else if (launchingWindowOffline.getOfflineMessageType() != null && launchingWindowOffline.getOfflineMessageType().equalsIgnoreCase(getString(R.string.revechatsdk_notify))) {
            // Offline ( NOTIFY )
            Log.i(TAG, "SECOND BLOCK -> Offline ( NOTIFY )");

            // This title is only logged; the toolbar keeps the title set before the branches.
            String titleNotify = launchingWindowOffline.getTitleNotify();

            Log.i(TAG, "titleNotify - > " + titleNotify);
            rootView.findViewById(R.id.rl_notify_offline).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sv_offline_online_pre_chat_form).setVisibility(View.GONE);
            if (launchingWindowOffline.getOfflineMessageNotificationType() != null && launchingWindowOffline.getOfflineMessageNotificationType().equalsIgnoreCase("notification_offline_msg")) {
                ivNotificationBanner.setVisibility(View.GONE);
                tvBannerLoading.setVisibility(View.GONE);
                tvMessageNotify.setText(launchingWindowOffline.getLaunchingMsgNotify());
                tvMessageNotify.setVisibility(View.VISIBLE);
            } else {
                new DownloadImageTask((ImageView) ivNotificationBanner).execute(launchingWindowOffline.getOfflineMediaField() != null
                        ? "https://files.vendor.example/chat-button/image/" + launchingWindowOffline.getOfflineMediaField().getSrc() : "");
                ivNotificationBanner.setVisibility(View.VISIBLE);
                tvBannerLoading.setVisibility(View.VISIBLE);
                tvMessageNotify.setVisibility(View.GONE);
            }
        } else {
            // Collect message ( for after office or offline situation )
            Log.i(TAG, "THIRD BLOCK -> Collect Message ( for after office or offline situation )");
            tvMessageNotify.setVisibility(View.GONE);
            ivNotificationBanner.setVisibility(View.GONE);
            tvBannerLoading.setVisibility(View.GONE);
            rootView.findViewById(R.id.rl_notify_offline).setVisibility(View.GONE);
            rootView.findViewById(R.id.sv_offline_online_pre_chat_form).setVisibility(View.VISIBLE);

            // Prefills from values held in Utils static fields, such as those the send listener
            // stores after a successful validation.
            editTextName.setText(Utils.nameFinal);
            editTextEmail.setText(Utils.emailFinal);
            editTextPhone.setText(Utils.phoneFinal);

            // Privacy text, hints and labels below all follow the same
            // launching-window-then-office-hours rule.
            String textPrivacyConstant = launchingWindowOffline.getPrivacyPolicy() != null ? launchingWindowOffline.getPrivacyPolicy().getContent() : "";
            textPrivacyConstant = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getPrivacyPolicy() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getPrivacyPolicy().getContent() : textPrivacyConstant;
            textPrivacy.setText(textPrivacyConstant);

            String editTextNameConstant = launchingWindowOffline.getNameField() != null ? launchingWindowOffline.getNameField().getHintText() : "";
            editTextNameConstant = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getNameField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getNameField().getHintText() : editTextNameConstant;
            editTextName.setHint(editTextNameConstant);

            String editTextEmailConstant = launchingWindowOffline.getEmailField() != null ? launchingWindowOffline.getEmailField().getHintText() : "";
            editTextEmailConstant = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getEmailField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getEmailField().getHintText() : editTextEmailConstant;
            editTextEmail.setHint(editTextEmailConstant);

            String editTextPhoneConstant = launchingWindowOffline.getPhoneField() != null ? launchingWindowOffline.getPhoneField().getHintText() : "";
            editTextPhoneConstant = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getPhoneField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getPhoneField().getHintText() : editTextPhoneConstant;
            editTextPhone.setHint(editTextPhoneConstant);

            String editTextSubjectConstant = launchingWindowOffline.getSubjectField() != null ? launchingWindowOffline.getSubjectField().getHintText() : "";
            editTextSubjectConstant = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getSubjectField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getSubjectField().getHintText() : editTextSubjectConstant;
            editTextSubject.setHint(editTextSubjectConstant);

            String labelTextNameConstant = launchingWindowOffline.getNameField() != null ? launchingWindowOffline.getNameField().getLabel() : "";
            labelTextNameConstant = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getNameField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getNameField().getLabel() : labelTextNameConstant;
            labelTextName.setText(labelTextNameConstant);

            String labelTextEmailConstant = launchingWindowOffline.getEmailField() != null ? launchingWindowOffline.getEmailField().getLabel() : "";
            labelTextEmailConstant = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getEmailField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getEmailField().getLabel() : labelTextEmailConstant;
            labelTextEmail.setText(labelTextEmailConstant);

            String labelTextSubjectConstant = launchingWindowOffline.getSubjectField() != null ? launchingWindowOffline.getSubjectField().getLabel() : "";
            labelTextSubjectConstant = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getSubjectField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getSubjectField().getLabel() : labelTextSubjectConstant;
            labelTextSubject.setText(labelTextSubjectConstant);

            String labelTextPhoneConstant = launchingWindowOffline.getPhoneField() != null ? launchingWindowOffline.getPhoneField().getLabel() : "";
            labelTextPhoneConstant = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getPhoneField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getPhoneField().getLabel() : labelTextPhoneConstant;
            labelTextPhone.setText(labelTextPhoneConstant);


            // Each include flag is passed to Utils.setViewVisibility with its label and input;
            // phone passes its container rather than the edit text.
            String labelNameShouldShow = launchingWindowOffline.getNameField() != null ? launchingWindowOffline.getNameField().getInclude() : "";
            labelNameShouldShow = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getNameField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getNameField().getInclude() : labelNameShouldShow;
            Utils.setViewVisibility(requireContext(), labelNameShouldShow, labelTextName, editTextName);

            String labelEmailShouldShow = launchingWindowOffline.getEmailField() != null ? launchingWindowOffline.getEmailField().getInclude() : "";
            labelEmailShouldShow = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getEmailField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getEmailField().getInclude() : labelEmailShouldShow;
            Utils.setViewVisibility(requireContext(), labelEmailShouldShow, labelTextEmail, editTextEmail);

            String labelPhoneShouldShow = launchingWindowOffline.getPhoneField() != null ? launchingWindowOffline.getPhoneField().getInclude() : "";
            labelPhoneShouldShow = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getPhoneField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getPhoneField().getInclude() : labelPhoneShouldShow;
            Utils.setViewVisibility(requireContext(), labelPhoneShouldShow, labelTextPhone, llPhoneContainer);

            String labelSubjectShouldShow = launchingWindowOffline.getSubjectField() != null ? launchingWindowOffline.getSubjectField().getInclude() : "";
            labelSubjectShouldShow = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getSubjectField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getSubjectField().getInclude() : labelSubjectShouldShow;
            Utils.setViewVisibility(requireContext(), labelSubjectShouldShow, labelTextSubject, editTextSubject);

            // Initialize sign in buttons with their DRAWABLE field visible state
            // ibSignInFacebook
            String facebookSignIn = launchingWindowOffline.getSocialLoginField() != null ? launchingWindowOffline.getSocialLoginField().getFacebookSignIn() : "";
            facebookSignIn = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getSocialLoginField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getSocialLoginField().getFacebookSignIn() : facebookSignIn;
            Utils.setViewVisibility(requireContext(), facebookSignIn, rootView.findViewById(R.id.iv_facebook), null);

            // ibSignInGoogle
            String googleSignIn = launchingWindowOffline.getSocialLoginField() != null ? launchingWindowOffline.getSocialLoginField().getGoogleSignIn() : "";
            googleSignIn = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getSocialLoginField() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getSocialLoginField().getGoogleSignIn() : googleSignIn;
            Utils.setViewVisibility(requireContext(), googleSignIn, rootView.findViewById(R.id.iv_google), null);

            // Defaults to false; a launching-window isEnabled of "1" turns it on, and after office
            // a non-null office-hours value decides instead. Example: launching "1", office-hours
            // "0", after office gives false.
            isPrivacyRequired = false;
            if (launchingWindowOffline.getPrivacyPolicy() != null && launchingWindowOffline.getPrivacyPolicy().getIsEnabled() != null) {
                isPrivacyRequired = launchingWindowOffline.getPrivacyPolicy().getIsEnabled().equalsIgnoreCase(ENABLED);
            }
            if (isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getPrivacyPolicy() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getPrivacyPolicy().getIsEnabled() != null) {
                isPrivacyRequired = StartChatProcessor.INSTANCE.getAttrOfficeHours().getPrivacyPolicy().getIsEnabled().equalsIgnoreCase(ENABLED);
            }

            if (isPrivacyRequired) {
                // The checkbox and privacy text share one visibility so they are shown or hidden
                // together.
                setPrivacyVisibility(View.VISIBLE);
            } else {
                setPrivacyVisibility(View.GONE);
            }

            // name required
            isNameRequired = false;
            if (launchingWindowOffline.getNameField() != null && launchingWindowOffline.getNameField().getRequired() != null) {
                isNameRequired = launchingWindowOffline.getNameField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
            }
            if (isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getNameField() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getNameField().getRequired() != null) {
                isNameRequired = StartChatProcessor.INSTANCE.getAttrOfficeHours().getNameField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
            }

            // email required
            isEmailRequired = false;
            if (launchingWindowOffline.getEmailField() != null && launchingWindowOffline.getEmailField().getRequired() != null) {
                isEmailRequired = launchingWindowOffline.getEmailField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
            }
            if (isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getEmailField() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getEmailField().getRequired() != null) {

                isEmailRequired = StartChatProcessor.INSTANCE.getAttrOfficeHours().getEmailField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
            }

            // phone required
            isPhoneRequired = false;
            if (launchingWindowOffline.getPhoneField() != null && launchingWindowOffline.getPhoneField().getRequired() != null) {
                isPhoneRequired = launchingWindowOffline.getPhoneField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
            }
            if (isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getPhoneField() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getPhoneField().getRequired() != null) {

                isPhoneRequired = StartChatProcessor.INSTANCE.getAttrOfficeHours().getPhoneField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
            }
            // subject required
            isSubjectRequired = false;
            if (launchingWindowOffline.getSubjectField() != null && launchingWindowOffline.getSubjectField().getRequired() != null) {
                isSubjectRequired = launchingWindowOffline.getSubjectField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
            }
            if (isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getSubjectField() != null && StartChatProcessor.INSTANCE.getAttrOfficeHours().getSubjectField().getRequired() != null) {
                isSubjectRequired = StartChatProcessor.INSTANCE.getAttrOfficeHours().getSubjectField().getRequired().equalsIgnoreCase(getString(R.string.revechatsdk_common_btn_yes));
            }

            // TODO remove notImplemented and implement the functionality
            rootView.findViewById(R.id.iv_facebook).setOnClickListener(v -> this.notImplemented());
            // Tapping the Google icon starts sign-in through SignInUtil with the client built in
            // initViews.
            rootView.findViewById(R.id.iv_google).setOnClickListener(v -> SignInUtil.signInGoogle(requireActivity(), googleSignInClient));
            // The whole sign-in row is hidden after its icons are wired, so neither icon can be
            // tapped while it stays gone.
            rootView.findViewById(R.id.ll_sign_in).setVisibility(View.GONE);

            String launchingMsgNotify = launchingWindowOffline.getLaunchingMsgNotify();

            // The notify text is filled here even though tvMessageNotify was hidden at the start
            // of this branch.
            launchingMsgNotify = isAfterOffice && StartChatProcessor.INSTANCE.getAttrOfficeHours() != null ? StartChatProcessor.INSTANCE.getAttrOfficeHours().getLaunchingMsgNotify() : launchingMsgNotify;
            tvMessageNotify.setText(launchingMsgNotify);
        }
        // The branding banner shows unless white-label mode is on; its click opens the web page
        // through Utils in either case.
        if (!isWhiteLabelEnabled) {
            rootView.findViewById(R.id.banner_layout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.banner_layout).setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.banner_layout).setOnClickListener(v -> Utils.openReveChatWeb(requireContext()));
    }

    /**
     * Keeps the agree checkbox and the privacy text in the same visibility state.
     */
    public void setPrivacyVisibility(int visibility) {
        checkboxAgree.setVisibility(visibility);
        textPrivacy.setVisibility(visibility);
    }

    /**
     * Placeholder action wired to the Facebook icon; it shows a short toast.
     */
    public void notImplemented() {
        Toast.makeText(requireActivity(), "Not implemented yet!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies the theme color to the status bar, the checkbox tint and the send button. The
     * checkbox tint is skipped when the color code is 0, and null checks let this run even before
     * the views are bound.
     */
    private void updateColorTheme() {
        ThemeManager.INSTANCE.setThemeColor();
        ThemeManager.INSTANCE.setThemeColorStatusBar(requireActivity());

        if (ThemeManager.INSTANCE.getColorCode() != 0 && checkboxAgree != null) {
            checkboxAgree.setButtonTintList(ColorStateList.valueOf(ThemeManager.INSTANCE.getColorCode()));
        }

        if (btnSend != null) {
            ThemeManager.INSTANCE.setViewBackgroundColor(btnSend);
        }
    }

    /**
     * Watches the phone field and keeps the country code picker and the shared phone fields in
     * step with what is typed.
     */
    private void setupTextWatcher() {
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence source, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable source) {
                // The picker's current code and the raw text are re-read on every change, so both
                // fields always reflect the latest edit.
                country_code = newCountryCodePicker.getSelectedCountryCode();
                phone_number = editTextPhone.getText().toString();
                // A typed "+<code>" prefix moves into the country code picker
                if (phone_number.startsWith("+")) {
                    String phoneCountryCode = Utils.getUserCountryCode(phone_number);

                    // When no code is found the text is left as typed, "+" included.
                    if (phoneCountryCode.length() > 0) {
                        String phoneCountryCodeTrim = ("+" + phoneCountryCode);
                        String editTextPhoneFinalTrim = phone_number.substring(phoneCountryCodeTrim.length());
                        // The picker is only moved when the found code differs; a code that fails
                        // to parse is printed and otherwise ignored.
                        if (!country_code.equals(phoneCountryCodeTrim) && newCountryCodePicker != null) {
                            try {
                                newCountryCodePicker.setCountryForPhoneCode(Integer.parseInt(phoneCountryCode));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // setTextKeepState rewrites the field while keeping its selection, which
                        // fires this watcher again; the new text no longer starts with the cut
                        // prefix, so it takes another branch.
                        editTextPhone.setTextKeepState(editTextPhoneFinalTrim);
                    }
                } else if (phone_number.startsWith("+")) {
                    phone_number = phone_number.substring(1);
                } else if (phone_number.startsWith(country_code.replaceAll("\\D", ""))) {
                    phone_number = phone_number.substring(country_code.replaceAll("\\D", "").length());
                } else if (phone_number.startsWith("0")) {
                    phone_number = phone_number.substring(1);
                }
            }
        });
    }

    /**
     * Runs the send flow in order: connection checks, blank required fields, email format, phone
     * length, message, privacy, then storing values and sending. Each failing check marks or
     * toasts and returns before anything is sent.
     */
    private final View.OnClickListener onSendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Connectivity and socket checks run only when the host is a ReveChatActivity; other
            // hosts skip straight to validation.
            if (getActivity() instanceof ReveChatActivity) {
                ReveChatActivity activity = ((ReveChatActivity) getActivity());
                if (!Utils.isInternetAvailable(getActivity())) {
                    activity.displaySnackBar(getString(R.string.revechatsdk_common_no_internet));
                    return;
                } else if (activity.socketFailureCounter > 0) {
                    activity.displaySnackBar(getString(R.string.revechatsdk_common_connection_problem));
                    return;
                }
            }

            String subject = editTextSubject.getText().toString().trim();
            String message = editTextMsg.getText().toString().trim();
            String editTextNameValue = editTextName.getText().toString().trim();
            String editTextEmailValue = editTextEmail.getText().toString().trim();
            String editTextPhoneValue = editTextPhone.getText().toString().trim();
            Log.e(TAG, "isPhoneRequired " + isPhoneRequired);

            // All four required fields get their error set or cleared in one pass, so every blank
            // one is marked at once before the single toast.
            editTextName.setError(isNameRequired && editTextNameValue.isEmpty() ? getString(R.string.revechatsdk_required) : null);
            editTextEmail.setError(isEmailRequired && editTextEmailValue.isEmpty() ? getString(R.string.revechatsdk_required) : null);
            editTextPhone.setError(isPhoneRequired && editTextPhoneValue.isEmpty() ? getString(R.string.revechatsdk_required) : null);
            editTextSubject.setError(isSubjectRequired && subject.isEmpty() ? getString(R.string.revechatsdk_required) : null);

            if (isNameRequired && editTextNameValue.isEmpty() || isEmailRequired && editTextEmailValue.isEmpty() || isPhoneRequired && editTextPhoneValue.isEmpty() || isSubjectRequired && subject.isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.revechatsdk_field_blank), Toast.LENGTH_SHORT).show();
                return;
            }

            // --- Email field validation ---
            if (!editTextEmailValue.isEmpty() && !Utils.isValidEmail(editTextEmailValue)) {
                editTextEmail.setError(getString(R.string.revechatsdk_invalid_email));
                return;
            } else {
                editTextEmail.setError(null);
            }

            // A required email is checked again here with the required-email message.
            if (isEmailRequired) {
                if (!Utils.isValidEmail(editTextEmailValue)) {
                    editTextEmail.setError(getString(R.string.revechatsdk_field_email));
                    return;
                } else {
                    editTextEmail.setError(null);
                }
            }

            // --- End validation ---

            if (isPhoneRequired) {
                if (editTextPhoneValue.length() > 4) {
                    editTextPhone.setError(null);
                } else {
                    editTextPhone.setError(getString(R.string.revechatsdk_invalid_phone));
                    // Clearing phone_number here means a rejected entry is not carried into later
                    // state.
                    phone_number = "";
                    return;
                }
            } else {
                // An optional phone may be empty, but 1 to 4 characters are rejected.
                if (!editTextPhoneValue.isEmpty() && editTextPhoneValue.length() <= 4) {
                    editTextPhone.setError(getString(R.string.revechatsdk_invalid_phone));
                    phone_number = "";
                    return;
                } else {
                    editTextPhone.setError(null);
                }
            }

            // The message is always required, whatever the config says.
            if (message.isEmpty()) {
                editTextMsg.setError(getString(R.string.revechatsdk_required));
                return;
            }

            editTextMsg.setError(null);

            // The privacy check comes last, so field errors are shown before the agreement toast.
            if (isPrivacyRequired && !isPrivacyAgreed) {
                Toast.makeText(requireActivity(), getString(R.string.revechatsdk_privacy_not_agreed), Toast.LENGTH_SHORT).show();
                return;
            }

            // Values are stored in Utils only when non-empty, so a blank optional field keeps
            // whatever was stored before.
            if (editTextName != null) {
                if (!editTextName.getText().toString().isEmpty()) {
                    Utils.nameFinal = editTextName.getText().toString();
                }
            }

            if (editTextName != null) {
                if (!editTextEmail.getText().toString().isEmpty()) {
                    Utils.emailFinal = editTextEmail.getText().toString();
                }
            }

            // Builds the full number from the picker and the field: code "1" with text "5551234"
            // gives "+15551234".
            if (editTextPhone != null) {
                if (!editTextPhone.getText().toString().isEmpty()) {
                    country_code = newCountryCodePicker.getSelectedCountryCode();
                    phone_number = editTextPhone.getText().toString();
                    Utils.phoneFinal = "+" + country_code + phone_number;
                }
            }

            // Contact and phone both carry Utils.phoneFinal; with an empty phone field this is
            // whatever value was stored earlier.
            OfflineMessageForm form = new OfflineMessageForm();
            form.setVisitorName(editTextName.getText().toString());
            form.setVisitorEmail(editTextEmail.getText().toString());
            form.setContact(Utils.phoneFinal);
            form.setSubject(subject);
            form.setMessage(message);
            form.setPhone(Utils.phoneFinal);
            // ChatApi reports success as a boolean, which decides between the confirmation dialog
            // and the failure toast.
            boolean isSent = ChatApi.proceedToSendOfflineMessage(form);
            if (isSent) {
                // Only subject, message and phone are cleared; name and email stay filled.
                // Clearing the phone field also fires the phone watcher.
                editTextSubject.setText("");
                editTextMsg.setText("");
                editTextPhone.setText("");
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                RevechatsdkDialogOfflineMsgSendBinding binding = RevechatsdkDialogOfflineMsgSendBinding.inflate(LayoutInflater.from(requireActivity()));
                builder.setView(binding.getRoot());
                ThemeManager.INSTANCE.setViewBackgroundColor(binding.btnOk);
                AlertDialog dialog = builder.create();
                // OK closes the dialog and then leaves the screen through the activity's back
                // handling.
                binding.btnOk.setOnClickListener(view -> {
                    dialog.dismiss();
                    requireActivity().onBackPressed();
                });

                ThemeManager.INSTANCE.setThemeColor();
                // The OK button background is tinted with the theme color using MULTIPLY, and only
                // when that color code is non-zero.
                if (ThemeManager.INSTANCE.getColorCode() != 0) {
                    binding.btnOk.getBackground().setColorFilter(ThemeManager.INSTANCE.getColorCode(), PorterDuff.Mode.MULTIPLY);
                }
                dialog.show();
            } else {
                // On failure every field keeps its text so the visitor can retry.
                Toast.makeText(getActivity(), getString(R.string.revechatsdk_msg_not_sent), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
