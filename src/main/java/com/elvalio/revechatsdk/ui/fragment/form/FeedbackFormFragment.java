/*
 * Builds a post-chat feedback screen from the post-survey form held by StartChatProcessor: a
 * greeting, a star rating, a skip button and survey questions inflated by type. createCustomFields
 * records, for each question index, the id of its input view, its title, its type and its warning
 * label. onSubmitClick walks those index-aligned lists to read and check answers. The kept answers
 * go into the static customFieldsFinal list, which is sent with the rating through ChatApi. Submit
 * and skip both clear the activity's ui handler, mark the chat as closed manually and finish
 * ReveChatActivity 500 ms later on the main thread.
 */
package com.elvalio.revechatsdk.ui.fragment.form;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.data.remote.api.ChatApi;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.processor.StartChatProcessor;
import com.elvalio.revechatsdk.message.response.AttrPostSurveyForm;
import com.elvalio.revechatsdk.message.response.LaunchingWindowOnline.CustomField;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.model.message.PrechatSurveyCustomField;
import com.elvalio.revechatsdk.state.ChatState;
import com.elvalio.revechatsdk.ui.ThemeManager;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * setting up the rating with input field and submit button
 */

public class FeedbackFormFragment extends Fragment {
    /**
     * NO is the starting ratingValue, meaning no star has been picked yet, and it is also the
     * first argument of the skip message.
     */
    private static final String NO = "no";
    /**
     * These strings are matched against CustomField.getType(), and any other type makes
     * createCustomFields throw.
     */
    private static final String QUESTION_TYPE = "question";
    private static final String CHOICE_LIST_TYPE = "choice_list";
    private static final String DROPDOWN_TYPE = "dropdown";
    private static final String MULTI_CHOICE_LIST_TYPE = "multiple_choice_list";

