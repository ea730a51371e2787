/*
 * Builds a fresh ApiClient bound to a context. init_ runs right after the superclass constructor
 * and fills the inherited prefs, userPrefs and context fields from that context.
 */
package com.torriren.easylife.network;

import android.content.Context;

import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;

public final class ApiClient_
		extends ApiClient {

	private Context appContext;
	private Object rootFragment;

	private ApiClient_(Context context) {
		super();
		appContext = context;
		init_();
	}

	private ApiClient_(Context context, Object rootFragment) {
		super();
		this.appContext = context;
		this.rootFragment = rootFragment;
		init_();
	}

	/**
	 * Returns a new client on every call, so nothing is cached or shared between instances.
	 */
	public static ApiClient_ getInstance_(Context context) {
		return new ApiClient_(context);
	}

	public static ApiClient_ getInstance_(Context context, Object rootFragment) {
		return new ApiClient_(context, rootFragment);
	}

	private void init_() {
		prefs = new SessionPrefs_(appContext);
		userPrefs = new UserPrefs_(appContext);
		context = appContext;
	}

	/**
	 * Rebinds this client to the given context and re-creates its preferences.
	 * @param context
	 */
	public void rebind(Context context) {
		// init_ must run again, otherwise the preference objects and the inherited context field
		// would still be the ones built from the previous context.
		appContext = context;
		init_();
	}

}
