/*
 * Adapts ExtraProto.Result.Code.forNumber to cks, returning its result for each number unchanged.
 */
package app.core;

import app.core.cks;

final class ResultCodeMap implements cks<ExtraProto.Result.Code>
{
    ResultCodeMap() {}

    @Override
    public final ExtraProto.Result.Code findValueByNumber(int number) {
        return ExtraProto.Result.Code.forNumber(number);
    }
}
