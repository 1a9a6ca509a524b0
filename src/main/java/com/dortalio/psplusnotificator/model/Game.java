/*
 * Holds one game's values as plain strings, filled through the no-argument constructor and the
 * setters, and works out display values from them afresh on every call. Dates pass through
 * parseDate, which reads yyyy-MM-dd strictly and yields null on failure; in that case toMonthDate
 * falls back to the stored text and isHighlighted to false. The platform string selects a
 * PlatformTag carrying a label and two colours, and the score string selects a background
 * drawable. Being Serializable, a whole Game can travel as an Intent extra.
 */
package com.dortalio.psplusnotificator.model;

import com.dortalio.psplusnotificator.R;
import com.dortalio.psplusnotificator.utils.Colors;
import com.dortalio.psplusnotificator.utils.Environment;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One game of the collection, filled from its Firebase node. Dates are stored as yyyy-MM-dd.
 */
public class Game implements Serializable {

    /**
     * Zero-padded, so two such strings sort as text in date order, which GameComparator depends
     * on.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Each constant holds the label shown to users, through toString, and a normal and a dark
     * colour from Colors.
     */
    public enum PlatformTag {
        VITA("PS VITA", Colors.COLOR_TAG_VITA, Colors.COLOR_TAG_VITA_DARK),
        PS3("PS3", Colors.COLOR_TAG_PS3, Colors.COLOR_TAG_PS3_DARK),
        PS4("PS4", Colors.COLOR_TAG_PS4, Colors.COLOR_TAG_PS4_DARK),
        CROSS("CROSS", Colors.COLOR_TAG_CROSS, Colors.COLOR_TAG_CROSS_DARK);

        private final String mTag;
        private final int mColor;
        private final int mColorDark;

        PlatformTag(String tag, int color, int colorDark) {
            mTag = tag;
            mColor = color;
            mColorDark = colorDark;
        }

        @Override
        public String toString() {
            return mTag;
        }
    }

    /**
     * Newest start date first; games that start on the same day by name, A to Z.
     */
    public static class GameComparator implements Comparator<Game> {
        @Override
        public int compare(Game g1, Game g2) {
            // Putting g2 first reverses the order, so "2024-06-01" sorts before "2024-05-01". A
            // null dateStart on either game throws NullPointerException.
            int byDate = g2.dateStart.compareTo(g1.dateStart);
            // Case is ignored, so "alpha" comes before "Zeta" and "zeta" alike.
            return byDate != 0 ? byDate : String.CASE_INSENSITIVE_ORDER.compare(g1.name, g2.name);
        }
    }

    private String name;
    private String image;
    private String region;
    private String platform;
    private String dateStart;
    private String dateEnd;
    private String genre;
    private String developer;
    private String gameSize;
    private String description;
    private String metacriticScore;
    private String metacriticUrl;
    private String urlStoreEU;
    private String urlStoreNA;

    /**
     * Object mappers such as the one behind DataSnapshot.getValue create a Game with this
     * constructor and then fill it through the setters.
     */
    public Game() {
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGenre() {
        return genre;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getGameSize() {
        return gameSize;
    }

    public String getDescription() {
        return description;
    }

    public String getMetacriticScore() {
        return metacriticScore;
    }

    public String getMetacriticUrl() {
        return metacriticUrl;
    }

    public String getUrlStoreEU() {
        return urlStoreEU;
    }

    public String getUrlStoreNA() {
        return urlStoreNA;
    }

    /**
     * Only the exact upper-case codes are written out; anything else, such as "JP", "eu" or null,
     * is returned unchanged.
     */
    public String getRegionFull() {
        if ("EU".equals(region)) {
            return "Europe";
        }
        return "NA".equals(region) ? "North America" : region;
    }

    public PlatformTag getPlatformTag() {
        // Upper-cased with Locale.US so "vita" finds VITA under any default locale; a name
        // matching no constant throws IllegalArgumentException, and a null platform throws
        // NullPointerException.
        return PlatformTag.valueOf(platform.toUpperCase(Locale.US));
    }

    public int getPlatformColor() {
        return getPlatformTag().mColor;
    }

    public int getPlatformColorDark() {
        return getPlatformTag().mColorDark;
    }

    public String getMonthDateStart() {
        return toMonthDate(dateStart);
    }

    public String getMonthDateEnd() {
        return toMonthDate(dateEnd);
    }

    public String getDateInfo() {
        return getMonthDateStart() + " - " + getMonthDateEnd();
    }

    /**
     * A game is new when it started at most DAYS_TO_BE_NEW days ago, or starts today or later.
     */
    public boolean isHighlighted() {
        Date start = parseDate(dateStart);
        // A missing or unreadable start, such as "soon", is never new.
        if (start == null) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Rounded, since a day with a daylight saving change is not 24 hours long.
        long days = Math.round((today.getTimeInMillis() - start.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        // A start two days ago gives 2; a future start gives a negative count and so counts as new
        // too.
        return days <= Environment.DAYS_TO_BE_NEW;
    }

    public int getDrawableBg() {
        int score;
        try {
            // Integer.parseInt also throws NumberFormatException on null, so this one catch covers
            // a missing score as well.
            score = Integer.parseInt(metacriticScore);
        } catch (NumberFormatException e) {
            // "--", empty or missing: no score
            return R.drawable.bg_score_grey;
        }
        // "82" is green, "74" and "50" yellow, "49" and any negative red.
        if (score >= 75) {
            return R.drawable.bg_score_green;
        }
        return score >= 50 ? R.drawable.bg_score_yellow : R.drawable.bg_score_red;
    }

    public String getTrailerSearch() {
        return name + " trailer";
    }

    private static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        // A new formatter on each call, because SimpleDateFormat keeps parsing state and cannot be
        // shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        // Strict mode rejects out-of-range fields such as "2024-02-30" instead of rolling them
        // into March.
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String toMonthDate(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? date : new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(parsed);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMetacriticScore(String metacriticScore) {
        this.metacriticScore = metacriticScore;
    }

    public void setMetacriticUrl(String metacriticUrl) {
        this.metacriticUrl = metacriticUrl;
    }

    public void setUrlStoreEU(String urlStoreEU) {
        this.urlStoreEU = urlStoreEU;
    }

    public void setUrlStoreNA(String urlStoreNA) {
        this.urlStoreNA = urlStoreNA;
    }
}
