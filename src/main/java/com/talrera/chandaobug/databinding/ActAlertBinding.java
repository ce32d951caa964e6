/*
 * Wraps an inflated alert layout and exposes each of its twenty-five named child views as a typed
 * final field, with the root ConstraintLayout returned by getRoot. Both inflate overloads end in
 * bind, which looks every view up by id once, in a fixed order, and then either builds the
 * instance or throws naming the first id it could not find. Instances hold no other state, so a
 * caller inflates or binds once and then reads the fields directly.
 */
package com.talrera.chandaobug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.chandaobug.R;

public final class ActAlertBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chandaoLgoin;

  @NonNull
  public final ConstraintLayout consLogin;

  /**
   * Found by id like the other fields; because findViewById also checks the view it is called on,
   * a root carrying cons_root would make this field and rootView the same object.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final EditText editBugDes;

  @NonNull
  public final EditText editBugTitle;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editUser;

  @NonNull
  public final LinearLayout llBugDes;

  @NonNull
  public final LinearLayout llBugName;

  @NonNull
  public final LinearLayout llBugType;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llOpenedBuild;

  @NonNull
  public final LinearLayout llPri;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSeverity;

  @NonNull
  public final LinearLayout llToName;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerBugType;

  @NonNull
  public final Spinner spinnerOpenedBuild;

  @NonNull
  public final Spinner spinnerPri;

  /**
   * Declared as AppCompatSpinner while the other spinners are plain Spinner, so the view with id
   * spinner_severity must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatSpinner spinnerSeverity;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvReply;

  /**
   * Private so instances come only from bind, which passes a view here only after it has checked
   * that view is non-null.
   */
  private ActAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chandaoLgoin,
      @NonNull ConstraintLayout consLogin, @NonNull ConstraintLayout consRoot,
      @NonNull EditText editBugDes, @NonNull EditText editBugTitle, @NonNull EditText editPwd,
      @NonNull EditText editUser, @NonNull LinearLayout llBugDes, @NonNull LinearLayout llBugName,
      @NonNull LinearLayout llBugType, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llOpenedBuild, @NonNull LinearLayout llPri,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llSeverity,
      @NonNull LinearLayout llToName, @NonNull TextView loginStatus, @NonNull Spinner spinner,
      @NonNull Spinner spinnerBugType, @NonNull Spinner spinnerOpenedBuild,
      @NonNull Spinner spinnerPri, @NonNull AppCompatSpinner spinnerSeverity,
      @NonNull TextView tv1, @NonNull Button tvCancel, @NonNull Button tvReply) {
    this.rootView = rootView;
    this.chandaoLgoin = chandaoLgoin;
    this.consLogin = consLogin;
    this.consRoot = consRoot;
    this.editBugDes = editBugDes;
    this.editBugTitle = editBugTitle;
    this.editPwd = editPwd;
    this.editUser = editUser;
    this.llBugDes = llBugDes;
    this.llBugName = llBugName;
    this.llBugType = llBugType;
    this.llLeft = llLeft;
    this.llOpenedBuild = llOpenedBuild;
    this.llPri = llPri;
    this.llRight = llRight;
    this.llSeverity = llSeverity;
    this.llToName = llToName;
    this.loginStatus = loginStatus;
    this.spinner = spinner;
    this.spinnerBugType = spinnerBugType;
    this.spinnerOpenedBuild = spinnerOpenedBuild;
    this.spinnerPri = spinnerPri;
    this.spinnerSeverity = spinnerSeverity;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but with attachToRoot false;
    // with true the inflater would return the parent instead of the layout root, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.act_alert, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set and report it.
    int id;
    // Each step sets id before it searches the root and its descendants, so a break leaves id
    // naming exactly the view just sought.
    missingId: {
      id = R.id.chandao_lgoin;
      TextView chandaoLgoin = rootView.findViewById(id);
      if (chandaoLgoin == null) {
        break missingId;
      }

      id = R.id.cons_login;
      ConstraintLayout consLogin = rootView.findViewById(id);
      if (consLogin == null) {
        break missingId;
      }

      id = R.id.cons_root;
      ConstraintLayout consRoot = rootView.findViewById(id);
      if (consRoot == null) {
        break missingId;
      }

      id = R.id.edit_bug_des;
      EditText editBugDes = rootView.findViewById(id);
      if (editBugDes == null) {
        break missingId;
      }

      id = R.id.edit_bug_title;
      EditText editBugTitle = rootView.findViewById(id);
      if (editBugTitle == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_user;
      EditText editUser = rootView.findViewById(id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.ll_bug_des;
      LinearLayout llBugDes = rootView.findViewById(id);
      if (llBugDes == null) {
        break missingId;
      }

      id = R.id.ll_bug_name;
      LinearLayout llBugName = rootView.findViewById(id);
      if (llBugName == null) {
        break missingId;
      }

      id = R.id.ll_bug_type;
      LinearLayout llBugType = rootView.findViewById(id);
      if (llBugType == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_openedBuild;
      LinearLayout llOpenedBuild = rootView.findViewById(id);
      if (llOpenedBuild == null) {
        break missingId;
      }

      id = R.id.ll_pri;
      LinearLayout llPri = rootView.findViewById(id);
      if (llPri == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_severity;
      LinearLayout llSeverity = rootView.findViewById(id);
      if (llSeverity == null) {
        break missingId;
      }

      id = R.id.ll_to_name;
      LinearLayout llToName = rootView.findViewById(id);
      if (llToName == null) {
        break missingId;
      }

      id = R.id.login_status;
      TextView loginStatus = rootView.findViewById(id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_bug_type;
      Spinner spinnerBugType = rootView.findViewById(id);
      if (spinnerBugType == null) {
        break missingId;
      }

      id = R.id.spinner_openedBuild;
      Spinner spinnerOpenedBuild = rootView.findViewById(id);
      if (spinnerOpenedBuild == null) {
        break missingId;
      }

      id = R.id.spinner_pri;
      Spinner spinnerPri = rootView.findViewById(id);
      if (spinnerPri == null) {
        break missingId;
      }

      id = R.id.spinner_severity;
      // findViewById is generic, so the cast to AppCompatSpinner happens at this assignment, and a
      // view of another class throws ClassCastException before the null check runs.
      AppCompatSpinner spinnerSeverity = rootView.findViewById(id);
      if (spinnerSeverity == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      Button tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have found a view; the cast assumes the layout
      // root is a ConstraintLayout, and any other root throws ClassCastException here.
      return new ActAlertBinding((ConstraintLayout) rootView, chandaoLgoin, consLogin, consRoot,
          editBugDes, editBugTitle, editPwd, editUser, llBugDes, llBugName, llBugType, llLeft,
          llOpenedBuild, llPri, llRight, llSeverity, llToName, loginStatus, spinner, spinnerBugType,
          spinnerOpenedBuild, spinnerPri, spinnerSeverity, tv1, tvCancel, tvReply);
    }
    // Example: if edit_pwd is absent, chandao_lgoin through edit_bug_title are found, the break
    // leaves id as R.id.edit_pwd, and getResourceName turns it into a package:id/edit_pwd style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
