package app.core;

/**
 * What the status screen's protection card button does: switch the antivirus (ONE), select the VPN
 * (TWO) or select safe banking (THREE).
 */
public enum AvCardAction {
    ONE,
    TWO,
    THREE
}
