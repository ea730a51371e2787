/*
 * Subclass that inflates fragment_digital_life_offers_list, binds the view fields, routes taps on
 * txtAboutDigitalLife to its handler and then calls afterViews. onCreate registers this fragment
 * with its own view notifier. onViewCreated fires that notifier, which binds the views and starts
 * the offers request through afterViews. onDestroyView drops the view references. The builder sets
 * no arguments of its own.
 */
package com.torriren.easylife.ui.digitalLife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriren.easylife.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DigitalLifeOffersListFragment_ extends DigitalLifeOffersListFragment implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Set in onCreateView and cleared in onDestroyView. internalFindViewById returns null whenever
	 * it is null.
	 */
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle bundle) {
		// Registration in init_ goes to this fragment's notifier. The previous notifier is put
		// back once super.onCreate returns.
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
		// Falls back to inflating the list layout only when the superclass returned no view.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_digital_life_offers_list, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view references are cleared so a recreated view binds fresh ones and afterViews
		// requests offers again.
		contentView_ = null;
		txtAboutDigitalLife = null;
		layoutOfferList = null;
		layoutActionBar = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Causes onViewChanged, and so afterViews and an offers request, on each view creation.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static DigitalLifeOffersListFragment_.FragmentBuilder_ builder() {
		return new DigitalLifeOffersListFragment_.FragmentBuilder_();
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
		// A missing id leaves its field null. Only the click listener is guarded, while initUI
		// uses layoutActionBar directly.
		txtAboutDigitalLife = (TextView) hasViews.internalFindViewById(R.id.txtAboutDigitalLife);
		layoutOfferList = (LinearLayout) hasViews.internalFindViewById(R.id.layoutOfferList);
		layoutActionBar = (RelativeLayout) hasViews.internalFindViewById(R.id.layoutActionBar);
		if (txtAboutDigitalLife != null) {
			txtAboutDigitalLife.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					DigitalLifeOffersListFragment_.this.txtAboutDigitalLife();
				}
			});
		}
		afterViews();
	}

	public static class FragmentBuilder_ extends FragmentBuilder<DigitalLifeOffersListFragment_.FragmentBuilder_, DigitalLifeOffersListFragment> {

		@Override
		public DigitalLifeOffersListFragment build() {
			// Each build returns a new instance carrying the builder's argument bundle.
			DigitalLifeOffersListFragment_ fragment_ = new DigitalLifeOffersListFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
