package app.core;

import app.core.cks;

final class ResultCodeMap implements cks<ExtraProto.Result.Code>
{
    ResultCodeMap() {}
}
