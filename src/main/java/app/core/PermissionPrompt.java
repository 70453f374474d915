package app.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Asks for the storage permission that removing infected files needs, on behalf of a fragment:
 * onGranted runs once it is granted (at once when it already is), onDenied when the user refuses.
 */
public final class PermissionPrompt {
    private static final String TAG = "storage_permission_prompt";
    private static final int REQUEST_CODE = 4711;

    private PermissionPrompt() {
    }

    public static void show(Fragment fragment, Function0<?> onGranted, Function0<?> onDenied) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onGranted.invoke();
            return;
        }
        RequestFragment request = new RequestFragment();
        request.onGranted = onGranted;
        request.onDenied = onDenied;
        fragment.getChildFragmentManager().beginTransaction().add(request, TAG).commitNow();
    }

    /**
     * Headless fragment that makes the request and hands the answer on.
     */
    public static final class RequestFragment extends Fragment {
        Function0<?> onGranted;
        Function0<?> onDenied;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (onGranted == null) {
                // Recreated without its callbacks: nothing to answer to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onGranted.invoke();
            } else {
                onDenied.invoke();
            }
        }
    }
}
