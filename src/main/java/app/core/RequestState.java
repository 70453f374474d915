/*
 * Enumerates request lifecycle states; StateAssertion builds a mismatch message that names its own
 * state and the states it is given.
 */
package app.core;

enum RequestState {
  IDLE,
  ACTIVE,
  TERMINATED,
  CANCELED;

  static final class StateAssertion {
    private final RequestState state;

    final String expect(RequestState... expected) {

      String prefix = "Expected: " + this.state.name() + ", but found [";
      StringBuilder builder = new StringBuilder(prefix);
      String separator = "";

      // only the first two given states are listed
      for (int i = 0; i < 2; ++i) {
        // Needs at least two arguments, or this throws ArrayIndexOutOfBoundsException; for
        // example, ACTIVE with (IDLE, CANCELED) yields "Expected: ACTIVE, but found [IDLE,
        // CANCELED]".
        RequestState found = expected[i];

        builder.append(separator);
        builder.append(found.name());
        separator = ", ";
      }

      return builder.append("]").toString();
    }

    StateAssertion(RequestState state) {
      this.state = state;
    }
  }
}
