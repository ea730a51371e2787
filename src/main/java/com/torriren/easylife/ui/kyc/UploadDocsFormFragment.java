/*
 * Runs a screen where a proposer attaches images of documents: their own photo, NID card and
 * income statement, plus a photo and an NID (or a guardian NID for a nominee under 18) for each of
 * up to two nominees. The choose and take buttons set currentSelection and open the gallery or
 * camera. onActivityResult uses that key to store the resized image, show it in its card and
 * upload it through ApiClient_, and the EventBus upload handlers then set one completion flag per
 * slot. Positions in the cards list are fixed by initUI and shared by the result handler,
 * updateForStatus and the event handlers, while status can pre-mark documents as done. All five
 * declaration questions must be answered No and the terms accepted before the proceed button
 * appears; proceed then checks the flags, requests a transaction id, runs the PayUsingSyviNo
 * payment and, after makePayment succeeds, opens the completion screen.
 */
package com.torriren.easylife.ui.kyc;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.squareup.picasso.Picasso;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.torriren.easylife.R;
import com.torriren.easylife.commons.Constants;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetTransactionIdEvent;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.events.UploadGuardianNID1Event;
import com.torriren.easylife.events.UploadGuardianNID2Event;
import com.torriren.easylife.events.UploadNomineeNID1Event;
import com.torriren.easylife.events.UploadNomineeNID2Event;
import com.torriren.easylife.events.UploadNomineePhoto1Event;
import com.torriren.easylife.events.UploadNomineePhoto2Event;
import com.torriren.easylife.events.UploadProposerIncomeDocEvent;
import com.torriren.easylife.events.UploadProposerNIDEvent;
import com.torriren.easylife.events.UploadProposerPhotoEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.helpers.ImagePicker;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.data.NomineeInfoDTO;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.home.HomeFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_upload_docs_form)
public class UploadDocsFormFragment extends CoreFragment {

    /**
     * Read only in initUI, for the stored proposer photo path; a non-empty path is loaded into
     * imgProfilePicture.
     */
    @Pref
    UserPrefs_ userPrefs;

    @ViewById
    TextView txtBack;

    @ViewById
    TextView txtTitle, txtDesc;

    @ViewById
    ImageView imgProfilePicture;

    @ViewById
    TextView choosePhoto, takePhoto;

    @ViewById
    LinearLayout layoutYourPhoto, layoutNID, layoutIncomeStatement, layoutNomineeDocs;

    @ViewById
    AppCompatButton btnProceed;

    @ViewById
    CheckBox checkBoxDeclareation;

    // COVID-19 declaration questions
    @ViewById
    RadioGroup radio1,radio2,radio3,radio4,radio5;
    /**
     * Each radioN group pairs with radioYesN and radioNoN, and the first pair has no digit. The
     * declaration listener compares each group's checked id with the ids of these buttons.
     */
    @ViewById
    RadioButton radioYes,radioYes2,radioYes3,radioYes4,radioYes5,radioNo,radioNo2,radioNo3,radioNo4,radioNo5;


    /**
     * Only the size of this list and its first two entries are read. The first entry supplies
     * proposerId, and each entry's date of birth chooses between the NID and guardian NID wording
     * and endpoint.
     */
    ArrayList<NomineeInfoDTO> nominees = new ArrayList<>();

    /**
     * Sent with every upload and payment call. It stays empty when there are no nominees, because
     * initUI copies it only from the first nominee.
     */
    String proposerId = "";
    /**
     * Only the integer part is used, so 1499.9 is sent as 1499 and the default 0.0 is sent as 0.
     */
    Double amount = 0.0;
    /**
     * Progress code. -1, and any value up to 300, leaves every card visible; larger values mark
     * documents as already done through updateForStatus.
     */
    int status = -1;
    /**
     * Set from the transaction-id response and reused both for the payment library and for
     * makePayment.
     */
    String transactionId = "";
    /**
     * Transaction data from the same response, passed on to the completion screen after a
     * successful payment.
     */
    TransactionDTO dto;

    /**
     * Latest resized image for each document slot, kept so that tapping the preview can upload it
     * again. updateForStatus fills slots that are already done with a 1x1 placeholder instead.
     */
    Bitmap profilePicture = null,
           userNID = null,
           userIncomeStatement = null,
           nominee1Photo = null,
           nominee1NID = null,
           nominee2Photo = null,
           nominee2NID = null;

    /**
     * Per-slot completion flags read by checkFields and checkProposerPhoto. Each one turns true
     * only on a successful upload event for its slot or in updateForStatus, and a failed upload
     * never sets one back to false.
     */
    boolean isProfilePicture = false,
            isUserNID = false,
            isUserIncomeStatement = false,
            isNominee1Photo = false,
            isNominee1NID = false,
            isNominee2Photo = false,
            isNominee2NID = false;

    /**
     * Key of the slot that the next picker or camera result belongs to: userPhoto, nidCard,
     * incomeStatement, nominee1P, nominee1N, nominee2P or nominee2N. It must be set before the
     * activity starts, because onActivityResult routes the image by this value alone.
     */
    String currentSelection = "";

