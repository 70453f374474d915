package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;

/**
 * Adapter for Common.Applications, which holds only the nested control object.
 */
public final class ApplicationsAdapter extends dva implements GeneratedTypeAdapter {
	private duk gson;
	private FieldIndexReader fieldIndexReader;
	private FieldNameWriter callback;

	public ApplicationsAdapter(duk gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback) {
		this.gson = gson;
		this.fieldIndexReader = fieldIndexReader;
		this.callback = callback;
	}

	/**
	 * Control is written through the adapter chosen from both its declared class and its current
	 * value.
	 */
	@Override
	public final void write(dwd out, Object value) throws IOException {
		if (value == null) {
			out.MediaBrowserCompat$CustomActionResultReceiver();
			return;
		}
		Common.Applications object = (Common.Applications) value;
		duk gson = this.gson;
		FieldNameWriter callback = this.callback;
		out.RemoteActionCompatParcelizer();
		// the object is compared with its own field, so the field is always written
		if ((Object) object != object.control) {
			callback.writeFieldName(out, 97);
			Class<Common.Applications.Control> cls = Common.Applications.Control.class;
			Common.Applications.Control control = object.control;
			TypeAdapterRuntimeWrapper.getAdapter(gson, cls, control).write(out, control);
		}
		out.write();
	}

	@Override
	public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
		if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
			in.MediaSessionCompat$Token();
			return null;
		}
		Common.Applications object = new Common.Applications();
		duk gson = this.gson;
		FieldIndexReader fieldIndexReader = this.fieldIndexReader;
		in.RemoteActionCompatParcelizer();
		while (in.MediaMetadataCompat()) {
			int readFieldIndex = fieldIndexReader.readFieldIndex(in);
			boolean isNonNull = in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL;
			// Only index 4 maps to control; any other field goes to the skip call.
			if (readFieldIndex != 4) {
				in.MediaSessionCompat$Token();
			} else {
				if (isNonNull) {
					// The Control adapter obtained from gson reads the nested value itself.
					object.control = (Common.Applications.Control) gson.read(new dwe(Common.Applications.Control.class)).MediaBrowserCompat$CustomActionResultReceiver(in);
				} else {
					object.control = null;
					// With no shared call after the if, the null branch has to make this call
					// itself.
					in.MediaSessionCompat$ResultReceiverWrapper();
				}
			}
		}
		in.IconCompatParcelizer();
		return object;
	}
}
