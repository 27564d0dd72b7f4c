/*
 * Binds the activity_set_notify layout, whose required children are a banner ad view, an email
 * text field, a switch, a text view and the toolbar pair. Both inflate overloads lead into bind,
 * which resolves the six ids in turn and builds an instance only when all are found; otherwise it
 * throws with the name of the first missing id. getRoot hands back the RelativeLayout root for
 * placing on screen.
 */
package com.calbero.smstoweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbero.smstoweb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ActivitySetNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerAdView adView;

  @NonNull
  public final EditText email;

  @NonNull
  public final Switch switchEmail;

  @NonNull
  public final TextView textviewFirst;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarAll;

  /**
   * Private; bind is the only caller and passes views it has already checked, so no checks are
   * repeated here.
   */
  private ActivitySetNotifyBinding(@NonNull RelativeLayout rootView, @NonNull BannerAdView adView,
      @NonNull EditText email, @NonNull Switch switchEmail, @NonNull TextView textviewFirst,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarAll) {
    this.rootView = rootView;
    this.adView = adView;
    this.email = email;
    this.switchEmail = switchEmail;
    this.textviewFirst = textviewFirst;
    this.toolbar = toolbar;
    this.toolbarAll = toolbarAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNotifyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    // Order is adView, email, switch_email, textview_first, toolbar, toolbar_all. Example: a
    // layout lacking only textview_first gets through three lookups and fails on the fourth, with
    // id equal to R.id.textview_first.
    missingId: {
      id = R.id.adView;
      BannerAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.switch_email;
      Switch switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.textview_first;
      TextView textviewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textviewFirst == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_all;
      AppBarLayout toolbarAll = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAll == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivitySetNotifyBinding((RelativeLayout) rootView, adView, email, switchEmail,
          textviewFirst, toolbar, toolbarAll);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
