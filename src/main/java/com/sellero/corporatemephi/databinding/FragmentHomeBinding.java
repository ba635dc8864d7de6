package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

/**
 * Binds the login views of R.layout.fragment_home: two EditText inputs, a button and six
 * TextViews, all required.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUser;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView titleHome;

  @NonNull
  public final TextView userText;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogin,
      @NonNull EditText editPassword, @NonNull EditText editUser, @NonNull TextView errorMessage,
      @NonNull TextView login, @NonNull TextView passwordText, @NonNull TextView textHome,
      @NonNull TextView titleHome, @NonNull TextView userText) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editPassword = editPassword;
    this.editUser = editUser;
    this.errorMessage = errorMessage;
    this.login = login;
    this.passwordText = passwordText;
    this.textHome = textHome;
    this.titleHome = titleHome;
    this.userText = userText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. addView attaches the root afterwards
   * and throws NullPointerException when attachToParent is true and parent is null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_user;
      EditText editUser = rootView.findViewById(id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextView passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = rootView.findViewById(id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.title_home;
      TextView titleHome = rootView.findViewById(id);
      if (titleHome == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      // editPassword and editUser share a type, as do the six TextViews, so a swapped argument
      // would compile and bind the wrong view. Keep the constructor's order.
      return new FragmentHomeBinding((ConstraintLayout) rootView, buttonLogin, editPassword,
          editUser, errorMessage, login, passwordText, textHome, titleHome, userText);
    }
    // Lookups go in the order above, so when several views are absent only the first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
