// Stand-in for the Flutter embedding (io.flutter.plugin.common.MethodChannel): method calls over a
// BinaryMessenger. Calls travel as UTF-8 JSON {"method": name, "args": arguments}; a reply is a JSON array:
// [result] on success, [code, message, details] on error, and an empty message when the method is unknown.
package io.flutter.plugin.common;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Sends calls as JSON text, while the library's channels use StandardMethodCodec's binary format
 * by default, so these messages only match this stub's own encoding. There is also no invokeMethod
 * overload that takes a Result for the reply.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        JSONObject call = new JSONObject();
        try {
            call.put("method", method);
            call.put("args", JSONObject.wrap(arguments));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        messenger.send(name, encode(call.toString()));
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call;
            try {
                JSONObject json = new JSONObject(decode(message));
                call = new MethodCall(json.getString("method"), fromJson(json.opt("args")));
            } catch (JSONException e) {
                Log.e("MethodChannel#" + name, "Failed to decode a method call", e);
                reply.reply(null);
                return;
            }
            // An exception thrown by the handler is not caught here and no reply is sent, whereas
            // the library's channel catches it and replies with an error envelope.
            handler.onMethodCall(call, new Result() {
                @Override
                public void success(Object result) {
                    reply.reply(encode(new JSONArray().put(JSONObject.wrap(result)).toString()));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(encode(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage))
                            .put(JSONObject.wrap(errorDetails)).toString()));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private static ByteBuffer encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }

    private static String decode(ByteBuffer message) {
        if (message == null) return "null";
        ByteBuffer copy = message.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** JSON objects become HashMaps and arrays ArrayLists, as the handlers cast them. */
    private static Object fromJson(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        return value;
    }
}
