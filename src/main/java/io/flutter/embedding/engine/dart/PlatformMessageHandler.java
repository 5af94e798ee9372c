package io.flutter.embedding.engine.dart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * Receives channel messages and replies matched by id. The message buffer may be null in both.
 */
public interface PlatformMessageHandler {
    /** Handles a message for the given {@code channel}. */
    void handleMessageFromDart(
            @NonNull String channel,
            @Nullable ByteBuffer message,
            int replyId,
            long messageData);

    /** Handles a response identified by {@code responseId}. */
    void handlePlatformMessageResponse(
            int responseId, @Nullable ByteBuffer message);
}
