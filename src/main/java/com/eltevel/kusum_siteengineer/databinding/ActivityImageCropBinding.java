/*
 * Wraps the activity_image_crop layout: a RelativeLayout root holding an InstaCropperView, a
 * LinearLayout and two TextView children. inflate builds the views and passes the root to bind.
 * bind casts the root, then finds the four required children in a fixed order and fails with the
 * ID of the first one that is absent.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;
import com.yashoid.instacropper.InstaCropperView;

public final class ActivityImageCropBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind uses the cast root for both.
     */
    public final RelativeLayout activityMain;
    public final InstaCropperView instacropper;
    public final LinearLayout layoutButton;
    @NonNull
    private final RelativeLayout rootView;
    public final TextView textViewCancel;
    public final TextView textViewDone;

    private ActivityImageCropBinding(RelativeLayout rootView, RelativeLayout activityMain, InstaCropperView instacropper, LinearLayout layoutButton, TextView textViewCancel, TextView textViewDone) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.instacropper = instacropper;
        this.layoutButton = layoutButton;
        this.textViewCancel = textViewCancel;
        this.textViewDone = textViewDone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens in the next step and
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_image_crop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityImageCropBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before any missing child is reported.
        RelativeLayout activityMain = (RelativeLayout) view;
        // id is overwritten before each lookup, so when the chain falls through it still holds the
        // ID that failed. For example, if layoutButton is absent, the message names layoutButton
        // and the two text views are never searched.
        int id = R.id.instacropper;
        InstaCropperView instacropper = ViewBindings.findChildViewById(view, id);
        if (instacropper != null) {
            id = R.id.layoutButton;
            LinearLayout layoutButton = ViewBindings.findChildViewById(view, id);
            if (layoutButton != null) {
                id = R.id.textViewCancel;
                TextView textViewCancel = ViewBindings.findChildViewById(view, id);
                if (textViewCancel != null) {
                    id = R.id.textViewDone;
                    TextView textViewDone = ViewBindings.findChildViewById(view, id);
                    if (textViewDone != null) {
                        return new ActivityImageCropBinding((RelativeLayout) view, activityMain, instacropper, layoutButton, textViewCancel, textViewDone);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
