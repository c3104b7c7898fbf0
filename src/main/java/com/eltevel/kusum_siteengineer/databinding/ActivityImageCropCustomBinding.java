/*
 * Holds the views of the activity_image_crop_custom layout: a CropImageView and a Toolbar under a
 * LinearLayout root. Both inflate overloads create the views and delegate to bind, so either path
 * gets the same checks and the same exception when a child is missing.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityImageCropCustomBinding implements ViewBinding {
    public final CropImageView cropImageView;
    @NonNull
    private final LinearLayout rootView;
    public final Toolbar toolbar1;

    private ActivityImageCropCustomBinding(LinearLayout rootView, CropImageView cropImageView, Toolbar toolbar1) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.toolbar1 = toolbar1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageCropCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageCropCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while the parent still
        // supplies the root's layout params.
        View view = inflater.inflate(R.layout.activity_image_crop_custom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityImageCropCustomBinding bind(@NonNull View view) {
        // cropImageView is checked first and toolbar1 second. id tracks the lookup in progress, so
        // the exception names whichever child is missing first.
        int id = R.id.cropImageView;
        CropImageView cropImageView = ViewBindings.findChildViewById(view, id);
        if (cropImageView != null) {
            id = R.id.toolbar1;
            Toolbar toolbar1 = ViewBindings.findChildViewById(view, id);
            if (toolbar1 != null) {
                // The root is cast only after both children are found, so a root that is not a
                // LinearLayout surfaces as ClassCastException here, after the ID checks.
                return new ActivityImageCropCustomBinding((LinearLayout) view, cropImageView, toolbar1);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
