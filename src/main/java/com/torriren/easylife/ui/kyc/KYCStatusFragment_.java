/*
 * Subclass of KYCStatusFragment that fills in its fragment arguments, preference objects, view
 * fields and click handlers before the superclass logic runs. onCreate installs this fragment's
 * own notifier, runs init_ (preferences, listener registration, argument reading), calls
 * super.onCreate and then restores the previous notifier. onCreateView keeps the superclass view
 * or inflates fragment_kyc_status, and onViewCreated fires the notifier so onViewChanged looks up
 * every view, attaches five click listeners and finally calls afterViews. FragmentBuilder_ writes
 * values into the arguments Bundle under the key constants that injectFragmentArguments_ later
 * reads back, and onDestroyView clears every view reference.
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
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KYCStatusFragment_ extends KYCStatusFragment
		implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * These keys are used both by the FragmentBuilder_ setters and by injectFragmentArguments_, so
	 * a key changed on one side only would stop that value from arriving.
	 */
	public static final String PRODUCT_TYPE_ARG = "productType";
	public static final String SUM_ASSURED_ARG = "sumAssured";
	public static final String PREMIUM_ARG = "premium";
	public static final String TERM_ARG = "term";
	public static final String STAMP_COST_ARG = "stampCost";
	public static final String CI_PREMIUM_ARG = "ciPremium";
	public static final String CI_SUM_ASSURED_ARG = "ciSumAssured";
	public static final String AMOUNT_ARG = "amount";
	public static final String POLICY_ID_ARG = "policyId";
	/**
	 * Null before onCreateView and after onDestroyView, which makes internalFindViewById return
	 * null at those times.
	 */
	private View contentView_;

	/**
	 * Holds the listeners registered while onCreate has this notifier installed; they are fired
	 * from onViewCreated.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Lookups by a class that was never put return null.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static swap makes registerOnViewChangedListener in init_ register into
		// onViewChangedNotifier_; restoring the previous notifier after super.onCreate keeps later
		// registrations out of this fragment.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		// Runs before super.onCreate so the preference objects and argument fields are already set
		// when the superclass onCreate executes.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked, so the type expected by the caller's assignment decides T; a view
		// of another type fails only where it is used.
		return contentView_ == null ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation happens only when the superclass supplies no view, and attachToRoot is false
		// because the fragment's view is added to the container by the fragment manager.
		contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_kyc_status,
					container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the view references lets the old hierarchy be released while the fragment
		// object itself stays alive; onViewChanged assigns them again when a new view is created.
		contentView_ = null;
		txtBack = null;
		txtMsg = null;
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
		pbStandard = null;
		layoutPersonalInfo = null;
		pbPersonalInfo = null;
		layoutWorkInfo = null;
		pbWorkInfo = null;
		layoutContactInfo = null;
		pbContactInfo = null;
		layoutNominee1 = null;
		cbNominee1 = null;
		layoutNominee2 = null;
		cbNominee2 = null;
		layoutAllocation = null;
		layoutUploadDocs = null;
		cbUploadDocs = null;
		btnProceed = null;
	}

	private void init_(Bundle savedInstanceState) {
		// Both preference wrappers are built from the activity, which is attached when onCreate
		// runs.
		sessionPrefs = new SessionPrefs_(getActivity());
		userPrefs = new UserPrefs_(getActivity());
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Arguments are read on each onCreate, and any field whose key is absent keeps its initial
		// value.
		injectFragmentArguments_();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onViewChanged depends on contentView_, which onCreateView has set by this point in the
		// lifecycle.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public <T> T getBean(Class<T> clazz) {
		return (T) beans_.get(clazz);
	}

	@Override
	public <T> void putBean(Class<T> clazz, T bean) {
		beans_.put(clazz, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup searches contentView_, so an id missing from the layout leaves the field
		// null.
		txtBack = hasViews.internalFindViewById(R.id.txtBack);
		txtMsg = hasViews.internalFindViewById(R.id.txtMsg);
		checkBoxDeclareation = hasViews
				.internalFindViewById(R.id.checkBoxDeclareation);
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
		pbStandard = hasViews.internalFindViewById(R.id.pbStandard);
		layoutPersonalInfo = hasViews
				.internalFindViewById(R.id.layoutPersonalInfo);
		pbPersonalInfo = hasViews.internalFindViewById(R.id.pbPersonalInfo);
		layoutWorkInfo = hasViews.internalFindViewById(R.id.layoutWorkInfo);
		pbWorkInfo = hasViews.internalFindViewById(R.id.pbWorkInfo);
		layoutContactInfo = hasViews
				.internalFindViewById(R.id.layoutContactInfo);
		pbContactInfo = hasViews.internalFindViewById(R.id.pbContactInfo);
		layoutNominee1 = hasViews.internalFindViewById(R.id.layoutNominee1);
		cbNominee1 = hasViews.internalFindViewById(R.id.cbNominee1);
		layoutNominee2 = hasViews.internalFindViewById(R.id.layoutNominee2);
		cbNominee2 = hasViews.internalFindViewById(R.id.cbNominee2);
		layoutAllocation = hasViews.internalFindViewById(R.id.layoutAllocation);
		layoutUploadDocs = hasViews.internalFindViewById(R.id.layoutUploadDocs);
		cbUploadDocs = hasViews.internalFindViewById(R.id.cbUploadDocs);
		btnProceed = hasViews.internalFindViewById(R.id.btnProceed);
		// Listeners are attached only to views that were found, and each one forwards to the
		// superclass method with the same name.
		if (layoutPersonalInfo != null) {
			layoutPersonalInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					KYCStatusFragment_.this.layoutPersonalInfo();
				}
			});
		}
		if (layoutWorkInfo != null) {
			layoutWorkInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					KYCStatusFragment_.this.layoutWorkInfo();
				}
			});
		}
		if (layoutContactInfo != null) {
			layoutContactInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					KYCStatusFragment_.this.layoutContactInfo();
				}
			});
		}
		if (btnProceed != null) {
			btnProceed.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					KYCStatusFragment_.this.btnProceed();
				}
			});
		}
		if (txtBack != null) {
			txtBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					KYCStatusFragment_.this.txtBack();
				}
			});
		}
		// Called last so every view field and click listener is in place before the superclass
		// setup code runs.
		afterViews();
	}

	private void injectFragmentArguments_() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			// A key that is present but holds null sets the field to null, unlike an absent key,
			// which leaves the field untouched.
			if (args_.containsKey(PRODUCT_TYPE_ARG)) {
				productType = args_.getString(PRODUCT_TYPE_ARG);
			}
			if (args_.containsKey(SUM_ASSURED_ARG)) {
				// Values arrive through putSerializable, so a value of another type under this
				// key, for example an Integer, throws ClassCastException here.
				sumAssured = (Double) args_.getSerializable(SUM_ASSURED_ARG);
			}
			if (args_.containsKey(PREMIUM_ARG)) {
				premium = (Double) args_.getSerializable(PREMIUM_ARG);
			}
			if (args_.containsKey(TERM_ARG)) {
				term = (Integer) args_.getSerializable(TERM_ARG);
			}
			if (args_.containsKey(STAMP_COST_ARG)) {
				stampCost = (Double) args_.getSerializable(STAMP_COST_ARG);
			}
			if (args_.containsKey(CI_PREMIUM_ARG)) {
				ciPremium = (Double) args_.getSerializable(CI_PREMIUM_ARG);
			}
			if (args_.containsKey(CI_SUM_ASSURED_ARG)) {
				ciSumAssured = (Double) args_
						.getSerializable(CI_SUM_ASSURED_ARG);
			}
			if (args_.containsKey(AMOUNT_ARG)) {
				amount = (Double) args_.getSerializable(AMOUNT_ARG);
			}
			if (args_.containsKey(POLICY_ID_ARG)) {
				policyId = (Long) args_.getSerializable(POLICY_ID_ARG);
			}
		}
	}

	/**
	 * Example: builder().productType("x").term(10).build() yields a fragment whose arguments hold
	 * only productType and term, so every other argument field keeps its default.
	 */
	public static class FragmentBuilder_
			extends
			FragmentBuilder<FragmentBuilder_, KYCStatusFragment> {

		@Override
		public KYCStatusFragment build() {
			// The concrete subclass is created even though the declared return type is the base
			// class, so the wiring above still takes effect.
			KYCStatusFragment_ fragment_ = new KYCStatusFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public FragmentBuilder_ productType(String productType) {
			args.putString(PRODUCT_TYPE_ARG, productType);
			return this;
		}

		public FragmentBuilder_ sumAssured(Double sumAssured) {
			args.putSerializable(SUM_ASSURED_ARG, sumAssured);
			return this;
		}

		public FragmentBuilder_ premium(Double premium) {
			args.putSerializable(PREMIUM_ARG, premium);
			return this;
		}

		/**
		 * Takes a boxed Integer, so null can be stored and is read back as null.
		 */
		public FragmentBuilder_ term(Integer term) {
			args.putSerializable(TERM_ARG, term);
			return this;
		}

		public FragmentBuilder_ stampCost(Double stampCost) {
			args.putSerializable(STAMP_COST_ARG, stampCost);
			return this;
		}

		public FragmentBuilder_ ciPremium(Double ciPremium) {
			args.putSerializable(CI_PREMIUM_ARG, ciPremium);
			return this;
		}

		public FragmentBuilder_ ciSumAssured(Double ciSumAssured) {
			args.putSerializable(CI_SUM_ASSURED_ARG, ciSumAssured);
			return this;
		}

		public FragmentBuilder_ amount(Double amount) {
			args.putSerializable(AMOUNT_ARG, amount);
			return this;
		}

		public FragmentBuilder_ policyId(Long policyId) {
			args.putSerializable(POLICY_ID_ARG, policyId);
			return this;
		}
	}
}