    /**
     * Static, so the content outlives a single fragment instance; it holds every answer read
     * during a submit, inserted at the question's index.
     */
    public static List<PrechatSurveyCustomField> prechatSurveyCustomFields = new ArrayList<>();
    /**
     * Holds only the non-empty answers and is what both skip and submit send; it is cleared in
     * onCreateView and at the start of each accepted submit.
     */
    public static List<PrechatSurveyCustomField> customFieldsFinal = new ArrayList<>();
    private View rootView;
    /**
     * Holds the whole star count as text, so 4.0 stars gives "4"; it stays "no" until the rating
     * bar reports a change.
     */
    private String ratingValue = NO;
    private Button btnSubmit;
    private RatingBar ratingBar;
    private String TAG = getClass().getSimpleName();
    /**
     * Question titles by field index; they become the answer keys and bound the loop in
     * onSubmitClick.
     */
    private final List<String> prechatCustomFieldKeys = new ArrayList<>();
    /**
     * Entries are "index option", e.g. "2 Red" for field 2, so equal option texts in different
     * multi-choice questions stay apart.
     */
    List<String> checkedItems = new ArrayList<>();
    /**
     * One warning label per question, added in question order so that entry i belongs to field i.
     */
    List<TextView> tvWarnings = new ArrayList<>();
    /**
     * Maps an input view id to its question type, which tells onSubmitClick how to read that view.
     */
    private final HashMap<Integer, String> map = new HashMap<>();
    /**
     * Input view ids by field index; onSubmitClick looks these up through the activity.
     */
    private final List<Integer> prechatCustomFieldIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.revechatsdk_fragment_rating_bar, container, false);
        // Drops answers left in the static list by an earlier screen, since skip sends this list
        // as it stands.
        customFieldsFinal.clear();

        AttrPostSurveyForm postSurveyForm = StartChatProcessor.INSTANCE.getPostSurveyForm();
        TextView starting_message = rootView.findViewById(R.id.tvRatingMessage);
        starting_message.setText(postSurveyForm.getStartGreetings());
        ratingBar = rootView.findViewById(R.id.ratingBar);
        // The int cast truncates, so a rating of 3.5 is kept as "3".
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> ratingValue = String.valueOf((int) rating));

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(view1 -> onSubmitClick(postSurveyForm));

        Button btnCancel = rootView.findViewById(R.id.btnCancel);
        setSkipButton(btnCancel,postSurveyForm);
        createCustomFields(rootView,postSurveyForm);
        // Runs after btnSubmit and ratingBar are assigned; otherwise its null checks would leave
        // them untinted.
        setRemoteTheme();
        setToolbar();
        setWhiteLabelTask(rootView);
        // Marks the session as being in the feedback step while this screen is shown.
        ChatSession.INSTANCE.setChatState( ChatState.FEEDBACK);
        return rootView;
    }

    private void setToolbar() {
        TextView titleText = rootView.findViewById(R.id.title_text);
        titleText.setText(StartChatProcessor.INSTANCE.getPostSurveyForm().getTitle());
        rootView.findViewById(R.id.subtitle_text).setVisibility(View.GONE);


        View ivBack = rootView.findViewById(R.id.ivBack);
        // The back arrow goes through the activity's normal back handling instead of sending any
        // feedback.
        ivBack.setOnClickListener(view -> requireActivity().onBackPressed());

        LinearLayout linearLayout = rootView.findViewById(R.id.container_layout);
        // The theme colour is set before getColorCode is read for the container background.
        ThemeManager.INSTANCE.setThemeColor();
        ThemeManager.INSTANCE.setThemeColorStatusBar(requireActivity());
        linearLayout.setBackgroundColor(ThemeManager.INSTANCE.getColorCode());
    }


    /**
     * The click listener is set even when the button is hidden; only its visibility follows
     * isShowSkipButton.
     */
    private void setSkipButton(Button btnCancel, AttrPostSurveyForm postChatSurvey) {
        btnCancel.setOnClickListener(view -> {
          handleSkipFeedback();
        });
        if (postChatSurvey.isShowSkipButton()) {
            btnCancel.setVisibility(View.VISIBLE);
        }else{
            btnCancel.setVisibility(View.GONE);
        }
        btnCancel.setText(postChatSurvey.getSkipButtonText());
    }
    private void handleSkipFeedback(){
        Log.i("dev-test", "sending feedback no");
        // Sends "no" together with the current ratingValue, which may still be "no", and
        // customFieldsFinal as it stands, which is empty unless an accepted submit filled it.
        MessageSender.INSTANCE.send(MessageFactory.INSTANCE.createFeedbackSubmitRequestMessage(NO, ratingValue, customFieldsFinal));

        // These are the same closing steps a successful submit takes before the activity is
        // finished.
        ReveChatActivity.uiHandler = null;
        ChatSession.INSTANCE.setBot(false);
        ReveChatActivity.INSTANCE.isChatClosedManually = true;
        // The activity is closed 500 ms later on the main looper, not at once.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ReveChatActivity.INSTANCE.finish();
            }
        }, 500);

    }

    private void setRemoteTheme() {
        ThemeManager.INSTANCE.setThemeColor();
        ThemeManager.INSTANCE.setThemeColorStatusBar(requireActivity());
        if (btnSubmit != null)
            ThemeManager.INSTANCE.setViewBackgroundColor(btnSubmit);
        if (ratingBar!=null){
            // The standard RatingBar progress drawable is a three-layer LayerDrawable, and layer 2
            // is the filled-star layer, so only the chosen stars get the theme colour.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(ThemeManager.INSTANCE.getColorCode(), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void setWhiteLabelTask(View v) {
        // The banner shows only when white labelling is off; tapping it opens the web page through
        // Utils.
        if (StartChatProcessor.INSTANCE.isWhiteLabelEnabled()) {
            v.findViewById(R.id.banner_layout).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.banner_layout).setVisibility(View.VISIBLE);
        }
        v.findViewById(R.id.banner_layout).setOnClickListener(view -> {
            Utils.openReveChatWeb(requireContext());
        });

    }

    private void createCustomFields(View mainView, AttrPostSurveyForm postChatSurvey) {
        LinearLayout llCustomQuestionHolder = mainView.findViewById(R.id.ll_custom_questions_holder);
        LayoutInflater layoutInflater = getLayoutInflater();
        List<CustomField> customFieldList = postChatSurvey.getCustomFields();

        if (customFieldList != null) {
            // The counter is incremented before use, so the first question gets id 100001, the
            // second 100002, and so on.
            int prechatCustomFieldUniqId = 100000;
            for (int i = 0; i < customFieldList.size(); i++) {
                prechatCustomFieldUniqId++;
                View customQuestion = null;
                // Every branch adds exactly one warning label, which keeps tvWarnings
                // index-aligned with the questions for all four types.
                switch (customFieldList.get(i).getType()) {
                    case QUESTION_TYPE:
                        customQuestion = layoutInflater.inflate(R.layout.revechatsdk_layout_custom_question, llCustomQuestionHolder, false);
                        TextView tvQuestion = customQuestion.findViewById(R.id.labelText);
                        EditText editTextAns = customQuestion.findViewById(R.id.editTextAns);
                        TextView tvWaiting = customQuestion.findViewById(R.id.tvWaiting);
                        tvWarnings.add(tvWaiting);
                        tvQuestion.setText(customFieldList.get(i).getTitle());
                        // Replacing the layout's id with the unique one lets onSubmitClick find
                        // this EditText through the activity.
                        editTextAns.setId(prechatCustomFieldUniqId);

                        map.put(editTextAns.getId(), QUESTION_TYPE);
                        prechatCustomFieldIds.add(i, editTextAns.getId());

                        break;
                    case CHOICE_LIST_TYPE:
                        customQuestion = layoutInflater.inflate(R.layout.revechatsdk_layout_custom_choice_list, llCustomQuestionHolder, false);
                        ((TextView) customQuestion.findViewById(R.id.labelText)).setText(customFieldList.get(i).getTitle());

                        // The RadioGroup itself carries the field id; its buttons get separate ids
                        // below.
                        RadioGroup radioGroup = customQuestion.findViewById(R.id.rg_item_holder);

                        TextView tvWaiting1 = customQuestion.findViewById(R.id.tvWaiting);
                        tvWarnings.add(tvWaiting1);

                        radioGroup.setId(prechatCustomFieldUniqId);
                        List<String> radioItemList = customFieldList.get(i).getOptions();

                        int i2 = 0;

                        map.put(radioGroup.getId(), CHOICE_LIST_TYPE);
                        prechatCustomFieldIds.add(i, radioGroup.getId());

                        for (; i2 < radioItemList.size(); i2++) {
                            RadioButton radioButton = new RadioButton(requireContext());
                            radioButton.setText(radioItemList.get(i2));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                // getCheckedRadioButtonId returns these generated ids on submit;
                                // below API 17 the buttons keep no id.
                                radioButton.setId(View.generateViewId());
                            }
                            radioGroup.addView(radioButton, new RadioGroup.LayoutParams(
                                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                        }
                        break;
                    case DROPDOWN_TYPE:
                        customQuestion = layoutInflater.inflate(R.layout.revechatsdk_layout_custom_dropdown, llCustomQuestionHolder, false);
                        ((TextView) customQuestion.findViewById(R.id.labelText)).setText(customFieldList.get(i).getTitle());

                        Spinner spinner = customQuestion.findViewById(R.id.spinner_custom_field);
                        spinner.setId(prechatCustomFieldUniqId);

                        TextView tvWaiting2 = customQuestion.findViewById(R.id.tvWaiting);
                        tvWarnings.add(tvWaiting2);

                        map.put(spinner.getId(), DROPDOWN_TYPE);
                        prechatCustomFieldIds.add(i, spinner.getId());

                        List<String> spinnerItemList = new ArrayList<>();
                        // The localised prompt sits at position 0, so options [A, B] show as
                        // [Select, A, B] and an untouched spinner reports the prompt.
                        spinnerItemList.add(getString(R.string.revechatsdk_select));
                        spinnerItemList.addAll(customFieldList.get(i).getOptions());

                        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireContext(), R.layout.revechatsdk_spinner_item, spinnerItemList);
                        spinner.setAdapter(spinnerAdapter);
                        break;

                    case MULTI_CHOICE_LIST_TYPE:
                        customQuestion = layoutInflater.inflate(R.layout.revechatsdk_layout_custom_multi_choicelist, llCustomQuestionHolder, false);
                        ((TextView) customQuestion.findViewById(R.id.labelText)).setText(customFieldList.get(i).getTitle());

                        TextView tvWaiting3 = customQuestion.findViewById(R.id.tvWaiting);
                        tvWarnings.add(tvWaiting3);

                        LinearLayout llCheckBoxGroup = customQuestion.findViewById(R.id.ll_options_holder);

                        List<String> checkBoxList = customFieldList.get(i).getOptions();

                        int j = 0;
                        for (; j < checkBoxList.size(); j++) {
                            CheckBox checkBox = new CheckBox(requireContext());
                            checkBox.setText(checkBoxList.get(j));

                            // All check boxes of one question start with the question's id.
                            checkBox.setId(prechatCustomFieldUniqId);
                            // The listener needs a value that does not change, so it captures a
                            // copy of the loop index.
                            int finalI = i;
                            checkBox.setOnCheckedChangeListener((compoundButton, b1) -> {
                                if (b1)
                                    checkedItems.add(finalI + " " + checkBox.getText().toString());
                                else {
                                    // ArrayList.remove(Object) returns false for an absent entry
                                    // rather than throwing.
                                    try {
                                        checkedItems.remove(finalI + " " + checkBox.getText().toString());
                                    } catch (Exception ignored) {
                                    }

                                }
                            });
                            // registered under the shared field id before the view gets its own id
                            map.put(checkBox.getId(), MULTI_CHOICE_LIST_TYPE);
                            prechatCustomFieldIds.add(i, checkBox.getId());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                // Once registered, each box gets its own generated id so the boxes
                                // no longer share one.
                                checkBox.setId(View.generateViewId());
                            }
                            llCheckBoxGroup.addView(checkBox, new RadioGroup.LayoutParams(
                                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                        }

                        break;
                    default:
                        // An unknown type aborts building the whole screen.
                        throw new IllegalStateException("Unexpected value: " + customFieldList.get(i).getType());
                }
                // The title is stored at index i, the same index used for its id and warning.
                prechatCustomFieldKeys.add(i, customFieldList.get(i).getTitle());

                llCustomQuestionHolder.addView(customQuestion);
            }
        }
    }
    private void onSubmitClick(AttrPostSurveyForm postChatSurvey) {
        // The "no" test runs first so parseInt is never given "no"; a bar dragged back to 0 gives
        // "0" and is refused as well.
        if (!ratingValue.equalsIgnoreCase(NO) && Integer.parseInt(ratingValue) > 0) {

            customFieldsFinal.clear();
            prechatSurveyCustomFields.clear();


            for (int i = 0; i < prechatCustomFieldKeys.size(); i++) {
                // An id with no map entry gives a null type, and that question is left out of the
                // answers.
                String type = map.get(prechatCustomFieldIds.get(i));
                String value = "";
                if (type != null) {


                    try {
                        switch (type) {
                            case QUESTION_TYPE:

                                // The lookup goes through the activity's view tree using the
                                // unique id set when the field was built.
                                value = ((EditText) requireActivity().findViewById(prechatCustomFieldIds.get(i))).getText().toString();

                                // Required is the string "1"; an empty required answer shows its
                                // warning and returns, so nothing is sent until it is filled.
                                if (postChatSurvey.getCustomFields().get(i).getRequired().equalsIgnoreCase("1") && value.isEmpty()) {
                                    tvWarnings.get(i).setVisibility(View.VISIBLE);
                                    return;
                                } else tvWarnings.get(i).setVisibility(View.GONE);


                                break;
                            case DROPDOWN_TYPE:

                                value = ((Spinner) requireActivity().findViewById(prechatCustomFieldIds.get(i))).getSelectedItem().toString();

                                // An unchanged spinner still shows the prompt from position 0, so
                                // a required dropdown counts as unanswered.
                                if (postChatSurvey.getCustomFields().get(i).getRequired().equalsIgnoreCase("1") && value.equalsIgnoreCase(getString(R.string.revechatsdk_select))) {
                                    tvWarnings.get(i).setVisibility(View.VISIBLE);
                                    return;
                                } else tvWarnings.get(i).setVisibility(View.GONE);
                                break;
                            case CHOICE_LIST_TYPE:

                                RadioGroup radioGroup = requireActivity().findViewById(prechatCustomFieldIds.get(i));

                                try {

                                    // getCheckedRadioButtonId returns -1 when nothing is checked,
                                    // and the lookup then yields null, so value stays empty.
                                    RadioButton rb = requireActivity().findViewById(radioGroup.getCheckedRadioButtonId());

                                    if (rb != null) {
                                        value = rb.getText().toString();
                                    }

                                } catch (Exception ignored) {
                                }

                                if (postChatSurvey.getCustomFields().get(i).getRequired().equalsIgnoreCase("1") && value.isEmpty()) {
                                    tvWarnings.get(i).setVisibility(View.VISIBLE);
                                    return;
                                } else tvWarnings.get(i).setVisibility(View.GONE);

                                break;

                            case MULTI_CHOICE_LIST_TYPE:
                                List<String> tempList = new ArrayList<>();
                                // Only entries for this question pass; with checkedItems ["1 Red",
                                // "2 Blue"] and i = 2, tempList becomes [Blue].
                                for (int j = 0; j < checkedItems.size(); j++) {
                                    String s = checkedItems.get(j);
                                    String prefix = i + " ";
                                    if (s.startsWith(prefix)) {
                                        // The prefix is the field index and the separating
                                        // space: "2 Red" for field 2 gives "Red".
                                        tempList.add(s.substring(prefix.length()));
                                    }

                                }
                                // An empty selection turns into the text "[]", which the required
                                // check below compares against.
                                value = tempList.toString();

                                if (postChatSurvey.getCustomFields().get(i).getRequired().equalsIgnoreCase("1") && value.equalsIgnoreCase("[]")) {
                                    tvWarnings.get(i).setVisibility(View.VISIBLE);
                                    return;
                                } else tvWarnings.get(i).setVisibility(View.GONE);
                                // The brackets are dropped, so "[Red, Blue]" becomes "Red, Blue"
                                // and "[]" becomes empty.
                                value = value.substring(1, value.length() - 1);

                                break;
                        }
                    } catch (Exception e) {
                        // A failed read is logged and the field is still recorded with the value
                        // it had reached, often empty.
                        Log.e(TAG, "onClickEx: " + e.getMessage());
                    }



                    // Each answer is inserted at its question's index, paired with the title as
                    // key.
                    prechatSurveyCustomFields.add(i, new PrechatSurveyCustomField(prechatCustomFieldKeys.get(i), value));
                }
            }
            for (PrechatSurveyCustomField c :
                    prechatSurveyCustomFields) {
                // An answer equal to "Select" in any letter case is blanked and so dropped below.
                if (c.getValue().equalsIgnoreCase("Select"))
                    c.setValue("");

                // Only non-empty values are copied into customFieldsFinal as new objects.
                if ((!c.getValue().equalsIgnoreCase("")) || (!c.getValue().isEmpty())) {
                    PrechatSurveyCustomField cTemp = new PrechatSurveyCustomField(c.getKey(), c.getValue());
                    customFieldsFinal.add(cTemp);
                }
            }

            ReveChatActivity.uiHandler = null;
            ReveChatActivity.INSTANCE.isChatClosedManually = true;
            // The rating, the kept answers and the form's getfMethod value are handed to ChatApi
            // together.
            ChatApi.proceedToSendFeedback(ratingValue, customFieldsFinal, postChatSurvey.getfMethod());
            Toast.makeText(requireContext(), getString(R.string.revechatsdk_rating_submitted), Toast.LENGTH_SHORT).show();
            ChatSession.INSTANCE.setBot(false);
            // As with skip, the activity closes 500 ms after the feedback is handed off.
            new Handler(Looper.getMainLooper()).postDelayed(()-> ReveChatActivity.INSTANCE.finish(), 500);

        } else {
            // Without a rating above zero nothing is sent and the screen stays open.
            Toast.makeText(requireContext(), "Rating missing!", Toast.LENGTH_SHORT).show();
        }
    }
}
