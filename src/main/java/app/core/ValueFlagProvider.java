/*
 * Declares thirty long getters and three String getters, all read through ValueFlagHolder's static
 * methods. Letters are not matched one to one, since ValueFlagHolder.getLongH calls getLongT here.
 * Trace the holder's call before renaming or adding a getter.
 */
package app.core;

public interface ValueFlagProvider {

    long getLongA();

    long getLongB();

    long getLongC();

    long getLongD();

    long getLongE();

    long getLongF();

    long getLongG();

    long getLongH();

    long getLongI();

    long getLongJ();

    long getLongK();

    String getStringA();

    String getStringB();

    long getLongL();

    long getLongM();

    long getLongN();

    long getLongO();

    long getLongP();

    long getLongQ();

    long getLongR();

    long getLongS();

    String getStringC();

    long getLongT();

    long getLongU();

    long getLongV();

    long getLongW();

    long getLongX();

    long getLongY();

    long getLongZ();

    long getLongAa();

    long getLongAb();

    long getLongAc();

    long getLongAd();

}
