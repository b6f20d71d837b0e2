/*
 * Answers the Platform calls for the desktop. It reports type 0 and region 0, and turns each ad,
 * banner, sound-mode and privacy request into one log line tagged "DesktopPlatform" through the
 * libGDX application logger. It holds no state, so the calls can come in any order and any number
 * of times.
 */
package app.desktop;

import app.core.Platform;

import com.badlogic.gdx.Gdx;

/**
 * The desktop platform. Its ad and consent answers are a plain stand-in, since no ad or consent
 * service runs on the desktop: every ad, banner and privacy-policy request is only logged, and
 * consent is always reported as required so that the consent screens run.
 */
public class DesktopPlatform implements Platform {
    @Override
    public int getType() {
        // Type 0 is not 1, so LoadingScreen keeps its black overlay at start.
        return 0;
    }

    @Override
    public boolean isGdprRequired() {
        return true;
    }

    @Override
    public int getRegionCode() {
        return 0;
    }

    @Override
    public void showInterstitial(int kind) {
        log("interstitial ad " + kind);
    }

    @Override
    public void showAd() {
        log("ad");
    }

    @Override
    public void hideBanner(int mode) {
        // The mode argument is ignored here and in showBanner.
        log("banner hidden");
    }

    @Override
    public void showBanner(int mode) {
        log("banner shown");
    }

    @Override
    public void applySoundMode(boolean allOff) {
        // Only the new mode is logged; no sound setting changes here.
        log(allOff ? "all sound off" : "sound on");
    }

    @Override
    public void openPrivacyPolicy() {
        log("privacy policy");
    }

    private void log(String request) {
        Gdx.app.log("DesktopPlatform", request);
    }
}
