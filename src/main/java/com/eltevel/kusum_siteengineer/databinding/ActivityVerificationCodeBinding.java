/*
 * Turns the activity_verification_code layout into an object holding fifteen child views: two
 * buttons, six digit EditTexts, a LinearLayout container, a progress bar, a RelativeLayout, a
 * toolbar and three further text or image views. Both inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the result to bind, which may also be called directly
 * on an existing tree. bind resolves the ids one by one in declaration order and builds the
 * instance only once all fifteen are present. Otherwise it throws a NullPointerException naming
 * the first id that had no matching view.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout root to be a LinearLayout and casts it to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnResendCode;

  /**
   * The six digit fields etDigit1 to etDigit6 are separate views with their own ids, and bind
   * checks each one on its own.
   */
  @NonNull
  public final AppCompatEditText etDigit1;

  @NonNull
  public final AppCompatEditText etDigit2;

  @NonNull
  public final AppCompatEditText etDigit3;

  @NonNull
  public final AppCompatEditText etDigit4;

  @NonNull
  public final AppCompatEditText etDigit5;

  @NonNull
  public final AppCompatEditText etDigit6;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final ProgressBar pbVerify;

  @NonNull
  public final RelativeLayout rlResend;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCountDownTimer;

  @NonNull
  public final ImageView tvToolbarBack;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this constructor, after all fifteen lookups succeeded, so none of the
   * arguments is null.
   */
  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnResendCode,
      @NonNull AppCompatEditText etDigit1, @NonNull AppCompatEditText etDigit2,
      @NonNull AppCompatEditText etDigit3, @NonNull AppCompatEditText etDigit4,
      @NonNull AppCompatEditText etDigit5, @NonNull AppCompatEditText etDigit6,
      @NonNull LinearLayout llContinue, @NonNull ProgressBar pbVerify,
      @NonNull RelativeLayout rlResend, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCountDownTimer, @NonNull ImageView tvToolbarBack,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnResendCode = btnResendCode;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.etDigit5 = etDigit5;
    this.etDigit6 = etDigit6;
    this.llContinue = llContinue;
    this.pbVerify = pbVerify;
    this.rlResend = rlResend;
    this.toolbar = toolbar;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvToolbarBack = tvToolbarBack;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-based layout params are created for the root and
    // the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true the inflater would return parent rather than
    // the layout root, which bind could not use. Attaching is done by the explicit addView
    // instead, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the id just searched,
    // skipping the return and reaching the throw. If etDigit3 is missing, for example,
    // btnContinue, btnResendCode, etDigit1 and etDigit2 have been found, the block exits with id
    // equal to R.id.etDigit3, and etDigit4 through tvToolbarTitle are never looked up.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      AppCompatButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.etDigit1;
      AppCompatEditText etDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit1 == null) {
        break missingId;
      }

      id = R.id.etDigit2;
      AppCompatEditText etDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit2 == null) {
        break missingId;
      }

      id = R.id.etDigit3;
      AppCompatEditText etDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit3 == null) {
        break missingId;
      }

      id = R.id.etDigit4;
      AppCompatEditText etDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit4 == null) {
        break missingId;
      }

      id = R.id.etDigit5;
      AppCompatEditText etDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit5 == null) {
        break missingId;
      }

      id = R.id.etDigit6;
      AppCompatEditText etDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit6 == null) {
        break missingId;
      }

      id = R.id.llContinue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.pbVerify;
      ProgressBar pbVerify = ViewBindings.findChildViewById(rootView, id);
      if (pbVerify == null) {
        break missingId;
      }

      id = R.id.rlResend;
      RelativeLayout rlResend = ViewBindings.findChildViewById(rootView, id);
      if (rlResend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimer;
      AppCompatTextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tvToolbarBack;
      // findChildViewById is generic, so the declared local type picks the view class. If the
      // layout put a different class under this id, the assignment would fail with a
      // ClassCastException rather than a null.
      ImageView tvToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBack == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and the argument order must match
      // the private constructor's parameter list.
      return new ActivityVerificationCodeBinding((LinearLayout) rootView, btnContinue,
          btnResendCode, etDigit1, etDigit2, etDigit3, etDigit4, etDigit5, etDigit6, llContinue,
          pbVerify, rlResend, toolbar, tvCountDownTimer, tvToolbarBack, tvToolbarTitle);
    }
    // Converts the saved numeric id to its resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
