/*
 * Wraps the views of the activity_set_filter layout so callers reach each widget through a typed
 * field instead of repeated id lookups. Callers either use one of the inflate overloads, which
 * both end in bind, or pass an already inflated tree straight to bind. bind resolves every
 * required child id in a fixed order and builds an instance only when all are present, so every
 * public field of a built instance refers to a view found under that root. A missing view stops
 * binding with an exception naming the first id not found.
 */
package com.calbero.smstoweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivitySetFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reached through getRoot, which narrows the return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerAdView adView;

  /**
   * The ten number fields map to ids number_1 through number_10; fields are in alphabetical order,
   * so number10 sits between number1 and number2, and bind looks them up in that same order.
   */
  @NonNull
  public final EditText number1;

  @NonNull
  public final EditText number10;

  @NonNull
  public final EditText number2;

  @NonNull
  public final EditText number3;

  @NonNull
  public final EditText number4;

  @NonNull
  public final EditText number5;

  @NonNull
  public final EditText number6;

  @NonNull
  public final EditText number7;

  @NonNull
  public final EditText number8;

  @NonNull
  public final EditText number9;

  @NonNull
  public final Button save;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch2Find;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewFind;

  @NonNull
  public final TextView tg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarAll;

  /**
   * word1 to word3 map to ids word_1 through word_3 and, like every field here, hold the same view
   * objects bind found, not copies.
   */
  @NonNull
  public final EditText word1;

  @NonNull
  public final EditText word2;

  @NonNull
  public final EditText word3;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself only stores the references and checks nothing.
   */
  private ActivitySetFilterBinding(@NonNull RelativeLayout rootView, @NonNull BannerAdView adView,
      @NonNull EditText number1, @NonNull EditText number10, @NonNull EditText number2,
      @NonNull EditText number3, @NonNull EditText number4, @NonNull EditText number5,
      @NonNull EditText number6, @NonNull EditText number7, @NonNull EditText number8,
      @NonNull EditText number9, @NonNull Button save, @NonNull Switch switch1,
      @NonNull Switch switch2, @NonNull Switch switch2Find, @NonNull TextView textView3,
      @NonNull TextView textViewFind, @NonNull TextView tg, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarAll, @NonNull EditText word1, @NonNull EditText word2,
      @NonNull EditText word3) {
    this.rootView = rootView;
    this.adView = adView;
    this.number1 = number1;
    this.number10 = number10;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.save = save;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch2Find = switch2Find;
    this.textView3 = textView3;
    this.textViewFind = textViewFind;
    this.tg = tg;
    this.toolbar = toolbar;
    this.toolbarAll = toolbarAll;
    this.word1 = word1;
    this.word2 = word2;
    this.word3 = word3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received, so the caller decides where this tree is
    // placed.
    return rootView;
  }

  @NonNull
  public static ActivitySetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root from, and
    // nothing is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater create layout params
    // for the root from parent without adding it yet; adding is the separate step below. When
    // attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, the exception comes after
    // the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    // Lookups run in the order adView, number_1, number_10, number_2 to number_9, save, switch1,
    // switch2, switch2_find, textView3, textViewFind, tg, toolbar, toolbar_all, word_1, word_2,
    // word_3. Example: if number_5 and word_2 are both absent, the six lookups before number_5
    // succeed, id holds R.id.number_5 at the break, and only number_5 is reported.
    missingId: {
      id = R.id.adView;
      // findChildViewById returns null when no view under rootView has this id; the result is cast
      // to the declared type on assignment, so a view of another class with this id fails with
      // ClassCastException instead of reaching the null check.
      BannerAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.number_1;
      EditText number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_10;
      EditText number10 = ViewBindings.findChildViewById(rootView, id);
      if (number10 == null) {
        break missingId;
      }

      id = R.id.number_2;
      EditText number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      EditText number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number_4;
      EditText number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      EditText number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number_6;
      EditText number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number_7;
      EditText number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number_8;
      EditText number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number_9;
      EditText number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch2_find;
      Switch switch2Find = ViewBindings.findChildViewById(rootView, id);
      if (switch2Find == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewFind;
      TextView textViewFind = ViewBindings.findChildViewById(rootView, id);
      if (textViewFind == null) {
        break missingId;
      }

      id = R.id.tg;
      TextView tg = ViewBindings.findChildViewById(rootView, id);
      if (tg == null) {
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

      id = R.id.word_1;
      EditText word1 = ViewBindings.findChildViewById(rootView, id);
      if (word1 == null) {
        break missingId;
      }

      id = R.id.word_2;
      EditText word2 = ViewBindings.findChildViewById(rootView, id);
      if (word2 == null) {
        break missingId;
      }

      id = R.id.word_3;
      EditText word3 = ViewBindings.findChildViewById(rootView, id);
      if (word3 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast needs the root to be a
      // RelativeLayout; any other root type throws ClassCastException here, even though every
      // child was found.
      return new ActivitySetFilterBinding((RelativeLayout) rootView, adView, number1, number10,
          number2, number3, number4, number5, number6, number7, number8, number9, save, switch1,
          switch2, switch2Find, textView3, textViewFind, tg, toolbar, toolbarAll, word1, word2,
          word3);
    }
    // getResourceName turns the int id back into its full name, in the form package:id/entry, for
    // example com.calbero.smstoweb:id/number_5 in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
