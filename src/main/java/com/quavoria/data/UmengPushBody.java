/*
 * Models the body of a Umeng push message: display strings such as title, ticker and text, the
 * play_* and after_open values as strings, and a custom PushData payload. UmengPushRoot holds one
 * of these as its body, so a push is read root first, then body, then custom. Field names use
 * snake_case, so any name-based JSON mapping expects those exact keys.
 */
package com.quavoria.data;

import com.quavoria.util.PushData;

import androidx.annotation.Nullable;

public final class UmengPushBody {
    @Nullable
    private String after_open;
    /**
     * Typed as PushData rather than a string, so the custom part is held as a structured object
     * instead of text to parse.
     */
    @Nullable
    private PushData custom;
    /**
     * The play_* values are strings, not booleans, so nothing here checks what they contain.
     */
    @Nullable
    private String play_lights;
    @Nullable
    private String play_sound;
    @Nullable
    private String play_vibrate;
    @Nullable
    private String text;
    @Nullable
    private String ticker;
    @Nullable
    private String title;

    @Nullable
    public final String getAfter_open() {
        return after_open;
    }

    @Nullable
    public final PushData getCustom() {
        return custom;
    }

    @Nullable
    public final String getPlay_lights() {
        return play_lights;
    }

    @Nullable
    public final String getPlay_sound() {
        return play_sound;
    }

    @Nullable
    public final String getPlay_vibrate() {
        return play_vibrate;
    }

    @Nullable
    public final String getText() {
        return text;
    }

    @Nullable
    public final String getTicker() {
        return ticker;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setAfter_open(@Nullable String after_open) {
        this.after_open = after_open;
    }

    public final void setCustom(@Nullable PushData pushData) {
        this.custom = pushData;
    }

    public final void setPlay_lights(@Nullable String play_lights) {
        this.play_lights = play_lights;
    }

    public final void setPlay_sound(@Nullable String play_sound) {
        this.play_sound = play_sound;
    }

    public final void setPlay_vibrate(@Nullable String play_vibrate) {
        this.play_vibrate = play_vibrate;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setTicker(@Nullable String ticker) {
        this.ticker = ticker;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
