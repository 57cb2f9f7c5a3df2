/*
 * Tracks whether pro features are active from billing purchase updates and reflects that in the
 * explorer activity. A purchase update for a matching sku flows through applyPurchases, which
 * derives the active flag and, if it differs from the stored state, saves it to private shared
 * preferences and updates in-memory flags and the UI.
 */
package com.artifex.sonui.purchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.artifex.solib.ConfigOptions;
import com.artifex.sonui.ExplorerActivity;

import billing.BillingRepository;
import billing.PurchaseState;
import resources.ResourceHelper;

public class ProPurchaseManager {

	private ExplorerActivity activity;

	private boolean proEnabled;
	private boolean proSynced;

	private BillingRepository billingHelper;

	/**
	 * Hides the buy-pro title and subtitle, makes buyProLayout clickable only while pro is off,
	 * then sets fixed ConfigOptions flags: autosave, revision marks, collaboration and stylus off,
	 * commenting on.
	 */
	public static void updateProUi(ExplorerActivity activity, boolean enable) {
		// hide these, if the layout has them
		if (activity.findViewById(ResourceHelper.getViewId("buyProTitle")) != null) {
			activity.findViewById(ResourceHelper.getViewId("buyProTitle")).setVisibility(View.GONE);
			activity.findViewById(ResourceHelper.getViewId("buyProSubtitle")).setVisibility(View.GONE);
		}

		// update this
		if (activity.findViewById(ResourceHelper.getViewId("buyProLayout")) != null)
			activity.findViewById(ResourceHelper.getViewId("buyProLayout")).setClickable(!enable);

		ConfigOptions.getInstance().setAutoSaveEnabled(false);
		ConfigOptions.getInstance().setRevisionMarksEnabled(false);
		ConfigOptions.getInstance().setCollaborationEnabled(false);
		ConfigOptions.getInstance().setStylusEnabled(false);
		ConfigOptions.getInstance().setCommentingEnabled(true);

	}

	private void applyPurchases(PurchaseState mPurchase) {

		boolean monthlySkuPurchased = hasSubscription(mPurchase, "test_pro_monthly");
		boolean yearlySkuPurchased = hasSubscription(mPurchase, "test_pro_monthly");
		boolean ap = monthlySkuPurchased || yearlySkuPurchased;

		// Saves only on a change: with both flags true and ap true nothing is written; ap false
		// triggers a save.
		if (proEnabled != ap || proSynced != ap)
			saveProState(ap);
	}

	private void saveProState(boolean ap) {

		SharedPreferences sharedPref = activity.getSharedPreferences("PRO_SETTINGS", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("PRO", ap);
		editor.apply();
		// apply() writes the preference asynchronously, while setProState updates memory and UI at
		// once.
		setProState(ap);
	}

	private boolean hasSubscription(PurchaseState mPurchase, String sku) {
		// Reads the purchase's subscription active flag; a null details or subscription throws.
		return mPurchase.details.subscription.active;
	}

	private void setProState(boolean ap) {
		proEnabled = ap;
		proSynced = ap;
		updateProUi(activity, ap);
	}

	public void onClickSubscribeMonth(View view) {
		throw new NullPointerException();
	}


	public void onClickSubscribeYear(View view) {
		throw new NullPointerException();
	}

	public void onPurchaseUpdated(String sku, PurchaseState purchase) {
		// Updates for any other sku are ignored.
		if (sku.equals("test_pro_monthly") || sku.equals("test_pro_monthly")) {
			applyPurchases(purchase);
		}
	}

	public void onClickRestorePurchase(View view) {
		throw new NullPointerException();
	}

	/**
	 * Only logs; the pro state is left unchanged.
	 */
	public void onBillingError(int code, Throwable throwable) {
		Log.d("Billing", "Error");
	}

}
