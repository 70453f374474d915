/*
 * Holds the activation flow's step constants and LabelPair, a package-private pair of strings;
 * LabelPair is an inner class, so each instance needs an enclosing ActivationContract.
 */
package app.core;

public final class ActivationContract {

    public enum ActivationStep {
        INIT_READY,
        START_ACTIVATION,
        FINISH_UI,
        START_WELCOME_FINISH_UI,
        START_DIGIPARENTING_ACTIVATION_FINISH_UI,
        LOADING_PAGE,
        SHOW_PAGE,
        ERROR,
        PROVISIONING_ERROR
    }

    public final class LabelPair {

        String first;
        String second;

        LabelPair(String str, String str2) {
            this.first = str;
            this.second = str2;
        }
    }

}
