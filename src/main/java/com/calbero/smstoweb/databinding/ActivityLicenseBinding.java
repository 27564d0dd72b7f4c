/*
 * Gives typed access to the views of the activity_license layout through one object. inflate
 * builds the view tree and passes it to bind. bind looks up each required id below the root and
 * either returns a complete binding or throws, so a caller gets every field or none. getRoot
 * returns the RelativeLayout that owns the tree, for setContentView or for adding to another
 * parent.
 */
package com.calbero.smstoweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbero.smstoweb.R;

/**
 * Holds typed references to the views of the activity_license layout that the licence screen reads.
 * Fields are never null, since an instance exists only after bind found every view.
 */
public final class ActivityLicenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView step3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind calls it, and only after every lookup has succeeded; that is what keeps
   * the public fields non-null.
   */
  private ActivityLicenseBinding(@NonNull RelativeLayout rootView, @NonNull Button button1,
      @NonNull Button button3, @NonNull Button button4, @NonNull TextView info,
      @NonNull TextView result, @NonNull TextView step3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button3 = button3;
    this.button4 = button4;
    this.info = info;
    this.result = result;
    this.step3 = step3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root of the XML are not applied, and the view
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added below, so the root is returned instead of
    // the parent. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks one of the ids fails here with the
    // NullPointerException described on bind.
    return bind(root);
  }

  /**
   * Finds the required views in a fixed order and stops at the first one missing. The thrown
   * NullPointerException names that id only.
   */
  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.button1;
      // T is inferred from the variable, so a view of another class under this id throws
      // ClassCastException on this assignment rather than the missing-view error.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      return new ActivityLicenseBinding((RelativeLayout) rootView, button1, button3, button4, info,
          result, step3, toolbar);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.calbero.smstoweb:id/info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
