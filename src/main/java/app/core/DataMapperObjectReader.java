package app.core;

import app.core.sd;
import app.core.UserProfileQuery.Data.DataMapper;

final class DataMapperObjectReader implements sd.cOn {

    private DataMapper dataMapper;

    DataMapperObjectReader(DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final Object write(sd responseReader) {
        // Delegates to dataMapper.mapper and returns its result without a cast.
        return dataMapper.getGroupFieldMapper.read(responseReader);
    }
}
