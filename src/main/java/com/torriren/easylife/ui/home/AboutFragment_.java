/*
 * Extends AboutFragment to supply its layout, user preferences, view fields and click handling,
 * and then runs afterViews. onCreate builds userPrefs and registers this object with its own
 * notifier while that notifier is installed as the current one. onCreateView keeps the root view,
 * and onViewCreated fires the notifier, which calls onViewChanged to find the five views, attach
 * the two click listeners and call afterViews. onDestroyView clears every view reference, and the
 * nested builder creates instances carrying an argument bundle.
 */
package com.torriren.easylife.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torriren.easylife.R;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutFragment_
        extends AboutFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_ and is fired from onViewCreated each time a view is
     * created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the current view. It is null outside the span from onCreateView to onDestroyView,
     * and while null every lookup through internalFindViewById returns null.
     */
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this fragment's notifier
        // is swapped in first and the previous one restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T
            extends View> T internalFindViewById(int id) {
        return (((contentView_) == null)?null:((T)(contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is kept. Otherwise fragment_about is inflated
        // without attaching, because the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_about, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The five view fields are cleared after super so none of them keeps the destroyed layout;
        // onViewChanged finds them again for the next view.
        txtBack = null;
        imgAbout = null;
        txtTitle = null;
        txtBody = null;
        btnExploreDigitalLife = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Built in onCreate so userPrefs is ready before any click handler reads it.
        userPrefs = new UserPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AboutFragment_ .FragmentBuilder_ builder() {
        return new AboutFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null for an id missing from the layout and throws ClassCastException
        // if the view has another type.
        txtBack = (TextView) hasViews.internalFindViewById(R.id.txtBack);
        imgAbout = (ImageView) hasViews.internalFindViewById(R.id.imgAbout);
        txtTitle = (TextView) hasViews.internalFindViewById(R.id.txtTitle);
        txtBody = (TextView) hasViews.internalFindViewById(R.id.txtBody);
        btnExploreDigitalLife = (AppCompatButton) hasViews.internalFindViewById(R.id.btnExploreDigitalLife);
        // A listener is attached only when the button was found; a missing button leaves the field
        // null and the handler unreachable.
        if (btnExploreDigitalLife != null) {
            btnExploreDigitalLife.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the click to the handler method on the enclosing fragment.
                    AboutFragment_.this.btnExploreDigitalLife();
                }
            });
        }
        // Same guard for the back text: a click runs txtBack only if the view exists in the
        // layout.
        if (txtBack!= null) {
            txtBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutFragment_.this.txtBack();
                }
            });
        }
        // Runs last so afterViews sees all view fields and listeners set. Because the notifier
        // fires on each onViewCreated, afterViews runs again for every re-created view.
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, AboutFragment>
    {


        @Override
        public AboutFragment build() {
            AboutFragment_ fragment_ = new AboutFragment_();
            // args holds whatever the inherited builder methods put in, so the new fragment reads
            // it through getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
