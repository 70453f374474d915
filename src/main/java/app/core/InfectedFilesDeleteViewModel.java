/*
 * Holds the deletion state for infected files and drives removal through two use cases. removeFile
 * and removeFiles store the list and start removal. An observer on the removal result maps each
 * outcome to a DeleteState. An observer on the permission-request result reruns the stored list on
 * success and falls back to IDLE on failure. Both observers write into one MediatorLiveData,
 * reachable as state or deleteState.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.Collections;
import java.util.List;

public abstract class InfectedFilesDeleteViewModel extends ViewModel {
    private static char firstKey;
    private static char secondKey;
    private static char thirdKey;
    private static char fourthKey;
    /**
     * The last list handed to removal, kept so that a granted permission can retry it; it is null
     * until the first removeFile or removeFiles call.
     */
    private List<InfectedFile> files;
    final RequestDeletePermissionUseCase requestDeletePermissionUseCase;
    private final RemoveInfectedFilesUseCase removeInfectedFilesUseCase;
    /**
     * Starts without a value, so observers see null until a source emits; its sources are watched
     * only while it has an active observer.
     */
    final MediatorLiveData<DeleteState> state;
    /** The same LiveData as state, under the name the details screen observes. */
    final MediatorLiveData<DeleteState> deleteState;

    static {
        initKeys();
    }

    public enum DeleteState {
      IDLE,
      IN_PROGRESS,
      PERMISSION_NEEDED,
      ERROR,
      DONE
    }

    public InfectedFilesDeleteViewModel(RemoveInfectedFilesUseCase removeInfectedFilesUseCase, RequestDeletePermissionUseCase requestDeletePermissionUseCase) {
        Intrinsics.IconCompatParcelizer(removeInfectedFilesUseCase, "removeInfectedFilesUseCase");
        
        Intrinsics.IconCompatParcelizer(requestDeletePermissionUseCase, "requestDeletePermissionUseCase");
        this.removeInfectedFilesUseCase = removeInfectedFilesUseCase;
        this.requestDeletePermissionUseCase = requestDeletePermissionUseCase;
        state = new MediatorLiveData<>();
        deleteState = state;

        // Each observer holds this instance, so its callbacks can write state and read the stored
        // files.
        state.addSource(this.removeInfectedFilesUseCase.result, new InfectedFilesDeleteViewModel$1(this));

        state.addSource(this.requestDeletePermissionUseCase.result, new InfectedFilesDeleteViewModel$5(this));
    }

    // Accessors for the result callbacks, which live in their own classes.
    public static final List getFiles(InfectedFilesDeleteViewModel viewModel) {
        return viewModel.files;
    }

    public static final RemoveInfectedFilesUseCase getRemoveInfectedFilesUseCase(InfectedFilesDeleteViewModel viewModel) {
        return viewModel.removeInfectedFilesUseCase;
    }

    protected final void removeFile(InfectedFile file) {
        Intrinsics.IconCompatParcelizer(file, "file");
        // The single file is wrapped in an immutable one-element list, so the retry path and the
        // use case get the same List type that removeFiles stores.
        List singletonList = Collections.singletonList(file);
        Intrinsics.read(singletonList, "java.util.Collections.singletonList(element)");
        Intrinsics.IconCompatParcelizer(singletonList, "files");
        decode(new char[]{}).intern();

        files = singletonList;
        removeInfectedFilesUseCase.execute(singletonList);
    }

    protected final void removeFiles(List<InfectedFile> files) {
        Intrinsics.IconCompatParcelizer(files, "files");
        decode(new char[]{}).intern();

        // The caller's list is stored by reference, not copied, so later changes the caller makes
        // to it also change what a permission retry deletes.
        this.files = files;
        removeInfectedFilesUseCase.execute(files);
    }

    // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int i = 0;
        while (i < encoded.length) {
            pair[0] = encoded[i];
            int next = i + 1;
            pair[1] = encoded[next];
            StringCipher.decryptPair(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[next] = pair[1];
            i += 2;
        }
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    static void initKeys() {
        firstKey = '\u9920';
        secondKey = '\u1313';
        thirdKey = '\u3153';
        fourthKey = '\uf5e0';
    }

}