    /**
     * Document cards in the order initUI adds them: 0 NID, 1 income statement, 2 nominee 1 photo,
     * 3 nominee 1 NID, 4 nominee 2 photo, 5 nominee 2 NID. Handlers index this list directly, so
     * positions 2 to 5 exist only when the matching nominee exists.
     */
    List<View> cards = new ArrayList<>();

    /**
     * Shared request code for both the gallery and camera intents, so a single branch in
     * onActivityResult handles either source.
     */
    private static final int PICK_IMAGE_ID = 234;

    private static final int REQUEST_CODE = 230;

    /**
     * One progress dialog shared by the transaction-id and payment requests; showDialog and
     * closeDialog open and close it around each request.
     */
    private ProgressDialog progressDialog;

    /**
     * Styles the icons, creates the progress dialog, builds the cards and wires the declaration
     * checkbox. The dialog is created before initUI, so it already exists when any request can be
     * sent.
     */
    @AfterViews
    void afterViews() {
        // Applies the icon font to the iconsContainer view, which is looked up through the
        // activity's view tree.
        FontUtils_.getInstance_(getActivity()).
                initiateFontAwesomeBold(getActivity().getApplicationContext(), getActivity().findViewById(R.id.iconsContainer));
        // Initialize progressDialog
        progressDialog = new ProgressDialog(getActivity());

        // An empty builder produces a VM policy with no detections. Setting it replaces any VM
        // policy installed earlier, for the whole process and not only for this screen.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Initiate UI
        initUI();

        // The declaration may only be accepted when every COVID-19 question is answered "No"
        checkBoxDeclareation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A flag is true only when the group's checked button is its No button (or its Yes
                // button in the set below). An unanswered group returns -1 from
                // getCheckedRadioButtonId and so matches neither.
                boolean ansToQuestionNo1 = radio1.getCheckedRadioButtonId() == radioNo.getId(),
                        ansToQuestionNo2 = radio2.getCheckedRadioButtonId() == radioNo2.getId(),
                        ansToQuestionNo3 = radio3.getCheckedRadioButtonId() == radioNo3.getId(),
                        ansToQuestionNo4 = radio4.getCheckedRadioButtonId() == radioNo4.getId(),
                        ansToQuestionNo5 = radio5.getCheckedRadioButtonId() == radioNo5.getId();

                boolean ansToQuestionYes1 = radio1.getCheckedRadioButtonId() == radioYes.getId(),
                        ansToQuestionYes2 = radio2.getCheckedRadioButtonId() == radioYes2.getId(),
                        ansToQuestionYes3 = radio3.getCheckedRadioButtonId() == radioYes3.getId(),
                        ansToQuestionYes4 = radio4.getCheckedRadioButtonId() == radioYes4.getId(),
                        ansToQuestionYes5 = radio5.getCheckedRadioButtonId() == radioYes5.getId();
                // There are three outcomes: five No answers allow the declaration, any Yes rejects
                // it, and otherwise at least one question is unanswered. Example: No on questions
                // 1 to 4 with nothing on question 5 fails this test, finds no Yes, and ends in the
                // last branch.
                if (ansToQuestionNo1 && ansToQuestionNo2 && ansToQuestionNo3 && ansToQuestionNo4 && ansToQuestionNo5) {
                    // The click has already toggled the box, so isChecked gives the new state:
                    // ticking opens the terms dialog, and unticking hides the proceed button
                    // again.
                    if (((CheckBox) v).isChecked()) {
                        // Proceed becomes visible only through Agree in this dialog. Cancel
                        // unticks the box, so a ticked box and a hidden button do not remain
                        // together.
                        final Dialog dialog = new Dialog(getActivity(), R.style.ThemeDialog);
                        dialog.setContentView(R.layout.popup_terms_conditions);
                        final Button agree = (Button) dialog.findViewById(R.id.buttonAgree);
                        final Button cancel = (Button) dialog.findViewById(R.id.buttonCancel);

                        agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnProceed.setVisibility(View.VISIBLE);
                                dialog.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.msg_declaritionDisagree));
                                checkBoxDeclareation.setChecked(false);
                            }
                        });

                        // From here on, taps outside the dialog are ignored.
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                    } else {
                        // INVISIBLE keeps the button's space in the layout, so the form does not
                        // shift as the button toggles.
                        btnProceed.setVisibility(View.INVISIBLE);
                    }
                }
                else if(ansToQuestionYes1 || ansToQuestionYes2 || ansToQuestionYes3 || ansToQuestionYes4 || ansToQuestionYes5)
                {
                // Any Yes answer rejects the declaration outright and unticks the box, even if
                // other questions are unanswered.
                btnProceed.setVisibility(View.INVISIBLE);
                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.covid19_disagree));
                checkBoxDeclareation.setChecked(false);
                }
                else
                {
                    // Reached only when no question is answered Yes and at least one is
                    // unanswered.
                    btnProceed.setVisibility(View.INVISIBLE);
                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.covid19_no_checked));
                    checkBoxDeclareation.setChecked(false);
                }
            }
        });
    }

    /**
     * Builds the screen from nominees, status and the stored photo path. Cards must be added in
     * the order below, because later code addresses them by their position in cards.
     */
    void initUI() {
        // Get current proposerId
        if (nominees != null && nominees.size() > 0)
            proposerId = nominees.get(0).getProposerId();

        // Initiate UI tags
        if (!userPrefs.photoPath().get().isEmpty()) {
            // The stored photo is only displayed. isProfilePicture stays false until an upload
            // succeeds or status marks the photo as done.
            Picasso.with(requireContext()).load(userPrefs.photoPath().get()).into(imgProfilePicture);
        }
        Typeface tf = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtTitle.setTypeface(tf);
        txtDesc.setTypeface(tf);

        // The proposer photo controls live in the fragment layout itself rather than in a card, so
        // they set the userPhoto key directly instead of going through initCards.
        choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSelection = "userPhoto";
                selectImage();
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSelection = "userPhoto";
                captureImage();
            }
        });

        // Positions 0 and 1 of cards; these two cards are always present.
        cards.add(initCards(layoutNID, "nidCard"));
        cards.add(initCards(layoutIncomeStatement, "incomeStatement"));

        // Container for the nominee cards, holding one inflated card layout for each of the first
        // two nominees. It is appended to layoutNomineeDocs even when it is empty.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);

        if(nominees.size() > 0) {

            // Each nominee layout holds two sub-cards, photo and NID. They are registered
            // separately, so each gets its own slot key and its own position in cards (2 and 3 for
            // the first nominee).
            View nominee1View = getLayoutInflater().inflate(R.layout.item_nominee_upload_docs_card, null);
            FontUtils_.getInstance_(getActivity()).
                    initiateFontAwesomeBold(getActivity().getApplicationContext(), nominee1View.findViewById(R.id.iconsContainer));

            cards.add(initCards(nominee1View.findViewById(R.id.layoutNomineePhoto), "nominee1P"));
            cards.add(initCards(nominee1View.findViewById(R.id.layoutNomineeNID), "nominee1N"));

            layout.addView(nominee1View);
        }
        // A third or later nominee gets no card; only the first two nominees are shown.
        if(nominees.size() > 1) {
            View nominee2View = getLayoutInflater().inflate(R.layout.item_nominee_upload_docs_card, null);
            FontUtils_.getInstance_(getActivity()).
                    initiateFontAwesomeBold(getActivity().getApplicationContext(), nominee2View.findViewById(R.id.iconsContainer));

            cards.add(initCards(nominee2View.findViewById(R.id.layoutNomineePhoto), "nominee2P"));
            cards.add(initCards(nominee2View.findViewById(R.id.layoutNomineeNID), "nominee2N"));

            layout.addView(nominee2View);

        }

        // The nominee container is added after all cards are registered, so the positions in cards
        // do not depend on when it is attached.
        layoutNomineeDocs.addView(layout);

        // Runs after every card exists, because updateForStatus hides cards by their position.
        if (status != -1 && status > 300)
            updateForStatus();

    }

    /**
     * Hides the cards of documents already done according to status, and fills their bitmap and
     * flag so checkFields passes for them. The thresholds are cumulative: status 650 with one
     * nominee hides the photo, NID, income statement and nominee 1 photo, but keeps the nominee 1
     * NID card because 650 is below 800.
     */
    void updateForStatus() {
        if(status > 300) {
            layoutYourPhoto.setVisibility(View.GONE);
            // A 1x1 ALPHA_8 bitmap stands in for the document; checkFields reads only the flag set
            // next.
            profilePicture = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            isProfilePicture = true;
        }

        if(status > 400) {
            layoutNID.setVisibility(View.GONE);
            userNID = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            isUserNID = true;
        }

        if(status > 500) {
            layoutIncomeStatement.setVisibility(View.GONE);
            userIncomeStatement = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            isUserIncomeStatement = true;
        }

        // Nominee cards are touched only when the nominee exists, because otherwise cards.get(2)
        // and later positions would be out of range. The NID thresholds use >= (800 and 1100),
        // while the photo thresholds use >.
        if (nominees.size() > 0) {
            if(status > 600) {
                cards.get(2).setVisibility(View.GONE);
                nominee1Photo = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                isNominee1Photo = true;
            }
            if(status >= 800) {
                cards.get(3).setVisibility(View.GONE);
                nominee1NID = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                isNominee1NID = true;
            }
        }
        if (nominees.size() > 1) {
            if(status > 900) {
                cards.get(4).setVisibility(View.GONE);
                nominee2Photo = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                isNominee2Photo = true;
            }
            if(status >= 1100) {
                cards.get(5).setVisibility(View.GONE);
                nominee2NID = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                isNominee2NID = true;
            }
        }
    }

    /**
     * Styles one document card, titles it from its slot key, and wires its choose and take buttons
     * to set currentSelection and start the gallery or camera. It returns the same view, so initUI
     * can add it to cards.
     */
    View initCards(View view, final String item) {

        FontUtils_.getInstance_(getActivity()).
                initiateFontAwesomeBold(getActivity().getApplicationContext(), view.findViewById(R.id.layoutCard));

        TextView txtTitle = view.findViewById(R.id.txtTitle),
                txtDesc = view.findViewById(R.id.txtDesc),
                choosePhoto = view.findViewById(R.id.choosePhoto),
                takePhoto = view.findViewById(R.id.takePhoto);

        // index is a local code for the switches below, not the card's position in cards; for
        // example, nominee1P maps to 4 here but sits at position 2 in cards.
        int index = -1;

        // An unknown key leaves index at -1, which gives an empty title; that card's buttons then
        // start the picker without changing currentSelection.
        switch(item) {
            case "nidCard":
                index = 0;
                break;
            case "incomeStatement":
                index = 1;
                break;
            case "nominee1P":
                index = 4;
                break;
            case "nominee2P":
                index = 5;
                break;
            case "nominee1N":
                index = 2;
                break;
            case "nominee2N":
                index = 3;
                break;
        };

        switch (index) {
            case 0:
                txtTitle.setText(getActivity().getResources().getString(R.string.label_nidCard));
                break;
            case 1:
                txtTitle.setText(getActivity().getResources().getString(R.string.label_userIncomeStatement));
                break;
            case 2:

                // The age returned by DateUtil chooses the wording. At 18 or over, the card is
                // titled as the nominee's NID; under 18, as the guardian NID. The same test later
                // chooses the upload endpoint.
                if(DateUtil.getAge(nominees.get(0).getDateOfBirth()) >= 18) {
                    // The nominee number is passed through LocaleUtils_ and then joined with the
                    // localized strings.
                    txtTitle.setText(getActivity().getResources().getString(R.string.txt_nominee) +
                            LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits("1") +
                            getActivity().getResources().getString(R.string.txt_nid));
                } else {
                    txtTitle.setText(getActivity().getResources().getString(R.string.txt_nominee) +
                            LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits("1") +
                            getActivity().getResources().getString(R.string.txt_apostropheS) +
                            getActivity().getResources().getString(R.string.txt_guardianNID));
                }

                break;
            case 3:

                if(DateUtil.getAge(nominees.get(1).getDateOfBirth()) >= 18) {
                    txtTitle.setText(getActivity().getResources().getString(R.string.txt_nominee) +
                            LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits("2") +
                            getActivity().getResources().getString(R.string.txt_nid));
                } else {
                    txtTitle.setText(getActivity().getResources().getString(R.string.txt_nominee) +
                            LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits("2") +
                            getActivity().getResources().getString(R.string.txt_apostropheS) +
                            getActivity().getResources().getString(R.string.txt_guardianNID));
                }

                break;
            case 4:
                txtTitle.setText(getActivity().getResources().getString(R.string.txt_nominee) +
                        LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits("1") +
                        getActivity().getResources().getString(R.string.txt_photo));
                break;
            case 5:
                txtTitle.setText(getActivity().getResources().getString(R.string.txt_nominee) +
                        LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits("2") +
                        getActivity().getResources().getString(R.string.txt_photo));
                break;
            default:
                txtTitle.setText("");
                break;
        };

        // Cards get the plain default typeface, like the fragment's own header.
        Typeface tf = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtTitle.setTypeface(tf);
        txtDesc.setTypeface(tf);

        // The key is mapped to index and back to the same key, so for the six known keys the
        // effect is to set currentSelection to this card's key before the gallery opens.
        choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int index = -1;

                switch(item) {
                    case "nidCard":
                        index = 0;
                        break;
                    case "incomeStatement":
                        index = 1;
                        break;
                    case "nominee1P":
                        index = 4;
                        break;
                    case "nominee2P":
                        index = 5;
                        break;
                    case "nominee1N":
                        index = 2;
                        break;
                    case "nominee2N":
                        index = 3;
                        break;
                };

                switch (index) {
                    case 0:
                        currentSelection = "nidCard";
                        break;
                    case 1:
                        currentSelection = "incomeStatement";
                        break;
                    case 2:
                        currentSelection = "nominee1N";
                        break;
                    case 3:
                        currentSelection = "nominee2N";
                        break;
                    case 4:
                        currentSelection = "nominee1P";
                        break;
                    case 5:
                        currentSelection = "nominee2P";
                        break;
                };

                selectImage();
            }
        });

        // Uses the same key mapping as choosePhoto and then starts the camera intent; both results
        // arrive under PICK_IMAGE_ID.
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int index = -1;

                switch(item) {
                    case "nidCard":
                        index = 0;
                        break;
                    case "incomeStatement":
                        index = 1;
                        break;
                    case "nominee1P":
                        index = 4;
                        break;
                    case "nominee2P":
                        index = 5;
                        break;
                    case "nominee1N":
                        index = 2;
                        break;
                    case "nominee2N":
                        index = 3;
                        break;
                };

                switch (index) {
                    case 0:
                        currentSelection = "nidCard";
                        break;
                    case 1:
                        currentSelection = "incomeStatement";
                        break;
                    case 2:
                        currentSelection = "nominee1N";
                        break;
                    case 3:
                        currentSelection = "nominee2N";
                        break;
                    case 4:
                        currentSelection = "nominee1P";
                        break;
                    case 5:
                        currentSelection = "nominee2P";
                        break;
                };

                captureImage();
            }
        });

        return view;
    }

    /**
     * Starts the picker intent from ImagePicker; its result returns to onActivityResult with
     * PICK_IMAGE_ID.
     */
    public void selectImage() {
        Intent selectImageIntent = ImagePicker.getSelectImageIntent(getActivity());
        Tracer.d("Debug Intent:" + selectImageIntent.getDataString());
        startActivityForResult(selectImageIntent, PICK_IMAGE_ID);
    }

    /**
     * Uses the same request code as selectImage, so onActivityResult cannot tell the two sources
     * apart and relies only on currentSelection.
     */
    public void captureImage() {

        Intent captureImageIntent = ImagePicker.getCaptureImageIntent(getActivity());
        Tracer.d("Debug Intent:" + captureImageIntent.getDataString());
        startActivityForResult(captureImageIntent, PICK_IMAGE_ID);
    }

    /**
     * Routes a picker or camera result to the slot named by currentSelection. It stores the
     * resized bitmap, shows it in the slot's preview, marks the upload as pending, and sends the
     * upload when online. Other request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Get result
        switch(requestCode) {
            case PICK_IMAGE_ID:

                // ImagePicker turns the result into a bitmap. A null bitmap skips all slot
                // handling and leaves every field unchanged.
                Bitmap bitmap = ImagePicker.getImageFromResult(getActivity(), resultCode, data);
                // A 0-degree rotation makes createBitmap return an image with the same size and
                // orientation as its source.
                Matrix matrix = new Matrix();
                matrix.postRotate(0);
                if (bitmap != null) {
                    Bitmap bitmapImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    // An empty or unknown currentSelection matches no case, so the image is
                    // dropped.
                    switch(currentSelection) {
                        case "userPhoto":
                            // Resized through ProjectUtils with 500 as its size argument, as in
                            // every slot below.
                            profilePicture = ProjectUtils.getResizedBitmap(bitmapImage, 500);
                            imgProfilePicture.setImageBitmap(profilePicture);
                            // When offline, the image is still kept and shown but nothing is sent;
                            // tapping the preview later retries the upload with the stored bitmap.
                            if(NetworkUtils.isConnected(getActivity())) {
                                ApiClient_.getInstance_(getActivity()).uploadProposerPhoto(getActivity(), profilePicture, proposerId);
                            }
                            // Each new result replaces the preview's click listener. The listener
                            // reads the field at click time, so it uploads the latest image for
                            // the slot.
                            imgProfilePicture.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils.isConnected(getActivity())) {
                                        ApiClient_.getInstance_(getActivity()).uploadProposerPhoto(getActivity(), profilePicture, proposerId);
                                    }
                                }
                            });
                            break;
                        case "nidCard":
                            // Unlike the proposer photo, card slots also reveal a preview frame
                            // and progressBarEmpty; the matching success event swaps
                            // progressBarEmpty for progressBar.
                            userNID = ProjectUtils.getResizedBitmap(bitmapImage, 500);
                            layoutNID.findViewById(R.id.viewProfilePicture).setVisibility(View.VISIBLE);
                            ImageView imgProfilePicture = layoutNID.findViewById(R.id.imgProfilePicture);
                            imgProfilePicture.setImageBitmap(userNID);

                            cards.get(0).findViewById(R.id.progressBarEmpty).setVisibility(View.VISIBLE);

                            if(NetworkUtils.isConnected(getActivity())) {
                                ApiClient_.getInstance_(getActivity()).uploadProposerNID(getActivity(), userNID, proposerId);
                            }

                            imgProfilePicture.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils.isConnected(getActivity())) {
                                        ApiClient_.getInstance_(getActivity()).uploadProposerNID(getActivity(), userNID, proposerId);
                                    }
                                }
                            });

                            break;
                        case "incomeStatement":
                            userIncomeStatement = ProjectUtils.getResizedBitmap(bitmapImage, 500);
                            layoutIncomeStatement.findViewById(R.id.viewProfilePicture).setVisibility(View.VISIBLE);
                            ImageView imgIncomeStatement = layoutIncomeStatement.findViewById(R.id.imgProfilePicture);
                            imgIncomeStatement.setImageBitmap(userIncomeStatement);

                            cards.get(1).findViewById(R.id.progressBarEmpty).setVisibility(View.VISIBLE);

                            if(NetworkUtils.isConnected(getActivity())) {
                                ApiClient_.getInstance_(getActivity()).uploadProposerIncomeDoc(getActivity(), userIncomeStatement, proposerId);
                            }

                            imgIncomeStatement.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils.isConnected(getActivity())) {
                                        ApiClient_.getInstance_(getActivity()).uploadProposerIncomeDoc(getActivity(), userIncomeStatement, proposerId);
                                    }
                                }
                            });
                            break;
                        case "nominee1N":

                            // The nominee 1 NID card is at position 3 in cards.
                            nominee1NID = ProjectUtils.getResizedBitmap(bitmapImage, 500);

                            cards.get(3).findViewById(R.id.viewProfilePicture).setVisibility(View.VISIBLE);
                            ImageView img31P = cards.get(3).findViewById(R.id.imgProfilePicture);
                            img31P.setImageBitmap(nominee1NID);

                            cards.get(3).findViewById(R.id.progressBarEmpty).setVisibility(View.VISIBLE);

                            if(NetworkUtils.isConnected(getActivity())) {

                                // Upload docs depending on age, and get Guardian NID upload for underage nominees
                                if(DateUtil.getAge(nominees.get(0).getDateOfBirth()) >= 18) {
                                    // The two endpoints report back through different events, but
                                    // both handlers set isNominee1NID, so either one completes
                                    // this slot.
                                    ApiClient_.getInstance_(getActivity()).uploadNomineeNID1(getActivity(), nominee1NID, proposerId);
                                } else {
                                    ApiClient_.getInstance_(getActivity()).uploadGuardianNID1(getActivity(), nominee1NID, proposerId);
                                }
                            }

                            img31P.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils.isConnected(getActivity())) {

                                        // Upload docs depending on age, and get Guardian NID upload for underage nominees
                                        if(DateUtil.getAge(nominees.get(0).getDateOfBirth()) >= 18) {
                                            ApiClient_.getInstance_(getActivity()).uploadNomineeNID1(getActivity(), nominee1NID, proposerId);
                                        } else {
                                            ApiClient_.getInstance_(getActivity()).uploadGuardianNID1(getActivity(), nominee1NID, proposerId);
                                        }

                                    }
                                }
                            });

                            break;
                        case "nominee2N":

                            // Position 5 in cards; the age check below uses the second nominee.
                            nominee2NID = ProjectUtils.getResizedBitmap(bitmapImage, 500);
                            cards.get(5).findViewById(R.id.viewProfilePicture).setVisibility(View.VISIBLE);
                            ImageView img32P = cards.get(5).findViewById(R.id.imgProfilePicture);
                            img32P.setImageBitmap(nominee2NID);

                            cards.get(5).findViewById(R.id.progressBarEmpty).setVisibility(View.VISIBLE);

                            if(NetworkUtils.isConnected(getActivity())) {

                                // Upload docs depending on age, and get Guardian NID upload for underage nominees
                                if(DateUtil.getAge(nominees.get(1).getDateOfBirth()) >= 18) {
                                    ApiClient_.getInstance_(getActivity()).uploadNomineeNID2(getActivity(), nominee2NID, proposerId);
                                } else {
                                    ApiClient_.getInstance_(getActivity()).uploadGuardianNID2(getActivity(), nominee2NID, proposerId);
                                }
                            }

                            img32P.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils.isConnected(getActivity())) {

                                        // Upload docs depending on age, and get Guardian NID upload for underage nominees
                                        if(DateUtil.getAge(nominees.get(1).getDateOfBirth()) >= 18) {
                                            ApiClient_.getInstance_(getActivity()).uploadNomineeNID2(getActivity(), nominee2NID, proposerId);
                                        } else {
                                            ApiClient_.getInstance_(getActivity()).uploadGuardianNID2(getActivity(), nominee2NID, proposerId);
                                        }
                                    }
                                }
                            });

                            break;
                        // Nominee photos sit at positions 2 and 4 in cards and always use the
                        // nominee endpoint, with no age check.
                        case "nominee1P":
                            nominee1Photo = ProjectUtils.getResizedBitmap(bitmapImage, 500);
                            cards.get(2).findViewById(R.id.viewProfilePicture).setVisibility(View.VISIBLE);
                            ImageView img21P = cards.get(2).findViewById(R.id.imgProfilePicture);
                            img21P.setImageBitmap(nominee1Photo);

                            cards.get(2).findViewById(R.id.progressBarEmpty).setVisibility(View.VISIBLE);

                            if(NetworkUtils.isConnected(getActivity())) {
                                ApiClient_.getInstance_(getActivity()).uploadNomineePhoto1(getActivity(), nominee1Photo, proposerId);
                            }

                            img21P.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils.isConnected(getActivity())) {
                                        ApiClient_.getInstance_(getActivity()).uploadNomineePhoto1(getActivity(), nominee1Photo, proposerId);
                                    }
                                }
                            });

                            break;
                        case "nominee2P":
                            nominee2Photo = ProjectUtils.getResizedBitmap(bitmapImage, 500);
                            cards.get(4).findViewById(R.id.viewProfilePicture).setVisibility(View.VISIBLE);
                            ImageView img22P = cards.get(4).findViewById(R.id.imgProfilePicture);
                            img22P.setImageBitmap(nominee2Photo);

                            cards.get(4).findViewById(R.id.progressBarEmpty).setVisibility(View.VISIBLE);

                            if(NetworkUtils.isConnected(getActivity())) {
                                ApiClient_.getInstance_(getActivity()).uploadNomineePhoto2(getActivity(), nominee2Photo, proposerId);
                            }

                            img22P.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils.isConnected(getActivity())) {
                                        ApiClient_.getInstance_(getActivity()).uploadNomineePhoto2(getActivity(), nominee2Photo, proposerId);
                                    }
                                }
                            });
                            break;
                    };
                }
                break;

            // Requests other than PICK_IMAGE_ID are passed to the base class unchanged.
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * Upload result handlers, one per endpoint, delivered through EventBus. On success, each sets
     * its slot flag and, for card slots, swaps progressBarEmpty for progressBar. On failure, each
     * only shows the error, so the flag keeps its old value and the user can retry by tapping the
     * preview.
     */
    @Subscribe
    public void onUploadProposerPhotoApiEvent(UploadProposerPhotoEvent event) {
        if(event.isSuccessful()) {
            Tracer.d(event.getResponse().toString());
            isProfilePicture = true;
        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * The NID card is at position 0 in cards.
     */
    @Subscribe
    public void onUploadProposerNIDApiEvent(UploadProposerNIDEvent event) {
        if(event.isSuccessful()) {

            Tracer.d(event.getResponse().toString());
            isUserNID = true;

            cards.get(0).findViewById(R.id.progressBarEmpty).setVisibility(View.GONE);
            cards.get(0).findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * The income statement card is at position 1 in cards.
     */
    @Subscribe
    public void onUploadProposerIncomeDocApiEvent(UploadProposerIncomeDocEvent event) {
        if(event.isSuccessful()) {

            Tracer.d(event.getResponse().toString());
            isUserIncomeStatement = true;

            cards.get(1).findViewById(R.id.progressBarEmpty).setVisibility(View.GONE);
            cards.get(1).findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * The nominee 1 photo card is at position 2 in cards.
     */
    @Subscribe
    public void onUploadNomineePhoto1ApiEvent(UploadNomineePhoto1Event event) {
        if(event.isSuccessful()) {

            Tracer.d(event.getResponse().toString());
            isNominee1Photo = true;

            cards.get(2).findViewById(R.id.progressBarEmpty).setVisibility(View.GONE);
            cards.get(2).findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * The nominee 2 photo card is at position 4 in cards.
     */
    @Subscribe
    public void onUploadNomineePhoto2ApiEvent(UploadNomineePhoto2Event event) {
        if(event.isSuccessful()) {

            Tracer.d(event.getResponse().toString());
            isNominee2Photo = true;

            cards.get(4).findViewById(R.id.progressBarEmpty).setVisibility(View.GONE);
            cards.get(4).findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * The nominee 1 NID card is at position 3 in cards.
     */
    @Subscribe
    public void onUploadNomineeNID1ApiEvent(UploadNomineeNID1Event event) {
        if(event.isSuccessful()) {

            Tracer.d(event.getResponse().toString());
            isNominee1NID = true;

            cards.get(3).findViewById(R.id.progressBarEmpty).setVisibility(View.GONE);
            cards.get(3).findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * The nominee 2 NID card is at position 5 in cards.
     */
    @Subscribe
    public void onUploadNomineeNID2ApiEvent(UploadNomineeNID2Event event) {
        if(event.isSuccessful()) {

            Tracer.d(event.getResponse().toString());
            isNominee2NID = true;

            cards.get(5).findViewById(R.id.progressBarEmpty).setVisibility(View.GONE);
            cards.get(5).findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * A guardian NID upload completes the same slot and card as a nominee NID upload, so
     * checkFields does not tell the two apart.
     */
    @Subscribe
    public void onUploadGuardianNID1ApiEvent(UploadGuardianNID1Event event) {
        if(event.isSuccessful()) {

            Tracer.d(event.getResponse().toString());
            isNominee1NID = true;

            cards.get(3).findViewById(R.id.progressBarEmpty).setVisibility(View.GONE);
            cards.get(3).findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Matches onUploadNomineeNID2ApiEvent: the same flag and card position 5.
     */
    @Subscribe
    public void onUploadGuardianNID2ApiEvent(UploadGuardianNID2Event event) {
        if(event.isSuccessful()) {

            Tracer.d(event.getResponse().toString());
            isNominee2NID = true;

            cards.get(5).findViewById(R.id.progressBarEmpty).setVisibility(View.GONE);
            cards.get(5).findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * When every required flag is set, asks the server for a transaction id and shows the wait
     * dialog until onGetTransactionIdApiEvent closes it. Otherwise, if the proposer photo is the
     * only missing item, it tells the user and uploads the photo again; any other gap gives a
     * general incomplete-upload alert.
     */
    @Click
    void btnProceed() {

        // Check all conditions and request a transaction id for payment
        if(checkFields()) {

            if (NetworkUtils.isConnected(getActivity())) {
                // The request goes out before the dialog is shown, and the response handler closes
                // the dialog whether or not the call succeeded.
                ApiClient_.getInstance_(getActivity()).getTransactionId(proposerId);
                showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
            } else {
                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
            }
        } else {

            // Check for upload errors
            if(checkProposerPhoto()) {
                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_uploadingProfilePhoto));
                // Uploads whatever the profile image view currently shows. The cast requires that
                // drawable to be a BitmapDrawable, which setImageBitmap provides.
                ApiClient_.getInstance_(getActivity()).uploadProposerPhoto(getActivity(), ((BitmapDrawable) imgProfilePicture.getDrawable()).getBitmap(), proposerId);
            } else {
                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_incompleteUpload));
            }
        }
    }

    /**
     * Stores the transaction data and builds the payment library's mandatory fields from the store
     * constants, the integer amount, the transaction id, the currency code BDT and a bank_list
     * option. It then hands control to PayUsingSyviNo with a result listener.
     */
    @Subscribe
    public void onGetTransactionIdApiEvent(GetTransactionIdEvent event) {
        // Closes the wait dialog first, so it is gone on both success and failure.
        closeDialog();
        if(event.isSuccessful()) {
            dto = event.getDto().getData();
            transactionId = event.getDto().getData().getTransactionId();
            // The amount goes into the payment fields as an integer string; for example, 2500.0
            // becomes 2500.
            Tracer.d("Transaction values check: "+dto.toString()+"\n"+transactionId+"\n"+amount.intValue());
            // Define SYVINO Mandatory Information
            MandatoryFieldModel mandatoryFieldModel = new MandatoryFieldModel(Constants.STORE_ID, Constants.STORE_PASSWORD, String.valueOf(amount.intValue()), transactionId, "BDT", Constants.SSL_SDK_TYPE, "bank_list");

            // Set Data to SYVINO
            PayUsingSyviNo.getInstance().setData(getActivity(), mandatoryFieldModel, new OnPaymentResultListener() {
                // A success is acted on only when the risk level is the string 0. Then makePayment
                // is sent and the wait dialog is shown again until onMakePaymentApiEvent. Any
                // other risk level is only logged, with no payment call and no message to the
                // user.
                @Override
                public void transactionSuccess(TransactionInfo transactionInfo) {

                    if(transactionInfo.getRiskLevel().equals("0")){
                        Tracer.d("Transaction Successfully completed");
                        // Make Payment with given Transaction call
                        ApiClient_.getInstance_(getActivity()).makePayment(proposerId, transactionId, transactionInfo.getCardType(), amount.intValue(), "Android");
                        showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
                    }
                    else {

                        Tracer.e("Transaction in risk. Risk Title : "+transactionInfo.getRiskTitle().toString());
                    }

                }

                // Shows a general alert; pressing proceed again requests a new transaction id.
                @Override
                public void transactionFail(TransactionInfo transactionInfo) {
                    Tracer.e("transaction failed");
                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_transactionFailed));

                }

                // Every error code shows the same alert first. The switch only chooses the log
                // text, and unlisted codes log nothing further.
                @Override
                public void error(int errorCode) {

                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_transactionError));

                    switch (errorCode){
                        case 2012 :   Tracer.e("Server Error");break;
                        case 2013  :  Tracer.e("Network Error");break;
                        case 1011  : Tracer.e("Data Parsing Error");break;
                        case 1010 : Tracer.e("Internet Connection Error");break;
                        case 1012  :  Tracer.e("User Input Error");break;
                        case 1013  : Tracer.e("User Cancel The Transaction");break;

                    }
                }
            });
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * On success, opens the completion screen with the dto saved from the transaction-id response;
     * on failure, only shows an alert.
     */
    @Subscribe
    public void onMakePaymentApiEvent(MakePaymentEvent event) {
        closeDialog();
        if(event.isSuccessful()) {
            // Navigate to PaymentCompleteFragment
            ((CoreActivity) getActivity()).loadChildFragment(PaymentCompleteFragment_.builder().dto(dto).build());
        } else {

            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * True when every flag required for the nominee count is set: five flags with fewer than two
     * nominees, seven with two or more. With one nominee, for example, the nominee 2 flags are
     * ignored.
     */
    boolean checkFields() {

        boolean isComplete = true;

        if(nominees.size() < 2) {
            if (!isProfilePicture || !isUserNID ||
                    !isUserIncomeStatement ||
                    !isNominee1Photo ||
                    !isNominee1NID) {
                isComplete = false;
            }
        } else {
            if (!isProfilePicture || !isUserNID ||
                    !isUserIncomeStatement ||
                    !isNominee1Photo ||
                    !isNominee1NID ||
                    !isNominee2Photo ||
                    !isNominee2NID) {
                isComplete = false;
            }
        }

        return isComplete;
    }

    // True when only the proposer photo is still missing
    boolean checkProposerPhoto() {

        // Starts true and is cleared if the photo is already done or any other flag is missing, so
        // true means the photo is the only gap. Example with one nominee: photo false and the
        // other four flags true returns true; photo false with NID also false returns false.
        boolean uploadedPhoto = true;

        if(nominees.size() < 2) {
            if (isProfilePicture || !isUserNID ||
                    !isUserIncomeStatement ||
                    !isNominee1Photo ||
                    !isNominee1NID) {
                uploadedPhoto = false;
            }
        } else {
            if (isProfilePicture || !isUserNID ||
                    !isUserIncomeStatement ||
                    !isNominee1Photo ||
                    !isNominee1NID ||
                    !isNominee2Photo ||
                    !isNominee2NID) {
                uploadedPhoto = false;
            }
        }

        return uploadedPhoto;
    }

    /**
     * Asks the host activity to pop this child screen, passing a new HomeFragment_ instance.
     */
    @Click
    void txtBack() {
        // Navigate back to HomeFragment
        ((CoreActivity) getActivity()).popChildFragment(HomeFragment_.builder().build());
    }

    /**
     * Reuses the single dialog created in afterViews, so that method must have run before this is
     * called.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog is absent or already hidden, so both response handlers can call
     * it without checking first.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
