package college.aliyun.interfaces;

/**
 * Whether the player is in the page (Small) or fills the screen (Full).
 */
public enum AliyunScreenMode {
    Small, Full
}
