/*
 * Holds typed references to the ten views of the commission invoice form, whose root is a
 * LinearLayout. Callers get an instance from an inflate overload, which inflates the layout
 * resource and passes its root to bind, or they call bind on a view tree that is already inflated.
 * bind looks up every view by id once, so the public fields can then be used without further
 * lookups or null checks.
 */
package com.sellero.mephiservices.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class RealestateCommissionInvoiceFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner aimSpinner;

  @NonNull
  public final Button chooseDocumentsButton;

  @NonNull
  public final Spinner currentBuildingSpinner;

  @NonNull
  public final EditText currentRoom;

  @NonNull
  public final TextView filesForInvoiceTitle;

  @NonNull
  public final RecyclerView filesRecycler;

  @NonNull
  public final Spinner groupsSpinner;

  @NonNull
  public final EditText reasonForInvoice;

  @NonNull
  public final Spinner wantedBuildingSpinner;

  @NonNull
  public final EditText wantedRoom;

  /**
   * Private, so instances come only from bind, which ensures every argument was found in the same
   * view tree.
   */
  private RealestateCommissionInvoiceFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner aimSpinner, @NonNull Button chooseDocumentsButton,
      @NonNull Spinner currentBuildingSpinner, @NonNull EditText currentRoom,
      @NonNull TextView filesForInvoiceTitle, @NonNull RecyclerView filesRecycler,
      @NonNull Spinner groupsSpinner, @NonNull EditText reasonForInvoice,
      @NonNull Spinner wantedBuildingSpinner, @NonNull EditText wantedRoom) {
    this.rootView = rootView;
    this.aimSpinner = aimSpinner;
    this.chooseDocumentsButton = chooseDocumentsButton;
    this.currentBuildingSpinner = currentBuildingSpinner;
    this.currentRoom = currentRoom;
    this.filesForInvoiceTitle = filesForInvoiceTitle;
    this.filesRecycler = filesRecycler;
    this.groupsSpinner = groupsSpinner;
    this.reasonForInvoice = reasonForInvoice;
    this.wantedBuildingSpinner = wantedBuildingSpinner;
    this.wantedRoom = wantedRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealestateCommissionInvoiceFormLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller must add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealestateCommissionInvoiceFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attachment is always
    // false here and is done separately by addView. When attachToParent is true, parent must be
    // non-null or the addView call fails.
    View root = inflater.inflate(R.layout.realestate_commission_invoice_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealestateCommissionInvoiceFormLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break jumps past the return to the error code below, with id still holding the id whose
    // lookup failed. For example, if current_room is absent, the first three checks pass and id
    // stays R.id.current_room.
    missingId: {
      id = R.id.aim_spinner;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // of the form.
      Spinner aimSpinner = rootView.findViewById(id);
      if (aimSpinner == null) {
        break missingId;
      }

      id = R.id.choose_documents_button;
      Button chooseDocumentsButton = rootView.findViewById(id);
      if (chooseDocumentsButton == null) {
        break missingId;
      }

      id = R.id.current_building_spinner;
      Spinner currentBuildingSpinner = rootView.findViewById(id);
      if (currentBuildingSpinner == null) {
        break missingId;
      }

      id = R.id.current_room;
      EditText currentRoom = rootView.findViewById(id);
      if (currentRoom == null) {
        break missingId;
      }

      id = R.id.files_for_invoice_title;
      TextView filesForInvoiceTitle = rootView.findViewById(id);
      if (filesForInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.files_recycler;
      RecyclerView filesRecycler = rootView.findViewById(id);
      if (filesRecycler == null) {
        break missingId;
      }

      id = R.id.groups_spinner;
      Spinner groupsSpinner = rootView.findViewById(id);
      if (groupsSpinner == null) {
        break missingId;
      }

      id = R.id.reason_for_invoice;
      EditText reasonForInvoice = rootView.findViewById(id);
      if (reasonForInvoice == null) {
        break missingId;
      }

      id = R.id.wanted_building_spinner;
      Spinner wantedBuildingSpinner = rootView.findViewById(id);
      if (wantedBuildingSpinner == null) {
        break missingId;
      }

      id = R.id.wanted_room;
      EditText wantedRoom = rootView.findViewById(id);
      if (wantedRoom == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; any other root type
      // throws ClassCastException even when all ten views were found.
      return new RealestateCommissionInvoiceFormLayoutBinding((LinearLayout) rootView, aimSpinner,
          chooseDocumentsButton, currentBuildingSpinner, currentRoom, filesForInvoiceTitle,
          filesRecycler, groupsSpinner, reasonForInvoice, wantedBuildingSpinner, wantedRoom);
    }
    // The error names the resource rather than the raw integer, e.g.
    // "com.sellero.mephiservices:id/current_room".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time, not when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
