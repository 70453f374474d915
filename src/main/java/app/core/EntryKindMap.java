package app.core;

import app.core.cks;

final class EntryKindMap implements cks<EntryProto.Entry.Kind>
{
    EntryKindMap() {}
}
