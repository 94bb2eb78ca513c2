/*
 * Holds final references to six views of one inflated layout (four EditTexts, one TextView and one
 * LicenceCardView), so screen code can read the entered values directly. The constructor stores
 * what the subclass found, in slot order. No bindable variables are declared, so no data flows
 * through binding expressions.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_verify_car_vehicle_licence: the vehicle licence photo and fields.
 */
public abstract class FragmentVerifyCarVehicleLicenceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText vehicleLicenceEtCarModel;

  @NonNull
  public final android.widget.EditText vehicleLicenceEtName;

  @NonNull
  public final android.widget.EditText vehicleLicenceEtPlaterNumber;

  /**
   * The only TextView among the fields. Its type must match the layout's view and the subclass
   * cast, or construction fails with ClassCastException.
   */
  @NonNull
  public final android.widget.TextView vehicleLicenceEtRegisterDate;

  @NonNull
  public final android.widget.EditText vehicleLicenceEtVin;

  @NonNull
  public final com.mitania.personalapp.ui.view.LicenceCardView vehicleLicenceLcvPhoto;

  /**
   * Parameter order fixes which binding slot fills which field.
   */
  protected FragmentVerifyCarVehicleLicenceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText vehicleLicenceEtCarModel, android.widget.EditText vehicleLicenceEtName, android.widget.EditText vehicleLicenceEtPlaterNumber, android.widget.TextView vehicleLicenceEtRegisterDate, android.widget.EditText vehicleLicenceEtVin, com.mitania.personalapp.ui.view.LicenceCardView vehicleLicenceLcvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicleLicenceEtCarModel = vehicleLicenceEtCarModel;
    this.vehicleLicenceEtName = vehicleLicenceEtName;
    this.vehicleLicenceEtPlaterNumber = vehicleLicenceEtPlaterNumber;
    this.vehicleLicenceEtRegisterDate = vehicleLicenceEtRegisterDate;
    this.vehicleLicenceEtVin = vehicleLicenceEtVin;
    this.vehicleLicenceLcvPhoto = vehicleLicenceLcvPhoto;
  }
}
