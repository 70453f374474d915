package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * The in-app push message (NavigationController.DialogKind.IN_APP_PUSH_MESSAGE_DIALOG): its title,
 * body and button, which opens the message's link, and the opt-out checkbox. Once the dialog has
 * been seen the message is no longer kept as recoverable.
 */
public final class InAppPushMessageDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final PushNotificationMessage message = requireArguments().getParcelable(InAppPushHandler.EXTRA_MESSAGE);
        final HomeViewModel viewModel = LifecycleOwnerExtKt.getViewModel(requireActivity(),
                JvmClassMappingKt.getKotlinClass(HomeViewModel.class), null, null);
        final CheckBox optOut = new CheckBox(requireContext());
        optOut.setText(R.string.in_app_push_message_opt_out);
        optOut.setOnCheckedChangeListener((button, checked) -> viewModel.onPushOptOutChanged(checked, message));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(message.getTitle())
                .setMessage(message.getBody())
                .setView(optOut)
                .setNegativeButton(R.string.in_app_push_message_close, null);
        if (message.getButtonTitle() != null && message.getButtonUrl() != null) {
            builder.setPositiveButton(message.getButtonTitle(), (dialog, which) -> startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(message.getButtonUrl().toString()))));
        }
        viewModel.removeRecoverableInAppPushMessageFromSettingsUseCase.execute(message.getPushMessageId());
        return builder.create();
    }
}
