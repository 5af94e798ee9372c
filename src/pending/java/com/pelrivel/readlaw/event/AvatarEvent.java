package com.pelrivel.readlaw.event;

/**
 * An avatar was chosen: type 0 asks for a local picture to crop; any other type carries the
 * picture's url and local path.
 */
public class AvatarEvent {
    public int type;
    public String url;
    public String path;

    public AvatarEvent(int type, String url, String path) {
        this.type = type;
        this.url = url;
        this.path = path;
    }
}
