/*
 * Runs the document-upload form fragment with the same wiring pattern as the personal-info screen.
 * onCreate installs a private notifier, creates user preferences, registers for view callbacks and
 * injects arguments before the base onCreate. onViewCreated then triggers onViewChanged, which
 * binds the photo, declaration, radio-button and document-layout views and attaches the proceed
 * and back handlers before calling afterViews. onDestroyView drops all view references.
 * FragmentBuilder_ packs a nominee list, a proposer id, an amount and a status into the argument
 * bundle read by injectFragmentArguments_.
 */
package com.torriren.easylife.ui.kyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torriren.easylife.R;
import com.torriren.easylife.models.data.NomineeInfoDTO;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadDocsFormFragment_
    extends UploadDocsFormFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by the builder setters and injectFragmentArguments_. They are local to
     * this class, even where a key string such as "amount" matches the other fragment's.
     */
    public static final String NOMINEES_ARG = "nominees";
    public static final String AMOUNT_ARG = "amount";
    public static final String PROPOSER_ID_ARG = "proposerId";
    public static final String STATUS_ARG = "status";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in the fragment's own notifier ensures that init_ registers this listener with
        // it. The previous notifier is restored once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Returns null outside the window between onCreateView and onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating fragment_upload_docs_form, without attaching, only when the
            // base class supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_upload_docs_form, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view is cleared so the old hierarchy is not held. The next onViewCreated
        // rebinds them all.
        contentView_ = null;
        txtBack = null;
        layoutYourPhoto = null;
        txtTitle = null;
        txtDesc = null;
        choosePhoto = null;
        takePhoto = null;
        imgProfilePicture = null;
        checkBoxDeclareation = null;
        radioYes = null;
        radioNo = null;
        radioYes2 = null;
        radioNo2 = null;
        radioYes3 = null;
        radioNo3 = null;
        radioYes4 = null;
        radioNo4 = null;
        radioYes5 = null;
        radioNo5 = null;
        radio1 = null;
        radio2 = null;
        radio3 = null;
        radio4 = null;
        radio5 = null;
        layoutNID = null;
        layoutIncomeStatement = null;
        layoutNomineeDocs = null;
        btnProceed = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Only user preferences are created here. Arguments are injected after registration and
        // before super.onCreate.
        userPrefs = new UserPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this instance once the base view setup is finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T > T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T > void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Ids absent from the layout leave null fields. Only btnProceed and txtBack get click
     * listeners, and each is null-checked first.
     */
    public void onViewChanged(HasViews hasViews) {
        txtBack = hasViews.internalFindViewById(R.id.txtBack);
        layoutYourPhoto = hasViews.internalFindViewById(R.id.layoutYourPhoto);
        txtTitle = hasViews.internalFindViewById(R.id.txtTitle);
        txtDesc = hasViews.internalFindViewById(R.id.txtDesc);
        choosePhoto = hasViews.internalFindViewById(R.id.choosePhoto);
        takePhoto = hasViews.internalFindViewById(R.id.takePhoto);
        imgProfilePicture = hasViews.internalFindViewById(R.id.imgProfilePicture);
        checkBoxDeclareation = hasViews.internalFindViewById(R.id.checkBoxDeclareation);
        radioYes = hasViews.internalFindViewById(R.id.radioYes);
        radioNo = hasViews.internalFindViewById(R.id.radioNo);
        radioYes2 = hasViews.internalFindViewById(R.id.radioYes2);
        radioNo2 = hasViews.internalFindViewById(R.id.radioNo2);
        radioYes3 = hasViews.internalFindViewById(R.id.radioYes3);
        radioNo3 = hasViews.internalFindViewById(R.id.radioNo3);
        radioYes4 = hasViews.internalFindViewById(R.id.radioYes4);
        radioNo4 = hasViews.internalFindViewById(R.id.radioNo4);
        radioYes5 = hasViews.internalFindViewById(R.id.radioYes5);
        radioNo5 = hasViews.internalFindViewById(R.id.radioNo5);
        radio1 = hasViews.internalFindViewById(R.id.radio1);
        radio2 = hasViews.internalFindViewById(R.id.radio2);
        radio3 = hasViews.internalFindViewById(R.id.radio3);
        radio4 = hasViews.internalFindViewById(R.id.radio4);
        radio5 = hasViews.internalFindViewById(R.id.radio5);
        layoutNID = hasViews.internalFindViewById(R.id.layoutNID);
        layoutIncomeStatement = hasViews.internalFindViewById(R.id.layoutIncomeStatement);
        layoutNomineeDocs = hasViews.internalFindViewById(R.id.layoutNomineeDocs);
        btnProceed = hasViews.internalFindViewById(R.id.btnProceed);
        if (btnProceed!= null) {
            btnProceed.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UploadDocsFormFragment_.this.btnProceed();
                }

            });
        }
        if (txtBack!= null) {
            txtBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UploadDocsFormFragment_.this.txtBack();
                }

            });
        }
        // Called only after all fields and both listeners are in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(NOMINEES_ARG)) {
                // The nominee list is read as parcelables, matching putParcelableArrayList in the
                // builder, so NomineeInfoDTO must stay Parcelable.
                nominees = args_.getParcelableArrayList(NOMINEES_ARG);
            }
            if (args_.containsKey(PROPOSER_ID_ARG)) {
                proposerId = args_.getString(PROPOSER_ID_ARG);
            }
            if (args_.containsKey(AMOUNT_ARG)) {
                // The cast accepts null but throws ClassCastException if the key holds a
                // non-Double.
                amount = ((Double) args_.getSerializable(AMOUNT_ARG));
            }
            if (args_.containsKey(STATUS_ARG)) {
                // Status is a primitive read with getInt, so a mismatched stored type yields 0
                // rather than throwing, as the casts above would.
                status = args_.getInt(STATUS_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, UploadDocsFormFragment >
    {


        @Override
        public UploadDocsFormFragment build() {
            // Builds the subclass and hands it the builder's bundle, so the injection above sees
            // exactly the keys set through this builder.
            UploadDocsFormFragment_ fragment_ = new UploadDocsFormFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the list under "nominees". Passing null stores a null entry, and injection then
         * sets nominees to null because the key is present.
         */
        public FragmentBuilder_ nominees(ArrayList<NomineeInfoDTO> nominees) {
            args.putParcelableArrayList(NOMINEES_ARG, nominees);
            return this;
        }

        public FragmentBuilder_ proposerId(String proposerId) {
            args.putString(PROPOSER_ID_ARG, proposerId);
            return this;
        }

        public FragmentBuilder_ amount(Double amount) {
            args.putSerializable(AMOUNT_ARG, amount);
            return this;
        }

        /**
         * Status is written as a primitive int to match the getInt read, so it cannot be null.
         */
        public FragmentBuilder_ status(int status) {
            args.putInt(STATUS_ARG, status);
            return this;
        }

    }

}
