package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwf;

/**
 * Adapter for a curfew range made of two numbers, from and until.
 */
public final class CurfewRangeAdapter extends dva implements GeneratedTypeAdapter {
	private duk gson;
	private FieldIndexReader fieldIndexReader;
	private FieldNameWriter callback;

	public CurfewRangeAdapter(duk gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback) {
		this.gson = gson;
		this.fieldIndexReader = fieldIndexReader;
		this.callback = callback;
	}

	/**
	 * Both numbers are written with no null check, boxed as Integer.
	 */
	@Override
	public final void write(dwd out, Object value) throws IOException {
		if (value == null) {
			out.MediaBrowserCompat$CustomActionResultReceiver();
			return;
		}
		Common.Time.Curfew.CurfewDay.Range object = (Common.Time.Curfew.CurfewDay.Range) value;
		FieldNameWriter callback = this.callback;
		out.RemoteActionCompatParcelizer();
		callback.writeFieldName(out, 8);
		out.MediaBrowserCompat$CustomActionResultReceiver(Integer.valueOf(object.from));
		callback.writeFieldName(out, 74);
		out.MediaBrowserCompat$CustomActionResultReceiver(Integer.valueOf(object.until));
		out.write();
	}

	@Override
	public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
		if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
			in.MediaSessionCompat$Token();
			return null;
		}
		Common.Time.Curfew.CurfewDay.Range object = new Common.Time.Curfew.CurfewDay.Range();
		FieldIndexReader fieldIndexReader = this.fieldIndexReader;
		in.RemoteActionCompatParcelizer();
		while (in.MediaMetadataCompat()) {
			// Read indices differ from the write ones: from is 8 when written but 54 here, until
			// 74 against 26.
			int readFieldIndex = fieldIndexReader.readFieldIndex(in);
			boolean isNonNull = in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL;
			switch (readFieldIndex) {
				case 26:
					if (isNonNull) {
						try {
							object.until = in.MediaBrowserCompat$SearchResultReceiver();
							continue;
						} catch (NumberFormatException e) {
							// A malformed number is rethrown as gson's JsonSyntaxException, so
							// callers see a parse error rather than NumberFormatException.
							throw new JsonSyntaxException(e);
						}
					}
					// A null value leaves the field unassigned and goes on to the call after the
					// switch.
					break;
				case 54:
					if (isNonNull) {
						try {
							object.from = in.MediaBrowserCompat$SearchResultReceiver();
							continue;
						} catch (NumberFormatException e2) {
							throw new JsonSyntaxException(e2);
						}
					}
					break;
				default:
					in.MediaSessionCompat$Token();
					continue;
			}
			in.MediaSessionCompat$ResultReceiverWrapper();
		}
		in.IconCompatParcelizer();
		return object;
	}
}
