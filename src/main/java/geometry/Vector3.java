/*
 * Mutable float 3D vector with public fields. Methods such as add, scale and normalize change this
 * instance in place; cross returns a new Vector3, and dot, length and distance queries return
 * floats, so a value to keep must be copied first with the copy constructor or set.
 */
package geometry;

public final class Vector3 {

    public static final Vector3 ZERO = new Vector3(0.0f, 0.0f, 0.0f);
    public static final Vector3 UNIT_X = new Vector3(1.0f, 0.0f, 0.0f);
    public static final Vector3 UNIT_Y = new Vector3(0.0f, 1.0f, 0.0f);
    public static final Vector3 UNIT_Z = new Vector3(0.0f, 0.0f, 1.0f);

    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public final void addComponents(float x, float y, float z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    public final void add(Vector3 vector3) {
        this.x += vector3.x;
        this.y += vector3.y;
        this.z += vector3.z;
    }

    /**
     * The locals cache both operands' components; UNIT_X.cross(UNIT_Y) traces to (0*0-0*1,
     * 0*0-0*1, 1*1-0*0) = (0, 0, 1), the UNIT_Z direction.
     */
    public final Vector3 cross(Vector3 vector3) {
        float f = this.y;
        float f2 = vector3.z;
        float f3 = this.z;
        float f4 = vector3.y;
        float f5 = vector3.x;
        float f6 = this.x;
        return new Vector3((f * f2) - (f3 * f4), (f3 * f5) - (f2 * f6), (f6 * f4) - (f * f5));
    }

    /**
     * No square root is taken; (0,0,0) to (3,4,0) gives 9 + 16 = 25.
     */
    public final float distanceSquared(Vector3 vector3) {
        float dx = this.x - vector3.x;
        float dy = this.y - vector3.y;
        float dz = this.z - vector3.z;
        return (dx * dx) + (dy * dy) + (dz * dz);
    }

    /**
     * A zero divisor leaves the vector unchanged instead of producing infinities or NaN.
     */
    public final void divide(float scalar) {
        if (scalar != 0.0f) {
            this.x /= scalar;
            this.y /= scalar;
            this.z /= scalar;
        }
    }

    public final float dot(Vector3 vector3) {
        return (this.x * vector3.x) + (this.y * vector3.y) + (this.z * vector3.z);
    }

    public final float length() {
        return (float) Math.sqrt(lengthSquared());
    }

    public final float lengthSquared() {
        float f = this.x;
        float f2 = this.y;
        float f3 = this.z;
        return (f * f) + (f2 * f2) + (f3 * f3);
    }

    public final void scale(float scalar) {
        this.x *= scalar;
        this.y *= scalar;
        this.z *= scalar;
    }

    /**
     * Multiplies component by component: (1,2,3) times (4,5,6) becomes (4,10,18).
     */
    public final void multiply(Vector3 vector3) {
        this.x *= vector3.x;
        this.y *= vector3.y;
        this.z *= vector3.z;
    }

    /**
     * Returns the length measured before dividing, so (3,4,0) becomes (0.6,0.8,0) and 5 is
     * returned; a zero vector stays zero and returns 0.
     */
    public final float normalize() {
        float length = length();
        if (length != 0.0f) {
            this.x /= length;
            this.y /= length;
            this.z /= length;
        }
        return length;
    }

    public final boolean hasPositiveDot(Vector3 vector3) {
        return dot(vector3) > 0.0f;
    }

    public final void setComponents(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void set(Vector3 vector3) {
        this.x = vector3.x;
        this.y = vector3.y;
        this.z = vector3.z;
    }

    public final void subtract(Vector3 vector3) {
        this.x -= vector3.x;
        this.y -= vector3.y;
        this.z -= vector3.z;
    }

    public final void subtractScaled(Vector3 vector3, float scalar) {
        this.x -= vector3.x * scalar;
        this.y -= vector3.y * scalar;
        this.z -= vector3.z * scalar;
    }

    public final void reset() {
        setComponents(0.0f, 0.0f, 0.0f);
    }

    /**
     * Reads only indices 0 to 2; a shorter array throws ArrayIndexOutOfBoundsException and extra
     * entries are ignored.
     */
    public Vector3(float[] components) {
        setComponents(components[0], components[1], components[2]);
    }

    public Vector3(float x, float y, float z) {
        setComponents(x, y, z);
    }

    public Vector3(Vector3 vector3) {
        set(vector3);
    }
}
