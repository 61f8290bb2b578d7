/*
 * Binds the five views of TherapistProfileActivity to its fields with ButterKnife, after the base
 * binding has handled the inherited ones. unbind clears those fields again.
 */
package com.ixneria.android.ui.userprofile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.components.ChatParticipantIconView;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class TherapistProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TherapistProfileActivity target;

  public TherapistProfileActivity_ViewBinding(TherapistProfileActivity target) {
    // The one-argument form uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public TherapistProfileActivity_ViewBinding(TherapistProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the layout or its view has another
    // type. The quoted field name appears in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.textAvatar = Utils.findRequiredViewAsType(source, R.id.textAvatar, "field 'textAvatar'", ChatParticipantIconView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userDescription = Utils.findRequiredViewAsType(source, R.id.userDescription, "field 'userDescription'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    TherapistProfileActivity target = this.target;
    // target is nulled on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.textAvatar = null;
    target.userName = null;
    target.userDescription = null;
    target.ratingBar = null;

    // The base class is unbound last, after this class has cleared its own five fields.
    super.unbind();
  }
}
