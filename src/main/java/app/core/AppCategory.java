/*
 * Maps integer codes to app categories: a SparseArrayCompat filled at class load lets fromCode and
 * its alias fromId turn a stored code back into a constant.
 */
package app.core;

import java.util.HashMap;

import androidx.collection.SparseArrayCompat;

/**
 * App categories
 */
public enum AppCategory
{
    Unknown(0),
    Games(1),
    Tools(2),
    Adult(3);

    private static final SparseArrayCompat<AppCategory> BY_CODE;
    static {
        new HashMap<String, AppCategory>()
        {{
            put("Unknown", Unknown);
            put("Games", Games);
            put("Tools", Tools);
            put("Adult", Adult);
        }};
        BY_CODE = new SparseArrayCompat<>();
        for (AppCategory item : AppCategory.values()) {
            // Codes must stay unique; a repeated code would replace the earlier constant.
            BY_CODE.put(item.code, item);
        }
    }

    public final int code;
    /** The code under the name the store's queries use. */
    public final int id;

    AppCategory(int pCode)
    {
        code = pCode;
        id = pCode;
    }
    
    public static AppCategory fromCode(int pCode)
    {
        AppCategory category = BY_CODE.get(pCode);

        // fromCode(2) gives Tools; fromCode(9) finds no entry and gives Unknown, so this never
        // returns null.
        return category != null ? category : Unknown;
    }

    /** fromCode under the name the store uses. */
    public static AppCategory fromId(int pCode)
    {
        return fromCode(pCode);
    }

}
