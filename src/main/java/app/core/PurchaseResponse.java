package app.core;

/**
 * Body of the IAP server's answer to a purchase. Gson fills it through PurchaseAdapter; every field
 * stays null when its key is absent.
 */
public final class PurchaseResponse {
    public String text;
    public Boolean flag;
    public String extra;
}
