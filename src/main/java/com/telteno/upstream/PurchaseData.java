/*
 * Holds two parallel eight-entry arrays: keys names message-list settings, and defaults gives the
 * fallback value for the key at the same index.
 */
package com.telteno.upstream;

public final class PurchaseData {
	public String[] keys;
	public String[] defaults;
	
	public static class PurchaseException extends Exception {
	}

	public PurchaseData () {
		keys = new String[8];
		defaults = new String[8];

		keys[0] = "messagelist_message_content";
		keys[1] = "messagelist_message_url";
		keys[2] = "messagelist_message_startdate";
		keys[3] = "messagelist_message_enddate";
		keys[4] = "messagelist_message_frequency";
		keys[5] = "messagelist_message_type";
		keys[6] = "messagelist_message_showninclientat";
		keys[7] = "messagelist_version";

		defaults[0] = "";
		defaults[1] = "";
		defaults[2] = "";
		defaults[3] = "";
		// Only the frequency entry defaults to "0"; every other entry defaults to empty.
		defaults[4] = "0";
		defaults[5] = "";
		defaults[6] = "";
		defaults[7] = "";
	}
}
