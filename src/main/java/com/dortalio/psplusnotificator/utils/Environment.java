/*
 * Gathers app-wide constants: a Play Store link, web links split into EU and NA variants for
 * history pages and blogs, a day count, a Firebase name, Twitter credentials and a hashtag, all
 * static final and read without instantiating the class.
 */
package com.dortalio.psplusnotificator.utils;

public class Environment {
    public static final String LINK_PS_OFFICIAL_APP = "https://play.google.com/store/apps/details?id=com.scee.psxandroid";
    public static final String LINK_HISTORY_EU = "http://en.m.wikipedia.org/wiki/List_of_Instant_Game_Collection_games_(PAL_region)";
    public static final String LINK_HISTORY_NA = "http://en.m.wikipedia.org/wiki/List_of_Instant_Game_Collection_games_(North_America)";
    public static final String LINK_PS_BLOG_EU = "http://blog.eu.playstation.com/tag/playstation-plus/";
    public static final String LINK_PS_BLOG_NA = "http://blog.us.playstation.com/tag/playstation-plus/";

    public static final int DAYS_TO_BE_NEW = 10;

    public static final String FIREBASE_DB = "gameCollection";

    public static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    public static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    /**
     * The hashtag value keeps its leading '#' character.
     */
    public static final String TWEET_FEED_HASHTAG = "#psplus";
}
