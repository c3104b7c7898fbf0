/*
 * Binds the sample dialog layout: a Button, a ChipGroup, an EditText, a RecyclerView, a Toolbar
 * with a back ImageView and a title TextView, a NestedScrollView and a second ImageView. inflate
 * builds the tree from fragment_sample_dialog and passes the root to bind. bind finds the nine
 * children by id and gives them to the private constructor, which keeps them as final fields. The
 * ids mix camelCase names such as btnDone with snake_case ones, and each field name follows its id
 * as it stands.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.eltevel.kusum_siteengineer.R;

public final class FragmentSampleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RecyclerView fragmentSearchPanelId;

  /**
   * Bound from fragment_unloading_panel_id_img_toolbar_back even though this layout is
   * fragment_sample_dialog; bind requires this id whatever its prefix.
   */
  @NonNull
  public final ImageView fragmentUnloadingPanelIdImgToolbarBack;

  /**
   * Typed as the AppCompat Toolbar, not android.widget.Toolbar, so a layout that uses the
   * framework class under this id fails with a ClassCastException in bind.
   */
  @NonNull
  public final Toolbar fragmentUnloadingPumpToolbar;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtToolbarName;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ImageView scanImageView;

  private FragmentSampleDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull ChipGroup chipGroup, @NonNull EditText editTextSearch,
      @NonNull RecyclerView fragmentSearchPanelId,
      @NonNull ImageView fragmentUnloadingPanelIdImgToolbarBack,
      @NonNull Toolbar fragmentUnloadingPumpToolbar,
      @NonNull TextView fragmentUnloadingPumpTxtToolbarName,
      @NonNull NestedScrollView nestedScrollview, @NonNull ImageView scanImageView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.chipGroup = chipGroup;
    this.editTextSearch = editTextSearch;
    this.fragmentSearchPanelId = fragmentSearchPanelId;
    this.fragmentUnloadingPanelIdImgToolbarBack = fragmentUnloadingPanelIdImgToolbarBack;
    this.fragmentUnloadingPumpToolbar = fragmentUnloadingPumpToolbar;
    this.fragmentUnloadingPumpTxtToolbarName = fragmentUnloadingPumpTxtToolbarName;
    this.nestedScrollview = nestedScrollview;
    this.scanImageView = scanImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentSampleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attachToParent
    // true needs parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_sample_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from btnDone to scanImageView, and the first null ends the block
    // with id set to that view's id.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.fragment_search_panel_id;
      RecyclerView fragmentSearchPanelId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPanelId == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_panel_id_img_toolbar_back;
      ImageView fragmentUnloadingPanelIdImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPanelIdImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_toolbar;
      Toolbar fragmentUnloadingPumpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_toolbar_name;
      TextView fragmentUnloadingPumpTxtToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtToolbarName == null) {
        break missingId;
      }

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.scanImageView;
      ImageView scanImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanImageView == null) {
        break missingId;
      }

      // At this point all nine children are non-null; the cast of rootView assumes the layout's
      // top element is a LinearLayout.
      return new FragmentSampleDialogBinding((LinearLayout) rootView, btnDone, chipGroup,
          editTextSearch, fragmentSearchPanelId, fragmentUnloadingPanelIdImgToolbarBack,
          fragmentUnloadingPumpToolbar, fragmentUnloadingPumpTxtToolbarName, nestedScrollview,
          scanImageView);
    }
    // For example, a layout that has btnDone but lacks chipGroup breaks at the second step, so the
    // message ends with the package:id/chipGroup form of that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
