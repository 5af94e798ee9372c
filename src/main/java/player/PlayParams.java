package player;

/**
 * What the course player plays next: a url, or a vid with the STS credentials to fetch it. The
 * detail screens set them before starting the player and clear the url when playback ends.
 */
public class PlayParams {
    public static String PLAY_PARAM_URL = "";
    public static String PLAY_PARAM_VID = "";
    public static String PLAY_PARAM_REGION = "";
    public static String PLAY_PARAM_ACCESS_KEY_ID = "";
    public static String PLAY_PARAM_ACCESS_KEY_SECRET = "";
    public static String PLAY_PARAM_SECURITY_TOKEN = "";
}
