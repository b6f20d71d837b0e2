package app.core;

/**
 * What the game asks of the system it runs on: its kind, ad consent, ads and the banner, and the
 * sound mode. The launcher hands an implementation to Game.
 */
public interface Platform {
    /** The kind of system; LoadingScreen starts without its black overlay only for type 1. */
    int getType();

    /** Whether the player must be asked for ad consent; the consent screens run only then. */
    boolean isGdprRequired();

    /** The player's region; region 5 is never asked for consent. */
    int getRegionCode();

    /** Shows a full-screen ad between levels. */
    void showInterstitial(int kind);

    /** Shows the ad offered by tapping the cowboy on the title. */
    void showAd();

    /** Hides the banner while a level or a menu other than the title shows. */
    void hideBanner(int mode);

    /** Shows the banner under the title. */
    void showBanner(int mode);

    /** Tells the system the sound mode changed; true when all sound is now off. */
    void applySoundMode(boolean allOff);

    /** Opens the privacy policy. */
    void openPrivacyPolicy();
}
