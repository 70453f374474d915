/*
 * Adapts EntryProto.Entry.Kind.forNumber to cks, passing each number through and returning
 * forNumber's result as is.
 */
package app.core;

import app.core.cks;

final class EntryKindMap implements cks<EntryProto.Entry.Kind>
{
    EntryKindMap() {}

    @Override
    public final EntryProto.Entry.Kind findValueByNumber(int number) {
        return EntryProto.Entry.Kind.forNumber(number);
    }
}
