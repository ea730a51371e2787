/*
 * Subclass that inflates fragment_claim_offer, binds the view fields, reads the offer from the
 * arguments, creates userPrefs and routes taps on txtLoyaltyCard to txtLoyaltyCard().
 * builder().offer(x).build() stores the offer in the argument bundle. onCreate then reads the
 * arguments and registers this fragment for view notifications. onViewCreated fires the
 * notification that binds views and calls afterViews. onDestroyView drops the view references so a
 * later view creation binds fresh ones.
 */
package com.torriren.easylife.ui.digitalLife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.models.DigitalLifeOffer;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClaimOfferFragment_ extends ClaimOfferFragment implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Bundle key shared by FragmentBuilder_.offer and injectFragmentArguments_.
	 */
	public final static String OFFER_ARG = "offer";

	/**
	 * Set in onCreateView and cleared in onDestroyView. While it is null, internalFindViewById
	 * returns null for every id.
	 */
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Lookup by class; getBean returns null for a class never put.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle bundle) {
		// Swaps in this fragment's notifier so the registration in init_ attaches to it. The
		// previous notifier is restored after super.onCreate.
		OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(bundle);
		super.onCreate(bundle);
		OnViewChangedNotifier.replaceNotifier(previousNotifier_);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = contentView_;
		if (view == null) {
			return null;
		}
		return (T) view.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates this fragment's own layout only when the superclass supplied no view.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_claim_offer, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing these after super.onDestroyView keeps views of a destroyed hierarchy from being
		// used.
		contentView_ = null;
		layoutActionBar = null;
		txtLoyaltyCard = null;
		imgOffer = null;
		txtOfferTitle = null;
		txtOffer = null;
		txtDescription = null;
		txtConditions = null;
	}

	private void init_(Bundle savedInstanceState) {
		// Preferences and arguments are set up here, before any view exists, so afterViews can
		// rely on them.
		userPrefs = new UserPrefs_(getActivity());
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectFragmentArguments_();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged and so afterViews, once for each view creation.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static ClaimOfferFragment_.FragmentBuilder_ builder() {
		return new ClaimOfferFragment_.FragmentBuilder_();
	}

	@Override
	public <T> T getBean(Class<T> beanClass) {
		return (T) beans_.get(beanClass);
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup returns null if the id is absent. The click listener is guarded against
		// that, but afterViews uses layoutActionBar and the offer views directly.
		layoutActionBar = (RelativeLayout) hasViews.internalFindViewById(R.id.layoutActionBar);
		txtLoyaltyCard = (TextView) hasViews.internalFindViewById(R.id.txtLoyaltyCard);
		imgOffer = (ImageView) hasViews.internalFindViewById(R.id.imgOffer);
		txtOfferTitle = (TextView) hasViews.internalFindViewById(R.id.txtOfferTitle);
		txtOffer = (TextView) hasViews.internalFindViewById(R.id.txtOffer);
		txtDescription = (TextView) hasViews.internalFindViewById(R.id.txtDescription);
		txtConditions = (TextView) hasViews.internalFindViewById(R.id.txtConditions);
		if (txtLoyaltyCard != null) {
			txtLoyaltyCard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ClaimOfferFragment_.this.txtLoyaltyCard();
				}
			});
		}
		afterViews();
	}

	private void injectFragmentArguments_() {
		// With no arguments or no offer key, offer keeps its current value, which is null on a new
		// instance.
		Bundle args_ = getArguments();
		if (args_ != null) {
			if (args_.containsKey(OFFER_ARG)) {
				offer = ((DigitalLifeOffer) args_.getParcelable(OFFER_ARG));
			}
		}
	}

	public static class FragmentBuilder_ extends FragmentBuilder<ClaimOfferFragment_.FragmentBuilder_, ClaimOfferFragment> {

		@Override
		public ClaimOfferFragment build() {
			// Each build returns a new ClaimOfferFragment_ carrying the builder's argument bundle.
			ClaimOfferFragment_ fragment_ = new ClaimOfferFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public ClaimOfferFragment_.FragmentBuilder_ offer(DigitalLifeOffer offer) {
			// Stored as a Parcelable under OFFER_ARG, where injectFragmentArguments_ reads it
			// back.
			args.putParcelable(OFFER_ARG, offer);
			return this;
		}
	}
}
