package app.core;

/**
 * Builds a RegistrationResult: the token first, then its lifetime, then its creation time.
 */
public final class RequestBuilder {

    private RequestBuilder() {
    }

    public static final class Builder {
        private String token;
        private long expiresInSeconds;
        private long createdAtSeconds;

        public Builder setField(String token) {
            this.token = token;
            return this;
        }

        public Builder setValue(long expiresInSeconds) {
            this.expiresInSeconds = expiresInSeconds;
            return this;
        }

        public Builder setField(long createdAtSeconds) {
            this.createdAtSeconds = createdAtSeconds;
            return this;
        }

        public RegistrationResult build() {
            return new RegistrationResult(token, expiresInSeconds, createdAtSeconds);
        }
    }
}
