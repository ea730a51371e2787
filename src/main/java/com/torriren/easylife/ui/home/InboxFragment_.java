/*
 * Adds view setup to the inbox screen. onCreate makes this instance's notifier the current one
 * while init_ registers the fragment as a listener, then puts the previous notifier back.
 * onCreateView keeps the superclass's view or inflates the inbox layout. onViewCreated fires the
 * notifier, so onViewChanged binds the back text and list, wires the back click and runs
 * afterViews, which starts the notifications request. onDestroyView clears the bound references.
 */
package com.torriren.easylife.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torriren.easylife.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InboxFragment_
    extends InboxFragment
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
    // Null when no view exists, so lookups then give null fields instead of throwing.
    return (contentView_ == null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Used only when the superclass returns no view; the row list's layout is inflated without
    // attaching.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_inbox, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super.onDestroyView, where InboxFragment closes its dialog. Only the view
    // references are dropped.
    contentView_ = null;
    txtBack = null;
    listInbox = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Only registers the listener; nothing else is created here.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs onViewChanged with this instance as the source of views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    txtBack = (TextView) hasViews.internalFindViewById(R.id.txtBack);
    listInbox = (ListView) hasViews.internalFindViewById(R.id.listInbox);

    // No back handler is attached when the layout lacks this view.
    if (txtBack != null) {
      txtBack.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          txtBack();
        }
      });
    }
    // afterViews starts the server call, so the request begins only once txtBack and listInbox are
    // bound.
    afterViews();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, InboxFragment> {


    @Override
    public InboxFragment build() {
      InboxFragment_ fragment_ = new InboxFragment_();
      // The builder's arguments go onto the concrete subclass so the setup above runs.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
