// Stand-in for the Flutter embedding (io.flutter.plugin.common.MethodCall): a method name and its arguments,
// sent over a MethodChannel.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        if (method == null) throw new AssertionError("Parameter method must not be null.");
        this.method = method;
        this.arguments = arguments;
    }
}
