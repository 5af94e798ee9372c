package college.aliyun.interfaces;

/**
 * The playback speeds the players offer: half, 0.7, normal, 1.25, 1.5 and twice.
 */
public enum SpeedValue {
    AHalf, Less, One, OneQuartern, OneHalf, Twice
}
