// Stand-in for the Mintegral SDK, which can't be had here: the data of one native ad.
package com.mintegral.msdk.out;

public final class Campaign {

    private final String title;
    private final String text;
    private final String iconUrl;
    private final String callToAction;

    public Campaign(String title, String text, String iconUrl, String callToAction) {
        this.title = title;
        this.text = text;
        this.iconUrl = iconUrl;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
