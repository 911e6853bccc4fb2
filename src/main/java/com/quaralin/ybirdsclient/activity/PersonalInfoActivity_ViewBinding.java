/*
 * Connects the personal-info screen's views to fields of a PersonalInfoActivity, routes their
 * events to it, and undoes both in unbind. The constructor looks up each view by id in source,
 * casts it and stores it on the target. Five clickable views share one debounced listener that
 * calls target.onClick. Three radio buttons share one listener that calls target.onCheckedChanged.
 * The views that get a listener are also kept in private fields, so unbind can still detach the
 * listeners after the target's fields are nulled.
 */
package com.quaralin.ybirdsclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for a {@link PersonalInfoActivity}. */
public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Holds the same view as target.mBack, so unbind can reach it after that field has been nulled.
   */
  private View btnSignUpBackView;

  private View tvSaveView;

  private View imgAvatarView;

  private View tvBirthdayView;

  private View rbGenderMaleView;

  private View rbGenderFemaleView;

  private View rbPrivateView;

  private View btnExitView;

  /**
   * Every lookup is required. A missing id or a view of the wrong type throws at bind time, and
   * the description string names the field and method in the message.
   */
  public PersonalInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One instance serves all five click targets, so target.onClick has to tell them apart by the
    // view it receives.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Shared by the three radio buttons; target.onCheckedChanged gets the button and its new
    // checked state.
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    };
    view = finder.findRequiredView(source, R.id.btn_sign_up_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.btn_sign_up_back, "field 'mBack'", ImageButton.class);
    btnSignUpBackView = view;
    view.setOnClickListener(clickListener);
    target.mNickName = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mSave' and method 'onClick'");
    target.mSave = finder.castView(view, R.id.tv_save, "field 'mSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatar' and method 'onClick'");
    target.mAvatar = finder.castView(view, R.id.img_avatar, "field 'mAvatar'", ShapedImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mBirthday' and method 'onClick'");
    target.mBirthday = finder.castView(view, R.id.tv_birthday, "field 'mBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(clickListener);
    // The cast to CompoundButton below is needed because View has no setOnCheckedChangeListener; a
    // RadioButton is a CompoundButton, so the cast holds.
    view = finder.findRequiredView(source, R.id.rb_gender_male, "field 'mMale' and method 'onCheckedChanged'");
    target.mMale = finder.castView(view, R.id.rb_gender_male, "field 'mMale'", RadioButton.class);
    rbGenderMaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(checkedListener);
    view = finder.findRequiredView(source, R.id.rb_gender_female, "field 'mFemale' and method 'onCheckedChanged'");
    target.mFemale = finder.castView(view, R.id.rb_gender_female, "field 'mFemale'", RadioButton.class);
    rbGenderFemaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(checkedListener);
    view = finder.findRequiredView(source, R.id.rb_private, "field 'mPrivate' and method 'onCheckedChanged'");
    target.mPrivate = finder.castView(view, R.id.rb_private, "field 'mPrivate'", RadioButton.class);
    rbPrivateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(checkedListener);
    // The spinners, mEtQq, mEtFb and the gender RadioGroup get no listener from this binding, so
    // unbind only has to null them.
    target.mSpCountry = finder.findRequiredViewAsType(source, R.id.sp_country, "field 'mSpCountry'", Spinner.class);
    target.mSpCity = finder.findRequiredViewAsType(source, R.id.sp_city, "field 'mSpCity'", Spinner.class);
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onClick'");
    target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(clickListener);
    target.mEtQq = finder.findRequiredViewAsType(source, R.id.et_qq, "field 'mEtQq'", EditText.class);
    target.mEtFb = finder.findRequiredViewAsType(source, R.id.et_fb, "field 'mEtFb'", EditText.class);
    target.mGender = finder.findRequiredViewAsType(source, R.id.rg_personal_info_gender, "field 'mGender'", RadioGroup.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.mBack = null;
    target.mNickName = null;
    target.mSave = null;
    target.mAvatar = null;
    target.mBirthday = null;
    target.mMale = null;
    target.mFemale = null;
    target.mPrivate = null;
    target.mSpCountry = null;
    target.mSpCity = null;
    target.mBtnExit = null;
    target.mEtQq = null;
    target.mEtFb = null;
    target.mGender = null;

    // Listeners are cleared through the binding's own references, because the target's fields were
    // just nulled. Each listener captures target, so clearing them also stops the views from
    // holding the activity.
    btnSignUpBackView.setOnClickListener(null);
    btnSignUpBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    ((CompoundButton) rbGenderMaleView).setOnCheckedChangeListener(null);
    rbGenderMaleView = null;
    ((CompoundButton) rbGenderFemaleView).setOnCheckedChangeListener(null);
    rbGenderFemaleView = null;
    ((CompoundButton) rbPrivateView).setOnCheckedChangeListener(null);
    rbPrivateView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;

    // Cleared last, so the null check above only passes while every step of the unbind is still
    // pending.
    this.target = null;
  }
}
