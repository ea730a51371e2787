/*
 * Adds view setup to the help line screen. onCreate makes this instance's notifier the current one
 * while init_ registers the fragment as a listener, then puts the previous notifier back.
 * onCreateView keeps the superclass's view or inflates the help line layout. onViewCreated then
 * fires the notifier, so onViewChanged binds six views, wires the back text and four contact rows
 * to the same-named methods in HelpLineFragment, and runs afterViews. onDestroyView clears every
 * bound reference.
 */
package com.torriren.easylife.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class HelpLineFragment_
    extends HelpLineFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // init_ registers with whichever notifier is current, so the swap must come first. Putting the
    // previous notifier back afterwards keeps this registration out of other notifiers.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Null while no view exists, so lookups in onViewChanged give null fields instead of throwing.
    return (contentView_ == null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Used only when the superclass supplies no view. The layout is not attached to the container
    // here.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_help_line, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // All six bound views are dropped with the content view, so none keeps the destroyed hierarchy
    // alive until onViewChanged binds them again.
    contentView_ = null;
    txtBack = null;
    txtBody = null;
    layoutCallUs = null;
    layoutLiveChat = null;
    layoutMessenger = null;
    layoutFacebook = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Only registers the listener; no preferences are created for this screen.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs onViewChanged on this fragment with this instance as the source of views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Gives null for any class never stored through putBean.
    return (T) beans_.get(beanClass);
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    txtBack = (TextView) hasViews.internalFindViewById(R.id.txtBack);
    // txtBody is bound but gets no click handler.
    txtBody = (TextView) hasViews.internalFindViewById(R.id.txtBody);
    layoutCallUs = (RelativeLayout) hasViews.internalFindViewById(R.id.layoutCallUs);
    layoutLiveChat = (RelativeLayout) hasViews.internalFindViewById(R.id.layoutLiveChat);
    layoutMessenger = (RelativeLayout) hasViews.internalFindViewById(R.id.layoutMessenger);
    layoutFacebook = (RelativeLayout) hasViews.internalFindViewById(R.id.layoutFacebook);

    // Each lookup may give null when the layout lacks the id. These checks skip wiring for any
    // such view.
    if (txtBack != null) {
      txtBack.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          txtBack();
        }
      });
    }
    // A tap here runs layoutCallUs(), which checks the call permission before dialling.
    if (layoutCallUs != null) {
      layoutCallUs.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          layoutCallUs();
        }
      });
    }
    if (layoutFacebook != null) {
      layoutFacebook.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          layoutFacebook();
        }
      });
    }
    if (layoutMessenger != null) {
      layoutMessenger.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          layoutMessenger();
        }
      });
    }
    if (layoutLiveChat != null) {
      layoutLiveChat.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          layoutLiveChat();
        }
      });
    }
    // Called last, after all six fields are bound.
    afterViews();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, HelpLineFragment> {


    @Override
    public HelpLineFragment build() {
      HelpLineFragment_ fragment_ = new HelpLineFragment_();
      // args carries the builder's arguments onto the new instance.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
