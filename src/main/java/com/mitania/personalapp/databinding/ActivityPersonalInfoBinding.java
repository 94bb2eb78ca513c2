/*
 * Exposes these views of the personal info screen: the round avatar image, the real-name and car
 * rows, and four TextViews for statuses, member and nickname. It also declares the click variable.
 * The subclass finds these views, passes them to the constructor and implements setClick, which
 * stores the proxy that receives the row taps.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_personal_info: avatar, nickname, real-name, car and member rows.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  /**
   * Avatar image; the subclass puts its tap listener on a separate header row view, not on this
   * one.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView personalCivHeader;

  /**
   * The car and real-name rows are public here, and the subclass also attaches tap listeners to
   * them.
   */
  @NonNull
  public final android.widget.RelativeLayout personalRlCarVerified;

  @NonNull
  public final android.widget.RelativeLayout personalRlNameVerified;

  @NonNull
  public final android.widget.TextView personalTvCarVerifiedStatus;

  @NonNull
  public final android.widget.TextView personalTvMember;

  @NonNull
  public final android.widget.TextView personalTvNameVerifiedStatus;

  @NonNull
  public final android.widget.TextView personalTvNicename;

  @Bindable
  protected com.mitania.personalapp.ui.activity.PersonalInfoActivity.ProxyPersonClick mClick;

  /**
   * Each view argument is non-null per the field annotations. Several share a type, so swapping
   * two TextViews would compile but store the wrong view. _localFieldCount is 0 for this layout.
   */
  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView personalCivHeader, android.widget.RelativeLayout personalRlCarVerified, android.widget.RelativeLayout personalRlNameVerified, android.widget.TextView personalTvCarVerifiedStatus, android.widget.TextView personalTvMember, android.widget.TextView personalTvNameVerifiedStatus, android.widget.TextView personalTvNicename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalCivHeader = personalCivHeader;
    this.personalRlCarVerified = personalRlCarVerified;
    this.personalRlNameVerified = personalRlNameVerified;
    this.personalTvCarVerifiedStatus = personalTvCarVerifiedStatus;
    this.personalTvMember = personalTvMember;
    this.personalTvNameVerifiedStatus = personalTvNameVerifiedStatus;
    this.personalTvNicename = personalTvNicename;
  }

  public abstract void setClick(@Nullable com.mitania.personalapp.ui.activity.PersonalInfoActivity.ProxyPersonClick click);

  /**
   * Returns null until setClick is called; the subclass ignores taps that arrive while this is
   * null.
   */
  @Nullable
  public com.mitania.personalapp.ui.activity.PersonalInfoActivity.ProxyPersonClick getClick() {
    return mClick;
  }
}
