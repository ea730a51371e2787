/*
 * Gives typed access to a PDF-viewing screen: a PDFView from the pdfviewer library, a close
 * control, a nested banner binding, and the RelativeLayout root, also exposed as frameContainer.
 * bind checks banner_layout, closeImageContentView and pdfView in that order, and both inflate
 * overloads end in it; any absent id stops binding with an exception naming it.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.elvalio.revechatsdk.R;

public final class RevechatsdkFragmentViewPdfContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  /**
   * Its id, closeImageContentView, is the same name the image screen uses; each bind searches only
   * its own root, so the two layouts never clash.
   */
  @NonNull
  public final ImageView closeImageContentView;

  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final PDFView pdfView;

  private RevechatsdkFragmentViewPdfContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RevechatsdkPoweredByBannerBinding bannerLayout,
      @NonNull ImageView closeImageContentView, @NonNull RelativeLayout frameContainer,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.closeImageContentView = closeImageContentView;
    this.frameContainer = frameContainer;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentViewPdfContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentViewPdfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_view_pdf_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentViewPdfContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // Runs only once the banner view is known to exist; the stored field is the nested binding,
      // not the view.
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      id = R.id.closeImageContentView;
      ImageView closeImageContentView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageContentView == null) {
        break missingId;
      }

      // No lookup: the root doubles as frameContainer, so it cannot be missing, and the cast
      // throws ClassCastException for a top view that is not a RelativeLayout.
      RelativeLayout frameContainer = (RelativeLayout) rootView;

      id = R.id.pdfView;
      // The generic lookup casts to PDFView, so a view with this id of another type throws
      // ClassCastException instead of being reported as missing.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new RevechatsdkFragmentViewPdfContentBinding((RelativeLayout) rootView,
          binding_bannerLayout, closeImageContentView, frameContainer, pdfView);
    }
    // The message names the id in full, for example ending in id/pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
