/*
 * Extends MenuFragment and connects it to the fragment lifecycle using AndroidAnnotations
 * view-notification helpers. onCreate creates userPrefs and registers this fragment as a view
 * listener. onCreateView inflates fragment_menu unless the superclass returns a view, and
 * onViewCreated then triggers onViewChanged. onViewChanged looks up each view field, attaches
 * click listeners that call the matching MenuFragment methods and finally calls afterViews.
 * onDestroyView drops the view references, and FragmentBuilder_ creates instances with arguments.
 */
package com.torriren.easylife.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuFragment_
    extends MenuFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment, so the listener that init_ registers lands here and not in any other
     * fragment's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backs getBean and putBean with at most one bean per class key; putting the same class again
     * replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration in init_ target it, and the
        // previous notifier is restored afterwards. init_ runs before super.onCreate, so userPrefs
        // exists during the superclass setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup made then gets
        // null instead of a view.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View _superResult = super.onCreateView(inflater, container, savedInstanceState);
        // A non-null view from the superclass wins. Otherwise fragment_menu is inflated with
        // attachToRoot false, because the fragment manager adds the returned view to the container
        // itself.
        if (_superResult!= null) {
            contentView_ = _superResult;
        } else {
            contentView_ = inflater.inflate(R.layout.fragment_menu, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references stops the fragment from holding a destroyed view hierarchy
        // while it stays alive, for example on the back stack.
        contentView_ = null;
        layoutHeader = null;
        txtBack = null;
        layoutHome = null;
        layoutMyProfile = null;
        layoutDigitalLife = null;
        layoutPolicies = null;
        layoutKYC = null;
        layoutFAQ = null;
        layoutHelpLine = null;
        layoutLogOut = null;
        layoutTaxCertificate = null;
        layoutClaim = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity must return the attached activity here; in the normal lifecycle it does
        // during onCreate.
        userPrefs = new UserPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so contentView_ is already set when onViewChanged looks up views; this
        // is the only path that leads to afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MenuFragment_.FragmentBuilder_ builder() {
        return new MenuFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put, and the unchecked cast trusts that putBean
        // stored a matching type.
        return ((T) beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup searches contentView_ through internalFindViewById, and an id missing from
        // the layout leaves its field null.
        layoutHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutHeader));
        txtBack = ((TextView) hasViews.internalFindViewById(R.id.txtBack));
        layoutHome = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutHome));
        layoutMyProfile = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutMyProfile));
        layoutDigitalLife = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutDigitalLife));
        layoutPolicies = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutPolicies));
        layoutKYC = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutKYC));
        layoutFAQ = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutFAQ));
        layoutHelpLine = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutHelpLine));
        layoutLogOut = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutLogOut));
        layoutTaxCertificate = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutTaxCertificate));
        layoutClaim = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutClaim));
        {
            // Each block attaches a listener only when the view was found, so a layout without a
            // row leaves that action unbound instead of throwing.
            View view = layoutHome;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutHome();
                    }

                }
                );
            }
        }
        {
            View view = layoutMyProfile;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutMyProfile();
                    }

                }
                );
            }
        }
        {
            View view = layoutDigitalLife;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutDigitalLife();
                    }

                }
                );
            }
        }
        {
            View view = layoutPolicies;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutPolicies();
                    }

                }
                );
            }
        }
        {
            View view = layoutKYC;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutKYC();
                    }

                }
                );
            }
        }
        {
            View view = layoutHelpLine;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutHelpLine();
                    }

                }
                );
            }
        }
        {
            View view = layoutTaxCertificate;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutTaxCertificate();
                    }

                }
                );
            }
        }
        {
            View view = layoutClaim;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutClaim();
                    }

                }
                );
            }
        }
        {
            View view = layoutFAQ;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutFAQ();
                    }

                }
                );
            }
        }
        {
            View view = layoutLogOut;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        layoutLogOut();
                    }

                }
                );
            }
        }
        {
            View view = txtBack;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        txtBack();
                    }

                }
                );
            }
        }
        // Called last because initUI dereferences layoutHeader and relies on every field above
        // being assigned.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MenuFragment_.FragmentBuilder_, MenuFragment>
    {


        @Override
        public MenuFragment build() {
            // Builds the subclass rather than MenuFragment so the lifecycle wiring applies, and
            // attaches the builder's argument bundle before returning it under the base type.
            MenuFragment_ fragment_ = new MenuFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
