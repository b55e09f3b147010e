/*
 * Composable lambdas for social icons, with one shared instance per platform plus a fallback.
 * Kinds 0–3 draw the Instagram, YouTube, Pinterest and TikTok drawables through
 * AppUtils.ContentImage, using identical arguments except for the resource. Kind 4, and any other
 * kind, draws CommonComposables.FallbackIcon. Every branch first checks the changed flags and
 * skips the group when the composer allows it.
 */
package app.ui.social;

import app.runtime.UiComposer;
import tasks.AppUtils;
import app.ui.compose3.UiHelpers;
import app.widgets.CommonComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class SocialIconContent implements Function2 {

  public static final SocialIconContent INSTAGRAM = new SocialIconContent(0);

  public static final SocialIconContent YOUTUBE = new SocialIconContent(1);

  public static final SocialIconContent PINTEREST = new SocialIconContent(2);

  public static final SocialIconContent TIKTOK = new SocialIconContent(3);

  public static final SocialIconContent FALLBACK = new SocialIconContent(4);
  /**
   * Selects the branch in invoke; any value outside 0–3 reaches the fallback.
   */
  public final int kind;

  public SocialIconContent(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
	  int kind = this.kind;
	  UiComposer it = (UiComposer) obj;
	  // changed is read once here. In every branch, a value whose low two bits are 2, such as 6,
	  // lets a skipping composer keep its last output.
	  int changed = ((Number) obj2).intValue();
	  switch (kind) {
		  case 0: {
			  if ((changed & 3) == 2 && it.isSkipping()) {
				  it.skipToGroupEnd();
			  } else {
				  // The four image branches pass the same trailing 48 and 124, so only the
				  // drawable changes between them.
				  AppUtils.ContentImage(
						  UiHelpers.painterResource(R.drawable.ic_instagram, it, 0),
						  null, null, null, null, 0.0f, null, it, 48, 124);
			  }
			  return Unit.INSTANCE;
		  }
		  case 1: {
			  if ((changed & 3) == 2 && it.isSkipping()) {
				  it.skipToGroupEnd();
			  } else {
				  AppUtils.ContentImage(
						  UiHelpers.painterResource(R.drawable.ic_youtube, it, 0),
						  null, null, null, null, 0.0f, null, it, 48, 124);
			  }
			  return Unit.INSTANCE;
		  }
		  case 2: {
			  if ((changed & 3) == 2 && it.isSkipping()) {
				  it.skipToGroupEnd();
			  } else {
				  AppUtils.ContentImage(
						  UiHelpers.painterResource(R.drawable.ic_pinterest, it, 0),
						  null, null, null, null, 0.0f, null, it, 48, 124);
			  }
			  return Unit.INSTANCE;
		  }
		  case 3: {
			  if ((changed & 3) == 2 && it.isSkipping()) {
				  it.skipToGroupEnd();
			  } else {
				  AppUtils.ContentImage(
						  UiHelpers.painterResource(R.drawable.ic_tiktok, it, 0),
						  null, null, null, null, 0.0f, null, it, 48, 124);
			  }
			  return Unit.INSTANCE;
		  }
		  default: {
			  if ((changed & 3) == 2 && it.isSkipping()) {
				  it.skipToGroupEnd();
			  } else {
				  // The fallback branch passes two nulls and the flags 0 and 3, and draws no
				  // drawable of its own.
				  CommonComposables.FallbackIcon(null, null, it, 0, 3);
			  }
			  return Unit.INSTANCE;
		  }
	  }

  }
}
