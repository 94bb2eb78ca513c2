/*
 * Holds final references to six views of one inflated layout (a Button, two EditTexts, two
 * TextViews and a LicenceCardView), which screen code reads and fills directly. The subclass
 * passes them in slot order and the constructor stores each one. No bindable variables are
 * declared, so nothing here moves data between views and models.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_verify_car_driver_licence: the driving licence photo and fields.
 */
public abstract class FragmentVerifyCarDriverLicenceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button drivingLicenceBtnNext;

  @NonNull
  public final android.widget.EditText drivingLicenceEtCarType;

  @NonNull
  public final android.widget.EditText drivingLicenceEtCode;

  /**
   * Typed as TextView, unlike the two EditText fields above. Changing the layout's view type
   * requires changing this field and the subclass's matching cast together.
   */
  @NonNull
  public final android.widget.TextView drivingLicenceEtFristTime;

  @NonNull
  public final android.widget.TextView drivingLicenceEtValue;

  @NonNull
  public final com.mitania.personalapp.ui.view.LicenceCardView drivingLicenceLcvPhoto;

  protected FragmentVerifyCarDriverLicenceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button drivingLicenceBtnNext, android.widget.EditText drivingLicenceEtCarType, android.widget.EditText drivingLicenceEtCode, android.widget.TextView drivingLicenceEtFristTime, android.widget.TextView drivingLicenceEtValue, com.mitania.personalapp.ui.view.LicenceCardView drivingLicenceLcvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drivingLicenceBtnNext = drivingLicenceBtnNext;
    this.drivingLicenceEtCarType = drivingLicenceEtCarType;
    this.drivingLicenceEtCode = drivingLicenceEtCode;
    this.drivingLicenceEtFristTime = drivingLicenceEtFristTime;
    this.drivingLicenceEtValue = drivingLicenceEtValue;
    this.drivingLicenceLcvPhoto = drivingLicenceLcvPhoto;
  }
}
