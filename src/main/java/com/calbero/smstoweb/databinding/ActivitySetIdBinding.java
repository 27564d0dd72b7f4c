/*
 * Binds the activity_set_id layout: both inflate overloads end in bind, and bind checks the eight
 * required child ids before it builds an instance whose fields hold the found views. The required
 * children are a save button, one switch, a text view, the toolbar pair and three word fields, and
 * bind looks up nothing beyond these. A missing child ends binding with an exception naming the
 * first absent id.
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

public final class ActivitySetIdBinding implements ViewBinding {
  /**
   * Root of the tree, reached through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button save;

  @NonNull
  public final Switch switch2Find;

  @NonNull
  public final TextView textViewFind;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarAll;

  @NonNull
  public final EditText word1;

  @NonNull
  public final EditText word2;

  @NonNull
  public final EditText word3;

  /**
   * Only bind calls this, after every lookup has returned a view, so the constructor just stores
   * the references.
   */
  private ActivitySetIdBinding(@NonNull RelativeLayout rootView, @NonNull Button save,
      @NonNull Switch switch2Find, @NonNull TextView textViewFind, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarAll, @NonNull EditText word1, @NonNull EditText word2,
      @NonNull EditText word3) {
    this.rootView = rootView;
    this.save = save;
    this.switch2Find = switch2Find;
    this.textViewFind = textViewFind;
    this.toolbar = toolbar;
    this.toolbarAll = toolbarAll;
    this.word1 = word1;
    this.word2 = word2;
    this.word3 = word3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetIdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent are given to the root, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false here and attaching happens below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetIdBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    // Lookup order is save, switch2_find, textViewFind, toolbar, toolbar_all, word_1, word_2,
    // word_3. Example: if both toolbar and word_2 are missing, the first three lookups succeed, id
    // holds R.id.toolbar at the break, and word_2 is never checked or reported.
    missingId: {
      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.switch2_find;
      Switch switch2Find = ViewBindings.findChildViewById(rootView, id);
      if (switch2Find == null) {
        break missingId;
      }

      id = R.id.textViewFind;
      TextView textViewFind = ViewBindings.findChildViewById(rootView, id);
      if (textViewFind == null) {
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

      // Reached only after all eight lookups return views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivitySetIdBinding((RelativeLayout) rootView, save, switch2Find, textViewFind,
          toolbar, toolbarAll, word1, word2, word3);
    }
    // The int id is turned back into its full resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
