/*
 * Adapts ExtraProto.Status.Code.forNumber to cks, returning its result for each number unchanged.
 */
package app.core;

import app.core.cks;

final class StatusCodeMap implements cks<ExtraProto.Status.Code>
{
    StatusCodeMap() {}

    @Override
    public final ExtraProto.Status.Code findValueByNumber(int number) {
        return ExtraProto.Status.Code.forNumber(number);
    }
}
