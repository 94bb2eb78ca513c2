/*
 * Exposes the views of the driver real-name form: a NestedScrollView, a submit button, the name
 * and number EditTexts, three LicenceCardView views and six TextViews. It also declares two
 * variables, a click proxy and a VerifiedNameViewModel, each with a getter here and an abstract
 * setter for a subclass to implement. The constructor only stores the views it is given; finding
 * the views and binding the variables happen in the subclass.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_verifed_name: the driver real-name form (ID photos, name, number, gender, validity).
 */
public abstract class ActivityVerifedNameBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView nameVerifedNsvContent;

  @NonNull
  public final android.widget.Button verifyNameBtnSubmit;

  @NonNull
  public final android.widget.EditText verifyNameEtName;

  @NonNull
  public final android.widget.EditText verifyNameEtNumber;

  @NonNull
  public final com.mitania.personalapp.ui.view.LicenceCardView verifyNameLcvBack;

  @NonNull
  public final com.mitania.personalapp.ui.view.LicenceCardView verifyNameLcvFront;

  @NonNull
  public final com.mitania.personalapp.ui.view.LicenceCardView verifyNameLcvHandheld;

  @NonNull
  public final android.widget.TextView verifyNameTvFour;

  @NonNull
  public final android.widget.TextView verifyNameTvGender;

  @NonNull
  public final android.widget.TextView verifyNameTvOne;

  @NonNull
  public final android.widget.TextView verifyNameTvThree;

  @NonNull
  public final android.widget.TextView verifyNameTvTwo;

  @NonNull
  public final android.widget.TextView verifyNameTvValidity;

  @Bindable
  protected com.mitania.personalapp.ui.activity.VerifyNameActivity.ProxyVerifyNameClick mClick;

  @Bindable
  protected com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel mNameViewModel;

  /**
   * Takes thirteen non-null views. Many of them share a type, seven TextViews and three
   * LicenceCardViews, so a caller that swaps two arguments compiles but stores the wrong view.
   */
  protected ActivityVerifedNameBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.core.widget.NestedScrollView nameVerifedNsvContent, android.widget.Button verifyNameBtnSubmit, android.widget.EditText verifyNameEtName, android.widget.EditText verifyNameEtNumber, com.mitania.personalapp.ui.view.LicenceCardView verifyNameLcvBack, com.mitania.personalapp.ui.view.LicenceCardView verifyNameLcvFront, com.mitania.personalapp.ui.view.LicenceCardView verifyNameLcvHandheld, android.widget.TextView verifyNameTvFour, android.widget.TextView verifyNameTvGender, android.widget.TextView verifyNameTvOne, android.widget.TextView verifyNameTvThree, android.widget.TextView verifyNameTvTwo, android.widget.TextView verifyNameTvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameVerifedNsvContent = nameVerifedNsvContent;
    this.verifyNameBtnSubmit = verifyNameBtnSubmit;
    this.verifyNameEtName = verifyNameEtName;
    this.verifyNameEtNumber = verifyNameEtNumber;
    this.verifyNameLcvBack = verifyNameLcvBack;
    this.verifyNameLcvFront = verifyNameLcvFront;
    this.verifyNameLcvHandheld = verifyNameLcvHandheld;
    this.verifyNameTvFour = verifyNameTvFour;
    this.verifyNameTvGender = verifyNameTvGender;
    this.verifyNameTvOne = verifyNameTvOne;
    this.verifyNameTvThree = verifyNameTvThree;
    this.verifyNameTvTwo = verifyNameTvTwo;
    this.verifyNameTvValidity = verifyNameTvValidity;
  }

  /**
   * Implemented by a subclass; the base class only keeps the field and the getter.
   */
  public abstract void setClick(@Nullable com.mitania.personalapp.ui.activity.VerifyNameActivity.ProxyVerifyNameClick click);

  /**
   * Returns the last proxy stored, or null before any has been set.
   */
  @Nullable
  public com.mitania.personalapp.ui.activity.VerifyNameActivity.ProxyVerifyNameClick getClick() {
    return mClick;
  }

  public abstract void setNameViewModel(@Nullable com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel nameViewModel);

  /**
   * Returns the last view model stored, or null before any has been set.
   */
  @Nullable
  public com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel getNameViewModel() {
    return mNameViewModel;
  }
}
