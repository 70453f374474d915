package app.core;

import app.core.cks;

final class StatusCodeMap implements cks<ExtraProto.Status.Code>
{
    StatusCodeMap() {}
}
