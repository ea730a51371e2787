/*
 * Supplies the two pages of the offer comparison pager. Page 0 is the no-refund variant and page 1
 * the full-refund variant; each is a CompareOfferFragment_ built with the same policy, sum assured
 * and term, and the two differ only in the forPage string. Tab titles come from string resources
 * for the same two positions.
 */
package com.torriren.easylife.ui.policies;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torriren.easylife.R;
import com.torriren.easylife.models.Policy;

public class CompareOffersPagerAdapter extends FragmentPagerAdapter {

    /**
     * Values passed as forPage; each page fragment receives its value through its argument Bundle.
     */
    private static final String NO_REFUND = "noRefund";
    private static final String FULL_REFUND = "fullRefund";

    /**
     * Page positions; they must stay 0 and 1 to match getCount returning 2.
     */
    private static final int POST_NO_REFUND = 0;
    private static final int POST_FULL_REFUND = 1;
    Resources resources;
    Policy        policy;
    Integer       sumAssured;
    Integer       term;

    public CompareOffersPagerAdapter(FragmentManager fm, Resources resources, Policy policy, Integer sumAssured, Integer term) {
        super(fm);
        this.resources = resources;
        this.policy = policy;
        this.sumAssured = sumAssured;
        this.term = term;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case POST_NO_REFUND:
                return CompareOfferFragment_.builder()
                        .forPage(NO_REFUND)
                        .policy(policy)
                        .sumAssured(sumAssured)
                        .term(term)
                        .build();
            case POST_FULL_REFUND:
                return CompareOfferFragment_.builder()
                        .forPage(FULL_REFUND)
                        .policy(policy)
                        .sumAssured(sumAssured)
                        .term(term)
                        .build();
        }
        // Reached only for positions other than 0 and 1, which getCount keeps the pager from
        // requesting.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case POST_NO_REFUND:
                return resources.getString(R.string.label_noRefund);
            case POST_FULL_REFUND:
                return resources.getString(R.string.label_fullRefund);
        }
        return super.getPageTitle(position);
    }
}
