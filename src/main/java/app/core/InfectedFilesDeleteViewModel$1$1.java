/*
 * Maps each delete status from the removal observer onto a DeleteState in the view model's state
 * LiveData. A pending status shows progress. A partial or failed status is judged only from its
 * per-file results: any permission error wins over plain errors, and only a status with neither
 * counts as done. Any other status leaves the state as it was.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InfectedFilesDeleteViewModel$1$1 extends Lambda implements Function1 {
    private static char firstKey = '\u80a6';
    private static char secondKey = '\u83dd';
    private static char thirdKey = '\u4485';
    private static char fourthKey = '\u6fc4';
    /**
     * The removal observer that created this callback; its viewModel field gives access to the
     * shared state LiveData.
     */
    private InfectedFilesDeleteViewModel$1 outer;

    @Override
    public final Object invoke(Object object) {
        DeleteOperationData deleteStatus = (DeleteOperationData) object;
        Intrinsics.IconCompatParcelizer(deleteStatus, "deleteStatus");
        decode(new char[]{}).intern();

        switch (deleteStatus.state) {
            case PENDING:
                outer.viewModel.state.setValue(InfectedFilesDeleteViewModel.DeleteState.IN_PROGRESS);
                return Unit.INSTANCE;

            // Partial and failed outcomes are both resolved from the files map alone, so a FAILED
            // status whose map is empty or holds no error entries still ends as DONE.
            case PARTIAL:
            case FAILED:
                Map<String, ? extends DeleteOperationData.FileStatus> files = deleteStatus.files;
                // This copy keeps only entries marked PERMISSION_ERROR and is read just for
                // emptiness; for example, {a: ERROR, b: PERMISSION_ERROR} has one match, so the
                // result is PERMISSION_NEEDED even though a also failed.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator iterator = files.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator.next();
                    boolean permissionError;
                    if (next.getValue() == DeleteOperationData.FileStatus.PERMISSION_ERROR) {
                        permissionError = true;
                    } else {
                        permissionError = false;
                    }
                    if (permissionError) {
                        linkedHashMap.put(next.getKey(), next.getValue());
                    }
                }

                if (!linkedHashMap.isEmpty()) {
                    outer.viewModel.state.setValue(InfectedFilesDeleteViewModel.DeleteState.PERMISSION_NEEDED);
                    return Unit.INSTANCE;
                }

                // Reached only when no file needs permission; this second pass keeps entries
                // marked ERROR, so {a: ERROR, b: any other status} gives ERROR, and a map with
                // neither kind gives DONE.
                Map<String, ? extends DeleteOperationData.FileStatus> files1 = deleteStatus.files;
                LinkedHashMap linkedHashMap1 = new LinkedHashMap();
                Iterator iterator1 = files1.entrySet().iterator();
                while (iterator1.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator1.next();
                    boolean notError;
                    if (entry.getValue() != DeleteOperationData.FileStatus.ERROR) {
                        notError = true;
                    } else {
                        notError = false;
                    }
                    if (!notError) {
                        linkedHashMap1.put(entry.getKey(), entry.getValue());
                    }
                }
                if (!linkedHashMap1.isEmpty()) {
                    outer.viewModel.state.setValue(InfectedFilesDeleteViewModel.DeleteState.ERROR);
                    return Unit.INSTANCE;
                } else {
                    outer.viewModel.state.setValue(InfectedFilesDeleteViewModel.DeleteState.DONE);
                    return Unit.INSTANCE;
                }

            default:
                break;
        }
        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int i = 0;
        // Each pass reads encoded[i + 1], so a non-empty input must have even length; each
        // decrypted pair is written back at the same indices.
        while (i < encoded.length) {
            pair[0] = encoded[i];
            int next = i + 1;
            pair[1] = encoded[next];
            StringCipher.decryptPair(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[next] = pair[1];
            i += 2;
        }
        // A length above encoded.length - 1 makes the String constructor throw.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    InfectedFilesDeleteViewModel$1$1(InfectedFilesDeleteViewModel$1 infectedFilesDeleteViewModel$1) {
        super(1);
        this.outer = infectedFilesDeleteViewModel$1;
    }
}
