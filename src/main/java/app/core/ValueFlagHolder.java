/*
 * Exposes ValueFlagProvider getters as static methods over one shared INSTANCE, built when the
 * class initializes. Each static call takes the Object from INSTANCE.get(), casts it to
 * ValueFlagProvider and forwards to one getter. The provider is a MeasurementFlagsValues passed
 * through ValueSuppliers.of and ValueSuppliers.memoize. The 33 statics cover all 30 long getters
 * and all 3 String getters once each. Most static letters differ from the provider method they
 * call, so the name alone does not say which value comes back.
 */
package app.core;

public final class ValueFlagHolder implements ValueSupplier {

    private static ValueFlagHolder INSTANCE = new ValueFlagHolder();

    public static long getLongH() {
        // This returns the provider's getLongT, not getLongH; letters are paired by hand
        // throughout this class.
        return ((ValueFlagProvider) INSTANCE.get()).getLongT();
    }

    public static long getLongL() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongI();
    }

    /**
     * This reads getStringB, while getStringC and getStringA below keep their own letter.
     */
    public static String getStringD() {
        return ((ValueFlagProvider) INSTANCE.get()).getStringB();
    }

    public static String getStringC() {
        return ((ValueFlagProvider) INSTANCE.get()).getStringC();
    }

    public static long getLongN() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongM();
    }

    public static long getLongK() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongK();
    }

    public static long getLongQ() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongN();
    }

    public static long getLongP() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongL();
    }

    /**
     * getLongU and getLongA swap: each one calls the provider method named by the other's letter.
     */
    public static long getLongU() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongA();
    }

    public static long getLongA() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongU();
    }

    public static long getLongR() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongP();
    }

    public static long getLongC() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongR();
    }

    public static long getLongE() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongQ();
    }

    public static long getLongB() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongS();
    }

    public static long getLongO() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongE();
    }

    public static long getLongS() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongO();
    }

    public static long getLongY() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongC();
    }

    public static long getLongAb() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongB();
    }

    public static long getLongF() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongV();
    }

    public static long getLongV() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongW();
    }

    /**
     * getLongW reads the two-letter getLongAb, while the static getLongAb above reads getLongB.
     */
    public static long getLongW() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongAb();
    }

    /**
     * getLongAe and getLongAg exist only here and forward to getLongY and getLongZ.
     */
    public static long getLongAe() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongY();
    }

    public static long getLongAa() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongF();
    }

    public static long getLongAg() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongZ();
    }

    /**
     * getLongAc is reachable only through this static getLongZ.
     */
    public static long getLongZ() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongAc();
    }

    public static long getLongX() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongAa();
    }

    /**
     * This is one of the six statics whose provider letter matches, along with K, J, Ad, StringA
     * and StringC.
     */
    public static long getLongG() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongG();
    }

    public static long getLongD() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongX();
    }

    public static long getLongAd() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongAd();
    }

    public static long getLongAf() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongD();
    }

    public static long getLongJ() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongJ();
    }

    public static String getStringA() {
        return ((ValueFlagProvider) INSTANCE.get()).getStringA();
    }

    public static long getLongI() {
        return ((ValueFlagProvider) INSTANCE.get()).getLongH();
    }

    // ----- Instance -----

    private final ValueSupplier<ValueFlagProvider> provider;

    /**
     * Private, so INSTANCE and outside callers all go through the no-argument constructor's
     * provider.
     */
    private ValueFlagHolder(ValueSupplier<ValueFlagProvider> supplier) {
        this.provider = ValueSuppliers.memoize(supplier);
    }

    public ValueFlagHolder() {
        this(ValueSuppliers.of(new MeasurementFlagsValues()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }

}
