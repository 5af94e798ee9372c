package com.mylhyl.acp;

/**
 * Stand-in for AcpOptions of the Acp permission library (com.mylhyl.acp), written from the app's callers: the
 * permissions of one request and the message that says why they are needed.
 */
public class AcpOptions {
    final String[] permissions;
    final String rationalMessage;

    private AcpOptions(Builder builder) {
        permissions = builder.permissions;
        rationalMessage = builder.rationalMessage;
    }

    public static class Builder {
        private String[] permissions = new String[0];
        private String rationalMessage;

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Why the app asks; shown when a permission is refused. */
        public Builder setRationalMessage(String message) {
            rationalMessage = message;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
