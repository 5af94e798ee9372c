package com.quavoria.data;

import com.quavoria.util.PushData;

import y4.e_2;

/**
 * Snake_case names such as after_open and play_sound follow the Umeng push payload keys. Keep the
 * spelling when renaming.
 */
public final class UmengPushBody {
    @e_2
    private String after_open;
    /**
     * custom holds a PushData object rather than a string, and it stays null when absent.
     */
    @e_2
    private PushData custom;
    /**
     * play_lights, play_sound and play_vibrate are strings, not booleans, and are stored without
     * conversion.
     */
    @e_2
    private String play_lights;
    @e_2
    private String play_sound;
    @e_2
    private String play_vibrate;
    @e_2
    private String text;
    @e_2
    private String ticker;
    @e_2
    private String title;

    @e_2
    public final String getAfter_open() {
        return after_open;
    }

    @e_2
    public final PushData getCustom() {
        return custom;
    }

    @e_2
    public final String getPlay_lights() {
        return play_lights;
    }

    @e_2
    public final String getPlay_sound() {
        return play_sound;
    }

    @e_2
    public final String getPlay_vibrate() {
        return play_vibrate;
    }

    @e_2
    public final String getText() {
        return text;
    }

    @e_2
    public final String getTicker() {
        return ticker;
    }

    @e_2
    public final String getTitle() {
        return title;
    }

    public final void setAfter_open(@e_2 String after_open) {
        this.after_open = after_open;
    }

    public final void setCustom(@e_2 PushData pushData) {
        this.custom = pushData;
    }

    public final void setPlay_lights(@e_2 String play_lights) {
        this.play_lights = play_lights;
    }

    public final void setPlay_sound(@e_2 String play_sound) {
        this.play_sound = play_sound;
    }

    public final void setPlay_vibrate(@e_2 String play_vibrate) {
        this.play_vibrate = play_vibrate;
    }

    public final void setText(@e_2 String text) {
        this.text = text;
    }

    public final void setTicker(@e_2 String ticker) {
        this.ticker = ticker;
    }

    public final void setTitle(@e_2 String title) {
        this.title = title;
    }
}
