package app.core;

/**
 * The registration states of an installation entry.
 */
public final class RegistrationStatus {

    private RegistrationStatus() {
    }

    public enum Value {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }

    /** The state that the token listeners wait for. */
    public static final class Kind {
        public static final Value REGISTERED = Value.REGISTERED;

        private Kind() {
        }
    }
}
