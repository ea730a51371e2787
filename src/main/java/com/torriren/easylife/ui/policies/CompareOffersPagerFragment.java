/*
 * Hosts the offer comparison. afterViews records this instance in a static field, gives the
 * NonSwipable pager a CompareOffersPagerAdapter, links the tab strip to it and opens the tab named
 * by selectedTab. Other code can reach the instance through getInstance, either to switch pages
 * with setCurrentItem or to hide the tabs and compare label and stop paging with setVisiableData.
 */
package com.torriren.easylife.ui.policies;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.helpers.IPager;
import com.torriren.easylife.models.Policy;
import com.torriren.easylife.ui.custom.NonSwipable;
import com.torriren.easylife.ui.home.MenuFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

public class CompareOffersPagerFragment extends CoreFragment implements IPager{
    /**
     * Filled from the argument Bundle before afterViews runs; the initial values of 0 remain when
     * the builder omits a key.
     */
    @FragmentArg
    Policy policy;
    @FragmentArg
    int          selectedTab = 0;
    @FragmentArg
    Integer      sumAssured  = 0;
    @FragmentArg
    Integer      term        = 0;
    @ViewById
    TextView txtBack;
    @ViewById
    TabLayout tabs;
    @ViewById
    NonSwipable pager;
    @ViewById
    TextView tvCompare;

    /**
     * Holds the instance that most recently set up its views; each afterViews call replaces it,
     * and this class never clears it.
     */
    static CompareOffersPagerFragment compareOffersPagerFragment;

    public static CompareOffersPagerFragment getInstance() {
        if (compareOffersPagerFragment != null){
            return compareOffersPagerFragment;
        }
        return null;
    }

    @AfterViews
    void afterViews() {
        compareOffersPagerFragment = this;
        // The child fragment manager is used because the page fragments live inside this fragment.
        pager.setAdapter(new CompareOffersPagerAdapter(getChildFragmentManager(), getResources(),
                policy, sumAssured, term));
        tabs.setupWithViewPager(pager);
        tvCompare.setVisibility(View.VISIBLE);
        // Passing false jumps straight to the chosen tab without the scroll animation.
        pager.setCurrentItem(selectedTab, false);
    }

    public void setVisiableData(){
        tabs.setVisibility(View.GONE);
        pager.setPagingEnabled(false);
        tvCompare.setVisibility(View.GONE);
    }

    @Override
    public void setCurrentItem(int currentItem, boolean status) {
        pager.setCurrentItem(currentItem, status);
    }

    /**
     * Replaces the current child content with a new menu fragment through the host activity, which
     * must be a CoreActivity or the cast throws.
     */
    @Click
    void txtBack() {
        ((CoreActivity) getActivity()).popChildFragment(MenuFragment_.builder().build());
    }
}
