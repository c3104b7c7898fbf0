/*
 * Binds the activity_fullscreen layout. inflate turns the layout resource into views and hands the
 * root to bind, which looks up the one required child and wraps it, together with the root, in a
 * holder whose fields are final. Callers then read the public fields instead of searching the view
 * tree again.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ActivityFullscreenBinding implements ViewBinding {
    public final TextView appNameTextView;
    private final LinearLayout rootView;
    /**
     * Holds the same LinearLayout object as rootView, because bind passes the cast root for both.
     */
    public final LinearLayout relativeLayout;

    private ActivityFullscreenBinding(LinearLayout rootView, TextView appNameTextView, LinearLayout relativeLayout) {
        this.rootView = rootView;
        this.appNameTextView = appNameTextView;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params, and false
        // keeps the inflater from attaching it. Attaching is done separately below, so
        // attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.activity_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityFullscreenBinding bind(@NonNull View view) {
        int id = R.id.app_name_text_view;
        TextView appNameTextView = ViewBindings.findChildViewById(view, id);
        if (appNameTextView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout relativeLayout = (LinearLayout) view;
        return new ActivityFullscreenBinding(relativeLayout, appNameTextView, relativeLayout);
    }
}
