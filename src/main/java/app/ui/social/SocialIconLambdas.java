/*
 * Wraps each social icon lambda in a ComposableBlock with its own fixed key, once at class load,
 * and exposes the four platform blocks as constants.
 */
package app.ui.social;

import app.render.ComposableBlock;

public abstract class SocialIconLambdas {

  public static final ComposableBlock instagramIcon;

  public static final ComposableBlock youtubeIcon;

  public static final ComposableBlock pinterestIcon;

  public static final ComposableBlock tiktokIcon;

  static {
    SocialIconContent instagram = SocialIconContent.INSTAGRAM;
    // The blocks follow kinds 0 to 3 of SocialIconContent in order. Each has a different key, and
    // all pass false as the second argument.
    instagramIcon = new ComposableBlock(instagram, false, 630208676);
    SocialIconContent youtube = SocialIconContent.YOUTUBE;
    youtubeIcon = new  ComposableBlock(youtube, false, 2095047323);
    SocialIconContent pinterest = SocialIconContent.PINTEREST;
    pinterestIcon = new  ComposableBlock(pinterest, false, -727641380);
    SocialIconContent tiktok = SocialIconContent.TIKTOK;
    tiktokIcon = new  ComposableBlock(tiktok, false, 744637213);
	  new  ComposableBlock(SocialIconContent.FALLBACK, false, -1467323351);
  }
}
