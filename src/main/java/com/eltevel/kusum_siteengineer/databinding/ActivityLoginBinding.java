/*
 * Binds the activity_login layout, exposing two EditText fields, a CheckBox, an ImageView, a
 * LinearLayout and four TextView children under a FrameLayout root. A caller either inflates the
 * layout through one of the two inflate methods or passes an existing root to bind. Both routes
 * end in bind, which checks that all nine children exist before it builds the holder. The fields
 * are final and public, so the holder cannot be changed after construction.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Each public field below is non-null once bind returns, since bind throws instead of building
     * the holder when any lookup comes back null.
     */
    public final TextView activityLoginBtnForgotPassword;
    public final TextView activityLoginBtnLogin;
    public final TextView activityLoginBtnRegister;
    public final LinearLayout activityLoginCardMain;
    public final CheckBox activityLoginCheckboxPrivacyPolicy;
    public final EditText activityLoginEdtPassword;
    public final EditText activityLoginEdtUsername;
    public final ImageView activityLoginIvLanguage;
    public final TextView activityLoginTextviewPrivacyPolicy;
    @NonNull
    private final FrameLayout rootView;

    private ActivityLoginBinding(FrameLayout rootView, TextView activityLoginBtnForgotPassword, TextView activityLoginBtnLogin, TextView activityLoginBtnRegister, LinearLayout activityLoginCardMain, CheckBox activityLoginCheckboxPrivacyPolicy, EditText activityLoginEdtPassword, EditText activityLoginEdtUsername, ImageView activityLoginIvLanguage, TextView activityLoginTextviewPrivacyPolicy) {
        this.rootView = rootView;
        this.activityLoginBtnForgotPassword = activityLoginBtnForgotPassword;
        this.activityLoginBtnLogin = activityLoginBtnLogin;
        this.activityLoginBtnRegister = activityLoginBtnRegister;
        this.activityLoginCardMain = activityLoginCardMain;
        this.activityLoginCheckboxPrivacyPolicy = activityLoginCheckboxPrivacyPolicy;
        this.activityLoginEdtPassword = activityLoginEdtPassword;
        this.activityLoginEdtUsername = activityLoginEdtUsername;
        this.activityLoginIvLanguage = activityLoginIvLanguage;
        this.activityLoginTextviewPrivacyPolicy = activityLoginTextviewPrivacyPolicy;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params derived from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params without attaching. If attachToParent is
        // true, the view is added afterwards, which needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Lookups run in a fixed order: forgot password, login, register, card, checkbox,
        // password, username, language image, then privacy text. id is set before each lookup, so
        // the first absent view decides the message. If the password field is missing, the
        // exception names activity_login_edt_password and the last three views are never searched.
        int id = R.id.activity_login_btn_forgot_password;
        TextView activityLoginBtnForgotPassword = ViewBindings.findChildViewById(view, id);
        if (activityLoginBtnForgotPassword != null) {
            id = R.id.activity_login_btn_login;
            TextView activityLoginBtnLogin = ViewBindings.findChildViewById(view, id);
            if (activityLoginBtnLogin != null) {
                id = R.id.activity_login_btn_register;
                TextView activityLoginBtnRegister = ViewBindings.findChildViewById(view, id);
                if (activityLoginBtnRegister != null) {
                    id = R.id.activity_login_card_main;
                    LinearLayout activityLoginCardMain = ViewBindings.findChildViewById(view, id);
                    if (activityLoginCardMain != null) {
                        id = R.id.activity_login_checkbox_privacy_policy;
                        CheckBox activityLoginCheckboxPrivacyPolicy = ViewBindings.findChildViewById(view, id);
                        if (activityLoginCheckboxPrivacyPolicy != null) {
                            id = R.id.activity_login_edt_password;
                            EditText activityLoginEdtPassword = ViewBindings.findChildViewById(view, id);
                            if (activityLoginEdtPassword != null) {
                                id = R.id.activity_login_edt_username;
                                EditText activityLoginEdtUsername = ViewBindings.findChildViewById(view, id);
                                if (activityLoginEdtUsername != null) {
                                    id = R.id.activity_login_iv_language;
                                    ImageView activityLoginIvLanguage = ViewBindings.findChildViewById(view, id);
                                    if (activityLoginIvLanguage != null) {
                                        id = R.id.activity_login_textview_privacy_policy;
                                        TextView activityLoginTextviewPrivacyPolicy = ViewBindings.findChildViewById(view, id);
                                        if (activityLoginTextviewPrivacyPolicy != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // is cast here, so a root that is not a FrameLayout
                                            // fails with ClassCastException only after every ID
                                            // check has passed.
                                            return new ActivityLoginBinding((FrameLayout) view, activityLoginBtnForgotPassword, activityLoginBtnLogin, activityLoginBtnRegister, activityLoginCardMain, activityLoginCheckboxPrivacyPolicy, activityLoginEdtPassword, activityLoginEdtUsername, activityLoginIvLanguage, activityLoginTextviewPrivacyPolicy);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested checks. getResourceName turns the failing
        // integer ID into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
