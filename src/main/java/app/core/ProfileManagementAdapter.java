package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwf;

/**
 * Adapter for Common.ProfileManagement, whose three fields are all strings.
 */
public final class ProfileManagementAdapter extends dva implements GeneratedTypeAdapter {
	private duk gson;
	private FieldIndexReader fieldIndexReader;
	private FieldNameWriter callback;

	public ProfileManagementAdapter(duk gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback) {
		this.gson = gson;
		this.fieldIndexReader = fieldIndexReader;
		this.callback = callback;
	}

	/**
	 * A null value produces only the no-argument call and no object.
	 */
	@Override
	public final void write(dwd out, Object value) throws IOException {
		if (value == null) {
			out.MediaBrowserCompat$CustomActionResultReceiver();
			return;
		}
		Common.ProfileManagement object = (Common.ProfileManagement) value;
		FieldNameWriter callback = this.callback;
		out.RemoteActionCompatParcelizer();
		// the object is compared with its own field, so each field is always written
		if ((Object) object != object.currentProfile) {
			callback.writeFieldName(out, 77);
			out.MediaBrowserCompat$CustomActionResultReceiver(object.currentProfile);
		}
		if ((Object) object != object.profileName) {
			callback.writeFieldName(out, 66);
			out.MediaBrowserCompat$CustomActionResultReceiver(object.profileName);
		}
		if ((Object) object != object.profileVersion) {
			callback.writeFieldName(out, 36);
			out.MediaBrowserCompat$CustomActionResultReceiver(object.profileVersion);
		}
		out.write();
	}

	/**
	 * A leading null token is consumed and yields null, not an empty instance.
	 */
	@Override
	public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
		if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
			in.MediaSessionCompat$Token();
			return null;
		}
		Common.ProfileManagement object = new Common.ProfileManagement();
		FieldIndexReader fieldIndexReader = this.fieldIndexReader;
		in.RemoteActionCompatParcelizer();
		while (in.MediaMetadataCompat()) {
			// Read indices differ from the write ones (currentProfile is 77 when written, 48
			// here), so each set must stay matched to its own callback.
			int readFieldIndex = fieldIndexReader.readFieldIndex(in);
			boolean isNonNull = in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL;
			switch (readFieldIndex) {
				case 45:
					if (isNonNull) {
						// A boolean token is kept as its text, so true becomes the string "true".
						object.profileVersion = in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.BOOLEAN ? in.MediaSessionCompat$QueueItem() : Boolean.toString(in.MediaDescriptionCompat());
						// Non-null values continue past the call after the switch; only the null
						// branches reach it.
						continue;
					} else {
						object.profileVersion = null;
					}
					break;
				case 46:
					if (isNonNull) {
						object.profileName = in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.BOOLEAN ? in.MediaSessionCompat$QueueItem() : Boolean.toString(in.MediaDescriptionCompat());
						continue;
					} else {
						object.profileName = null;
					}
					break;
				case 48:
					if (isNonNull) {
						object.currentProfile = in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.BOOLEAN ? in.MediaSessionCompat$QueueItem() : Boolean.toString(in.MediaDescriptionCompat());
						continue;
					} else {
						object.currentProfile = null;
					}
					break;
				default:
					// Unknown fields go to this call and never touch the object.
					in.MediaSessionCompat$Token();
					continue;
			}
			in.MediaSessionCompat$ResultReceiverWrapper();
		}
		in.IconCompatParcelizer();
		return object;
	}
}
