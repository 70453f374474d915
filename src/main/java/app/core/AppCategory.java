package app.core;

import java.util.HashMap;

import app.core.ca;

/**
 * App categories
 */
public enum AppCategory
{
    Unknown(0),
    Games(1),
    Tools(2),
    Adult(3);

    private static final ca<AppCategory> BY_CODE;
    static {
        new HashMap<String, AppCategory>()
        {{
            put("Unknown", Unknown);
            put("Games", Games);
            put("Tools", Tools);
            put("Adult", Adult);
        }};
        BY_CODE = new ca<>();
        for (AppCategory item : AppCategory.values()) {
            BY_CODE.IconCompatParcelizer(item.code, item);
        }
    }

    public final int code;

    AppCategory(int pCode)
    {
        code = pCode;
    }
    
    public static AppCategory fromCode(int pCode)
    {
        AppCategory category = BY_CODE.RemoteActionCompatParcelizer(pCode);

        return category != null ? category : Unknown;
    }

}
