/*
 * Binds the activity_main_dashboard layout, whose DrawerLayout root holds a FloatingActionButton,
 * an included app bar layout and a NavigationView. bind casts the root and finds fab1. It then
 * finds the included view and wraps it with AppBarMainDashboardBinding.bind, so the app bar's own
 * children are reachable through layoutAppBarMainDashboard, and finally finds nav_view. A missing
 * child stops the chain with its resource name in the exception.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.eltevel.kusum_siteengineer.R;

public final class ActivityMainDashboardBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    /**
     * Same object as rootView, because bind fills both from the cast root.
     */
    public final DrawerLayout drawerLayout;
    public final FloatingActionButton fab1;
    /**
     * A nested binding rather than a View: the included layout's children are reached through it.
     */
    public final AppBarMainDashboardBinding layoutAppBarMainDashboard;
    public final NavigationView navView;

    private ActivityMainDashboardBinding(DrawerLayout rootView, DrawerLayout drawerLayout, FloatingActionButton fab1, AppBarMainDashboardBinding layoutAppBarMainDashboard, NavigationView navView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.fab1 = fab1;
        this.layoutAppBarMainDashboard = layoutAppBarMainDashboard;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_main_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMainDashboardBinding bind(@NonNull View view) {
        // Casting first means a root that is not a DrawerLayout fails before any child lookup.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        int id = R.id.fab1;
        FloatingActionButton fab1 = ViewBindings.findChildViewById(view, id);
        if (fab1 != null) {
            id = R.id.layout_app_bar_main_dashboard;
            View layoutAppBarMainDashboard = ViewBindings.findChildViewById(view, id);
            if (layoutAppBarMainDashboard != null) {
                // The nested bind runs before nav_view is checked, so anything it throws
                // propagates ahead of a missing nav_view report.
                AppBarMainDashboardBinding layoutAppBarMainDashboardBinding = AppBarMainDashboardBinding.bind(layoutAppBarMainDashboard);
                id = R.id.nav_view;
                NavigationView navView = ViewBindings.findChildViewById(view, id);
                if (navView != null) {
                    return new ActivityMainDashboardBinding((DrawerLayout) view, drawerLayout, fab1, layoutAppBarMainDashboardBinding, navView);
                }
            }
        }
        // id holds the last ID tried, which is fab1, layout_app_bar_main_dashboard or nav_view,
        // whichever was absent first.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
