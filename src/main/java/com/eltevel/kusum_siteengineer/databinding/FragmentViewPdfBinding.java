/*
 * Holds direct references to the nine views inside a LinearLayout-rooted tree: an image, a linear
 * layout, a relative layout, four text views, a web view and a swipe-refresh layout. Both inflate
 * overloads end in bind. bind looks each child up once, in a fixed order, and either builds an
 * immutable holder or throws naming the first child it could not find. Callers then read the
 * public final fields instead of searching by id, and getRoot returns the top view.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class FragmentViewPdfBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentViewPdfImgToolbarBack;

  @NonNull
  public final LinearLayout fragmentViewPdfLlPrint;

  /**
   * Typed RelativeLayout; the SwipeRefreshLayout is a separate field resolved under its own id.
   */
  @NonNull
  public final RelativeLayout fragmentViewPdfSrRefresh;

  @NonNull
  public final TextView fragmentViewPdfTxtLoad;

  @NonNull
  public final TextView fragmentViewPdfTxtPrint;

  @NonNull
  public final TextView fragmentViewPdfTxtSkip;

  @NonNull
  public final TextView fragmentViewPdfTxtToolbarName;

  @NonNull
  public final WebView fragmentViewPdfWebview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentViewPdfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentViewPdfImgToolbarBack,
      @NonNull LinearLayout fragmentViewPdfLlPrint,
      @NonNull RelativeLayout fragmentViewPdfSrRefresh, @NonNull TextView fragmentViewPdfTxtLoad,
      @NonNull TextView fragmentViewPdfTxtPrint, @NonNull TextView fragmentViewPdfTxtSkip,
      @NonNull TextView fragmentViewPdfTxtToolbarName, @NonNull WebView fragmentViewPdfWebview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fragmentViewPdfImgToolbarBack = fragmentViewPdfImgToolbarBack;
    this.fragmentViewPdfLlPrint = fragmentViewPdfLlPrint;
    this.fragmentViewPdfSrRefresh = fragmentViewPdfSrRefresh;
    this.fragmentViewPdfTxtLoad = fragmentViewPdfTxtLoad;
    this.fragmentViewPdfTxtPrint = fragmentViewPdfTxtPrint;
    this.fragmentViewPdfTxtSkip = fragmentViewPdfTxtSkip;
    this.fragmentViewPdfTxtToolbarName = fragmentViewPdfTxtToolbarName;
    this.fragmentViewPdfWebview = fragmentViewPdfWebview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static FragmentViewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false so it can build matching layout
   * parameters, and the root is added by hand afterwards; with attachToParent true the parent is
   * dereferenced, so it must be non-null then.
   */
  @NonNull
  public static FragmentViewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout, or the cast when building the holder throws
   * ClassCastException, and its descendants must carry all nine ids.
   */
  @NonNull
  public static FragmentViewPdfBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the id that failed; the message
    // below turns that into a resource name.
    int id;
    // A null lookup breaks out of this block and skips the constructor call. Lookups run in field
    // order, so if both the print layout and the web view are absent, the error names
    // fragment_view_pdf_ll_print because it is checked first.
    missingId: {
      id = R.id.fragment_view_pdf_img_toolbar_back;
      ImageView fragmentViewPdfImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPdfImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_view_pdf_ll_print;
      LinearLayout fragmentViewPdfLlPrint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPdfLlPrint == null) {
        break missingId;
      }

      id = R.id.fragment_view_pdf_sr_refresh;
      RelativeLayout fragmentViewPdfSrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPdfSrRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_view_pdf_txt_load;
      TextView fragmentViewPdfTxtLoad = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPdfTxtLoad == null) {
        break missingId;
      }

      id = R.id.fragment_view_pdf_txt_print;
      TextView fragmentViewPdfTxtPrint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPdfTxtPrint == null) {
        break missingId;
      }

      id = R.id.fragment_view_pdf_txt_skip;
      TextView fragmentViewPdfTxtSkip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPdfTxtSkip == null) {
        break missingId;
      }

      id = R.id.fragment_view_pdf_txt_toolbar_name;
      TextView fragmentViewPdfTxtToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPdfTxtToolbarName == null) {
        break missingId;
      }

      id = R.id.fragment_view_pdf_webview;
      WebView fragmentViewPdfWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPdfWebview == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentViewPdfBinding((LinearLayout) rootView, fragmentViewPdfImgToolbarBack,
          fragmentViewPdfLlPrint, fragmentViewPdfSrRefresh, fragmentViewPdfTxtLoad,
          fragmentViewPdfTxtPrint, fragmentViewPdfTxtSkip, fragmentViewPdfTxtToolbarName,
          fragmentViewPdfWebview, swipeRefreshLayout);
    }
    // getResourceName returns the package:type/entry form, e.g. "Missing required view with ID:
    // com.eltevel.kusum_siteengineer:id/swipeRefreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so a returned binding is
    // always complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
