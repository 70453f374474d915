package app.core;

import com.telteno.ucf.services.avenue.AvenueManager;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwf;

public final class SublicenseErrorAdapter extends dva implements GeneratedAdapter {
    private duk gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 resultCallback;

    public SublicenseErrorAdapter(duk gson,
                                  FieldIndexReader fieldIndexReader,
                                  ResultCallback5 resultCallback) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void write(dwd out,
                            Object object) throws IOException {
        if (object == null) {
            out.MediaBrowserCompat$CustomActionResultReceiver();
            return;
        }
        AvenueManager.ProvisionSublicenseContainer.SublicenseError error = (AvenueManager.ProvisionSublicenseContainer.SublicenseError) object;
        ResultCallback5 cc = resultCallback;
        out.RemoteActionCompatParcelizer();
        if ((Object) error != error.code) {
            cc.writeName(out, 110);
            out.MediaBrowserCompat$CustomActionResultReceiver(error.code);
        }
        if ((Object) error != error.message) {
            cc.writeName(out, 88);
            out.MediaBrowserCompat$CustomActionResultReceiver(error.message);
        }
        out.write();
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
        if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
            in.MediaSessionCompat$Token();
            return null;
        }
        AvenueManager.ProvisionSublicenseContainer.SublicenseError error = new AvenueManager.ProvisionSublicenseContainer.SublicenseError();
        FieldIndexReader fdr = fieldIndexReader;
        in.RemoteActionCompatParcelizer();

        while (in.MediaMetadataCompat()) {
            int keyHash = fdr.readFieldIndex(in);
            boolean hasValue = in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL;
            switch (keyHash) {
                case 87:
                    if (hasValue) {
                        String value;
                        if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.BOOLEAN) {
                            value = Boolean.toString(in.MediaDescriptionCompat());
                        } else {
                            value = in.MediaSessionCompat$QueueItem();
                        }
                        error.message = value;
                        continue;
                    }
                    error.message = null;
                    break;
                case 94:
                    if (hasValue) {
                        String value;
                        if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.BOOLEAN) {
                            value = Boolean.toString(in.MediaDescriptionCompat());
                        } else {
                            value = in.MediaSessionCompat$QueueItem();
                        }
                        error.code = value;
                        continue;
                    }
                    error.code = null;
                    break;
                default:
                    in.MediaSessionCompat$Token();
                    continue;
            }

            // consume the null value of a known field
            in.MediaSessionCompat$ResultReceiverWrapper();
        }

        in.IconCompatParcelizer();
        return error;
    }
}
