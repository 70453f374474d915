/*
 * Keeps licence fields and the current promotion message in two SQLite tables reached through
 * InfoDbHelper, behind one process-wide instance from getInstance. Licence fields are addressed by
 * number: saveInfoXml maps incoming names to numbers with ProductInfo.keyIndexes, encodes each
 * value with InfoXmlStore and writes the rows. getString reads a row back, decodes it and caches
 * it per field, falling back to ProductInfo.defaultValue. The typed getters build on getString,
 * and getDate and getServiceState keep derived values that resetCache drops with the cache after
 * each licence write or clear. Promotion fields bypass the cache and are read from their own table
 * by getPromotionField, which getAppEntry combines into one entry.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.text.format.Time;
import android.util.SparseArray;
import android.webkit.URLUtil;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import com.telteno.upstream.PurchaseData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParserException;

public class InfoStore
{
	/**
	 * Added to the parsed field-19 date in getDate; built once in the static initialiser, so every
	 * instance shifts dates by the same span.
	 */
	private static final TimeSpan timeSpan;
	/**
	 * Every database path checks this for null and then returns false or null instead of touching
	 * the database.
	 */
	private InfoDbHelper dbHelper = null;
	/**
	 * Maps field number to its decoded value, defaults included, so a field with no row is not
	 * queried again until resetCache; the capacity is only the initial size.
	 */
	private final SparseArray<String> cache;
	/**
	 * Supplies, per promotion field number, the row key (keys) and the fallback value (defaults)
	 * that getPromotionField uses.
	 */
	private final PurchaseData purchaseData;
	/**
	 * Encodes values in saveInfoXml and decodes them in getString; its plain flag chooses which
	 * decoding getString applies.
	 */
	private final InfoXmlStore xmlStore;
	/**
	 * Undefined means "not yet derived"; getServiceState recomputes whenever it holds that value.
	 */
	private ServiceState serviceState;
	/**
	 * Null means "not yet derived"; getDate fills it and resetCache empties it.
	 */
	private Date cachedDate;
	private final Context context;
	/**
	 * Created and read only under the InfoStore.class lock in getInstance.
	 */
	private static InfoStore instance = null;
	// Bookkeeping counters; they are updated in many places but never change a result
	private static int sequence = 1;
	private static int sequenceWrap;
	/**
	 * The character table that decode copies slices from; initEncodedChars fills it.
	 */
	private static char[] encodedChars;

	/**
	 * initEncodedChars runs first so that decode has its table before anything else in the class
	 * can call it; the catch rethrows, so a failure here fails class initialisation.
	 */
	static
	{
		try
		{
			initEncodedChars();
			timeSpan = new TimeSpan((byte) 0);
			int next = sequence + 59;
			sequenceWrap = next % 128;
			int parity = next % 2;
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Private: the only way in is getInstance, which keeps one instance per process.
	 */
	private InfoStore(Context context)
	{
		// Sized to the number of product fields so that filling every field does not have to grow
		// the array.
		cache = new SparseArray<String>(
			ProductInfo.Fields.COUNT);
		purchaseData = new PurchaseData();
		decode(new byte[] {

		}, new int[] {

		}, false).intern();
		this.context = context;
		xmlStore = new InfoXmlStore(context, false, null);
		new ProductInfo();
		// The helper must exist before resetCache and before any read, since every query goes
		// through it.
		dbHelper = new InfoDbHelper(context);
		// Sets serviceState to Undefined, replacing the field's initial null; getServiceState
		// tests for Undefined, so without this call it would return null and never read field 0.
		resetCache();
	}

	/** getInstance under the name the provisioning callers use. */
	public static InfoStore get(Context context)
	{
		return getInstance(context);
	}

	/**
	 * Creates the instance lazily under the class lock, holding the application context so the
	 * singleton does not keep an Activity alive; if that context is null, the given one is kept.
	 * Later calls ignore their argument and return the first instance.
	 */
	public static InfoStore getInstance(Context context)
	{
		synchronized (InfoStore.class)
		{
			if (instance == null)
			{
				Context appContext = context.getApplicationContext();
				if (appContext == null)
				{
					appContext = context;
					decode(new byte[] {

					}, new int[] {

					}, false).intern();
				}

				instance = new InfoStore(appContext);
			}
			return instance;
		}
	}

	/**
	 * A null or empty table returns false without clearing the cache. Otherwise the cache is
	 * cleared first, names unknown to ProductInfo.keyIndexes are dropped, and each kept value is
	 * encoded and stored under its field number in decimal. For example, a name mapped to 13 is
	 * stored under "13", the same key getString(13) queries.
	 */
	public final boolean saveInfoXml(Hashtable<String, String> hashtable)
	{
		synchronized (this)
		{
			decode(new byte[] {

			}, new int[] {

			}, false).intern();
			if (hashtable == null || hashtable.isEmpty())
			{
				return false;
			}
			resetCache();
			Map<String, Integer> keyIndexes = ProductInfo.keyIndexes();
			InfoXmlStore store = xmlStore;
			Hashtable<String, String> resultTable = new Hashtable<String, String>(
				hashtable.size());
			Enumeration<String> keys = hashtable.keys();
			while (keys.hasMoreElements())
			{
				String key = keys.nextElement();
				String value = hashtable.get(key);
				Integer keyIndex = keyIndexes.get(key);
				if (keyIndex != null)
				{
					String encoded = store.encode(value);
					resultTable.put(Integer.toString(keyIndex
							.intValue()),
									encoded);
				}
			}
			return writeTable(resultTable, "infoxml",
												"info_xml_keys",
												"info_xml_values");
		}
	}

	/**
	 * A null stream returns false. The parsed names are stored as they are, and getPromotionField
	 * finds them again through purchaseData.keys; no cache is cleared because promotion fields are
	 * never cached.
	 */
	public final boolean savePromotionMessaging(InputStream inputStream)
	{
		synchronized (this)
		{
			if (inputStream != null)
			{
				Hashtable<String, String> table = parseXml(inputStream);
				return writeTable(table,
													 "promotionmessaging",
													 "promotion_messaging_keys",
													 "promotion_messaging_values");
			}
		}

		return false;
	}

	public final boolean clearPromotionMessaging()
	{
		synchronized (this)
		{
			if (dbHelper != null)
			{
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				return InfoDbHelper.clearTable(db,
															 "promotionmessaging");
			}
		}

		return false;
	}

	/**
	 * Clears the table and then the cache, so values cached from the deleted rows are not served
	 * afterwards; the clearTable result is returned.
	 */
	public final boolean clearInfoXml()
	{
		synchronized (this)
		{
			decode(
				new byte[] {
					0, 0, 1, 1, 1, 0, 1,
					0, 1, 1, 1, 0, 1, 1,
					0, 1, 0, 1, 0, 0, 0
				}, new int[] {

				}, false).intern();
			if (dbHelper != null)
			{
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				boolean cleared = InfoDbHelper.clearTable(
					db, "infoxml");
				resetCache();
				return cleared;
			}
			return false;
		}
	}

	public final String getInfoField5()
	{
		synchronized (this)
		{
			return getString(5);
		}

	}

	/**
	 * Parses field 19 as day.month.year with dots and adds timeSpan. An empty or unparsable value
	 * yields the epoch, Date(0), not null. The result is cached until resetCache.
	 */
	public final Date getDate()
	{
		synchronized (this)
		{
			if (cachedDate == null)
			{
				String dateStr = getString(19);
				Date result;
				if (dateStr.length() > 0)
				{
					Date parsed = DateTimeUtils
						.parseDate(dateStr,
											"dd.MM.yyyy");
					if (parsed == null)
					{
						result = new Date(0L);
					}
					else
					{
						result = DateTimeUtils.addSpan(
							parsed,
							timeSpan);
					}
				}
				else
				{
					decode(new byte[] {

					}, new int[] {

					}, false).intern();
					result = null;
				}
				if (result == null)
				{
					result = new Date(0L);
				}
				cachedDate = result;
			}
			return cachedDate;
		}
	}

	/**
	 * Field 0 is read as an integer and used as an ordinal into ServiceState.values(): a stored
	 * "2" gives values()[2], while "-1" or a number past the end is caught and leaves Undefined.
	 * Because Undefined is the "not derived" marker, such a result is recomputed on every call.
	 */
	public final ServiceState getServiceState()
	{
		synchronized (this)
		{
			if (serviceState == ServiceState.Undefined)
			{
				ServiceState state = ServiceState.Undefined;
				try
				{
					// readIntField already replaces an unparsable stored value with the parsed
					// default, so the NumberFormatException below can only come from a default
					// that is not numeric.
					state = ServiceState.values()[readIntField(0)];
				}
				catch (IndexOutOfBoundsException e)
				{
					getString(0);
					decode(new byte[] {

					}, new int[] {

					}, false).intern();
				}
				catch (NumberFormatException e)
				{
					decode(new byte[] {

					}, new int[] {

					}, false).intern();
				}
				serviceState = state;
			}
			return serviceState;
		}
	}

	public final int getIntField1()
	{
		synchronized (this)
		{
			return readIntField(1);
		}

	}

	public final int getIntField2()
	{
		synchronized (this)
		{
			return readIntField(2);
		}

	}

	public final String getInfoField13()
	{
		synchronized (this)
		{
			return getString(13);
		}

	}

	public final String getInfoField27()
	{
		synchronized (this)
		{
			return getString(27);
		}

	}

	public final String getInfoField29()
	{
		synchronized (this)
		{
			return getString(29);
		}

	}

	public final String getInfoField28()
	{
		synchronized (this)
		{
			return getString(28);
		}

	}

	public final String getInfoField30()
	{
		synchronized (this)
		{
			return getString(30);
		}

	}

	public final String getInfoField31()
	{
		synchronized (this)
		{
			return getString(31);
		}

	}

	/**
	 * Only exactly 1 counts as set: "2" or "0" gives false, and an unparsable value is replaced by
	 * the field's parsed default.
	 */
	public final boolean hasFlag33()
	{
		synchronized (this)
		{
			int intValue = readIntField(33);
			return intValue == 1;
		}
	}

	/**
	 * Parses the field's text with Integer.parseInt, which rejects surrounding spaces: "12" gives
	 * 12, while "12 " falls back to the field's default. If the default is not numeric either,
	 * that NumberFormatException propagates to the caller.
	 */
	private int readIntField(int field)
	{
		int next = sequence + 85;
		sequenceWrap = next % 128;
		int parity = next % 2;

		String value = getString(field);
		int parsed;
		try
		{
			parsed = Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			decode(new byte[] {

			}, new int[] {

			}, false).intern();
			return Integer.parseInt(ProductInfo.defaultValue(field));
		}
		int check = sequenceWrap + 87;
		sequence = check % 128;
		if (check % 2 != 0)
		{
			return parsed;
		}
		// Never reached while the counters keep their parity
		int length = ((Object[]) null).length;
		return parsed;
	}

	/** The subscription's expiry date (field 19); the epoch when none is stored. */
	public final Date getExpiryDate()
	{
		return getDate();
	}

	/** getExpiryDate under the name the subscription template uses. */
	public final Date getSubscriptionEndDate()
	{
		return getDate();
	}

	/** Days before the expiry from which the subscription expires soon (field 1). */
	public final int getExpiresSoonDays()
	{
		return getIntField1();
	}

	/** Days before the expiry from which the subscription expires very soon (field 2). */
	public final int getExpiresVerySoonDays()
	{
		return getIntField2();
	}

	/** The licence key (field 13). */
	public final String getKey()
	{
		return getInfoField13();
	}

	/** getKey under the name the subscription template uses. */
	public final String getSubscriptionCode()
	{
		return getInfoField13();
	}

	/** The service number of the subscription (field 25). */
	public final String getSubscriptionNumber()
	{
		return getString(25);
	}

	/** The GCM sender id (field 31). */
	public final String getGoogleCloudSenderId()
	{
		return getInfoField31();
	}

	/** The anti-theft response keyword, or another text field by its number. */
	public final String getResponseKeyword(int field)
	{
		return getString(field);
	}

	/** Activated once the licence server has given a service state. */
	public final boolean isActivated()
	{
		return getServiceState() != ServiceState.Undefined;
	}

	/** Drops the cached fields, so the next reads come from the stored licence. */
	public final void refresh()
	{
		resetCache();
	}

	/** The fields are written when they arrive (saveInfoXml); only the cached values are let go. */
	public final void save()
	{
		resetCache();
	}

	/** Drops the cached fields, so the next reads come from the database. */
	public final void load()
	{
		resetCache();
	}

	private boolean changed;

	/**
	 * Stores the licence values that the server sent and records whether any of the known fields
	 * differs from the stored one.
	 */
	public final boolean storeValues(Hashtable<String, String> values)
	{
		// The stored values are compared before saveInfoXml runs, because that call clears the
		// cache and overwrites the rows being compared. The table must not be null, since entrySet
		// is read before saveInfoXml's null check.
		synchronized (this)
		{
			boolean differs = false;
			Map<String, Integer> keyIndexes = ProductInfo.keyIndexes();
			for (Map.Entry<String, String> entry : values.entrySet())
			{
				Integer field = keyIndexes.get(entry.getKey());
				// Compares the raw incoming value with the decoded stored one, which may be a
				// default: a value equal to the default of a field with no row is not a change,
				// and unknown names never count.
				if (field != null && !entry.getValue().equals(getString(field.intValue())))
				{
					differs = true;
				}
			}
			changed = differs;
			return saveInfoXml(values);
		}
	}

	/** Whether the last storeValues changed a stored field. */
	public final boolean hasChanged()
	{
		return changed;
	}

	/** A licence field by its number. */
	public final String getValue(int field)
	{
		return getString(field);
	}

	/** A field of the stored promotion message by its number. */
	public final String getSavedValue(int field)
	{
		return getPromotionField(field);
	}

	/** savePromotionMessaging under the name the update manager uses. */
	public final boolean storePromotion(InputStream inputStream)
	{
		return savePromotionMessaging(inputStream);
	}

	/** clearPromotionMessaging under the name the update manager uses. */
	public final boolean clear()
	{
		return clearPromotionMessaging();
	}

	/**
	 * On a cache miss, starts from the default, queries the row keyed by the decimal field number
	 * and decodes it. If plain is false, the token cipher decodes it, and the raw stored text is
	 * kept when there is no cipher or it returns null. Otherwise xmlStore.decode is used. The
	 * result is cached even when it is the default; a null column value is cached as null, which
	 * counts as a miss, so the next call queries again.
	 */
	public final String getString(int field)
	{
		synchronized (this)
		{
			String cached = cache.get(field);
			if (cached == null)
			{
				String defaultValue = ProductInfo.defaultValue(field);
				String result = defaultValue;
				Cursor cursor = queryRow(
					"infoxml",
					"info_xml_keys", Integer.toString(field));
				if (cursor != null)
				{
					try
					{
						int columnIndex = cursor.getColumnIndex("info_xml_values");
						if (columnIndex != -1)
						{
							result = cursor.getString(columnIndex);
							InfoXmlStore store = xmlStore;
							if (!store.plain)
							{
								AesTokenCipher cipher = store.tokenCipher;
								String decoded = null;
								if (cipher != null)
								{
									decoded = cipher.decode(result);
								}
								if (decoded != null)
								{
									result = decoded;
								}
							}
							else
							{
								result = store.decode(result);
							}
						}
					}
					finally
					{
						cursor.close();
					}
				}
				cache.put(field, result);
				cached = result;
			}
			return cached;
		}
	}

	/**
	 * Builds an entry from promotion fields 0 to 7 and returns null as soon as one is missing or
	 * invalid. Field 0 is the name, 1 the URL, 2 and 3 the dates, 6 a time, and 4, 5 and 7 must be
	 * integers. Fields 5 and 7 are only checked: an entry is rejected if they do not parse, but
	 * only serviceId is passed on.
	 */
	public final AppControlViewModel.AppEntry getAppEntry()
	{
		synchronized (this)
		{
			String nameStr = getPromotionField(0);
			if (nameStr == null
					|| nameStr.length() == 0)
			{
				return null;
			}
			SubscriptionTemplate template = new SubscriptionTemplate(
				context);
			String name = template.decodeName(nameStr);
			if (name == null || name.length() == 0)
			{
				return null;
			}
			// The URL is normalised by the template before URLUtil.isValidUrl judges it, so stored
			// text may differ from what is accepted.
			String urlStr = template.normalize(getPromotionField(1));
			if (!URLUtil.isValidUrl(urlStr))
			{
				return null;
			}
			Uri url = Uri.parse(urlStr);
			Date date1 = DateTimeUtils.parseDate(
				getPromotionField(2), "dd.MM.yyyy");
			if (date1 == null)
			{
				return null;
			}
			Date date2 = DateTimeUtils.parseDate(
				getPromotionField(3), "dd.MM.yyyy");
			if (date2 == null)
			{
				return null;
			}
			Time time = DateTimeUtils.parseTime(getPromotionField(6));
			if (time == null)
			{
				return null;
			}
			String serviceIdStr = getPromotionField(4);
			// toIntOrNull screens each number first, so the Integer.parseInt calls that follow are
			// not reached with text the check refused.
			if (serviceIdStr == null
					|| StringsKt.toIntOrNull(serviceIdStr) == null)
			{
				return null;
			}
			int serviceId = Integer
				.parseInt(serviceIdStr);
			String intServiceStr = getPromotionField(5);
			if (intServiceStr == null
					|| StringsKt.toIntOrNull(intServiceStr) == null)
			{
				return null;
			}
			int intService = Integer
				.parseInt(intServiceStr);
			String delayStr = getPromotionField(7);
			if (delayStr == null
					|| StringsKt.toIntOrNull(delayStr) == null)
			{
				return null;
			}
			int delay = Integer.parseInt(delayStr);
			return new AppControlViewModel.AppEntry(
				name, url, date1, date2,
											time,
											serviceId);
		}
	}

	/**
	 * Looks up the row key in purchaseData.keys and the fallback in purchaseData.defaults by the
	 * same index. A number outside either array uses an empty string for that part. Nothing is
	 * cached, so every call queries the table.
	 */
	public final String getPromotionField(int field)
	{
		synchronized (this)
		{
			String writeKey = "";
			if (field >= 0
					&& field < purchaseData.defaults.length)
			{
				writeKey = purchaseData.defaults[field];
			}
			String readKey = "";
			if (field >= 0
					&& field < purchaseData.keys.length)
			{
				readKey = purchaseData.keys[field];
			}
			String keyHex = readKey;
			String defaultKey = writeKey;
			String result = defaultKey;
			Cursor cursor = queryRow("promotionmessaging",
												"promotion_messaging_keys",
												keyHex);
			if (cursor != null)
			{
				try
				{
					int columnIndex = cursor.getColumnIndex("promotion_messaging_values");
					if (columnIndex != -1)
					{
						result = cursor.getString(columnIndex);
					}
				}
				finally
				{
					cursor.close();
				}
			}
			return result;
		}
	}

	/**
	 * The value is bound as a ? argument, not spliced into the selection. It returns a cursor
	 * already on the first matching row, which the caller must close, or null when there is no
	 * row, no helper, or an SQLite error. Callers then fall back to their defaults, and further
	 * matching rows are ignored.
	 */
	private Cursor queryRow(String tableName,
			String columnName,
			String value)
	{
		synchronized (this)
		{
			if (dbHelper != null)
			{
				Cursor cursor = null;
				boolean keepOpen = false;
				try
				{
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					String selection = columnName + "=?";
					String[] selectionArgs = new String[] {
						value
					};
					cursor = db.query(tableName, null,
															  selection,
															  selectionArgs,
															  null,
															  null, null);
					boolean moved = cursor.moveToFirst();
					if (moved)
					{
						// Set before returning so that the finally block leaves the returned
						// cursor open.
						keepOpen = true;
						return cursor;
					}
					return null;
				}
				catch (SQLiteFullException e)
				{
					decode(new byte[] {

					}, new int[] {

					}, false).intern();
					return null;
				}
				catch (SQLiteDiskIOException e)
				{
					decode(new byte[] {

					}, new int[] {

					}, false).intern();
					return null;
				}
				catch (SQLiteException e)
				{
					decode(new byte[] {

					}, new int[] {

					}, false).intern();
					return null;
				}
				finally
				{
					// Only a cursor positioned on a row is handed to the caller
					if (!keepOpen && cursor != null)
					{
						cursor.close();
					}
				}
			}
			else
			{
				decode(new byte[] {

				}, new int[] {

				}, false).intern();
			}
			return null;
		}
	}

	/**
	 * Drops every derived value in one place: the field cache, the service state and the expiry
	 * date. A new cached value added to this class must be reset here too, or it will outlive a
	 * licence write.
	 */
	private void resetCache()
	{
		synchronized (this)
		{
			decode(new byte[] {

			}, new int[] {

			}, false).intern();
			cache.clear();
			serviceState = ServiceState.Undefined;
			cachedDate = null;
		}

	}

	/**
	 * Returns false when there is no helper. The database handle is closed in finally, even if
	 * InfoDbHelper.writeTable throws; later reads reopen it through the helper.
	 */
	private boolean writeTable(Hashtable<String, String> table,
			String tableName,
			String keyColumn,
			String valueColumn)
	{
		synchronized (this)
		{
			SQLiteDatabase db = null;
			try
			{
				if (dbHelper != null)
				{
					db = dbHelper.getWritableDatabase();
					return InfoDbHelper.writeTable(db,
																   table, tableName, keyColumn,
																   valueColumn);
				}
			}
			finally
			{
				if (db != null)
				{
					db.close();
				}
			}
		}
		return false;
	}

	/**
	 * Returns the parsed name-to-value table, or null on any I/O or XML parse failure, which
	 * savePromotionMessaging passes on to writeTable.
	 */
	private static Hashtable<String, String> parseXml(InputStream stream)
	{
		try
		{
			// XmlStringMap throws these without declaring them.
			if (false)
			{
				throw (IOException) null;
			}
			if (false)
			{
				throw (XmlPullParserException) null;
			}
			XmlStringMap map = new XmlStringMap(
				stream);
			int next = sequence + 109;
			sequenceWrap = next % 128;
			int parity = next % 2;

			return map.entries;
		}
		catch (IOException e)
		{
			return null;
		}
		catch (XmlPullParserException e)
		{
			return null;
		}
	}

	// Builds a string from a slice of the shared char table
	private static String decode(byte[] bytes, int[] range, boolean reverse)
	{
		// An empty range returns before bytes or the table is read. Otherwise range needs four
		// entries: start and length of the slice, then a value subtracted from each char, then a
		// left rotation count. bytes, when given, must be at least that length long.
		if (range.length == 0)
			return ""; // the hidden table is empty in this source
		int startIndex = range[0];
		int length = range[1];
		int shift = range[2];
		int rotate = range[3];
		char[] chars = encodedChars;
		char[] segment = new char[length];
		System.arraycopy(chars, startIndex, segment, 0,
										  length);
		if (bytes != null)
		{
			char[] tmp = new char[length];
			char prev = 0;
			// Each output char is twice the input char plus its bit, minus the previous output
			// char. With inputs 3 and 5 and bits 1 and 0: 3*2+1-0 gives 7, then 5*2-7 gives 3.
			for (int i = 0; i < length; ++i)
			{
				if (bytes[i] == 1)
				{
					int next = sequence + 109;
					sequenceWrap = next % 128;
					int parity = next % 2;

					tmp[i] = (char) ((segment[i] << 1) + 1 - prev);
				}
				else
				{
					tmp[i] = (char) ((segment[i] << 1) - prev);
				}
				prev = tmp[i];
			}
			segment = tmp;
		}
		if (rotate > 0)
		{
			char[] tmp2 = new char[length];
			System.arraycopy(segment, 0, tmp2, 0,
											  length);
			// Rotates left by rotate: with length 5 and rotate 2, the sequence a b c d e becomes c
			// d e a b.
			int offset = length - rotate;
			System.arraycopy(tmp2, 0, segment, offset,
											  rotate);
			System.arraycopy(tmp2, rotate, segment, 0, length
											  - rotate);
		}
		if (reverse)
		{
			int next2 = sequence + 107;
			sequenceWrap = next2 % 128;
			int parity2 = next2 % 2;

			char[] reversed = new char[length];
			int idx2 = 0;
			while (idx2 < length)
			{
				reversed[idx2] = segment[length
					- idx2 - 1];
				++idx2;
			}

			int next3 = sequenceWrap + 103;
			sequence = next3 % 128;

			segment = reversed;
		}

		if (shift > 0)
		{
			int next4 = sequence + 123;
			sequenceWrap = next4 % 128;
			int parity4 = next4 % 2;

			int i = 0;
			while (i < length)
			{
				int next5 = sequence + 5;
				sequenceWrap = next5 % 128;

				segment[i] -= range[2];
				++i;
			}
		}
		return new String(segment);
	}

	/**
	 * Called from the static initialiser, before any call to decode reads encodedChars.
	 */
	static void initEncodedChars()
	{
		encodedChars = new char[] {};
	}
}
