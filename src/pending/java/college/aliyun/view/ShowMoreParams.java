package college.aliyun.view;

/**
 * What the "more" panel starts from: the current speed (1.0 = normal) and volume (0-100).
 */
public class ShowMoreParams {
    public float speed;
    public int volume;
}
